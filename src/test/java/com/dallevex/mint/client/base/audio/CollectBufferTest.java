package com.dallevex.mint.client.base.audio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** PCM fed in chunks of any size leaves in 4096-byte blocks for the encoder. */
public class CollectBufferTest {

    @Test
    public void aChunkOfTwoBlocksIsSentAsTwoBlocksAtOnce() {
        final List<Integer> blocks = new ArrayList<>();
        CollectBuffer buffer = new CollectBuffer();
        buffer.setListener((data, len, ts) -> blocks.add(len));

        buffer.feed(new byte[8192], 8192);

        assertEquals(2, blocks.size());
        assertEquals(4096, (int) blocks.get(1));
    }
}
