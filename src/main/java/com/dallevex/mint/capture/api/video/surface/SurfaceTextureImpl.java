/*
 * Receives frames into an external OES texture through a SurfaceTexture, redraws each frame into a
 * 2D texture attached to a framebuffer, and hands the result to the listener as FrameData. start
 * creates the Handler on the calling thread, so that thread's Looper becomes the GL thread, and
 * onFrameAvailable moves work there before touching GL. updateSize sets the producer's buffer size
 * and computes the viewport that places the source inside the output size. stop clears the Handler
 * and config first, so later frame callbacks return early, then frees the SurfaceTexture and GL
 * objects.
 */
package com.dallevex.mint.capture.api.video.surface;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.mint.common.data.FrameData;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.core.DeviceUtils2;
import app.core.GlUtil;
import app.core.FrameTimestamps;
import app.core.BitmapTextureLoader;
import app.core.GlTextureUtil;
import app.core.ViewportUtils;
import app.core.LogHelper2;

@TargetApi(16)
public class SurfaceTextureImpl extends ISurface implements SurfaceTexture.OnFrameAvailableListener {

    public static final String TAG = "SurfaceTextureImpl";

    /**
     * -1 means not created; initFrameBuffer builds the 2D pair only while both 2D ids are -1.
     */
    public int mOESTextureId = -1;
    public int m2DTextureId = -1;

    public int m2DFrameBufferId = -1;

    public SurfaceTexture mSurfaceTexture;
    public Handler mHandler;
    public Rect mViewPortRect;
    public SurfaceConfig mConfig;
    /**
     * Source size after the optional portrait swap; it is used only to compute the viewport.
     */
    public int mSrcWidth = 0;
    public int mSrcHeight = 0;
    public int mOutputWidth = 0;
    public int mOutputHeight = 0;
    /**
     * When true and the device is portrait, updateSize swaps width and height of the incoming
     * buffer size.
     */
    public boolean mNeedSwitchSizeForCamera = true;

    public SurfaceTextureImpl() {
    }

    private void destroyFrameBuffer() {

        // Both ids take the values returned by the helpers, and initFrameBuffer later compares
        // those values against -1.
        m2DTextureId = GlTextureUtil.deleteTexture(m2DTextureId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteTexture");

        m2DFrameBufferId = GlTextureUtil.deleteFrameBuffer(m2DFrameBufferId);
        GlUtil.checkGlError("SurfaceTextureImpl stop deleteFrameBuffer");
    }

    /**
     * Draws the OES texture into the 2D frame buffer and returns its texture id.
     */
    private int draw4Fix(float[] texMatrix) {
        // Without a config there is no drawExt to draw with, so -1 is returned as the texture id.
        if (mConfig == null) {
            LogHelper2.error(TAG, "drawToTextureId, config is null");
            return -1;
        }

        // Drawing goes into the framebuffer whose colour attachment is m2DTextureId, so the
        // returned id holds this frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId);
        // mViewPortRect stays null until updateSize succeeds; until then the current GL viewport
        // is left as it is.
        if (mViewPortRect != null) {
            GLES20.glViewport(mViewPortRect.left, mViewPortRect.top, mViewPortRect.width(), mViewPortRect.height());
        }
        // The model matrix is identity; texMatrix carries the SurfaceTexture transform, or the
        // override, used to sample the OES texture.
        mConfig.drawExt.drawWithTexMatrix(mOESTextureId, GlUtil.IDENTITY_MATRIX, texMatrix);
        // Rebinding 0 restores the default framebuffer, so later drawing by the listener does not
        // land in the 2D texture.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        return m2DTextureId;
    }

    private void initFrameBuffer() {
        // Returns if either id is already set, so repeated calls keep the existing texture and
        // framebuffer.
        if (m2DTextureId != -1 || m2DFrameBufferId != -1) {
            return;
        }

        // The 2D texture uses the output size fixed at start; updateSize never resizes it.
        m2DTextureId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, mOutputWidth, mOutputHeight);
        m2DFrameBufferId = GlTextureUtil.generateFrameBuffer();
        GlTextureUtil.attachFrameBuffer(GLES20.GL_FRAMEBUFFER, m2DFrameBufferId, GLES20.GL_TEXTURE_2D, m2DTextureId);
    }

    private boolean isEglThread() {
        // True only on the Looper of the thread that ran start; with no Handler it is false.
        return mHandler != null && mHandler.getLooper() == Looper.myLooper();
    }

    private void onFrameAvailableImpl(final SurfaceTexture surfaceTexture) {
        // These checks repeat because a posted runnable can run after stop has released the
        // texture or after start has replaced it.
        if (mSurfaceTexture == null) {
            LogHelper2.error(TAG, "onFrameAvailable mSurfaceTexture == null");
            return;
        }

        if (mSurfaceTexture != surfaceTexture) {
            LogHelper2.error(TAG, "onFrameAvailable mSurfaceTexture != surfaceTexture");
            return;
        }

        if (mListener != null) {
            // The listener makes its GL context current first, because updateTexImage needs the
            // context that owns the OES texture.
            mListener.makePreviewCurrent();
        }

        try {
            mSurfaceTexture.updateTexImage();
            float[] transform;
            // mTransform, when set, overrides the matrix the SurfaceTexture reports for the
            // latched frame.
            if (mTransform == null) {
                transform = new float[GlUtil.IDENTITY_MATRIX.length];
                mSurfaceTexture.getTransformMatrix(transform);
            } else {
                transform = mTransform;
            }

            // The frame time is System.nanoTime at processing, not the SurfaceTexture's own frame
            // timestamp.
            long timestamp = System.nanoTime();
            if (mListener != null) {
                // Drawing happens only when a listener exists, since nothing else consumes the 2D
                // texture.
                int bufferId = draw4Fix(transform);
                FrameData frameData = new FrameData(bufferId, GLES20.GL_TEXTURE_2D, mOutputWidth, mOutputHeight, GlTextureUtil.getFrameRotation(), timestamp);
                frameData.frameBufferId = m2DFrameBufferId;
                FrameTimestamps timestamps = new FrameTimestamps();
                timestamps.startTime = SystemClock.uptimeMillis();
                frameData.videoCollect = timestamps;
                mListener.onFrameAvailable(frameData);
            }
        } catch (Exception e) {
            LogHelper2.errorThrowable(TAG, e);
        }
    }

    @Override
    public Class getOutputClass() {
        return SurfaceTexture.class;
    }

    @Override
    public Surface getSurface() {
        return new Surface(mSurfaceTexture);
    }

    @Override
    public void onFrameAvailable(final SurfaceTexture surfaceTexture) {
        // Frames that arrive while mValid is false are discarded before any GL work.
        if (!mValid) {
            LogHelper2.error(TAG, "onFrameAvailable !mValid");
            return;
        }

        if (mHandler == null) {
            LogHelper2.error(TAG, "onFrameAvailable mHandler == null");
            return;
        }

        // GL work must run on the thread that owns the context, so the frame is posted to the
        // Handler's Looper unless the callback is already on it.
        if (isEglThread()) {
            onFrameAvailableImpl(surfaceTexture);
        } else {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFrameAvailableImpl(surfaceTexture);
                }
            });
        }
    }

    @Override
    public void setCamera1Preview(Camera camera) {
        if (camera == null) {
            LogHelper2.error(TAG, "setCamera1Preview camera == null");
            return;
        }

        try {
            camera.setPreviewTexture(mSurfaceTexture);
        } catch (IOException e) {
            LogHelper2.errorFormat(TAG, "setCamera1Preview IOException e=%s", e.toString());
            e.printStackTrace();
        }
    }

    public void setNeedSwitchSizeForCamera(boolean v){
        mNeedSwitchSizeForCamera = v;
    }

    @Override
    public void start(SurfaceConfig config) {
        mConfig = config;
        if (config != null) {
            mOutputWidth = config.width;
            mOutputHeight = config.height;
        }

        // A no-argument Handler binds to the calling thread's Looper and throws if that thread has
        // none; frames are later processed on that thread.
        mHandler = new Handler();
        mOESTextureId = BitmapTextureLoader.createTexture();
        mSurfaceTexture = new SurfaceTexture(mOESTextureId);

        mSurfaceTexture.setOnFrameAvailableListener(this);
        // Output size must already be set; with a null config it stays 0x0 and the 2D texture is
        // created at that size.
        initFrameBuffer();

    }

    @Override
    public void stop() {
        // Clearing the Handler first makes onFrameAvailable return early for frames arriving
        // during teardown.
        mHandler = null;
        mConfig = null;

        try {
            if (mSurfaceTexture != null) {
                // If this or a later step throws, the exception is logged and the remaining steps
                // in the block are skipped.
                mSurfaceTexture.detachFromGLContext();
                mSurfaceTexture.release();
                mSurfaceTexture = null;
            }

            mOESTextureId = GlTextureUtil.deleteTexture(mOESTextureId);
            destroyFrameBuffer();
        } catch (Exception e) {
            LogHelper2.errorThrowable(TAG, e);
        }
    }

    @Override
    public void updateSize(int width, int height) {
        if (mSurfaceTexture == null) {
            LogHelper2.error(TAG, "mSurfaceTexture == null");
            return;
        }

        // Output size comes from start's config; without it no viewport can be computed, so the
        // buffer size is not set either.
        if(mOutputWidth == 0 || mOutputHeight == 0){
            LogHelper2.error(TAG, "mOutputWidth == 0 || mOutputHeight == 0");
            return;
        }

        mSurfaceTexture.setDefaultBufferSize(width, height);

        // A cleared weak reference gives a null context, which is passed on to isPortrait as is.
        Context context = mConfig.weakContext != null ? mConfig.weakContext.get(): null;
        boolean isPortrait = DeviceUtils2.isPortrait(context);
        boolean needSwitchSize = mNeedSwitchSizeForCamera && isPortrait;
        // Example: a 1280x720 buffer in portrait with swapping on gives a 720x1280 source for the
        // viewport; in landscape it stays 1280x720.
        mSrcWidth = needSwitchSize ? height : width;
        mSrcHeight = needSwitchSize ? width : height;
        // Computes where the mSrcWidth x mSrcHeight source lands within the output size; draw4Fix
        // applies this rectangle to every later frame.
        mViewPortRect = ViewportUtils.computeViewport(mOutputWidth, mOutputHeight, mSrcWidth, mSrcHeight, 0x06, null);
        LogHelper2.infoFormat(TAG, "glViewport needSwitchSize=%b,textureWidth=%d,textureHeight=%d,x=%d, y=%d,w=%d, h=%d, isPortrait=%b, context=" + context,
                needSwitchSize, mSrcWidth, mSrcHeight,
                mViewPortRect.left, mViewPortRect.top, mViewPortRect.width(), mViewPortRect.height(), isPortrait);
    }

}
