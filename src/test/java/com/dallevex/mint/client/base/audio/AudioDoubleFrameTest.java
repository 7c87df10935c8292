package com.dallevex.mint.client.base.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Two capture callbacks are merged into one frame. */
public class AudioDoubleFrameTest {

    @Test
    public void aShortPairReportsOnlyItsOwnBytes() {
        final int[] reported = new int[1];
        AudioDoubleFrame frame = new AudioDoubleFrame((data, len, ts) -> reported[0] = len);

        frame.onData(new byte[1000], 1000);
        frame.onData(new byte[1000], 1000);

        assertEquals(2000, reported[0]);
    }
}
