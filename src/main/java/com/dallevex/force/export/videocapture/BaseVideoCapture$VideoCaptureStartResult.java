package com.dallevex.force.export.videocapture;

/**
 * The outcome of starting video capture, either success or error.
 */
public enum BaseVideoCapture$VideoCaptureStartResult {
    kStartSuccess,              // 采集开始成功
    kStartError                 // 采集开始出错
}
