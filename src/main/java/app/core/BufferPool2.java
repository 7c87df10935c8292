/*
 * Fixed pool of heap byte buffers in native byte order, all created up front and shared through a
 * lock-free queue; acquire takes one and recycle returns it.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BufferPool2 {
    public ConcurrentLinkedQueue<ByteBuffer> freeBuffers;

    public BufferPool2(int bufferCount, int bufferSize) {
        this.freeBuffers = new ConcurrentLinkedQueue<>();

        for (int i = 0; i < bufferCount; i++) {
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            buffer.order(ByteOrder.nativeOrder());

            this.freeBuffers.offer(buffer);
        }
    }

    public void recycle(ByteBuffer buffer) {
        if(buffer != null) {
            ((Buffer) buffer).clear();
            this.freeBuffers.offer(buffer);
        }
    }

    public ByteBuffer acquire() {
        // Returns null when every buffer is out; the pool never grows.
        return this.freeBuffers.poll();
    }
}
