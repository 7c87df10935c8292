package app.core;

import android.util.Log;

import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * ByteArrayPool 是一个 64kb byte 数组的缓存池，最多缓存 32 个
 */
public final class ByteArrayPool {
    private static final String TAG = "ByteArrayPool";
    private static final int TEMP_BYTES_SIZE = 64 * 1024; // 64kb
    private static final int ARRAY_POOL_SIZE = 32; // 2MB
    public static final ByteArrayPool instance = new ByteArrayPool();
    /**
     * Guarded by synchronizing on the queue itself, and never holds more than ARRAY_POOL_SIZE
     * buffers.
     */
    public final Queue<byte[]> pool = Util.createQueue(0);

    public static ByteArrayPool getInstance() {
        return instance;
    }

    /**
     * release byte array back in pool
     */
    public boolean release(byte[] result) {
        // Only buffers of the pooled size are kept.
        if (result.length != TEMP_BYTES_SIZE) {
            return false;
        }

        // Add to the cache.
        synchronized (pool) {
            // When the pool is full, the buffer is not kept and false is returned.
            if (pool.size() < ARRAY_POOL_SIZE) {
                pool.offer(result);
                return true;
            }
        }
        return false;
    }

    /**
     * Acquire byte array from pool
     */
    public byte[] acquire() {
        synchronized (pool) {
            // A reused buffer still holds whatever bytes its last user wrote.
            byte[] buffer = pool.poll();
            if (buffer != null) {
                return buffer;
            }
        }

        // Allocation happens outside the lock, so a pool miss does not block other threads.
        byte[] buffer = new byte[TEMP_BYTES_SIZE];

        Log.isLoggable(TAG, Log.DEBUG);
        return buffer;
    }
}
