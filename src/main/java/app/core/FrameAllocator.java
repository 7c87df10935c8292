package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Supplies ByteBufferPool's frame buffers: direct buffers, reused through ByteBufferManager, with
 * the limit set to the size asked for.
 */
public class FrameAllocator {
    public int allocated = 0;

    public ByteBuffer allocate(int size, boolean zero) {
        ByteBuffer buffer = ByteBufferManager.getInstance().take(size);
        if (buffer == null) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
            allocated++;
        } else if (zero) {
            buffer.clear();
            for (int i = 0; i < size; i++) {
                buffer.put(i, (byte) 0);
            }
        }
        buffer.clear();
        buffer.limit(size);
        return buffer;
    }

    public void release(ByteBuffer buffer) {
        ByteBufferManager.getInstance().put(buffer);
    }

    public void clear() {
        allocated = 0;
    }
}
