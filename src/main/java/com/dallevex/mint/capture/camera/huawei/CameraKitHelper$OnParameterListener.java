package com.dallevex.mint.capture.camera.huawei;

/**
 * Declares no methods, so implementing it adds no callbacks to handle.
 */
public interface CameraKitHelper$OnParameterListener{
}
