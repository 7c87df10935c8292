package com.dallevex.sdk.live.video;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.nio.ByteBuffer;

/**
 * Java side of the media engine's soft-decode frame buffer: linked to a stream, the engine writes
 * each decoded picture into the buffer from createByteBufferIfNeed and describes it through
 * setYUVBufferInfo; the player reads it back with the getters after render().
 */
public class RenderFrameBuffer {
    private native long createRenderFrameBufferContext(boolean is420);
    private native int linkToVideoStream(long context, long groupId, long streamId);
    private native boolean renderFrame(long context);
    private native boolean onFrameRender(long context);
    private native int unLinkFromVideoStream(long context, long groupId, long streamId);
    private native void release(long context);

    public static final int FORMAT_RGB565 = 3;
    public static final int FORMAT_UNKNOWN = 4;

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
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener = null;

    /**
     * A false is420 selects RGB565 output; true leaves the format FORMAT_UNKNOWN until
     * setYUVBufferInfo sets it.
     */
    public RenderFrameBuffer(boolean is420) {
        if (!is420) {
            mFrameFormat = FORMAT_RGB565;
        }
        long context = 0;
        if (!sEngineAbsent) {
            try {
                context = createRenderFrameBufferContext(is420);
            } catch (UnsatisfiedLinkError e) {
                engineAbsent(e);
            }
        }
        mContext = context;
    }

    /**
     * Set once the media engine's native library turns out not to be loaded: from then on no
     * native call is made, a buffer has no context, linking fails and nothing renders.
     */
    private static volatile boolean sEngineAbsent = false;

    private static void engineAbsent(UnsatisfiedLinkError e) {
        sEngineAbsent = true;
        YCLog.error("RenderFrameBuffer", "media engine library not loaded: " + e.getMessage());
    }

    private boolean hasEngine() {
        return !sEngineAbsent && mContext != 0;
    }

    public boolean linkToStream(long groupId, long streamId) {
        int ret = -1;
        if (hasEngine()) {
            try {
                ret = linkToVideoStream(mContext, groupId, streamId);
            } catch (UnsatisfiedLinkError e) {
                engineAbsent(e);
            }
        }
        YCLog.info(this, "[call] RenderFrameBuffer.linkToStream groupId " + groupId + ", streamId " + streamId + ", res " + ret + " context: " + mContext);
        return ret == 0;
    }

    public boolean unLinkFromStream(long groupId, long streamId) {
        int ret = -1;
        if (hasEngine()) {
            try {
                ret = unLinkFromVideoStream(mContext, groupId, streamId);
            } catch (UnsatisfiedLinkError e) {
                engineAbsent(e);
            }
        }
        YCLog.info(this, "[call] RenderFrameBuffer.unLinkFromStream groupId " + groupId + ", streamId " + streamId + ", res " + ret + " context: " + mContext);
        return ret == 0;
    }

    public boolean onRenderNofity() {
        if (!hasEngine()) {
            return false;
        }
        try {
            return onFrameRender(mContext);
        } catch (UnsatisfiedLinkError e) {
            engineAbsent(e);
            return false;
        }
    }

    public boolean render() {
        if (!hasEngine()) {
            return false;
        }
        try {
            return renderFrame(mContext);
        } catch (UnsatisfiedLinkError e) {
            engineAbsent(e);
            return false;
        }
    }

    public void release() {
        YCLog.info(this, "[call] RenderFrameBuffer.release");
        if (hasEngine()) {
            try {
                release(mContext);
            } catch (UnsatisfiedLinkError e) {
                engineAbsent(e);
            }
        }
        mFrameBuffer = null;
        mContext = 0;
    }

    /**
     * Called by the engine before it writes a picture; reallocates only when the size or pixel
     * width changes.
     */
    public ByteBuffer createByteBufferIfNeed(int width, int height, int bitCount, int pixWidth) {
        if (mWidth != width || mHeight != height || mPixWidth != pixWidth || mFrameBuffer == null) {
            mWidth = width;
            mHeight = height;
            mPixWidth = pixWidth;
            try {
                mFrameBuffer = ByteBuffer.allocateDirect((bitCount / 8) * width * height);
            } catch (Throwable e) {
                YCLog.error(this, e.getMessage());
            }
        }
        return mFrameBuffer;
    }

    /**
     * Called by the engine with the Y/U/V plane layout of the picture just written; non-empty SEI
     * data also goes to the SEI listener.
     */
    public void setYUVBufferInfo(int frameFormat, int widthY, int heightY, int widthUV, int heightUV,
                                 int offsetY, int offsetU, int offsetV, int renderPts, int originPts, byte[] seiData) {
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
        if (mSeiDataListener != null && seiData != null && seiData.length > 0) {
            mSeiDataListener.onSeiDataEx(seiData);
        }
    }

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

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener seiDataListener) {
        YCLog.info(this, "setSeiDataListener:" + seiDataListener);
        mSeiDataListener = seiDataListener;
    }
}
