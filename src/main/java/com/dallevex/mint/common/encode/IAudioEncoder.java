package com.dallevex.mint.common.encode;

/**
 * An audio encoder: takes PCM and hands encoded frames to its listener.
 */
public interface IAudioEncoder {

    void setListener(AudioEncoderListener listener);

    void pushPcmData(byte[] pcm, int size, long pts);

    void start(int bitrate, boolean needAdts);

    void stop();
}
