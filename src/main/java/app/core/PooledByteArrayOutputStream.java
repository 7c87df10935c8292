package app.core;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A variation of {@link java.io.ByteArrayOutputStream} that uses a pool of byte[]. In addition to
 * overriding the methods to do pooling, this class also lets the caller specify an initial capacity
 * which can help avoid some buffer doublings
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    /**
     * Byte[] pool. 
     * Used to get a byte[] used as an internal buffer
     * in ByteArrayOutputStream
     */
    public final ByteArrayPool pool;

    /**
     * Constructs an instance for provided buffer
     * 
     * @param pool byte[] pool to use
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, 256);
    }
    
    /**
     * Constructs an instance for provided buffer and initial size
     * 
     * @param pool byte[] pool to use
     * @param initialSize initial upper limit on internal in-memory buffer size
     */
    public PooledByteArrayOutputStream(ByteArrayPool pool, int initialSize) {
        this.pool = pool;
        // Buffers are never smaller than 256 bytes.
        this.buf = pool.getBuf(Math.max(initialSize, 256));
    }
    
    /**
     * Ensure there is enough space in buffer for the given number of
     * additional bytes.
     * 
     * @param additionalCount number of additional bytes that buffer should be able to handle.
     */
    public final void ensureCapacity(int additionalCount) {
        // Growth requests double the needed size: count 200 plus 100 bytes asks the pool for 600.
        int spaceNeeded = count + additionalCount;
        if (spaceNeeded > buf.length) {
            byte[] newBuffer = pool.getBuf(spaceNeeded * 2);
            // Only the written bytes are copied before the old buffer goes back to the pool.
            System.arraycopy(buf, 0, newBuffer, 0, count);
            pool.returnBuf(buf);
            buf = newBuffer;
        }
    }

    @Override
    public void close() throws IOException {
        // buf is nulled so the buffer is not returned again, and later writes fail rather than
        // touch a pooled array.
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }
    
    @Override
    public void finalize() {
        // Returns the buffer if close was never called.
        pool.returnBuf(buf);
    }
    
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Capacity is reserved from the pool before the superclass writes, so the superclass never
        // grows buf itself.
        ensureCapacity(len);
        super.write(buffer, offset, len);        
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
