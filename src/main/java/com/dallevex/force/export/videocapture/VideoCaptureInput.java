package com.dallevex.force.export.videocapture;

public class VideoCaptureInput {

    /**
     * kCamera2Capture uses the Camera2 API and kCameraCapture uses the older camera API.
     */
    public enum VideoCaptureType {
        kScreenCapture,             // 屏幕采集
        kCameraCapture,             // CameraV1采集
        kCamera2Capture,             // Camera2 视频采集
        kCustom
    }
}
