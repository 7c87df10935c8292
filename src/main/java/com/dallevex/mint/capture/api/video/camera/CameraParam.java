/*
 * Holds the parameters a capture reports: preview size, fps, wide-angle support and zoom. Zoom
 * defaults to 1 within a default range of 1 to 10, and SetType names the keys that
 * ICameraCapture.setCameraParams accepts.
 */
package com.dallevex.mint.capture.api.video.camera;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class CameraParam {

    public int previewWidth;
    public int previewHeight;
    public int fps;
    public boolean isSupportWideAngle = false;
    public float[] zoomRange = new float[]{1, 10};
    public float zoom = 1;

    public enum SetType {
        SCENE_MODE,
        WHITE_BALANCE
    }

    @NonNull
    @Override
    public String toString() {
        // With the defaults it prints zoomRange as [1.0, 10.0] and zoom as 1.0.
        StringBuilder sb = new StringBuilder();
        sb.append("CameraParam{");
        sb.append("previewWidth=")
                .append(previewWidth);
        sb.append(", previewHeight=")
                .append(previewHeight);
        sb.append(", fps=")
                .append(fps);
        sb.append(", isSupportWideAngle=")
                .append(isSupportWideAngle);
        sb.append(", zoomRange=")
                .append(Arrays.toString(zoomRange));
        sb.append(", zoom=")
                .append(zoom);
        sb.append("}");
        return sb.toString();
    }
}
