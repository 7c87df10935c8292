/*
 * Corrects face-detection results and body segmentation masks after the source image was mirrored
 * or rotated, and edits the HYDetectInfo passed in. Mirroring packs each face's 106 landmarks,
 * extra points, eyeball centers and eyeball contours into interleaved x,y float arrays. A flip
 * method then reorders the indices so each index again names the same-side feature, and x is
 * reflected about the image width. Rotation sends every point through rotateFacePointPosition,
 * then remaps the face rectangle and roll by hand. The segmentation methods fill a fresh byte
 * buffer and swap in a new HYSegmentInfo; no state is kept between calls.
 */
package com.dallevex.ai.adapt.utils;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.DetectInfo.HYRect;
import com.dallevex.ai.adapt.DetectInfo.HYSegmentInfo;

/**
 * Holds no fields, so every method works only on its arguments and on the objects reachable from
 * them.
 */
public class DetectInfoConvertUtils {

    /**
     * 当检测输入图片是翻转图片，人脸信息做翻转矫正
     *
     * @param detectInfo 原图片输入
     * @param imageWidth 输入图片宽
     */
    public static void mirrorDetectFaceInfo(HYDetectInfo detectInfo, int imageWidth) {
        // Null info, a null face array, or a count of zero or less leaves everything as it was.
        // The loop is bounded by hFaceCount, not hFaces.length, so the count must not exceed the
        // array length.
        if (detectInfo == null || detectInfo.hFaces == null || detectInfo.hFaceCount <= 0) {
            return;
        }
        for (int faceIndex = 0; faceIndex < detectInfo.hFaceCount; faceIndex++) {
            // A horizontal mirror reverses the sign of left/right turn and in-plane tilt, so yaw
            // and roll are negated; pitch is left as it was because the vertical axis does not
            // change.
            detectInfo.hFaces[faceIndex].hFace106Array.hYaw = -detectInfo.hFaces[faceIndex].hFace106Array.hYaw;
            detectInfo.hFaces[faceIndex].hFace106Array.hRoll = -detectInfo.hFaces[faceIndex].hFace106Array.hRoll;

            // Mirror 106 point
            float[] points = new float[106 * 2];
            for (int i = 0; i < 106; i++) {
                points[2 * i] = detectInfo.hFaces[faceIndex].hFace106Array.hFacePoints[i].getX();
                points[2 * i + 1] = detectInfo.hFaces[faceIndex].hFace106Array.hFacePoints[i].getY();
            }
            // The index reordering and the x reflection below commute, so running the reorder
            // first gives the same result as reflecting first.
            DetectInfoConvertUtils.flipPoints(points);
            for (int i = 0; i < 106; i++) {
                HYPoint2f pt = new HYPoint2f();
                // Reflects x about the image width, for example imageWidth 720 and x 100 gives
                // 620. Fresh HYPoint2f objects replace the array entries, so anyone still holding
                // an old point sees the unmirrored coordinates.
                pt.x = imageWidth - points[2 * i];
                pt.y = points[2 * i + 1];
                detectInfo.hFaces[faceIndex].hFace106Array.hFacePoints[i] = pt;
            }

            // Mirror extra point
            if (detectInfo.hFaces[faceIndex].hFaceExtraFacePoints != null) {
                // Same pack, reorder and reflect steps as for the 106 points. flipExtraPointsFloat
                // reads up to index 133, so this array needs at least 134 points.
                float hFaceExtraFacePoints[] = new float[detectInfo.hFaces[faceIndex].hFaceExtraFacePoints.length * 2];
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hFaceExtraFacePoints.length; i++) {
                    hFaceExtraFacePoints[2 * i] = detectInfo.hFaces[faceIndex].hFaceExtraFacePoints[i].x;
                    hFaceExtraFacePoints[2 * i + 1] = detectInfo.hFaces[faceIndex].hFaceExtraFacePoints[i].y;
                }
                DetectInfoConvertUtils.flipExtraPointsFloat(hFaceExtraFacePoints);
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hFaceExtraFacePoints.length; i++) {
                    HYPoint2f pt = new HYPoint2f();
                    pt.x = imageWidth - hFaceExtraFacePoints[2 * i];
                    pt.y = hFaceExtraFacePoints[2 * i + 1];
                    detectInfo.hFaces[faceIndex].hFaceExtraFacePoints[i] = pt;
                }
            }

            // Mirror eyeballCenter point
            if (detectInfo.hFaces[faceIndex].hEyeBallCenterPoints != null) {
                // flipEyeBallCenterPointsFloat swaps points 0 and 1, so at least 2 points are
                // required.
                float hEyeBallCenterPoints[] = new float[detectInfo.hFaces[faceIndex].hEyeBallCenterPoints.length * 2];
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hEyeBallCenterPoints.length; i++) {
                    hEyeBallCenterPoints[2 * i] = detectInfo.hFaces[faceIndex].hEyeBallCenterPoints[i].x;
                    hEyeBallCenterPoints[2 * i + 1] = detectInfo.hFaces[faceIndex].hEyeBallCenterPoints[i].y;
                }
                DetectInfoConvertUtils.flipEyeBallCenterPointsFloat(hEyeBallCenterPoints);
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hEyeBallCenterPoints.length; i++) {
                    HYPoint2f pt1 = new HYPoint2f();
                    pt1.x = imageWidth - hEyeBallCenterPoints[2 * i];
                    pt1.y = hEyeBallCenterPoints[2 * i + 1];
                    detectInfo.hFaces[faceIndex].hEyeBallCenterPoints[i] = pt1;
                }
            }

            // Mirror eyeballContour point
            if (detectInfo.hFaces[faceIndex].hEyeBallContourPoints != null) {
                // flipEyeBallContourPointsFloat swaps the first 19 points with the next 19, so at
                // least 38 points are required.
                float hEyeBallContourPoints[] = new float[detectInfo.hFaces[faceIndex].hEyeBallContourPoints.length * 2];
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hEyeBallContourPoints.length; i++) {
                    hEyeBallContourPoints[2 * i] = detectInfo.hFaces[faceIndex].hEyeBallContourPoints[i].x;
                    hEyeBallContourPoints[2 * i + 1] = detectInfo.hFaces[faceIndex].hEyeBallContourPoints[i].y;
                }
                DetectInfoConvertUtils.flipEyeBallContourPointsFloat(hEyeBallContourPoints);
                for (int i = 0; i < detectInfo.hFaces[faceIndex].hEyeBallContourPoints.length; i++) {
                    HYPoint2f pt = new HYPoint2f();
                    pt.x = imageWidth - hEyeBallContourPoints[2 * i];
                    pt.y = hEyeBallContourPoints[2 * i + 1];
                    detectInfo.hFaces[faceIndex].hEyeBallContourPoints[i] = pt;
                }
            }
        }
    }

    /**
     * 水平镜像单个人脸关键点
     */
    public static HYPoint2f mirrorFacePointPosition(HYPoint2f point, int imageWidth) {
        // Reflects only the x coordinate and returns a new point, leaving the input untouched.
        // Unlike mirrorDetectFaceInfo, it does not reorder left and right indices. Example: width
        // 640 and (40, 70) gives (600, 70).
        HYPoint2f dstPoint = new HYPoint2f();
        dstPoint.x = imageWidth - point.x;
        dstPoint.y = point.y;
        return dstPoint;
    }

    /**
     * 人脸信息基于原图旋转后做相应矫正
     * <p>
     * dstImageWidth 图片角度矫正后的 图片宽度（0,180 是原图宽，90,270是原图高，需要传入对应的值）
     * dstImageHeight 图片角度矫正后的 图片高度（0,180 是原图高， 90,270是原图宽）
     */
    public static void rotateDetectFaceInfo(HYDetectInfo detectInfo, HYDetectCommonNative.HYRotateType type,
                                            int dstImageWidth, int dstImageHeight) {
        // Same early return and the same hFaceCount bound as mirrorDetectFaceInfo.
        if (detectInfo == null || detectInfo.hFaces == null || detectInfo.hFaceCount <= 0) {
            return;
        }

        for (int faceIndex = 0; faceIndex < detectInfo.hFaceCount; faceIndex++) {
            // The post-rotation width and height are passed on, and rotateFacePointPosition uses
            // them as the size of the destination frame.
            for (int ptIndex = 0; ptIndex < 106; ptIndex++) {
                HYPoint2f pt = detectInfo.hFaces[faceIndex].hFace106Array.hFacePoints[ptIndex];
                detectInfo.hFaces[faceIndex].hFace106Array.hFacePoints[ptIndex] =
                        rotateFacePointPosition(pt, dstImageWidth, dstImageHeight, type);
            }
            if (detectInfo.hFaces[faceIndex].hFaceExtraFacePoints != null) {
                for (int ptIndex = 0; ptIndex < detectInfo.hFaces[faceIndex].hFaceExtraFacePoints.length; ptIndex++) {
                    HYPoint2f pt = detectInfo.hFaces[faceIndex].hFaceExtraFacePoints[ptIndex];
                    detectInfo.hFaces[faceIndex].hFaceExtraFacePoints[ptIndex] =
                            rotateFacePointPosition(pt, dstImageWidth, dstImageHeight, type);
                }
            }
            if (detectInfo.hFaces[faceIndex].hEyeBallCenterPoints != null) {
                for (int ptIndex = 0; ptIndex < detectInfo.hFaces[faceIndex].hEyeBallCenterPoints.length; ptIndex++) {
                    HYPoint2f pt = detectInfo.hFaces[faceIndex].hEyeBallCenterPoints[ptIndex];
                    detectInfo.hFaces[faceIndex].hEyeBallCenterPoints[ptIndex] =
                            rotateFacePointPosition(pt, dstImageWidth, dstImageHeight, type);
                }
            }
            if (detectInfo.hFaces[faceIndex].hEyeBallContourPoints != null) {
                for (int ptIndex = 0; ptIndex < detectInfo.hFaces[faceIndex].hEyeBallContourPoints.length; ptIndex++) {
                    HYPoint2f pt = detectInfo.hFaces[faceIndex].hEyeBallContourPoints[ptIndex];
                    detectInfo.hFaces[faceIndex].hEyeBallContourPoints[ptIndex] =
                            rotateFacePointPosition(pt, dstImageWidth, dstImageHeight, type);
                }
            }

            // The rectangle is remapped corner by corner rather than through
            // rotateFacePointPosition, so that left stays below right and top stays below bottom.
            // Roll shifts by the rotation angle, and pitch and yaw keep their values.
            switch (type) {
                case HY_CLOCKWISE_ROTATE_TYPE_90:
                    float hLeft1 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft;
                    float hTop1 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop;
                    float hRight1 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight;
                    float hBottom1 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom;
                    // Example: rect left 10, top 20, right 110, bottom 220 with dstImageWidth 480
                    // becomes left 260, top 10, right 460, bottom 110. This matches the corners
                    // (10,20)->(460,10) and (110,220)->(260,110).
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft = dstImageWidth - hBottom1;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop = hLeft1;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight = dstImageWidth - hTop1;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom = hRight1;
                    detectInfo.hFaces[faceIndex].hFace106Array.hPitch = detectInfo.hFaces[faceIndex].hFace106Array.hPitch;
                    detectInfo.hFaces[faceIndex].hFace106Array.hYaw = detectInfo.hFaces[faceIndex].hFace106Array.hYaw;
                    detectInfo.hFaces[faceIndex].hFace106Array.hRoll =
                            detectInfo.hFaces[faceIndex].hFace106Array.hRoll - 90;
                    break;

                case HY_CLOCKWISE_ROTATE_TYPE_180:
                    float hLeft2 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft;
                    float hTop2 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop;
                    float hRight2 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight;
                    float hBottom2 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom;
                    // Both axes are reflected, with left/right and top/bottom swapped so the edges
                    // keep their order. Example: in a 480x640 destination, left 10 and right 110
                    // become left 370 and right 470.
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft = dstImageWidth - hRight2;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop = dstImageHeight - hBottom2;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight = dstImageWidth - hLeft2;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom = dstImageHeight - hTop2;
                    detectInfo.hFaces[faceIndex].hFace106Array.hPitch = detectInfo.hFaces[faceIndex].hFace106Array.hPitch;
                    detectInfo.hFaces[faceIndex].hFace106Array.hYaw = detectInfo.hFaces[faceIndex].hFace106Array.hYaw;
                    detectInfo.hFaces[faceIndex].hFace106Array.hRoll =
                            detectInfo.hFaces[faceIndex].hFace106Array.hRoll - 180;

                    // The 360 wrap runs only when roll is still above 180 after the subtraction;
                    // other out-of-range values are kept as they are.
                    if (detectInfo.hFaces[faceIndex].hFace106Array.hRoll > 180) {
                        detectInfo.hFaces[faceIndex].hFace106Array.hRoll =
                                detectInfo.hFaces[faceIndex].hFace106Array.hRoll - 360;
                    }
                    break;

                case HY_CLOCKWISE_ROTATE_TYPE_270:
                    float hLeft3 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft;
                    float hTop3 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop;
                    float hRight3 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight;
                    float hBottom3 = detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom;
                    // Example: rect 10, 20, 110, 220 with dstImageHeight 640 becomes left 20, top
                    // 530, right 220, bottom 630, matching the corners (10,20)->(20,630) and
                    // (110,220)->(220,530).
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hLeft = hTop3;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hTop = dstImageHeight - hLeft3;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hRight = hBottom3;
                    detectInfo.hFaces[faceIndex].hFace106Array.hFaceRect.hBottom = dstImageHeight - hRight3;
                    detectInfo.hFaces[faceIndex].hFace106Array.hPitch = detectInfo.hFaces[faceIndex].hFace106Array.hPitch;
                    detectInfo.hFaces[faceIndex].hFace106Array.hYaw = detectInfo.hFaces[faceIndex].hFace106Array.hYaw;
                    detectInfo.hFaces[faceIndex].hFace106Array.hRoll =
                            detectInfo.hFaces[faceIndex].hFace106Array.hRoll + 90;
                    break;
                // No rotation, or an unlisted type, leaves the rectangle and all angles unchanged.
                case HY_CLOCKWISE_ROTATE_TYPE_0:
                default:
                    break;
            }
        }
    }

    /**
     * 图像做旋转时，对人脸的106点和人脸轮廓做顺时针旋转
     *
     * @param point      HYPoint2f 人脸的关键点
     * @param imageWidth 图片原始宽度
     * @param imageHeight 图片原始高度
     * @param type       HYRotateType the rotate angle
     * @return HYPoint2f Return the corresponding position of the key points of the face after rotation
     */
    public static HYPoint2f rotateFacePointPosition(HYPoint2f point, int imageWidth, int imageHeight,
                                                    HYDetectCommonNative.HYRotateType type) {
        // A new point is always returned and the input is never written to. rotateDetectFaceInfo
        // passes the destination width and height as imageWidth and imageHeight.
        HYPoint2f dstPoint = new HYPoint2f();
        switch (type) {
            case HY_CLOCKWISE_ROTATE_TYPE_0:
                dstPoint.x = point.x;
                dstPoint.y = point.y;
                break;
            case HY_CLOCKWISE_ROTATE_TYPE_90:
                // Example: destination width 480 and (100, 50) gives (430, 100).
                dstPoint.x = imageWidth - point.y;
                dstPoint.y = point.x;
                break;
            case HY_CLOCKWISE_ROTATE_TYPE_180:
                // Example: 480x640 and (100, 50) gives (380, 590).
                dstPoint.x = imageWidth - point.x;
                dstPoint.y = imageHeight - point.y;
                break;
            case HY_CLOCKWISE_ROTATE_TYPE_270:
                // Example: destination height 640 and (100, 50) gives (50, 540).
                dstPoint.x = point.y;
                dstPoint.y = imageHeight - point.x;
                break;
            // An unlisted type returns the point exactly as a fresh HYPoint2f holds it, without
            // copying any input coordinates.
            default:
                break;
        }
        return dstPoint;
    }

    /**
     * Reorders a 212-float 106-landmark array in place and does not touch coordinate values. The
     * pt snapshot is needed because swapped pairs would otherwise read a slot that was already
     * overwritten. Indices 43 to 46, 49, 87, 93, 98 and 102 are never assigned, so they keep their
     * own points.
     */
    public static void flipPoints(float[] landMarks) {
        float[] pt = new float[landMarks.length];
        System.arraycopy(landMarks, 0, pt, 0, landMarks.length);

        //轮廓
        for (int i = 0; i < 33; i++) {
            // Reverses indices 0 to 32: 0 takes 32, 32 takes 0, and 16 maps to itself.
            landMarks[i * 2] = pt[(32 - i) * 2];
            landMarks[i * 2 + 1] = pt[(32 - i) * 2 + 1];
        }

        for (int i = 33; i <= 37; i++) {
            // Indices 33 to 37 take 42 down to 38, and the next loop gives 38 to 42 the points
            // from 37 down to 33. For example 33 takes 42 and 37 takes 38.
            landMarks[i * 2] = pt[(42 - (i - 33)) * 2];
            landMarks[i * 2 + 1] = pt[(42 - (i - 33)) * 2 + 1];
        }

        for (int i = 38; i <= 42; i++) {
            landMarks[i * 2] = pt[(37 - (i - 38)) * 2];
            landMarks[i * 2 + 1] = pt[(37 - (i - 38)) * 2 + 1];
        }

        //眼睛
        landMarks[47 * 2] = pt[51 * 2];
        landMarks[47 * 2 + 1] = pt[51 * 2 + 1];

        landMarks[48 * 2] = pt[50 * 2];
        landMarks[48 * 2 + 1] = pt[50 * 2 + 1];

        // Together with the assignments above, this swaps 47 with 51 and 48 with 50; 49 is left in
        // place.
        landMarks[50 * 2] = pt[48 * 2];
        landMarks[50 * 2 + 1] = pt[48 * 2 + 1];

        landMarks[51 * 2] = pt[47 * 2];
        landMarks[51 * 2 + 1] = pt[47 * 2 + 1];

        //眉毛
        for (int i = 52; i <= 55; i++) {
            // Indices 52 to 55 take 61 down to 58, 58 to 61 take 55 down to 52, and 56/63 and
            // 57/62 are swapped one by one.
            landMarks[i * 2] = pt[(61 - (i - 52)) * 2];
            landMarks[i * 2 + 1] = pt[(61 - (i - 52)) * 2 + 1];
        }
        landMarks[56 * 2] = pt[63 * 2];
        landMarks[56 * 2 + 1] = pt[63 * 2 + 1];

        landMarks[57 * 2] = pt[62 * 2];
        landMarks[57 * 2 + 1] = pt[62 * 2 + 1];

        for (int i = 58; i <= 61; i++) {
            landMarks[i * 2] = pt[(55 - (i - 58)) * 2];
            landMarks[i * 2 + 1] = pt[(55 - (i - 58)) * 2 + 1];
        }
        landMarks[62 * 2] = pt[57 * 2];
        landMarks[62 * 2 + 1] = pt[57 * 2 + 1];

        landMarks[63 * 2] = pt[56 * 2];
        landMarks[63 * 2 + 1] = pt[56 * 2 + 1];


        //嘴唇
        for (int i = 64; i <= 67; i++) {
            // Indices 64 to 67 take 71 down to 68, and 68 to 71 take 67 down to 64.
            landMarks[i * 2] = pt[(71 - (i - 64)) * 2];
            landMarks[i * 2 + 1] = pt[(71 - (i - 64)) * 2 + 1];
        }

        for (int i = 68; i <= 71; i++) {
            landMarks[i * 2] = pt[(67 - (i - 68)) * 2];
            landMarks[i * 2 + 1] = pt[(67 - (i - 68)) * 2 + 1];
        }

        for (int i = 72; i <= 74; i++) {
            // Unlike the reversed runs, this is a shift that keeps order: 72 to 74 take 75 to 77,
            // and the next loop gives 75 to 77 the points from 72 to 74.
            landMarks[i * 2] = pt[(i + 3) * 2];
            landMarks[i * 2 + 1] = pt[(i + 3) * 2 + 1];
        }

        for (int i = 75; i <= 77; i++) {
            landMarks[i * 2] = pt[(i - 3) * 2];
            landMarks[i * 2 + 1] = pt[(i - 3) * 2 + 1];
        }

        // Adjacent pairs 78/79, 80/81 and 82/83 are swapped.
        landMarks[78 * 2] = pt[79 * 2];
        landMarks[78 * 2 + 1] = pt[79 * 2 + 1];

        landMarks[79 * 2] = pt[78 * 2];
        landMarks[79 * 2 + 1] = pt[78 * 2 + 1];

        landMarks[80 * 2] = pt[81 * 2];
        landMarks[80 * 2 + 1] = pt[81 * 2 + 1];

        landMarks[81 * 2] = pt[80 * 2];
        landMarks[81 * 2 + 1] = pt[80 * 2 + 1];

        landMarks[82 * 2] = pt[83 * 2];
        landMarks[82 * 2 + 1] = pt[83 * 2 + 1];

        landMarks[83 * 2] = pt[82 * 2];
        landMarks[83 * 2 + 1] = pt[82 * 2 + 1];


        for (int i = 84; i <= 86; i++) {
            // Indices 84 to 86 take 90 down to 88, and 88 to 90 take 86 down to 84; 87 is skipped
            // by both loops.
            landMarks[i * 2] = pt[(90 - (i - 84)) * 2];
            landMarks[i * 2 + 1] = pt[(90 - (i - 84)) * 2 + 1];
        }

        for (int i = 88; i <= 90; i++) {
            landMarks[i * 2] = pt[(86 - (i - 88)) * 2];
            landMarks[i * 2 + 1] = pt[(86 - (i - 88)) * 2 + 1];
        }


        //左眼
        landMarks[91 * 2] = pt[95 * 2];
        // The x coordinates of pairs 91/95, 92/94, 96/100, 97/99, 101/103 and 104/105 are swapped
        // here; 93, 98 and 102 stay in place.
        landMarks[92 * 2] = pt[94 * 2];
        landMarks[94 * 2] = pt[92 * 2];
        landMarks[95 * 2] = pt[91 * 2];
        landMarks[96 * 2] = pt[100 * 2];
        landMarks[97 * 2] = pt[99 * 2];
        landMarks[99 * 2] = pt[97 * 2];
        landMarks[100 * 2] = pt[96 * 2];
        landMarks[101 * 2] = pt[103 * 2];
        landMarks[103 * 2] = pt[101 * 2];
        landMarks[104 * 2] = pt[105 * 2];
        landMarks[105 * 2] = pt[104 * 2];


        // The same index pairs are applied to the y coordinates, so each point moves as a whole.
        landMarks[91 * 2 + 1] = pt[95 * 2 + 1];
        landMarks[92 * 2 + 1] = pt[94 * 2 + 1];
        landMarks[94 * 2 + 1] = pt[92 * 2 + 1];
        landMarks[95 * 2 + 1] = pt[91 * 2 + 1];
        landMarks[96 * 2 + 1] = pt[100 * 2 + 1];
        landMarks[97 * 2 + 1] = pt[99 * 2 + 1];
        landMarks[99 * 2 + 1] = pt[97 * 2 + 1];
        landMarks[100 * 2 + 1] = pt[96 * 2 + 1];
        landMarks[101 * 2 + 1] = pt[103 * 2 + 1];
        landMarks[103 * 2 + 1] = pt[101 * 2 + 1];
        landMarks[104 * 2 + 1] = pt[105 * 2 + 1];
        landMarks[105 * 2 + 1] = pt[104 * 2 + 1];
    }

    /**
     * 对segment图片按行优先存储做镜像
     */
    public static void mirrorVerticalGarySegmentImage(HYDetectInfo detectInfo, boolean isMirrorVertical,
                                                      boolean isMirrorHorizontal) {
        // Reads hBodySegImage as row-major with one byte per pixel, at index row*width+col.
        // hBodySegImage must be non-null, and its data must hold at least width*height bytes.
        HYSegmentInfo hSegmentImage = new HYSegmentInfo();
        byte[] hSegmentImageData = new byte[detectInfo.hBodySegImage.hHeight * detectInfo.hBodySegImage.hWidth];

        for (int row = 0; row < detectInfo.hBodySegImage.hHeight; row++) {
            for (int col = 0; col < detectInfo.hBodySegImage.hWidth; col++) {

                int row_div = row;
                int col_div = col;

                // The vertical flag reverses rows and the horizontal flag reverses columns;
                // setting both turns the mask by 180 degrees. Example: width 4 with horizontal
                // set, so pixel (0,0) reads source index 3.
                if (isMirrorVertical) {
                    row_div = detectInfo.hBodySegImage.hHeight - row - 1;
                }
                if (isMirrorHorizontal) {
                    col_div = detectInfo.hBodySegImage.hWidth - col - 1;
                }

                hSegmentImageData[row * detectInfo.hBodySegImage.hWidth + col] =
                        detectInfo.hBodySegImage.hImageData[row_div * detectInfo.hBodySegImage.hWidth + col_div];
            }
        }

        hSegmentImage.hWidth = detectInfo.hBodySegImage.hWidth;
        hSegmentImage.hHeight = detectInfo.hBodySegImage.hHeight;
        hSegmentImage.hPixelFormat = detectInfo.hBodySegImage.hPixelFormat;
        hSegmentImage.hImageData = hSegmentImageData;
        // A new HYSegmentInfo replaces the old one instead of overwriting its buffer, so
        // references to the old object keep the unmirrored mask. Only width, height, pixel format
        // and data are carried over.
        detectInfo.hBodySegImage = hSegmentImage;
    }

    /**
     * 对segment图片按列优先存储做镜像
     */
    public static void mirrorHorizontalGarySegmentImage(HYDetectInfo detectInfo, boolean isMirrorVertical,
                                                        boolean isMirrorHorizontal) {
        // Reads the mask as column-major, at index col*height+row. Example: height 3, so column 1,
        // row 2 is index 5.
        HYSegmentInfo hSegmentImage = new HYSegmentInfo();
        byte[] hSegmentImageData = new byte[detectInfo.hBodySegImage.hHeight * detectInfo.hBodySegImage.hWidth];

        for (int row = 0; row < detectInfo.hBodySegImage.hHeight; row++) {
            for (int col = 0; col < detectInfo.hBodySegImage.hWidth; col++) {

                int row_div = row;
                int col_div = col;

                // Here isMirrorVertical reverses columns and isMirrorHorizontal reverses rows, the
                // reverse pairing of the row-major method above.
                if (isMirrorVertical) {
                    col_div = detectInfo.hBodySegImage.hWidth - col - 1;
                }
                if (isMirrorHorizontal) {
                    row_div = detectInfo.hBodySegImage.hHeight - row - 1;
                }

                hSegmentImageData[col * detectInfo.hBodySegImage.hHeight + row] =
                        detectInfo.hBodySegImage.hImageData[col_div * detectInfo.hBodySegImage.hHeight + row_div];
            }
        }

        hSegmentImage.hWidth = detectInfo.hBodySegImage.hWidth;
        hSegmentImage.hHeight = detectInfo.hBodySegImage.hHeight;
        hSegmentImage.hPixelFormat = detectInfo.hBodySegImage.hPixelFormat;
        hSegmentImage.hImageData = hSegmentImageData;
        detectInfo.hBodySegImage = hSegmentImage;
    }

    /**
     * 人像segment时 对图像做旋转
     */
    public static void rotateGarySegmentImage(HYDetectInfo detectInfo, HYDetectCommonNative.HYRotateType type) {
        // Width and height are copied unchanged for every type, so the 90 and 270 cases change the
        // buffer layout rather than swapping the mask size.
        HYSegmentInfo newHYSegmentInfo = new HYSegmentInfo();
        byte[] data = new byte[detectInfo.hBodySegImage.hHeight * detectInfo.hBodySegImage.hWidth];

        switch (type) {
            case HY_CLOCKWISE_ROTATE_TYPE_90:
                for (int row = 0; row < detectInfo.hBodySegImage.hHeight; row++) {
                    for (int col = 0; col < detectInfo.hBodySegImage.hWidth; col++) {
                        // Reads the source as column-major and writes it row-major. Example: width
                        // 4, height 3, so row 1, col 2 writes index 6 from source index 7.
                        data[row * detectInfo.hBodySegImage.hWidth + col] =
                                detectInfo.hBodySegImage.hImageData[col * detectInfo.hBodySegImage.hHeight + row];
                    }
                }
                break;

            case HY_CLOCKWISE_ROTATE_TYPE_270:
                for (int row = 0; row < detectInfo.hBodySegImage.hHeight; row++) {
                    for (int col = 0; col < detectInfo.hBodySegImage.hWidth; col++) {
                        // The reverse of the 90 case: reads row-major and writes column-major.
                        data[col * detectInfo.hBodySegImage.hHeight + row] =
                                detectInfo.hBodySegImage.hImageData[row * detectInfo.hBodySegImage.hWidth + col];
                    }
                }
                break;

            case HY_CLOCKWISE_ROTATE_TYPE_0:
                // The source buffer must hold at least width*height bytes, or arraycopy throws.
                System.arraycopy(detectInfo.hBodySegImage.hImageData, 0, data, 0, data.length);
                break;
            case HY_CLOCKWISE_ROTATE_TYPE_180:
                for (int i = 0; i < data.length; i++) {
                    // Reversing the whole buffer reverses both rows and columns of a row-major
                    // mask, which turns it by 180 degrees.
                    data[i] = detectInfo.hBodySegImage.hImageData[data.length - 1 - i];
                }
                break;
            // An unlisted type leaves the new buffer at Java's default of all zero bytes.
            default:
                break;
        }
        newHYSegmentInfo.hWidth = detectInfo.hBodySegImage.hWidth;
        newHYSegmentInfo.hHeight = detectInfo.hBodySegImage.hHeight;
        newHYSegmentInfo.hPixelFormat = detectInfo.hBodySegImage.hPixelFormat;
        newHYSegmentInfo.hImageData = data;
        detectInfo.hBodySegImage = newHYSegmentInfo;
    }


    public static void flipExtraPointsFloat(float[] pts)
    {
        // tmp keeps the original values, because each loop writes both slots of a pair and would
        // otherwise read an already swapped value. Indices above 133 are not touched.
        float[] tmp = new float[pts.length];
        System.arraycopy(pts, 0, tmp, 0, pts.length);

        // 眉毛左右翻转
        for (int i = 0; i < 22; ++i) {
            // Swaps the block 0 to 21 with 22 to 43 and keeps order inside each block, so 0 goes
            // with 22 and 21 with 43.
            pts[2 * i + 0] = tmp[2 * (22 + i) + 0];
            pts[2 * i + 1] = tmp[2 * (22 + i) + 1];

            pts[2 * (22 + i) + 0] = tmp[2 * i + 0];
            pts[2 * (22 + i) + 1] = tmp[2 * i + 1];
        }

        // 眼睛左右翻转
        for (int i = 44; i < 44 + 13; ++i) {
            // Swaps the block 44 to 56 with 57 to 69, keeping order, so 44 goes with 57 and 56
            // with 69.
            pts[2 * i + 0] = tmp[2 * (i + 13) + 0];
            pts[2 * i + 1] = tmp[2 * (i + 13) + 0 + 1];

            pts[2 * (i + 13) + 0] = tmp[2 * i + 0];
            pts[2 * (i + 13) + 1] = tmp[2 * i + 0 + 1];
        }

        // 嘴巴
        for (int i = 0; i < 8; ++i) {
            // Two reversed runs are handled here. 70 to 77 swap with 86 down to 79, leaving 78 in
            // place, and 87 to 94 swap with 103 down to 96, leaving 95 in place.
            pts[2 * (i + 70) + 0] = tmp[2 * (70 + 16 - i) + 0];
            pts[2 * (i + 70) + 1] = tmp[2 * (70 + 16 - i) + 0 + 1];

            pts[2 * (70 + 16 - i) + 0] = tmp[2 * (i + 70) + 0];
            pts[2 * (70 + 16 - i) + 1] = tmp[2 * (i + 70) + 0 + 1];

            pts[2 * (i + 70 + 16 + 1) + 0] = tmp[2 * (103 - i) + 0];
            pts[2 * (i + 70 + 16 + 1) + 1] = tmp[2 * (103 - i) + 0 + 1];

            pts[2 * (103 - i) + 0] = tmp[2 * (i + 70 + 16 + 1) + 0];
            pts[2 * (103 - i) + 1] = tmp[2 * (i + 70 + 16 + 1) + 0 + 1];
        }
        for (int i = 0; i < 7; ++i) {
            // 104 to 110 swap with 118 down to 112, and 119 to 125 swap with 133 down to 127; 111
            // and 126 stay in place.
            pts[2 * (i + 104) + 0] = tmp[2 * (118 - i) + 0];
            pts[2 * (i + 104) + 1] = tmp[2 * (118 - i) + 0 + 1];

            pts[2 * (118 - i) + 0] = tmp[2 * (i + 104) + 0];
            pts[2 * (118 - i) + 1] = tmp[2 * (i + 104) + 0 + 1];

            pts[2 * (i + 119) + 0] = tmp[2 * (133 - i) + 0];
            pts[2 * (i + 119) + 1] = tmp[2 * (133 - i) + 0 + 1];

            pts[2 * (133 - i) + 0] = tmp[2 * (i + 119) + 0];
            pts[2 * (133 - i) + 1] = tmp[2 * (i + 119) + 0 + 1];
        }
    }

    public static void flipEyeBallCenterPointsFloat(float[] pts) {
        float[] tmp = new float[pts.length];
        System.arraycopy(pts, 0, tmp, 0, pts.length);

        // 眼睛中心点翻转
        for (int i = 0; i < 2 / 2; ++i) {
            pts[2 * i + 0] = tmp[2 * (1 + i) + 0];
            pts[2 * i + 1] = tmp[2 * (1 + i) + 0 + 1];

            pts[2 * (1 + i) + 0] = tmp[2 * i + 0];
            pts[2 * (1 + i) + 1] = tmp[2 * i + 0 + 1];
        }
    }

    public static void flipEyeBallContourPointsFloat(float[] pts) {
        float[] tmp = new float[pts.length];
        System.arraycopy(pts, 0, tmp, 0, pts.length);

        // 眼球轮廓点翻转
        for (int i = 0; i < 38 / 2; ++i) {
            pts[2 * i + 0] = tmp[2 * (19 + i) + 0];
            pts[2 * i + 1] = tmp[2 * (19 + i) + 0 + 1];

            pts[2 * (19 + i) + 0] = tmp[2 * i + 0];
            pts[2 * (19 + i) + 1] = tmp[2 * i + 0 + 1];
        }
    }
}
