/*
 * Surface-input H.264 encoder that passes its log tag and the "video/avc" MIME type to
 * SurfaceEncoder.
 */
package com.dallevex.sdk.live.video.encode;

/**
 * @Description 基于Surface的AVC编码器
 */
public class AVCSurfaceEncoder extends SurfaceEncoder {
    public static final String TAG = "HYMediaRecorder/AVCEncoder";
    public static final String MIME = "video/avc";

    public AVCSurfaceEncoder() {
        super(TAG, MIME);
    }
}
