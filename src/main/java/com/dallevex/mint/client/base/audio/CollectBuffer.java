/*
 * Gathers PCM bytes in a CircleBuffer and hands them to a Listener in fixed 4096-byte blocks, each
 * with a timestamp from TimeUtils2.monotonicMillis.
 */
package com.dallevex.mint.client.base.audio;

import app.core.CircleBuffer;
import app.core.TimeUtils2;

public class CollectBuffer {



    public interface Listener {
        void onBufferFull(byte[] data, int len, long ts);
    }

    public CircleBuffer pcmBuffer;

    public Listener listener;

    public long timestamp = 0;

    public CollectBuffer() {
        pcmBuffer = new CircleBuffer();
    }

    public void feed(byte[] data, int len) {

        // With no listener the data is dropped, not buffered.
        if (listener == null)
            return;
        pcmBuffer.write(data, len);

        // Zero marks that no timestamp is held yet, so the feed that starts an empty buffer stamps
        // it.
        if (timestamp == 0) {
            timestamp = TimeUtils2.monotonicMillis();
        }

        int eachSize = 4096;
        // Every full block is sent on each feed, so only a remainder under 4096 bytes stays in the
        // circle buffer until later feeds.
        while (pcmBuffer.available() >= eachSize) {
            // A new array per block lets the listener keep it.
            byte[] encodeBytes = new byte[eachSize];
            pcmBuffer.read(encodeBytes, eachSize);
            listener.onBufferFull(encodeBytes, eachSize, timestamp);
            // Example: a 5000-byte feed sends one block with this feed's time and leaves 904
            // bytes, so the time of this read becomes the next block's stamp; a remainder of 0
            // resets it to 0.
            timestamp = pcmBuffer.available() > 0 ? TimeUtils2.monotonicMillis() : 0;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
