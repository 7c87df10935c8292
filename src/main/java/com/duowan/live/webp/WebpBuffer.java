/*
 * Hands out native byte buffers from a pool of two, which getBuffer allocates through WebpJni on
 * first use and then reuses in turn. Each returned buffer is cleared and comes back again two
 * calls later, so a caller must be done with it by then. destroy frees the pool, and finalize also
 * calls destroy.
 */
package com.duowan.live.webp;

import com.duowan.auk.NoProguard;
import com.dallevex.webp.WebpJni;

import java.nio.ByteBuffer;
import java.util.LinkedList;

public class WebpBuffer implements NoProguard {

    public static final String TAG = "WebpBuffer";
    public static final int BUFFER_SIZE = 2;
    public static final int RGBA_BYTE_SIZE = 4;

    public LinkedList<ByteBuffer> mWebpBuffers = new LinkedList<ByteBuffer>();
    public int index = 0;
    public long mWebpBufferSize;

    public WebpBuffer(long size) {
        mWebpBufferSize = size;
    }

    private void initByteBuffer() {
        for (int i = 0; i < BUFFER_SIZE; i++) {
            ByteBuffer buffer = WebpJni.allocNativeBuffer(mWebpBufferSize);
            mWebpBuffers.add(buffer);
        }
        index = 0;
    }

    public void destroy() {
        for (int i = 0; i < mWebpBuffers.size(); i++) {
            ByteBuffer buffer = mWebpBuffers.get(i);
            WebpJni.freeNativeBuffer(buffer);
        }
        // Emptying the list makes a later getBuffer allocate a new pair.
        mWebpBuffers.clear();
    }

    @Override
    public void finalize() {
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        destroy();
    }

    public ByteBuffer getBuffer(){
        if (mWebpBuffers.isEmpty()) {
            initByteBuffer();
        }
        // index counts calls, so calls 0, 1, 2 and 3 return buffers 0, 1, 0 and 1.
        ByteBuffer buff = mWebpBuffers.get(index++ % BUFFER_SIZE);
        buff.clear();
        return buff;
    }
}
