package com.dallevex.force.export.videocapture;

public class BaseVideoCapture {

    /**
     * Callback type for video capture; it declares no methods.
     */
    public interface Listener {
    }

    /**
     * The outcome of starting video capture, either success or error.
     */
    public enum VideoCaptureStartResult {
        kStartSuccess,              // 采集开始成功
        kStartError                 // 采集开始出错
    }
}
