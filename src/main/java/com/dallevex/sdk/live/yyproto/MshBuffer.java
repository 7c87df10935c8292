package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;

/**
 * IMshBuffer over a pool: storage is taken from the pool, replaced by a larger pooled buffer (with
 * the bytes written so far) when it must grow, and handed back by freeBuffer.
 */
public class MshBuffer implements IMshBuffer {
    private final IByteBufferPool mPool;
    private ByteBuffer mBuffer;

    public MshBuffer(int size, IByteBufferPool pool) {
        mPool = pool;
        mBuffer = pool.newBuffer(size);
    }

    @Override
    public void wrap(byte[] data) {
        freeBuffer();
        mBuffer = ByteBuffer.wrap(data);
    }

    /** Grows the storage to at least capacity bytes, keeping content and position; returns the capacity. */
    @Override
    public int increase_capacity(int capacity) {
        if (mBuffer.capacity() >= capacity) {
            return mBuffer.capacity();
        }
        ByteBuffer grown = mPool.newBuffer(Math.max(capacity, mBuffer.capacity() * 2));
        grown.order(mBuffer.order());
        int position = mBuffer.position();
        mBuffer.flip();
        grown.put(mBuffer);
        grown.position(position);
        mPool.freeBuffer(mBuffer);
        mBuffer = grown;
        return mBuffer.capacity();
    }

    @Override
    public void freeBuffer() {
        if (mBuffer != null) {
            mPool.freeBuffer(mBuffer);
            mBuffer = null;
        }
    }

    @Override
    public ByteBuffer getByteBuffer() {
        return mBuffer;
    }
}
