/*
 * Merges captured audio chunks in pairs into one 3528-byte buffer and passes each merged chunk to
 * a Listener, stamped with the time the pair's first chunk arrived. A first chunk already at least
 * 3528 bytes long is passed on alone with a fresh timestamp, and the pair count starts again.
 */
package com.dallevex.mint.client.base.audio;

import android.util.Log;

import app.core.TimeUtils2;

//合并两帧数据
public class AudioDoubleFrame {

    public Listener listener;

    public int frameCount = 0;

    /**
     * Holds the first chunk of a pair and then the start of the second; it is reused, so the array
     * given to the listener is overwritten by the next pair's first chunk unless that chunk is
     * passed on alone.
     */
    public byte[] buffer = new byte[3528];

    public int bufferLength = 0;

    public long timestamp = 0;

    public AudioDoubleFrame(Listener listener) {
        this.listener = listener;
    }

    public void onData(byte[]data, int len) {

        frameCount++;
        if (frameCount == 1) {
            if (len >= buffer.length) {
                frameCount = 0;
                timestamp = TimeUtils2.monotonicMillis();
                if (listener != null) {
                    listener.onFrameReady(data, len, timestamp);
                }
            } else {
                System.arraycopy(data, 0, buffer, 0, len);
                bufferLength = len;
                timestamp = TimeUtils2.monotonicMillis();
            }
        } else if (frameCount == 2) {
            frameCount = 0;

            // Example: a 2048-byte first chunk leaves 1480 free, so a 2048-byte second chunk is
            // cut to 1480 and the listener gets 3528 bytes.
            int leftLength  = buffer.length - bufferLength;
            int copyLen = len > leftLength ? leftLength : len;

            if (leftLength < len) {
                Log.e(AudioDoubleFrame.class.getSimpleName(), "audio buffer leftLength=" + leftLength);
            }

            System.arraycopy(data, 0, buffer, bufferLength, copyLen);
            if (listener != null) {
                // Only the bytes filled by this pair are reported, so a short pair sends no
                // bytes left in the buffer from earlier frames.
                listener.onFrameReady(buffer, bufferLength + copyLen, timestamp);
            }
        }
    }

    public void reset() {
        frameCount = 0;
        bufferLength = 0;
        timestamp = 0;
    }

    /**
     * Does the same as reset.
     */
    public void resetState() {
        frameCount = 0;
        bufferLength = 0;
        timestamp = 0;
    }

    public interface Listener {
        void onFrameReady(byte[] data, int len, long ts);
    }

}
