/*
 * Converts camera image orientation into the detector's rotation type, mirroring 90 and 270 for
 * the front camera. It also reduces 106-point face landmarks to a 68-point layout, taking either
 * point objects or a flat interleaved x/y array. Both reductions return 136 floats in the order
 * x0,y0,x1,y1, and so on.
 */
package com.dallevex.mint.aidetect.api.facedetect;

import com.dallevex.ai.adapt.DetectInfo.HYPoint2f;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

public class SenseUtils {

    /**
     * Output arrays hold two floats per point, 136 in all.
     */
    public static final int KEY_POINTS_SIZE = 68; // 68 点关键点数

    public static HYDetectCommonNative.HYRotateType convertToDetectOrientation(boolean isFront, int imageOrientation) {
        // Any orientation other than 0, 90, 180 or 270, such as 45, falls back to no rotation.
        HYDetectCommonNative.HYRotateType ret = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
        switch (imageOrientation) {
            case 0:
                ret = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_0;
                break;
            case 90:
                // A front camera at 90 maps to 270 and a back camera to 90; the 270 case swaps the
                // same way, while 0 and 180 ignore the camera side.
                ret = isFront ?
                        HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270 : HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90;
                break;
            case 180:
                ret = HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_180;
                break;
            case 270:
                ret = isFront ?
                        HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_90 : HYDetectCommonNative.HYRotateType.HY_CLOCKWISE_ROTATE_TYPE_270;
                break;
        }
        return ret;
    }


    // 将106点的数据转换成68点的数据。
    public static float[] point106to68(HYPoint2f[] fp106) {
        // Selects 68 points: 17 contour points (every second point, 0 to 32), brow points 33 to 42
        // (10), nose points 43 to 51 (9), eye points 52 to 63 (12) and mouth points 84 to 103
        // (20). Points 64 to 83 and anything past 103 are dropped. Output follows ascending i, so
        // contour comes first and mouth last; null input returns null.
        if (fp106 == null) return null;
        float[] fp68 = new float[KEY_POINTS_SIZE * 2];
        for (int i = 0, j = 0; i < fp106.length; i++) {
            // 脸部轮廓用 0~16
            if (i < 17) {
                // The contour takes every second source point; for example, i=8 reads point 16.
                fp68[j++] = fp106[2 * i].x;
                fp68[j++] = fp106[2 * i].y;
            }
            // 眉毛用
            if (i >= 33 && i <= 37) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            if (i >= 38 && i <= 42) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            // 鼻子用
            if (i >= 43 && i <= 46) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            if (i >= 47 && i <= 51) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            // 眼睛用
            if (i >= 52 && i <= 57) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            if (i >= 58 && i <= 63) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
            // 嘴用
            if (i >= 84 && i <= 103) {
                fp68[j++] = fp106[i].x;
                fp68[j++] = fp106[i].y;
            }
        }
        return fp68;
    }

    // 将106点的数据（x、y交替排列）转换成68点的数据。
    public static float[] point106to68(float[] fp106) {
        if (fp106 == null) return null;
        float[] fp68 = new float[KEY_POINTS_SIZE * 2];
        // Iterates over point indices, half the float count; the selection matches the HYPoint2f
        // overload.
        for (int i = 0, j = 0; i < fp106.length / 2; i++) {
            // 脸部轮廓用 0~16
            if (i < 17) {
                // Contour point 2i starts at float 4i; for example, i=3 reads floats 12 and 13,
                // which are point 6.
                int pos = 2 * i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            // 眉毛用
            if (i >= 33 && i <= 37) {
                // Other points start at float 2i; for example, point 33 reads floats 66 and 67.
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            if (i >= 38 && i <= 42) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            // 鼻子用
            if (i >= 43 && i <= 46) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            if (i >= 47 && i <= 51) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            // 眼睛用
            if (i >= 52 && i <= 57) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            if (i >= 58 && i <= 63) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
            // 嘴用
            if (i >= 84 && i <= 103) {
                int pos = i * 2;
                fp68[j++] = fp106[pos];
                fp68[j++] = fp106[pos + 1];
            }
        }
        return fp68;
    }

}
