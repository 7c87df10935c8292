/*
 * Plain holder for one face: frame size, bounding rect, yaw, pitch and roll angles, landmark
 * points and the openness of each eye. Static helpers convert detector output into Android
 * graphics types and compute eye-openness ratios from a 134-point landmark array.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;

public class STFaceData {
    public int width;
    public int height;
    public Rect rect;
    public float yaw;
    public float pitch;
    public float roll;
    public PointF[] points;
    public float leftEyeRatio; //左眼睁开程度
    public float rightEyeRatio;//右眼睁开程度


    /**
     * Stores the given references directly, so the rect and point array are shared with the
     * caller.
     */
    public static STFaceData newInstance(int width, int height, Rect rect, float yaw, float pitch, float roll,
                                         PointF[] point, float leftEyeRatio, float rightEyeRatio) {
        STFaceData faceData = new STFaceData();
        faceData.width = width;
        faceData.height = height;
        faceData.rect = rect;
        faceData.yaw = yaw;
        faceData.pitch = pitch;
        faceData.roll = roll;
        faceData.points = point;
        faceData.leftEyeRatio = leftEyeRatio;
        faceData.rightEyeRatio = rightEyeRatio;
        return faceData;
    }

    /**
     * Copies the first 106 points and flips y against the image height; with height 720, y 100
     * becomes 620. Null input gives null, and the input must hold at least 106 points.
     */
    public static PointF[] toExtPoint(HYPoint2f[] points, int imageHeight) {
        PointF[] extPoints = null;
        if (points != null) {
            extPoints = new PointF[106];
            for (int i = 0; i < 106; i++) {
                extPoints[i] = new PointF();
                extPoints[i].x = points[i].x;
                extPoints[i].y = imageHeight - points[i].y;
            }
        }
        return extPoints;
    }

    /**
     * Scales each edge and truncates toward zero; for example, left 10.7 with scale 2 gives 21.
     */
    public static Rect toExtRect(RectF rectFace, float scaleWidth, float scaleHeight) {
        Rect rectExtFace = null;
        if (rectFace != null) {
            rectExtFace = new Rect();
            rectExtFace.left = (int) (rectFace.left * scaleWidth);
            rectExtFace.top = (int) (rectFace.top * scaleHeight);
            rectExtFace.right = (int) (rectFace.right * scaleWidth);
            rectExtFace.bottom = (int) (rectFace.bottom * scaleHeight);
        }
        return rectExtFace;
    }

    // 计算左眼即 人的右眼睁开程度
    // check the ratio of the vertical distance of key points and the horizontal distance of canthus on left eye
    // 需要检测点： 5 16 10 11
    public static float leftEyeRatio(HYPoint2f[] points) {
        // Anything other than a 134-point array yields 1.0f. Otherwise it divides the vertical gap
        // between points 5 and 16 by the horizontal gap between points 10 and 11; equal x values
        // give float infinity or NaN.
        if (points == null || points.length != 134) {
            return 1.0f;
        }
        return Math.abs(points[5].y - points[16].y) / Math.abs(points[10].x - points[11].x);
    }

    // 计算右眼即 人的左眼睁开程度
    // check the ratio of the vertical distance of key points and the horizontal distance of canthus on right eye
    // 需要检测点： 26 37 33 32
    public static float rightEyeRatio(HYPoint2f[] points) {
        // Same rule as leftEyeRatio, using points 26 and 37 for the vertical gap and points 33 and
        // 32 for the width.
        if (points == null || points.length != 134) {
            return 1.0f;
        }
        return Math.abs(points[26].y - points[37].y) / Math.abs(points[33].x - points[32].x);
    }
}
