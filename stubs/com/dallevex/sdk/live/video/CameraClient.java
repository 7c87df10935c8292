package com.dallevex.sdk.live.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import app.core.BaseFilter2;

/**
 * Stand-in for the camera capture client of the native media engine (not rebuilt here): no camera
 * is opened, so there is no torch, no zoom and no preview picture.
 */
public class CameraClient {

    public CameraClient(Context context, Handler handler) {
    }

    /**
     * Takes Object so that this stand-in compiles before HYCameraStatusListener is in the build.
     */
    public void setStatusListener(Object listener) {
    }

    public boolean isCameraStarted() {
        return false;
    }

    public boolean setTorch(boolean torchOn) {
        return false;
    }

    public boolean getTorch() {
        return false;
    }

    public void setTargetBitrate(int bitrate) {
    }

    public boolean isZoomSupported() {
        return false;
    }

    public int getMaxZoom() {
        return 0;
    }

    public int getZoom() {
        return 0;
    }

    public void setZoom(int value) {
    }

    /** No preview is drawn, so there is nothing to filter. */
    public void setGPUImageFilter(BaseFilter2 filter) {
    }

    public Bitmap getPreviewScreenshot() {
        return null;
    }

    public void release() {
    }
}
