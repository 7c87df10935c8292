/*
 * Hands out PixelsBuffer holders whose storage comes from a BufferPool, and reuses idle holders
 * kept in a static queue. obtainBuffer polls the queue under its lock, creates a holder when none
 * is left, then attaches fresh storage and marks it valid. release gives the storage back to the
 * pool, marks the holder invalid and queues it, and clear empties the queue, the pool and the
 * PoolMonitor under the same lock.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.Queue;

public class PooledBufferManager {

    public static final PooledBufferManager INSTANCE = new PooledBufferManager();
    public BufferPool bufferPool;
    /**
     * Pool of reusable buffer holders.
     */
    public static final Queue<PixelsBuffer> POOL = new ArrayDeque<PixelsBuffer>();

    public PooledBufferManager(){
        this.bufferPool = new BufferPool();
    }

    public static PooledBufferManager getInstance() {
        return INSTANCE;
    }

    public PixelsBuffer acquire(int size) {
        return obtainBuffer(size);
    }

    public void clear() {
        synchronized (POOL) {
            SafeQueueOps.clear(POOL);
            if (null != bufferPool) {
                bufferPool.clear();
            }
            PoolMonitor.getInstance().reset();
        }
    }

    public final PixelsBuffer obtainBuffer(int size) {
        PixelsBuffer buffer = null;
        synchronized (POOL) {
            buffer = (PixelsBuffer) SafeQueueOps.poll(POOL);
        }
        if (null == buffer) {
            buffer = new PixelsBuffer();
        }
        buffer.setBuffer(bufferPool.obtain(size, false));
        buffer.markValid();
        return buffer;
    }

    /**
     * A holder is pooled only while fewer than three are queued; otherwise nothing is recycled and
     * false is returned. A null buffer also returns false.
     */
    public boolean release(PixelsBuffer buffer) {
        if (buffer == null){
            return false;
        }
        boolean isPooled = false;
        synchronized (POOL) {
            if (POOL.size() < 3) {
                isPooled = true;
                bufferPool.recycle(buffer.getBuffer());
                buffer.markInvalid();
                SafeQueueOps.offer(POOL, buffer);
            }
            return isPooled;
        }
    }
}
