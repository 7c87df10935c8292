package com.dallevex.sdk.live.yyproto;

import java.nio.ByteOrder;

/**
 * Marshallable whose outgoing bytes can be written into a pooled, growable buffer (HPmarshall):
 * pushes that do not fit grow the pooled buffer instead of allocating a new one.
 */
public class HPMarshaller extends Marshallable {
    private IMshBuffer mMshBuffer;

    /** Marshalls into buf's storage and returns a copy of the bytes pushed. */
    public byte[] HPmarshall(IMshBuffer buf) {
        mMshBuffer = buf;
        mBuffer = buf.getByteBuffer();
        mBuffer.clear();
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
        try {
            return marshall();
        } catch (RuntimeException e) {
            buf.freeBuffer();
            throw e;
        } finally {
            mMshBuffer = null;
        }
    }

    @Override
    protected void ensureCapacity(int size) {
        if (mMshBuffer == null || mBuffer.remaining() >= size) {
            super.ensureCapacity(size);
            return;
        }
        mMshBuffer.increase_capacity(mBuffer.position() + size);
        mBuffer = mMshBuffer.getByteBuffer();
        mBuffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    @Override
    public void pushMarshallable(Marshallable val) {
        if (val instanceof HPMarshaller) {
            ((HPMarshaller) val).mMshBuffer = mMshBuffer;
        }
        super.pushMarshallable(val);
    }
}
