/*
 * Renders software-decoded frames for VR styles from a RenderFrameBuffer, driven by Choreographer
 * vsync callbacks. start posts the first frame callback on the render thread, and every doFrame
 * draws through handleDrawFrame and posts itself again, so the loop runs until handleReleaseEGL
 * removes the callback. Adding an output surface forces one repaint of the current frame even when
 * the buffer has nothing new.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.opengl.GLES20;
import android.view.Choreographer;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.nio.ByteBuffer;

@TargetApi(16)
public class HYVRSoftVideoRender extends HYVRVideoRender implements Choreographer.FrameCallback {
    public static final String TAG = "HYMediaPlayer/SoftVRRender";

    public RenderFrameBuffer mFrameBuffer;

    /**
     * Set by handleAddOutputSurface so the current frame is drawn onto a new surface even if the
     * buffer reports no new frame.
     */
    public boolean mNeedRepaint = false;
    /**
     * True once a frame callback has been posted; start checks it so the loop is not posted twice.
     */
    public boolean misHandling = false;

    public HYVRSoftVideoRender(HYMediaConfig config, String tag, RenderFrameBuffer frameBuffer) {
        super(tag, "HYVRSoftVideoRender");

        YCLog.info(TAG, "construct config:" + config + mDescription);

        mStyle = (HYConstant.VRStyle) config.getObject("VRStyle");
        mFrameBuffer = frameBuffer;
        createRenderThread();
    }
    @Override
    public long createNativeRender() {
        long context = CreateSoftRender(mStyle.value);
        return context;
    }

    @Override
    public void doFrame(long l) {
        handleDrawFrame(l);
        // Re-posting keeps the draw loop running on every vsync.
        Choreographer.getInstance().postFrameCallback(this);
        misHandling = true;
    }
    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener,int encodeImgWidth,int encodeImgHeight){
        // A zero width or height means no frame has been sized yet, so the listener gets null.
        if(mLastVideoWidth == 0 || mLastVideoHeight==0){
            YCLog.info(TAG,"getScreenshot error w:"+ mLastVideoWidth +" h:"+ mLastVideoHeight+mDescription);
            listener.onScreenshot(null);
            return;
        }
        super.getScreenshot(encodeImgWidth,encodeImgHeight,listener);
    }
    @Override
    public String getStatisticString() {
        // Unlike the hard render, this resets no counter.
        return " tgt:" + mRenderTarget.mNativeContext + " wSurf:" +  mRenderTarget.mWindowSurface;
    }


    private void handleDrawFrame(long nanoTime) {
        // Ticks without a buffer or without a frame still count toward mTotalCount and the
        // statistics, but draw nothing.
        if (mFrameBuffer == null) {
            mTotalCount++;
            renderStatistic();
            return;
        }

        boolean needRender = mFrameBuffer.render();
        ByteBuffer frame = mFrameBuffer.getFrame();

        if (frame == null) {
            mTotalCount++;
            renderStatistic();
            return;
        }

        onVideoSizeChangedIfNeed(mFrameBuffer.getWidth(), mFrameBuffer.getHeight());

        // Draws when the buffer has a new frame or a repaint is pending, and only while rendering
        // is enabled. For example, needRender false with mNeedRepaint true redraws the last frame
        // once.
        if ((needRender || mNeedRepaint) && mEnableRender) {
            renderStartIfNeed();
            mNeedRepaint = false;
            if(!mRenderTarget.mPause) {
                mRenderTarget.mWindowSurface.makeCurrent();
                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                if (mRenderTarget.mNativeContext != 0) {
                    // needRender is passed on, so the native side can tell a new frame from a
                    // repaint.
                    DrawFrame(mFrameBuffer.getFrameFormat(), mFrameBuffer.getWidth(), mFrameBuffer.getHeight(), mFrameBuffer.getPixWidth(),
                            mFrameBuffer.getWidthY(), mFrameBuffer.getHeightY(), mFrameBuffer.getWidthUV(), mFrameBuffer.getHeightUV(),
                            mFrameBuffer.getOffsetY(), mFrameBuffer.getOffsetU(), mFrameBuffer.getOffsetV(),
                            needRender, frame, mRenderTarget.mNativeContext);
                }
                // The vsync time given to doFrame becomes the presentation time.
                mRenderTarget.mWindowSurface.setPresentationTime(nanoTime);
                mRenderTarget.mWindowSurface.swapBuffers();
                if (mRenderListener != null) {
                    mRenderListener.onRenderingInfo(-1, -1, mRenderTarget.mViewWidth, mRenderTarget.mViewHeight);
                }
            }
            // The buffer is notified and mDrawCount increased even when the target is paused.
            mFrameBuffer.onRenderNofity();
            mDrawCount++;
        }
        mTotalCount++;
        renderStatistic();
    }

    private native void DrawFrame(int frameFormat, int frameWidth, int frameHeight, int pixWidth, int y_w, int y_h, int u_w, int u_h, int y_o, int u_o, int v_o, boolean render, ByteBuffer yuvbuf, long nativeContext);

    private native long CreateSoftRender(long layout);

    @Override
    public void handleAddOutputSurface(HYOutputSurface output) {
        super.handleAddOutputSurface(output);
        mNeedRepaint = true;
        // Removing the callback first keeps it queued only once before it is posted again.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void start() {
        // Posted to the render handler so that Choreographer.getInstance(), which is per thread,
        // belongs to the render thread's looper.
        mRenderHandler.post(new Runnable() {
            @Override
            public void run() {
                if(!misHandling) {
                    Choreographer.getInstance().postFrameCallback(HYVRSoftVideoRender.this);
                    misHandling = true;
                }
            }
        });
    }

    @Override
    public void handleReleaseEGL() {
        // Stops the vsync loop and clears misHandling so a later start can post it again.
        Choreographer.getInstance().removeFrameCallback(this);
        misHandling = false;
        super.handleReleaseEGL();
    }
}
