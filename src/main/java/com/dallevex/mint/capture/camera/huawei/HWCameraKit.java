package com.dallevex.mint.capture.camera.huawei;

public class HWCameraKit {

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface HWCameraStateListener {

    }
}
