/*
 * Wraps another InputStream in a reusable object taken from and returned to a static queue, which
 * is locked whenever it is polled or offered. obtain hands out a pooled or new wrapper bound to
 * the given stream. release clears the wrapper and puts it back, after which it must not be used.
 * The read and skip methods never throw: they record the IOException and return -1 or 0, so
 * callers must check getException afterwards.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class PooledInputStream extends InputStream {
    public static final Queue<PooledInputStream> pool = Util.createQueue(0);
    /**
     * Last IOException swallowed by read or skip; it is kept until release and is not reset by a
     * later successful read.
     */
    public IOException exception;
    public InputStream stream;

    /**
     * Only the queue access is synchronized; construction and binding happen outside the lock, on
     * an instance no other caller holds.
     */
    public static PooledInputStream obtain(InputStream inputStream) {
        PooledInputStream pooledStream;
        synchronized (pool) {
            pooledStream = pool.poll();
        }
        if (pooledStream == null) {
            pooledStream = new PooledInputStream();
        }
        pooledStream.setStream(inputStream);
        return pooledStream;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.stream.available();
    }

    public IOException getException() {
        return this.exception;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // Closing does not return the wrapper to the pool; release must still be called.
        this.stream.close();
    }

    public void setStream(InputStream inputStream) {
        this.stream = inputStream;
    }

    public void release() {
        this.exception = null;
        this.stream = null;
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override // java.io.InputStream
    public void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public long skip(long byteCount) {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.exception = e;
            return 0;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) {
        try {
            return this.stream.read(buffer, offset, length);
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public int read() {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.exception = e;
            return -1;
        }
    }
}
