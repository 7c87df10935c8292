package app.core;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The process-wide store of direct byte buffers handed back by FrameAllocator, reused for later
 * requests of the same or a smaller size.
 */
public class ByteBufferManager {
    public static final ByteBufferManager instance = new ByteBufferManager();

    public final ArrayList<ByteBuffer> free = new ArrayList<>();

    public static ByteBufferManager getInstance() {
        return instance;
    }

    /**
     * Returns a stored buffer of at least size bytes, or null.
     */
    public synchronized ByteBuffer take(int size) {
        Iterator<ByteBuffer> it = free.iterator();
        while (it.hasNext()) {
            ByteBuffer buffer = it.next();
            if (buffer.capacity() >= size) {
                it.remove();
                return buffer;
            }
        }
        return null;
    }

    public synchronized void put(ByteBuffer buffer) {
        if (buffer != null && buffer.isDirect()) {
            free.add(buffer);
        }
    }

    public synchronized void clear() {
        free.clear();
    }
}
