/*
 * Wraps a native render context that is linked to a video stream and delivers decoded frames,
 * either as RGB565 or as YUV420 planes. The constructor creates the context, linkToStream and
 * unLinkFromStream attach it to or detach it from a stream, render and onRenderNofity drive
 * frames, and release frees it and zeroes the handle. The frame pixels live in a direct ByteBuffer
 * from createByteBufferIfNeed, while setYUVBufferInfo records where each plane sits inside it,
 * along with timestamps and SEI data. Non-empty SEI bytes are then passed to the current SEI
 * listener.
 */
package com.dallevex.hyrender.api;

import java.nio.ByteBuffer;
import java.util.Arrays;

import app.core.HyCodecLogger;

public class HYCRenderFrameBuffer {
    // about native func methods.
    public static native int LoadTest();

    /**
     * Each native method takes the handle returned by createRenderFrameBufferContext; after
     * release, or with the no-argument constructor, that handle is 0.
     */
    private native long createRenderFrameBufferContext(boolean is420);
    private native int linkToVideoStream(long context, long groupId, long streamId);
    private native boolean renderFrame(long context);
    private native boolean onFrameRender(long context);
    private native int unLinkFromVideoStream(long context, long groupId, long streamId);
    private native void release(long context);

    // pixel format define.
    public static final int FORMAT_RGB = 0;
    public static final int FORMAT_NV12 = 1;
    public static final int FORMAT_I420 = 2;
    public static final int FORMAT_RGB565 = 3;
    public static final int FORMAT_UNKNOWN = 4;

    // member attribute.
    public long mContext = 0;
    public ByteBuffer mFrameBuffer = null;
    public int mWidth = 0;
    public int mHeight = 0;
    public int mPixWidth = 0;
    public int mFrameFormat = FORMAT_UNKNOWN;
    public int mWidthY = 0;
    public int mHeightY = 0;
    public int mWidthUV = 0;
    public int mHeightUV = 0;
    public int mOffsetY = 0;
    public int mOffsetU = 0;
    public int mOffsetV = 0;
    public byte[] mSeiData = null;
    public long mRenderPts = 0;
    public long mOriginPts = 0;
    /**
     * The default listener ignores every callback, so SEI forwarding does nothing until
     * setSeiDataListener replaces it; setting null turns forwarding off.
     */
    public HYCMediaPlayer.OnSeiDataListener mSeiDataListener = new HYCMediaPlayer.OnSeiDataListener() {
        @Override
        public void onSeiData(byte[] seiData, int num, int dts, int pts, int frameIndex) {

        }

        @Override
        public void onSeiDataAndType(byte[] seiData, int num, int dts, int pts, int type) {

        }

        @Override
        public void onSeiDataEx(byte[] seiDatas) {

        }
    };

    // rgb565 render buffer.
    public static class RGB565ImageWithNoPadding {
        public RGB565ImageWithNoPadding() {}

        public void setImage(byte[] data, int width, int height) {
            mData = data;
            mWidth = width;
            mHeight = height;
        }

        public byte[] mData;
        public int mWidth;
        public int mHeight;
    }

    // implementation some control methods.
    public HYCRenderFrameBuffer() {
    }

    /**
     * Only the non-420 path sets a format up front, RGB565; a 420 buffer keeps FORMAT_UNKNOWN
     * until setYUVBufferInfo supplies the real format.
     */
    public HYCRenderFrameBuffer(boolean is420) {
        if (!is420) {
            mFrameFormat = FORMAT_RGB565;
        }
        mContext = createRenderFrameBufferContext(is420);
    }

    public boolean linkToStream(long groupId, long streamId) {
        int ret = linkToVideoStream(mContext, groupId, streamId);
        // Each 64-bit id is logged as its high and low 32-bit halves, for example
        // 0x0000000500000007 prints as 5 7.
        HyCodecLogger.infoFormat(this, "[call] RenderFrameBuffer.linkFromVideo groupId %d %d, streamId %d %d, res %d context: %d",
                groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, ret, mContext);
        // The native call reports success with 0; any other code becomes false.
        return ret == 0;
    }

    public boolean unLinkFromStream(long groupId, long streamId) {
        int ret = unLinkFromVideoStream(mContext, groupId, streamId);
        HyCodecLogger.infoFormat(this, "[call] RenderFrameBuffer.unLinkFromStream groupId %d %d, streamId %d %d, res %d context: %d",
                groupId >> 32, groupId & 0xFFFFFFFFL, streamId >> 32, streamId & 0xFFFFFFFFL, ret, mContext);
        return ret == 0;
    }

    public boolean onRenderNofity() {
        return onFrameRender(mContext);
    }

    public boolean render() {
        return renderFrame(mContext);
    }

    public void release() {
        HyCodecLogger.info(this, "[call] RenderFrameBuffer.release");
        // The native context is freed first, then the Java fields are cleared, so later native
        // calls get handle 0 and getFrame returns null.
        release(mContext);
        mFrameBuffer = null;
        mContext = 0;
    }

    // create render buffer.
    public ByteBuffer createByteBufferIfNeed(int width, int height, int bitCount, int pixWidth) {
        // The buffer is reallocated only when width, height or pixWidth changes or no buffer
        // exists yet; bitCount is not compared, so a new bit depth at the same size keeps the old
        // buffer.
        if (mWidth != width || mHeight != height || mPixWidth != pixWidth || mFrameBuffer == null) {
            mWidth = width;
            mHeight = height;
            mPixWidth = pixWidth;
            HyCodecLogger.info("createByteBufferIfNeed", "width " + width + " height " + height + " pixwidth " + pixWidth);
            try {
                // The size uses integer division, for example 32 bits at 1920x1080 gives 4 * 1920
                // * 1080 = 8,294,400 bytes, while 12 bits gives 1 byte per pixel. The new
                // dimensions are stored before this allocation, so if it throws, the error is only
                // logged and the previous buffer or null is returned.
                mFrameBuffer = ByteBuffer.allocateDirect((bitCount / 8) * width * height);
            } catch (Throwable e) {
                HyCodecLogger.error(this, e.getMessage());
            }
        }
        return mFrameBuffer;
    }

    // put YUV420 render buffer Y/U/V plane info.
    public void setYUVBufferInfo(int frameFormat, int widthY, int heightY, int widthUV, int heightUV,
                                 int offsetY, int offsetU, int offsetV, int renderPts, int originPts, byte[] seiData) {
        // The format and plane geometry describe how the Y, U and V planes are laid out by offset
        // inside mFrameBuffer; the int timestamps are widened into the long fields.
        mFrameFormat = frameFormat;
        mWidthY = widthY;
        mHeightY = heightY;
        mWidthUV = widthUV;
        mHeightUV = heightUV;
        mOffsetY = offsetY;
        mOffsetU = offsetU;
        mOffsetV = offsetV;
        mRenderPts = renderPts;
        mOriginPts = originPts;
        mSeiData = seiData;
        byte[] finalSei = mSeiData;
        // No callback is made without a listener or when the SEI bytes are null or empty; the
        // fields are still updated.
        if (mSeiDataListener == null || finalSei == null || finalSei.length == 0) {
            return;
        }

        int seiIndex = finalSei.length;
        HyCodecLogger.info(this, "softdecode onSeiDataEx: finalSei: " + Arrays.toString(finalSei) + " seiIndex:" + seiIndex);
        mSeiDataListener.onSeiDataEx(finalSei);
    }

    // get others.
    public long getContext() {
        return mContext;
    }

    public ByteBuffer getFrame() {
        return mFrameBuffer;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getPixWidth() {
        return mPixWidth;
    }

    public long getRenderPts() {
        return mRenderPts;
    }

    public long getOriginPts() {
        return mOriginPts;
    }

    public int getFrameFormat() {
        return mFrameFormat;
    }

    public int getWidthY() {
        return mWidthY;
    }

    public int getHeightY() {
        return mHeightY;
    }

    public int getWidthUV() {
        return mWidthUV;
    }

    public int getHeightUV() {
        return mHeightUV;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public int getOffsetU() {
        return mOffsetU;
    }

    public int getOffsetV() {
        return mOffsetV;
    }

    public byte[] getSeiData() {
        return mSeiData;
    }

    /**
     * Replaces the no-op default, and the new listener is used from the next setYUVBufferInfo call
     * on.
     */
    public void setSeiDataListener(HYCMediaPlayer.OnSeiDataListener seiDataListener) {
        HyCodecLogger.info(this, "setSeiDataListener:" + seiDataListener);
        this.mSeiDataListener = seiDataListener;
    }

}
