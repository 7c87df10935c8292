/*
 * Delivers preview metadata from CameraPreviewCallbackAdapter to an app-facing
 * CameraPreviewCallback. The nested adapter runs the superclass handler, then passes each
 * completed preview result to onPreviewMetaReceived, either wrapped in CameraPreviewResult or as
 * null. The result wrapper reads standard capture result values by key and a bokeh state from an
 * extra metadata map.
 */
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.callback.CameraPreviewCallbackAdapter;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CameraPreviewCallback {
    public void onPreviewMetaReceived(CameraPreviewResult result) {}

    public static final class DefaultCameraPreviewCallbackAdapter extends CameraPreviewCallbackAdapter {
        public CameraPreviewCallback mCameraPreviewCallback = null;

        public DefaultCameraPreviewCallbackAdapter(CameraPreviewCallback cameraPreviewCallback) {
            mCameraPreviewCallback = cameraPreviewCallback;
        }

        @Override
        public void onCaptureCompleted(
                @NonNull CaptureRequest request, @NonNull PreviewResult result) {
            // The superclass runs first, so the app callback fires only after base handling of the
            // same result.
            super.onCaptureCompleted(request, result);
            if (mCameraPreviewCallback != null) {
                mCameraPreviewCallback.onPreviewMetaReceived(
                        (result != null) ? new CameraPreviewResult(result) : null);
            }
        }
    }

    public static final class CameraPreviewResult {
        public CameraPreviewCallbackAdapter.PreviewResult mPreviewResult = null;

        public CameraPreviewResult(@NonNull CameraPreviewCallbackAdapter.PreviewResult previewResult) {
            mPreviewResult = previewResult;
        }

        public TotalCaptureResult getTotalCaptureResult() {
            return mPreviewResult.getTotalCaptureResult();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public <T> T get(CaptureResult.Key<T> key) {
            // Unchecked cast to the key's type parameter.
            return (T) mPreviewResult.get(key);
        }

        /**
         * Returns -1 when there is no result, no extra metadata map, no "BOKEH_STATE" entry, or an
         * entry that is not an Integer. Otherwise it returns the stored integer.
         */
        public int getBokehState() {
            int bokehState = -1;
            if (mPreviewResult != null) {
                ConcurrentHashMap metaData = mPreviewResult.getApsTotalResult();
                if (metaData != null) {
                    Object state = metaData.get("BOKEH_STATE");
                    if (state != null && (state instanceof Integer)) {
                        bokehState = (int) state;
                    }
                }
            }
            return bokehState;
        }
    }
}
