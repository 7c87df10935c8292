/*
 * Reports whether a camera can be opened and its parameters read. Devices whose model name starts
 * with "vivo", in any letter case, return true without touching the camera.
 */
package app.core;

import android.content.Context;
import android.hardware.Camera;

import androidx.annotation.NonNull;

import com.duowan.kiwi.utils.SystemInfoUtils;

/**
 * 检查摄像头是否可用，vivo 机型直接视为可用
 */
public class CameraSupportChecker {

    public CameraSupportChecker(@NonNull Context context) {
    }

    public boolean test() throws Throwable {
        String vivo = "vivo";
        if (SystemInfoUtils.getModel().toLowerCase().startsWith(vivo)) {
            return true;
        }

        boolean res = false;
        Camera mCamera = null;
        try {
            // Camera.open() returns null when the device has no back-facing camera, which leads to
            // false.
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera != null ? mCamera.getParameters() : null;
            if (mParameters != null) {
                res = true;
            }
        } catch (Throwable e) {
            res = false;
            e.printStackTrace();
        } finally {
            // Releasing the camera in finally frees it even when getParameters throws.
            if (mCamera != null) {
                mCamera.release();
            }
        }
        return res;
    }

}
