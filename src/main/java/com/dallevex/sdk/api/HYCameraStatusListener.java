/*
 * Callback contract for camera preview and recording lifecycle events; a failure to open the
 * camera arrives through onOpenCameraFailed with a FailReason and a message.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.video.YCVideoPreview;

public interface HYCameraStatusListener {

    enum FailReason {
        UNKNOWN,
        NO_FRONT_CAMERA,
        CAMERA_NOT_GRANTED;
    }

    void onPreviewCreated(YCVideoPreview preview);

    void onPreviewStartSuccess();

    void onPreviewStartFailed();

    void onPreviewStopped();

    void onVideoRecordStarted();

    void onVideoRecordStopped();

    void onOpenCameraFailed(FailReason reason, String msg);

}
