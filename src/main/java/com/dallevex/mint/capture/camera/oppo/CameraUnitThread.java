package com.dallevex.mint.capture.camera.oppo;

public class CameraUnitThread {

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface Listener {

    }
}
