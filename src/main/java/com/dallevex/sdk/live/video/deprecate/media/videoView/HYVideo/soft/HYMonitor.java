/*
 * Uploads decoded video frames into a ScreenSoft quad, as three YUV plane textures or as one RGB
 * texture through the Y path, and can hand the luma plane to an enhancement interface that then
 * replaces the raw luma upload. setVideoSize, updateStreamInfo and enableEnhance only record state
 * or create and release the interface, while updateAsYUV consumes a pending size change once
 * mFrameCount reaches mEnhanceThreshold and rebuilds the interface there. It can also append each
 * frame's raw planes to a file on external storage. Most other methods pass straight through to
 * mScreen, and the GLES20 calls need a current GL context on the calling thread.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.soft;

import android.opengl.GLES20;
import android.os.Environment;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.screen.ScreenSoft;
import com.dallevex.sdk.live.video.harddecode.HYMVideoEnhanceHelper;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class HYMonitor {
    public final String TAG = "HYMRawFrameRender/HYMonitor";

    public final ScreenSoft mScreen;

    public int mHeight;
    public int mWidth;

    public FileOutputStream mFileOutputStream;
    public byte[] yuvByte;
    public boolean mRecordYUVFile = false;
    public boolean mUpdate = false;

    /**
     * Set to true whenever a new enhancement interface is created, and cleared after the next
     * enhanced frame, so onFirstEnhanceOut and its statistics fire once per interface.
     */
    public boolean mFirstEnhance = true;

    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = null;
    public Object mEnhanceInterface;
    public boolean mEnableEnhance = false;
    public final HYMVideoEnhanceHelper.HYMVideoEnhanceEntry mEnhanceEntry;
    public long mFrameCount = 0;
    /**
     * Number of uploaded YUV frames that must pass before updateStreamInfo re-checks support or
     * updateAsYUV acts on a size change.
     */
    public final int mEnhanceThreshold = 5;

    public final HYStreamInfo mStreamInfo = new HYStreamInfo();

    /**
     * Builds four rows of five floats: x is -1 or 1, y is left or right, z is depth, and the last
     * two are a 0/1 corner pair, ordered (-1,left), (-1,right), (1,right), (1,left).
     */
    public HYMonitor(int width, int height, float left, float right, float depth) {
        float[] vtx = {
                -1f, left, depth, 0.0f, 1.0f,
                -1f, right, depth, 0.0f, 0.0f,
                1f, right, depth, 1.0f, 0.0f,
                1f, left, depth, 1.0f, 1.0f,
        };

        mScreen = new ScreenSoft(vtx, width, height);
        mEnhanceEntry = new HYMVideoEnhanceHelper.HYMVideoEnhanceEntry(false);
    }

    /**
     * Releases the enhancement interface and closes any recording stream; a close failure is only
     * printed, and the stream reference is dropped either way.
     */
    public void destroy(int uvFormat, int yFormat) {
        mScreen.destroy(uvFormat, yFormat);
        HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
        mEnhanceInterface = null;
        if (mFileOutputStream != null) {
            try {
                mFileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            mFileOutputStream = null;
        }
    }

    /**
     * Copies just the luma plane into a new array on every call (1280x720 gives 921600 bytes) and
     * runs enhancement on it. A result of zero or less, including -1 when no interface exists,
     * tells updateAsYUV to upload raw luma instead. After a failure the interface is released, so
     * later frames skip enhancement until enableEnhance creates one again or a size change
     * rebuilds it.
     */
    private int enhanceVideo(RenderFrameBuffer buffer) {
        int ret = -1;
        if (mEnhanceInterface != null) {
            int yWidth = buffer.getWidthY();
            int yHeight = buffer.getHeightY();
            int ysize = yWidth * yHeight;
            byte[] buffer_y = new byte[ysize];
            ByteBuffer frame = buffer.getFrame();
            ((Buffer) frame).position(buffer.getOffsetY());
            frame.get(buffer_y, 0, ysize);

            ret = mEnhanceEntry.tryRunEnhance(mEnhanceInterface, buffer_y, yWidth, yHeight);
        }

        if (ret <= 0 && mEnhanceInterface != null) {
            YCLog.info(TAG, "enableEnhance fail: ret:" + ret + ", info:" + mStreamInfo);
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceEntry.sendStatistics(checkIsEnhance());
            mEnhanceInterface = null;
        }

        return ret;
    }

    /**
     * Sets an int uniform on whichever program is currently in use.
     */
    public void setRenderFormat(int location, int value) {
        GLES20.glUniform1i(location, value);
    }

    /**
     * True only while enhancement is requested and an interface actually exists.
     */
    public boolean checkIsEnhance() {
        return mEnableEnhance && mEnhanceInterface != null;
    }

    public void refresh(int yuvFormat, int rgbFormat, int textureTarget, int planar, int mode) {
        mScreen.refresh(yuvFormat, rgbFormat, textureTarget, planar, mode);
    }

    public void setRotate(float rotate) {
        mScreen.setRotate(rotate);
    }

    public void setScaleType(Image.ScaleType type) {
        mScreen.setScaleType(type);
    }

    public void setSize(int width, int height) {
        mScreen.setScreenSize(width, height);
    }

    public void updateMatrix() {
        mScreen.updateMatrix();
    }

    public float[] getMatrix() {
        return mScreen.getMatrix();
    }

    /**
     * Always forwards the size, but flags mUpdate only when it differs from the last recorded
     * size; because mWidth and mHeight start at 0, the first nonzero size always sets the flag.
     */
    public void setVideoSize(int width, int height, int rotate) {
        mScreen.setVideoSize(width, height, rotate);

        if (width != mWidth || height != mHeight) {
            YCLog.info(TAG, "setVideoSize origin.width:" + mWidth + " origin.height:" + mHeight
                    + " new.width:" + width + " new.height:" + height
                    + ", frame count:" + mFrameCount);

            mWidth = width;
            mHeight = height;
            mUpdate = true;
        }
    }

    public void setVideoOffset(int offset, int offsetUV, int widthUV, int heightUV) {
        mScreen.setVideoOffset(offset, offsetUV, widthUV, heightUV);
    }

    public float[] getRenderSize() {
        return mScreen.getRenderSize();
    }

    /**
     * Does nothing if the flag is unchanged. Enabling creates an interface only when supported and
     * none exists; disabling, or enabling while unsupported, releases any interface.
     * mEnableEnhance stays true in the unsupported case, so a later rebuild in updateAsYUV can
     * still create one.
     */
    public void enableEnhance(boolean enable) {
        if (mEnableEnhance == enable) {
            return;
        }
        mEnableEnhance = enable;

        if (enable && mEnhanceEntry.getSupport()) {
            if (mEnhanceInterface == null) {
                mFirstEnhance = true;
                mEnhanceInterface = HYMVideoEnhanceHelper.createEnhanceInterface(mStreamInfo, mEnhanceListener, mEnhanceEntry);
            }
        } else {
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }
        mEnhanceEntry.sendStatistics(checkIsEnhance());
        YCLog.info(TAG, "enableEnhance " + enable + ", mEnhanceInterface:" + mEnhanceInterface
                + ", support:" + mEnhanceEntry.getSupport());
    }

    public void setGLVersion(int version) {
        mEnhanceEntry.setGLVersion(version);
    }

    /**
     * Copies the info into mStreamInfo, the object later passed to createEnhanceInterface, and
     * drops the interface if the entry now reports no support.
     */
    public void updateStreamInfo(HYStreamInfo streamInfo) {
        YCLog.info(TAG, "updateStreamInfo enable:" + mEnableEnhance + ", info:" + streamInfo + ", frame count:" + mFrameCount);

        mStreamInfo.update(streamInfo);
        mEnhanceEntry.updateStreamInfo(mStreamInfo);

        // Support is only re-checked once enough frames have been rendered.
        if (mFrameCount >= mEnhanceThreshold) {
            mEnhanceEntry.checkSupport();
        }

        if (!mEnhanceEntry.getSupport() && mEnhanceInterface != null) {
            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
        }
        mEnhanceEntry.sendStatistics(checkIsEnhance());
    }

    /**
     * RGB data goes through the Y texture slot with a GL_RGB format.
     */
    public void updateAsRGB(int width, int height, int type, ByteBuffer rgbBuffer) {
        mScreen.updateY(width, height, GLES20.GL_RGB, type, rgbBuffer);
    }

    public void updateAsYUV(RenderFrameBuffer buffer) {
        // Frame format 1 uploads the chroma planes as two-channel GL_LUMINANCE_ALPHA; any other
        // value uses single-channel GL_LUMINANCE.
        int planar = 1 == buffer.getFrameFormat() ? GLES20.GL_LUMINANCE_ALPHA : GLES20.GL_LUMINANCE;

        mEnhanceEntry.addInputFrame();

        // A size change seen early waits for the threshold: if setVideoSize changes the size at
        // frame 2, the rebuild happens on the call where mFrameCount is 5. The old interface is
        // always released, and a new one is created only if enhancement is on and still supported
        // at the new size.
        if (mFrameCount >= mEnhanceThreshold && mUpdate) {
            mUpdate = false;
            mEnhanceEntry.clear();
            mEnhanceEntry.onVideoSizeChange(mWidth, mHeight);
            mEnhanceEntry.checkSupport();

            HYMVideoEnhanceHelper.releaseEnhanceInterface(mEnhanceInterface);
            mEnhanceInterface = null;
            if (mEnableEnhance && mEnhanceEntry.getSupport()) {
                mFirstEnhance = true;
                mEnhanceInterface = HYMVideoEnhanceHelper.createEnhanceInterface(mStreamInfo, mEnhanceListener, mEnhanceEntry);
            }
        }

        int ret = -1;
        if (mEnableEnhance) {
            // Texture unit 1 is made active before enhancement runs.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            ret = enhanceVideo(buffer);
            // This report runs on the first enhanced call even when enhancement returned a
            // failure.
            if (mFirstEnhance) {
                mFirstEnhance = false;
                mEnhanceEntry.onFirstEnhanceOut();
                mEnhanceEntry.sendStatistics(checkIsEnhance());
            }
        }

        ByteBuffer frame = buffer.getFrame();

        // A positive result means the enhancement already supplied luma, so the raw Y upload is
        // skipped; the U and V uploads below always run.
        if (ret <= 0) {
            mScreen.updateY(buffer.getWidthY(), buffer.getHeightY(),
                            GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE,
                            ((Buffer) frame).position(buffer.getOffsetY()));
        }

        // Each upload is given the shared buffer repositioned at its own plane offset, so the
        // order of the position calls between uploads does not matter, but each must come right
        // before its use.
        mScreen.updateU(buffer.getWidthUV(), buffer.getHeightUV(),
                planar, GLES20.GL_UNSIGNED_BYTE,
                ((Buffer) frame).position(buffer.getOffsetU()));

        mScreen.updateV(buffer.getWidthUV(), buffer.getHeightUV(),
                planar, GLES20.GL_UNSIGNED_BYTE,
                ((Buffer) frame).position(buffer.getOffsetV()));

        // Counted after the uploads, so the threshold checks above see the number of frames
        // already uploaded.
        ++mFrameCount;
        if (mRecordYUVFile) {
            try {
                if (mFileOutputStream == null) {
                    // The file name takes the first recorded frame's luma size.
                    String fileName = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/hyqyuv_" + buffer.getWidthY() + "x" + buffer.getHeightY() +".yuv";
                    // The scratch array is sized from the first frame's luma size, grown when a
                    // later luma plane is larger, and reused for the chroma planes, which fit only
                    // while the chroma planes are no larger than luma. A later size change keeps
                    // writing to the same file.
                    yuvByte = new byte[buffer.getWidthY() * buffer.getHeightY()];
                    mFileOutputStream = new FileOutputStream(fileName);
                }

                // Each frame is appended as its Y plane, then U, then V, back to back with no
                // header.
                int ysize = buffer.getWidthY() * buffer.getHeightY();
                if (yuvByte.length < ysize) {
                    yuvByte = new byte[ysize];
                }
                ((Buffer) frame).position(buffer.getOffsetY());
                frame.get(yuvByte, 0, ysize);
                mFileOutputStream.write(yuvByte, 0, ysize);

                int uvSize = buffer.getWidthUV() * buffer.getHeightUV();
                ((Buffer) frame).position(buffer.getOffsetU());
                frame.get(yuvByte, 0, uvSize);
                mFileOutputStream.write(yuvByte, 0, uvSize);

                ((Buffer) frame).position(buffer.getOffsetV());
                frame.get(yuvByte, 0, uvSize);
                mFileOutputStream.write(yuvByte, 0, uvSize);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void updateMosaicArea(int offset, int offsetUV, int width, int height, int stride, boolean flush, float[] matrix, float[] area, int count) {
        mScreen.updateMosaicArea(offset, offsetUV, width, height, stride, flush, matrix, area, count);
    }

    /**
     * The listener is kept for interfaces created later and given to the entry; an interface that
     * already exists is not rebuilt.
     */
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        mEnhanceListener = listener;
        mEnhanceEntry.setVideoEnhanceListener(listener);
        YCLog.info(TAG, "setVideoEnhanceListener");
    }

    public void trySendStatistic(boolean ret) {
        mEnhanceEntry.trySendStatistics(ret);
    }
}
