package com.dallevex.mint.capture.camera.oppo;

public class OppoCameraUnit {

    /**
     * Declares no methods, so implementing it adds no callbacks to handle.
     */
    public interface CameraUnitListener {

    }
}
