/*
 * Abstract audio encoder base that keeps the listener passed to setListener in a public field, and
 * leaves pushing PCM with its size and timestamp, start and stop to subclasses.
 */
package com.dallevex.mint.encode.api.audio;

import com.dallevex.mint.common.encode.AudioEncoderListener;
import com.dallevex.mint.common.encode.IAudioEncoder;

public abstract class IAudioEncode implements IAudioEncoder {

    public AudioEncoderListener mListener;

    @Override
    public void setListener(AudioEncoderListener listener) {
        mListener = listener;
    }

    @Override
    public abstract void pushPcmData(byte[] pcm, int size, long pts);

    @Override
    public abstract void start(int audioSource, boolean isPlugin);

    @Override
    public abstract void stop();

}
