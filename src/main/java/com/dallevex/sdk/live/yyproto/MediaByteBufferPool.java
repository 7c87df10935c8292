package com.dallevex.sdk.live.yyproto;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The media SDK's shared ByteBuffer pool: freed buffers are kept (up to MAX_TOTAL bytes) and handed
 * out again for requests they are large enough for.
 */
public class MediaByteBufferPool implements IByteBufferPool {
    private static final int MAX_TOTAL = 1024 * 1024;
    private static final MediaByteBufferPool sInstance = new MediaByteBufferPool();

    private final ArrayList<ByteBuffer> mFree = new ArrayList<ByteBuffer>();
    private int mTotal = 0;

    public static MediaByteBufferPool get() {
        return sInstance;
    }

    @Override
    public synchronized ByteBuffer newBuffer(int size) {
        Iterator<ByteBuffer> it = mFree.iterator();
        while (it.hasNext()) {
            ByteBuffer buffer = it.next();
            if (buffer.capacity() >= size) {
                it.remove();
                mTotal -= buffer.capacity();
                buffer.clear();
                return buffer;
            }
        }
        return ByteBuffer.allocate(size);
    }

    @Override
    public synchronized void freeBuffer(ByteBuffer buffer) {
        if (buffer == null || mTotal + buffer.capacity() > MAX_TOTAL) {
            return;
        }
        for (ByteBuffer free : mFree) {
            if (free == buffer) {
                return;
            }
        }
        mFree.add(buffer);
        mTotal += buffer.capacity();
    }

    @Override
    public synchronized int totalSize() {
        return mTotal;
    }

    @Override
    public synchronized void clear() {
        mFree.clear();
        mTotal = 0;
    }
}
