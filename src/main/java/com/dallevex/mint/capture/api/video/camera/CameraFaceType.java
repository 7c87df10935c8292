/*
 * Converts the local FRONT and BACK values to Camera1, Camera2 and camera-kit constants. Each
 * helper tests a single value and treats everything else as the other side.
 */
package com.dallevex.mint.capture.api.video.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

/**
 * Describe:摄像头类型
 */
public class CameraFaceType {
    public static final int FRONT = 0;
    public static final int BACK  = 1;

    public static int switchType(int type) {
        return type == FRONT ? BACK : FRONT;
    }

    public static int toCamera1(int type) {
        return type == BACK ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int toCamera2(int type) {
        return type == BACK ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT;
    }

    public static int toCameraKit(int type){
        // The numbering is reversed from this class: BACK maps to 0 and anything else maps to 1.
        return type == BACK ? 0 : 1;
    }
}
