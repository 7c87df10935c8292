package com.dallevex.mint.common.encode;

/**
 * Receives the frames an IAudioEncoder produces.
 */
public interface AudioEncoderListener {

    void onAudioEncoded(byte[] encodeBuffer, int encodeBufferLength, long timestamp, boolean isKeyFrame);
}
