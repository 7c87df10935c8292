/*
 * Bridges picture-capture events from CameraPictureCallbackAdapter to an app-facing
 * CameraPictureCallback whose methods do nothing unless overridden. The nested adapter calls the
 * superclass handler first and then forwards each event. Raw results are wrapped in
 * CameraPictureResult and images in CameraPictureImage, and a null result or image reaches the app
 * as null. Capture start becomes onCaptureShutter with its timestamp, and completion becomes
 * onCaptureMetaReceived. The two wrapper classes only delegate their getters to the object they
 * hold.
 */
package com.oplus.ocs.camera;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.coloros.ocs.camera.callback.CameraPictureCallbackAdapter;
import com.coloros.ocs.camera.util.CameraImage;

public abstract class CameraPictureCallback {
    public void onCaptureShutter(long timestamp) {}
    public void onCaptureMetaReceived(CameraPictureResult result) {}
    public void onCaptureFailed(CameraPictureResult failure) {}
    public void onImageReceived(CameraPictureImage image) {}

    public static final class DefaultCameraPictureCallbackAdapter extends CameraPictureCallbackAdapter {
        public CameraPictureCallback mCameraPictureCallback = null;

        public DefaultCameraPictureCallbackAdapter(CameraPictureCallback cameraPictureCallback) {
            mCameraPictureCallback = cameraPictureCallback;
        }

        /**
         * Success and failure both arrive as PictureResult and share the CameraPictureResult
         * wrapper, so only the app method that is called tells them apart.
         */
        @Override
        public void onCaptureCompleted(CaptureRequest request, PictureResult result) {
            super.onCaptureCompleted(request, result);
            if (mCameraPictureCallback != null) {
                mCameraPictureCallback.onCaptureMetaReceived(
                        (result != null) ? new CameraPictureResult(result) : null);
            }
        }

        @Override
        public void onCaptureFailed(CaptureRequest request, PictureResult failure) {
            super.onCaptureFailed(request, failure);
            if (mCameraPictureCallback != null) {
                mCameraPictureCallback.onCaptureFailed(
                        (failure != null) ? new CameraPictureResult(failure) : null);
            }
        }

        @Override
        public void onCaptureStarted(CaptureRequest request, long timestamp) {
            // The super call runs before forwarding, so any base-class handling is done before the
            // app sees the shutter timestamp.
            super.onCaptureStarted(request, timestamp);
            if (mCameraPictureCallback != null) {
                mCameraPictureCallback.onCaptureShutter(timestamp);
            }
        }

        @Override
        public void onImageReceived(CameraImage image) {
            super.onImageReceived(image);
            if (mCameraPictureCallback != null) {
                mCameraPictureCallback.onImageReceived(
                        (image != null) ? new CameraPictureImage(image) : null);
            }
        }
    }

    /**
     * Typed view over a PictureResult. The constructor expects a non-null result, and the adapter
     * checks for null before it wraps.
     */
    public static final class CameraPictureResult {
        public CameraPictureCallbackAdapter.PictureResult mPictureResult = null;

        public CameraPictureResult(@NonNull CameraPictureCallbackAdapter.PictureResult pictureResult) {
            mPictureResult = pictureResult;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public <T> T get(CaptureResult.Key<T> key) {
            // Unchecked cast to the key's type parameter.
            return (T) mPictureResult.get(key);
        }

        public CaptureFailure getCaptureFailure() {
            return mPictureResult.getCaptureFailure();
        }
    }

    /**
     * Stores no values of its own; each getter asks the wrapped CameraImage at the moment it is
     * called.
     */
    public static final class CameraPictureImage {
        public CameraImage mCameraImage = null;

        public CameraPictureImage(CameraImage image) {
            mCameraImage = image;
        }

        public int getFormat() {
            return mCameraImage.getFormat();
        }

        public byte[] getImage() {
            return mCameraImage.getImage();
        }

        public int getOrientation() {
            return mCameraImage.getOrientation();
        }

        public int getWidth() {
            return mCameraImage.getWidth();
        }

        public int getHeight() {
            return mCameraImage.getHeight();
        }

        public int getStride() {
            return mCameraImage.getStride();
        }

        public int getScanline() {
            return mCameraImage.getScanline();
        }

        public String getCameraType() {
            return mCameraImage.getCameraType();
        }

        public long getTimestamp() {
            return mCameraImage.getTimestamp();
        }
    }
}
