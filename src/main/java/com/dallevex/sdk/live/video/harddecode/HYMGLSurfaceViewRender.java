/*
 * Renders decoded video on a GLSurfaceView. Each onDrawFrame call pulls the current frame from a
 * shared RenderFrameBuffer and passes it to a HYMRawFrameRender, which uploads and draws it.
 * Settings changed from other threads, such as the GL version and stream info, are stored in
 * fields and applied on the next drawn frame. Stream info uses mStreamInfoLock and the
 * mRefreshStream flag. Screenshots, enhancement, scale mode and offsets are delegated to the raw
 * frame render.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.opengl.GLSurfaceView;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class HYMGLSurfaceViewRender extends HYMVideoRender implements GLSurfaceView.Renderer {
    public static final String TAG = "HYMediaPlayer/GLSurfaceViewRender";
    public HYMRawFrameRender mRawFrameRender;
    public final HYMediaConfig mMediaConfig;
    public RenderFrameBuffer mFrameBuffer;
    public int mGLVersion = 2;
    /**
     * Forces the next draw to upload the current frame even when the buffer reports no new one;
     * set on surface resize and cleared once a frame is drawn.
     */
    public boolean mNeedRepaint = false;
    /**
     * Set under mStreamInfoLock by updateStreamInfo and cleared by onDrawFrame after the raw
     * render receives the new info.
     */
    public boolean mRefreshStream = false;
    public final Object mStreamInfoLock = new Object();

    public HYMGLSurfaceViewRender(HYMediaConfig config, String description, RenderFrameBuffer buffer) {
        super(TAG, description);
        mMediaConfig = config;
        mFrameBuffer = buffer;
        mRawFrameRender = new HYMRawFrameRender(description);
    }

    @Override
    public boolean hasRenderTarget() {
        return true;
    }

    @Override
    public void enableEnhance(boolean enable) {
        super.enableEnhance(enable);
        mRawFrameRender.enableEnhance(enable);
        YCLog.info(TAG, "enableEnhance:" + enable + ", " + mDescription);
    }

    @Override
    public boolean checkIsEnhance() {
        // Returns false rather than failing when the raw render is null.
        return mRawFrameRender != null && mRawFrameRender.checkIsEnhance();
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int expectWidth, int expectHeight) {
        // A screenshot needs a known video size; until both dimensions are non-zero, the listener
        // is called at once with null.
        if (mLastVideoWidth != 0 && mLastVideoHeight != 0) {
            mRawFrameRender.getScreenshot(mLastVideoWidth, mLastVideoHeight, listener);
        }else {
            YCLog.info(TAG, "getScreenshot w:" + mLastVideoWidth + " h:" + mLastVideoHeight + mDescription);
            listener.onScreenshot(null);
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        YCLog.info(TAG, "onSurfaceCreated" + mDescription);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        YCLog.info(TAG, "onSurfaceChanged w:" + width + " h:" + height + mDescription);
        mRawFrameRender.setVideoSize(width, height);
        // For example, after a rotation the buffer may hold the same frame, but it is redrawn once
        // at the new surface size.
        mNeedRepaint = true;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (mFrameBuffer != null) {
            boolean refreshed = mFrameBuffer.render();
            ByteBuffer buff = mFrameBuffer.getFrame();
            // A frame is drawn only when one exists, rendering is enabled, and either the buffer
            // reported a refresh or a repaint is pending.
            if (buff != null && (refreshed || mNeedRepaint) && mEnableRender) {
                renderStartIfNeed();
                mNeedRepaint = false;
                // Applied on every drawn frame, so a setGLVersion call from another thread takes
                // effect on the next draw.
                mRawFrameRender.setGLVersion(mGLVersion);
                // Stream info is updated from another thread; re-check under the lock before applying it.
                if (mRefreshStream) {
                    synchronized (mStreamInfoLock) {
                        if (mRefreshStream) {
                            mRawFrameRender.updateStreamInfo(mStreamInfo);
                            mRefreshStream = false;
                        }
                    }
                }
                // The first four entries of the result are cast to ints and passed to the
                // rendering listener; a null result skips the callback.
                float[] res = mRawFrameRender.uploadFrame(mFrameBuffer, buff);
                if (mRenderListener != null && res != null) {
                    mRenderListener.onRenderingInfo((int)res[0],
                            (int)res[1], (int)res[2], (int)res[3]);
                }
                mDrawCount++;
            }
        }
        // Runs on every draw, even when no frame was uploaded.
        mRawFrameRender.refreshFrame();
        ++mTotalCount;
        // Skipped when mFrameBuffer is null, since there is then no frame size to report.
        RenderFrameBuffer frameBuffer = mFrameBuffer;
        if (frameBuffer != null) {
            onVideoSizeChangedIfNeed(frameBuffer.getWidth(), frameBuffer.getHeight());
        }
        renderStatistic();
    }

    public void onGLContextDestroy() {

    }

    public void setVideoOffset(int x, int y, int width, int height) {
        mRawFrameRender.setVideoOffset(x, y, width, height);
    }

    public void setGLVersion(int version) {
        YCLog.info(TAG, "setGLVersion " + version);
        mGLVersion = version;
    }

    @Override
    public void updateStreamInfo(HYStreamInfo info) {
        YCLog.info(TAG, "updateStreamInfo info:" + info);
        // Storing the info and raising the flag under one lock means onDrawFrame never sees the
        // flag without the matching info.
        synchronized (mStreamInfoLock) {
            super.updateStreamInfo(info);
            mRefreshStream = true;
        }
    }

    public void setVideoScaleMode(HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode" + mDescription);
        mRawFrameRender.setVideoScaleMode(mode);
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        mRawFrameRender.release();
    }

    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener l) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + l + mDescription);
        super.setVideoEnhanceListener(l);
        mRawFrameRender.setVideoEnhanceListener(l);
    }
}
