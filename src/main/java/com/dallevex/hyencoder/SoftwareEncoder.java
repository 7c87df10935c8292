/*
 * Software encoder backed by a native context created in the constructor, whose handle is passed
 * to every native method. Frames move through two direct ByteBuffers. encode copies the caller's
 * bytes into a picture buffer of width*height*3/2 bytes and runs the native encode with a
 * data-less picture. It then copies frame.mSize bytes out of a 2,000,000-byte frame buffer into a
 * new array for the listener. destroy releases the context and zeroes the handle.
 */
package com.dallevex.hyencoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SoftwareEncoder implements IEncoder {

    /**
     * Gets the instance id appended in the constructor, giving "Software@" followed by the hash
     * code, so logs from several encoders can be told apart.
     */
    public String TAG = "Software";
    /**
     * Native handle from nativeCreate; destroy sets it to 0.
     */
    public long mNativeContext;
    public HYCDefine.OnErrorListener mOnErrorListener;
    public int mCodecType;
    public ByteBuffer mPictureBuffer;
    public ByteBuffer mFrameBuffer;
    public int mWidth;
    public int mHeight;

    public SoftwareEncoder(int codecType, int encoderType) {
        TAG += id();
        mCodecType = codecType;
        mNativeContext = nativeCreate(codecType, encoderType);
        HYCLog.info(TAG, "construct context=" + mNativeContext + " codecType=" + codecType);
    }

    /**
     * Rewinds the picture buffer and copies all of mData into it. If mData is longer than the
     * buffer's width*height*3/2 bytes, put throws BufferOverflowException, which is not caught
     * here.
     */
    private boolean copyToDirectBuffer(HYCPicture picture) {
        if (createDirectBufferIfNeed(picture.mWidth, picture.mHeight)) {
            ((Buffer) mPictureBuffer).position(0);
            mPictureBuffer.put(picture.mData);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies the first frame.mSize bytes of mFrameBuffer into a fresh array; a size above
     * 2,000,000 makes get throw BufferUnderflowException.
     */
    private boolean copyFromDirectBuffer(HYCFrame frame) {
        ((Buffer) mFrameBuffer).position(0);
        frame.mData = new byte[frame.mSize];
        mFrameBuffer.get(frame.mData, 0, frame.mData.length);
        return true;
    }

    /**
     * Reallocates the picture buffer only when it is missing or the size has changed; for example,
     * 1280x720 gives 1280*720*3/2 = 1,382,400 bytes. The frame buffer is made once. Catching
     * Throwable turns an OutOfMemoryError from allocateDirect into false.
     */
    private boolean createDirectBufferIfNeed(int width, int height) {
        try {
            if ((mPictureBuffer == null) || (width != mWidth) || (height != mHeight)) {
                mWidth = width;
                mHeight = height;

                int capacity = width * height * 3;
                mPictureBuffer = ByteBuffer.allocateDirect(capacity / 2);

                HYCLog.info(TAG, "createDirectBufferIfNeed picture create success w=" + width + " h=" + height + " size=" + (capacity / 2));
            }

            if (mFrameBuffer == null) {
                int capacity = 2000000;
                mFrameBuffer = ByteBuffer.allocateDirect(capacity);

                HYCLog.info(TAG, "createDirectBufferIfNeed frame create success size=" + capacity);
            }

            return true;
        } catch (Throwable e) {
            HYCLog.error(TAG, "createDirectBufferIfNeed exception w=" + width + " h=" + height);
            HYCLog.error(TAG, HYCLog.toString(e));
            return false;
        }
    }

    @Override
    public int configure(HYCConfiguration cfg, HYCDefine.OnInputSurfaceListener surfaceListener) {

        // Only color format 3 is accepted; any other value returns -1038 before native code is
        // called.
        if (cfg.mColorFormat != 3) {
            HYCLog.error(TAG, "configure error color format not support cfg=" + cfg + " surfListener=" + surfaceListener);
            return -1038;
        }

        HYCAttributes attrs;

        // scenario 2 is low delay
        if (cfg.mScenario == 2) {
            attrs = InnerDefine.AttrUtil.lowDelayAttributes(mCodecType);
        } else {
            attrs = InnerDefine.AttrUtil.defaultAttributes(mCodecType);
        }

        // These are set after the preset is chosen, and cfg.mAttrs, when present, is merged in
        // after all of them.
        attrs.setInt(InnerDefine.AttrUtil.INT_WIDTH, cfg.mWidth);
        attrs.setInt(InnerDefine.AttrUtil.INT_HEIGHT, cfg.mHeight);
        attrs.setInt(InnerDefine.AttrUtil.INT_COLORFORMAT, cfg.mColorFormat);
        attrs.setInt(InnerDefine.AttrUtil.INT_KBPS, cfg.mBitrateInKBps);

        attrs.setInt(InnerDefine.AttrUtil.INT_FPS, cfg.mFps);
        attrs.setInt(InnerDefine.AttrUtil.INT_ENCODESCENARIO, cfg.mScenario);
        if (cfg.mAttrs != null) {
            attrs.update(cfg.mAttrs);
        }
        HYCLog.info(TAG, "attrs=" + attrs + " surfListener=" + surfaceListener);
        return nativeConfig(mNativeContext, attrs);
    }

    @Override
    public int encode(HYCPicture input, long ptsInMs, HYCDefine.OnFrameListener encodeListener) {

        // Formats 22 and 23, the ones HYCPicture's no-data and texture constructors set, return
        // -1038 here.
        if (input.mFmt == 23 || input.mFmt == 22) {
            HYCLog.info(TAG, "encode error fmt not support pic=" + input + " listener=" + encodeListener);
            return -1038;
        }
        HYCFrame frame = new HYCFrame();

        // The picture sent to native code has null data; its pixels travel through mPictureBuffer
        // instead.
        HYCPicture pic = new HYCPicture(null, input.mStrides, input.mFmt, input.mWidth, input.mHeight, input.mPtsInMs);
        if (!copyToDirectBuffer(input)) {
            HYCLog.info(TAG, "encode copyToDirectBuffer error pic=" + input + " listener=" + encodeListener);
            return -1005;
        }
        int ret = nativeEncode(mNativeContext, pic, frame);

        // A native error skips the callback. A null listener also skips it, and when ret is 0 the
        // method still returns 0 after a log line.
        if (ret != 0) {
            HYCLog.info(TAG, "encode nativeEncode error code=" + ret + " pic=" + input + " listener=" + encodeListener);
        } else if (encodeListener == null || !copyFromDirectBuffer(frame)) {
            HYCLog.info(TAG, "encode copyFromDirectBuffer error pic=" + input + " listener=" + encodeListener);
        } else {
            // The listener runs synchronously on the calling thread before encode returns.
            encodeListener.onFrame(frame);
        }
        return ret;
    }

    @Override
    public int setOpt(HYCAttributes attr) {
        if (attr == null) {
            HYCLog.error(TAG, "setOpt attributes==null");
            return -1011;
        }

        return nativeSetOpt(mNativeContext, attr);
    }

    @Override
    public HYCAttributes getOpt() {
        HYCAttributes attr = new HYCAttributes();

        // A nonzero status is only logged; the caller still gets the object.
        int ret = nativeGetOpt(mNativeContext, attr);
        if (ret != 0) {
            HYCLog.error(TAG, "getOpt failed status=" + ret);
        }

        return attr;
    }

    @Override
    public String version() {
        return nativeVersion(mNativeContext);
    }

    @Override
    public String id() {
        return "@" + hashCode();
    }

    @Override
    public int setOnErrorListener(HYCDefine.OnErrorListener listener) {
        mOnErrorListener = listener;
        return 0;
    }

    @Override
    public int destroy() {
        HYCLog.info(TAG, "destroy context=" + mNativeContext);
        // The handle is zeroed after nativeDestroy, so later calls pass 0 rather than the old
        // value.
        nativeDestroy(mNativeContext);
        mNativeContext = 0;
        return 0;
    }

    @Override
    public int reset() {
        return nativeReset(mNativeContext);
    }

    private native long nativeCreate(int codecType, int encoderType);

    private native int nativeConfig(long context, HYCAttributes attr);

    private native int nativeEncode(long context, HYCPicture in, HYCFrame out);

    private native int nativeSetOpt(long context, HYCAttributes attr);

    private native int nativeGetOpt(long context, HYCAttributes out);

    private native int nativeDestroy(long context);

    private native String nativeVersion(long context);

    private native int nativeReset(long context);
}
