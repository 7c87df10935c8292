/*
 * Singleton pool of up to three idle ByteBufferHolder objects. acquire gives each holder a fresh
 * buffer from the FrameAllocator, while wrap attaches a buffer supplied by the caller. Access to
 * the static queue is guarded by synchronizing on it, and buffer allocation happens outside that
 * lock.
 */
package app.core;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

public class ByteBufferPool {

    public static final ByteBufferPool instance = new ByteBufferPool();

    public static final Queue<ByteBufferHolder> pool = new ArrayDeque<>();

    public FrameAllocator allocator;

    public ByteBufferPool() {
        allocator = new FrameAllocator();
    }

    public static ByteBufferPool getInstance() {
        return instance;
    }

    public ByteBufferHolder acquire(int bytes) {
        return acquireFromPool(bytes);
    }

    public void clear() {
        synchronized (pool) {
            SafeQueueOps.clear(pool);

            if (allocator != null) {
                allocator.clear();
            }
            ByteBufferManager.getInstance().clear();
        }
    }

    /**
     * Reuses a queued holder when one exists, else creates one; prepare runs after the buffer is
     * attached.
     */
    public final ByteBufferHolder acquireFromPool(int size) {
        ByteBufferHolder holder;
        synchronized (pool) {
            holder = SafeQueueOps.poll(pool);
        }
        if (holder == null) {
            holder = new ByteBufferHolder();
        }
        holder.setBuffer(allocator.allocate(size, false));
        holder.prepare();
        return holder;
    }

    /**
     * Returns false for null, or when three holders already wait; in that case the holder is not
     * reset and its buffer is not released to the allocator.
     */
    public boolean recycle(ByteBufferHolder holder) {
        boolean result = false;
        if (holder == null) {
            return false;
        }
        synchronized (pool) {
            // keeps at most three idle holders
            if (pool.size() < 3) {
                result = true;
                allocator.release(holder.getBuffer());
                holder.reset();
                SafeQueueOps.offer(pool, holder);
            }
        }
        return result;
    }

    /**
     * Same reuse path as acquireFromPool, but the given buffer is attached without going through
     * the allocator.
     */
    public ByteBufferHolder wrap(ByteBuffer buffer) {
        ByteBufferHolder holder;
        synchronized (pool) {
            holder = SafeQueueOps.poll(pool);
        }
        if (holder == null) {
            holder = new ByteBufferHolder();
        }
        holder.setBuffer(buffer);
        holder.prepare();
        return holder;
    }
}
