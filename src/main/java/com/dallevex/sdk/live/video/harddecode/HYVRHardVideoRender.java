/*
 * Renders hardware-decoded video for VR styles. The native render owns a texture, which is wrapped
 * in a SurfaceTexture and a Surface and handed out through OnOffscreenSurfaceListener so frames
 * can be written into it. Each frame-available callback latches the texture and, when rendering is
 * enabled and the target isn't paused, draws it with the native DrawFrame onto the render target's
 * window surface. setVideoHeader must come before frames are drawn, since drawing and screenshots
 * read its size, and getStatisticString resets the draw count that isRenderStop checks.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.util.glutils.utils.CatchError;

public class HYVRHardVideoRender extends HYVRVideoRender {

    public SurfaceTexture mOffscreenTexture = null;
    public Surface mOffscreenSurface = null;
    public EGLSurface mEglOffscreenSurface;

    public OnOffscreenSurfaceListener mOffscreenSurfaceListener;

    public HYMVideoHeader mVideoHeader;

    public boolean mUpdateTexError = false;

    public HYVRHardVideoRender(HYMediaConfig config, String tag, OnOffscreenSurfaceListener listener) {
        super(tag, "HYVRHardVideoRender");
        YCLog.info(TAG, "construct config:" + config + mDescription);

        // The config must carry a VRStyle, since createNativeRender reads mStyle.value.
        mStyle = (HYConstant.VRStyle) config.getObject("VRStyle");
        mOffscreenSurfaceListener = listener;
        createRenderThread();
    }

    private void handleFrameAvailable() {
        // After one updateTexImage failure, every later frame is skipped until createNativeRender
        // builds a new render and clears the flag.
        if(mUpdateTexError) {
            return;
        }

        try {
            // Latched even when rendering is disabled, so the texture always holds the newest
            // frame.
            mOffscreenTexture.updateTexImage();
            if (mEnableRender) {
                renderStartIfNeed();
                if(!mRenderTarget.mPause) {
                    drawRenderTarget(mRenderTarget);
                }
                // Counted even when the target is paused, so a paused target does not look like
                // stopped rendering to isRenderStop.
                mDrawCount++;
            }
        } catch (Throwable e) {
            // The stack trace is taken from the Throwable itself, so an Error is logged too.
            mUpdateTexError = true;
            YCLog.error(TAG, "handleFrameAvailable updateTexImage exception:" + YCLog.getExceptionString(e) + mDescription);
        }

        CatchError.catchError("handleFrameAvailable updateTexImage" + mDescription);
    }

    @Override
    public long createNativeRender() {
        long context = CreateOMXRender(mStyle.value);
        // Cleared so that a fresh native render gets another try after an earlier texture error.
        mUpdateTexError = false;
        //create offscreen surface and offscreen surface texture
        mEglOffscreenSurface =  mEglCore.createOffscreenSurface(1, 1);
        mEglCore.makeCurrent(mEglOffscreenSurface);
        mOffscreenTexture = new SurfaceTexture(GetTexId(context));
        mOffscreenSurface = new Surface(mOffscreenTexture);
        mIsFirstRender = false;
        //set listener and notify external OffscreenSurface is now available
        mOffscreenTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                handleFrameAvailable();
            }
        });

        // Called last, once the frame listener is in place, so no frame written to the surface
        // arrives before it can be handled.
        mOffscreenSurfaceListener.onOffscreenSurfaceCreated(mOffscreenSurface);
        return context;
    }

    @Override
    public void destroyNativeRender(long context) {
        super.destroyNativeRender(context);
    }

    private void drawRenderTarget(HYVRVideoRender.VRRenderTarget target) {
        if (target == null) {
            YCLog.info(TAG, "drawRenderTarget target==null" + mDescription);
            return;
        }

        target.mWindowSurface.makeCurrent();
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if(target.mNativeContext != 0) {
            // Reads mVideoHeader, so setVideoHeader must have been called before the first frame
            // is drawn.
            DrawFrame(mVideoHeader.mWidth, mVideoHeader.mHeight, target.mNativeContext);
        }
        // The window surface gets the frame's SurfaceTexture timestamp, which is in nanoseconds.
        target.mWindowSurface.setPresentationTime(mOffscreenTexture.getTimestamp());
        target.mWindowSurface.swapBuffers();

        if (mRenderListener != null) {
            // texture timestamp is in nanoseconds, listener expects milliseconds
            mRenderListener.onRenderedPtsChanged(mOffscreenTexture.getTimestamp() / 1000000);
            mRenderListener.onRenderingInfo(-1, -1, mRenderTarget.mViewWidth, mRenderTarget.mViewHeight);
        }
    }

    private native void DrawFrame(int width, int height, long nativeContext);


    @Override
    public void handleAddOutputSurface(HYOutputSurface surface) {
        super.handleAddOutputSurface(surface);
        // Draws at once onto the new output only when mIsFirstRender is set, then clears it so
        // this happens once.
        if(mIsFirstRender) {
            drawRenderTarget(mRenderTarget);
        }
        mIsFirstRender = false;
    }

    @Override
    public void handleReleaseEGL() {

        // The Surface wrapper is released before its SurfaceTexture, and both are released before
        // the base class tears down EGL.
        if(mOffscreenSurface != null) {
            mOffscreenSurface.release();
            mOffscreenSurface = null;
        }
        if (mOffscreenTexture != null) {
            mOffscreenTexture.release();
            mOffscreenTexture = null;
        }
        super.handleReleaseEGL();
    }

    @Override
    public boolean isRenderStop() {
        // Reports true once when nothing has been drawn since the last reset of mDrawCount;
        // mIsRenderStop suppresses repeat reports.
        if(mDrawCount == 0 && !mIsRenderStop){
            mIsRenderStop = true;
            return true;
        }
        return false;
    }

    @Override
    public String getStatisticString() {
        String info = " draw:" + mDrawCount + " tgt:" + mRenderTarget.mWindowSurface  + " isRender:" + mEnableRender;
        // Reset here, so each count covers only the draws since the previous call.
        mDrawCount = 0;
        return info;
    }

    @Override
    public void setVideoHeader(HYMVideoHeader videoHeader) {
        YCLog.info(TAG,"setVideoHeader:"+videoHeader+mDescription);
        mVideoHeader = videoHeader;
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener,int encodeImgWidth,int encodeImgHeight){
        // Before any header arrives, the listener gets null instead of a screenshot.
        if(mVideoHeader == null){
            YCLog.info(TAG, "getScreenshot videoHeader==null" + mDescription);
            listener.onScreenshot(null);
            return;
        }
        super.getScreenshot(encodeImgWidth,encodeImgHeight,listener);
    }

    private native long CreateOMXRender(long layout);
    private native int GetTexId(long render);
}
