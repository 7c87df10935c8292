/*
 * Process-wide pool of reusable decoding memory, reached through getInstance. getBuffer hands out
 * two native frame buffers in turn, sized width * height * 4 and reallocated together whenever the
 * frame size changes. getCacheBuffer, getPixelBuffer and getSameBitmap each keep one heap array,
 * heap buffer or bitmap and replace it only when the requested size differs.
 */
package com.duowan.kiwi.webp;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import app.core.ListUtils;

public class WebpBuffer {
    public static final int DEFAULT_FRAME_HEIGHT = 500;
    public static final int DEFAULT_FRAME_WIDTH = 500;
    public static final int ONE_FRAME_CAPACITY = 1000000;
    public static final int RGBA_BYTE_SIZE = 4;

    /**
     * webp的buffer
     */
    public final int BUFFER_SIZE = 2;
    public int index = 0;
    public LinkedList<ByteBuffer> mWebpBuffers = new LinkedList<>();
    public int mWebpBufferSize;

    /**
     * 内部使用buffer
     */
    public int mDecoderBufferSize = ONE_FRAME_CAPACITY;
    /**
     * Starts at ONE_FRAME_CAPACITY bytes, which equals a 500 x 500 RGBA frame (500 * 500 * 4), so
     * that size is served without reallocating.
     */
    public byte[] mDecoderBytes = new byte[ONE_FRAME_CAPACITY];
    public ByteBuffer mByteBufferPixel = null;
    public Bitmap mBitmap = null;
    public int mLastImageHeight;
    public int mLastImageWidth;
    public int mFrameSize;

    public static volatile WebpBuffer mWebpBuffer;

    @SuppressLint("AvoidExMethodDefaultNull")
    private void destroyByteBuffer() {
        for (int i = 0; i < mWebpBuffers.size(); i++) {
            ByteBuffer buffer = ListUtils.get(mWebpBuffers, i, null);
            if (buffer != null) {
                WebpJni.freeNativeBuffer(buffer);
            }
        }
        ListUtils.clear(mWebpBuffers);
    }

    public static WebpBuffer getInstance() {
        // Double-checked locking: the volatile field ensures other threads see a fully constructed
        // instance.
        if (mWebpBuffer == null) {
            synchronized (WebpBuffer.class) {
                if (mWebpBuffer == null) {
                    mWebpBuffer = new WebpBuffer();
                }
            }
        }
        return mWebpBuffer;
    }

    private void initByteBuffer(int size) {
        // Frees the previous native buffers before allocating replacements, and resets index so
        // the rotation restarts at the first buffer.
        destroyByteBuffer();
        for (int i = 0; i < BUFFER_SIZE; i++) {
            ByteBuffer buffer = WebpJni.allocNativeBuffer(size);
			ListUtils.add(mWebpBuffers, buffer);
        }
        mWebpBufferSize = size;
        index = 0;
    }

    @Override
    public void finalize() {
        destroyByteBuffer();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public ByteBuffer getBuffer(WebpInfo info) {
        if (info == null) {
            return null;
        }
        // For example, a 320 x 240 frame needs 320 * 240 * 4 = 307200 bytes, and any change in
        // that product reallocates both buffers.
        int desSize = info.mFrameHeight * info.mFrameWidth * RGBA_BYTE_SIZE;
        if (mWebpBuffers.isEmpty() || mWebpBufferSize != desSize) {
            initByteBuffer(desSize);
        }

        //双buffer轮换使用
        ByteBuffer byteBuffer = ListUtils.get(mWebpBuffers, index++ % BUFFER_SIZE, null);
        if (byteBuffer != null) {
            byteBuffer.clear();
        }
        return byteBuffer;
    }

    public byte[] getCacheBuffer(int size) {
        if (mDecoderBufferSize == size && mDecoderBytes != null) {
            return mDecoderBytes;
        }
        mDecoderBytes = new byte[size];
        mDecoderBufferSize = size;
        return mDecoderBytes;
    }

    public ByteBuffer getPixelBuffer(int size) {
        if (mFrameSize == size && mByteBufferPixel != null) {
            return mByteBufferPixel;
        }
        mByteBufferPixel = ByteBuffer.allocate(size);
        this.mFrameSize = size;
        return mByteBufferPixel;
    }

    public Bitmap getSameBitmap(int width, int height) {
        if (mLastImageWidth == width && mLastImageHeight == height && mBitmap != null) {
            return mBitmap;
        }
        if (mBitmap != null) {
            // The previously returned bitmap is recycled here, so a caller still holding it must
            // stop using it after a size change.
            mBitmap.recycle();
        }
        mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mLastImageWidth = width;
        mLastImageHeight = height;
        return mBitmap;
    }
}
