/*
 * Adapts the library's recording callback to an app-side callback. The nested adapter takes each
 * raw recording result, wraps it in a CameraRecordingResult, and passes it to the
 * CameraRecordingCallback it was built with. Subclasses override onRecordingResult, since the base
 * version does nothing.
 */
package com.oplus.ocs.camera;

import androidx.annotation.NonNull;

import com.coloros.ocs.camera.callback.CameraRecordingCallbackAdapter;

public abstract class CameraRecordingCallback {

    public static final class DefaultCameraRecordingCallbackAdapter extends CameraRecordingCallbackAdapter {
        public CameraRecordingCallback mCameraRecordingCallback = null;

        public DefaultCameraRecordingCallbackAdapter(CameraRecordingCallback pCameraRecordingCallback) {
            mCameraRecordingCallback = pCameraRecordingCallback;
        }

        @Override
        public void onRecordingResult(RecordingResult recordingResult) {
            // With no callback set, the result is dropped silently.
            if (mCameraRecordingCallback != null) {
                CameraRecordingResult result = null;
                // A null raw result is forwarded as null instead of being wrapped, so overrides
                // must handle a null argument.
                if (recordingResult != null) {
                    result = new CameraRecordingResult(recordingResult);
                }
                mCameraRecordingCallback.onRecordingResult(result);
            }
        }
    }

    /**
     * Class for camera recording result
     */
    public static final class CameraRecordingResult {
        public CameraRecordingCallbackAdapter.RecordingResult mRecordingResult = null;

        public CameraRecordingResult(@NonNull CameraRecordingCallbackAdapter.RecordingResult pCameraRecordingResult) {
            mRecordingResult = pCameraRecordingResult;
        }

        /**
         * get Recording State
         *
         * @return recording state
         */
        public int getRecordingState() {
            // Delegates directly to the wrapped raw result, which therefore must not be null.
            return mRecordingResult.getRecordingState();
        }
    }

    /**
     * callback recording result
     *
     * @param cameraRecordingResult the recording result
     */
    public void onRecordingResult(CameraRecordingResult cameraRecordingResult) {
    }
}
