/*
 * Contract for the live SDK's video encoders: Init configures size, rate, bitrate and listener;
 * drainEncoder submits frames or end-of-stream; DeInit releases resources; getBitrateControlMethod
 * reports how bitrate changes are applied.
 */
package com.dallevex.sdk.live.video.encode;

import android.view.Surface;

public interface IVideoEncoder {
    void DeInit();
    int Init(long streamId, int encodeWidth, int encodeHeight, int frameRate, int bitRate, boolean enableLowDelay, EncoderListener encoderListener);
    void adjustBitRate(int bitRate);
    void drainEncoder(boolean endOfStream, long taskToken, long ptsInNs, byte[] extra, boolean isPauseVideo);
    BitrateControlMethod getBitrateControlMethod();
    Surface getInputSurface();
    boolean hasOutput();
    String statLog(long streamId);
    void syncRequestKeyFrame();

    enum BitrateControlMethod {
        NONE,
        ADJUST_TIMESTAMP,
        ADJUST_FRAMERATE,
    };
}
