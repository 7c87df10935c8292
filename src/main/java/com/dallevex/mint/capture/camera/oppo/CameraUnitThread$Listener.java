package com.dallevex.mint.capture.camera.oppo;

/**
 * Declares no methods, so implementing it adds no callbacks to handle.
 */
public interface CameraUnitThread$Listener {

}
