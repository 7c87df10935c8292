package com.dallevex.force.export.cameracapture;

public class BaseCameraCapture {

    /**
     * Chooses which camera is opened, front-facing or rear-facing.
     */
    public enum CameraPosition {
        kFront,	// 前置摄像头
        kBack	// 后置摄像头
    }
}
