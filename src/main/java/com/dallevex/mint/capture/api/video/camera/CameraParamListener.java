/*
 * Single callback that ICameraCapture.queryCameraParams invokes synchronously with the result.
 */
package com.dallevex.mint.capture.api.video.camera;

public interface CameraParamListener {
    void onCameraParamsResult(CameraParam cameraParam);
}
