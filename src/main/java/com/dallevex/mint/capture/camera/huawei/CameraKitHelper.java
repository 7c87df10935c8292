package com.dallevex.mint.capture.camera.huawei;

public class CameraKitHelper {

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface OnConfigureListener {

    }

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface OnParameterListener{
    }

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface OnModeChangedListener {

    }
}
