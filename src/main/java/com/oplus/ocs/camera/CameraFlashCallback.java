/*
 * Lets apps receive flash mode events by overriding the no-op methods of CameraFlashCallback. The
 * nested adapter plugs into CameraFlashCallbackAdapter and forwards its two events, mode changes
 * and support-list changes, unchanged to the wrapped callback.
 */
package com.oplus.ocs.camera;

import androidx.annotation.NonNull;

import com.coloros.ocs.camera.callback.CameraFlashCallbackAdapter;

import java.util.List;

public abstract class CameraFlashCallback {
    public void onFlashModeChanged(String modeName) {}

    public void onFlashModeSupportListChanged(List<String> supportModeNames) {}

    public static final class DefaultCameraFlashCallbackAdapter extends CameraFlashCallbackAdapter {
        public CameraFlashCallback mCameraFlashCallback = null;

        public DefaultCameraFlashCallbackAdapter(@NonNull CameraFlashCallback cameraFlashCallback) {
            mCameraFlashCallback = cameraFlashCallback;
        }

        public void onFlashModeChanged(String resultKey) {
            // With a null callback the events are dropped.
            if (mCameraFlashCallback != null) {
                mCameraFlashCallback.onFlashModeChanged(resultKey);
            }
        }

        public void onFlashModeSupportListChanged(List<String> resultKeys) {
            if (mCameraFlashCallback != null) {
                mCameraFlashCallback.onFlashModeSupportListChanged(resultKeys);
            }
        }

    }
}
