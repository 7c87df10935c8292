/*
 * Sets up a private EGL context on a 1x1 offscreen surface, plus an external-OES input texture
 * wrapped in a SurfaceTexture and Surface, so frames written to that Surface can be drawn through
 * FullFrameRect programs. An optional back texture and Surface can be created, and the current
 * texture id then toggles between input and back. Enhancement is gated: rendered frames are
 * counted, support is first checked once the count reaches the threshold, and an
 * HYMHardVideoEnhance is created only by enableEnhance when support holds. A size or stream change
 * that makes support lapse releases the enhancer. The constructor makes the context current on the
 * calling thread, and later GL calls need that context to be current.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.sdk.live.gles.FullFrameRect;
import com.dallevex.sdk.live.gles.Texture2dProgram;
import com.dallevex.sdk.live.utils.YCLog;

@TargetApi(16)
public class HYMOffscreenSurface {

    public static final String TAG = "HYMediaPlayer/OffscreenSurface";

    /**
     * Stored here so an enhancer created later in enableEnhance receives it.
     */
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener;
    /**
     * Number of rendered frames counted before support is checked; for example, the first check
     * runs on the fifth call to onRenderedPtsChanged.
     */
    public final int mEnhanceThreshold = 5;

    //EGL资源
    public EGLSurface mEglOffscreenSurface;
    public EglCore mEglCore;

    /**
     * True when the last external-texture draw requested HDR; a following 2D draw then passes
     * false for HDR.
     */
    public boolean mHasDrawHDR = false;
    public final String mDescription;

    //渲染surface
    public Surface mInputSurface;
    public SurfaceTexture mInputSurfaceTexture;
    public int mInputTextureId = -1;

    /**
     * Texture id chosen for display; setup sets it to the input id and switchRenderSurface moves
     * it between the input and back ids. It stays -1 if setup failed before that step.
     */
    public int mCurrentTextureId = -1;
    /**
     * Target for the input and back textures; setup sets it to the external OES target, so back
     * textures created later use the same target.
     */
    public int mTarget = 0;

    //备用渲染surface
    public Surface mBackSurface;
    public SurfaceTexture mBackSurfaceTexture;
    public int mBackTextureId = -1;

    public FullFrameRect mFullFrameRect;
    public FullFrameRect m2DFullFrameRect;
    public FullFrameRect mWaterMarkFrameRect;

    public final HYStreamInfo mStreamInfo;
    public final HYMVideoEnhanceHelper.HYMVideoEnhanceEntry mEnhanceEntry;
    public HYMHardVideoEnhance mVideoEnhance;
    /**
     * Counted by onRenderedPtsChanged and compared with the threshold on size and stream changes
     * as well.
     */
    public long mFrameCount = 0;
    public boolean mEnableEnhance = false;

    /**
     * Makes the threshold-triggered support check in onRenderedPtsChanged run only once.
     */
    public boolean mIsFirstCheckSupport = false;
    /**
     * Last video size; passed to a newly created enhancer and to external-texture draws.
     */
    public int mWidth;
    public int mHeight;
    /**
     * Stored here so an enhancer created later receives it.
     */
    public HYMHardVideoEnhance.OnFrameAvailableListener mOnFrameAvailableListener;

    public HYMOffscreenSurface(String description) {
        this.mDescription = description;
        mStreamInfo = new HYStreamInfo();
        mEnhanceEntry = new HYMVideoEnhanceHelper.HYMVideoEnhanceEntry(true);
        // Setup errors are logged, not thrown, so the object can exist with null or partly built
        // GL resources.
        setup();
    }

    public void addInputFrame() {
        mEnhanceEntry.addInputFrame();
    }

    public boolean checkEnableEnhance() {
        // All three conditions must hold, so a running enhancer that reports itself disabled
        // counts as off.
        return mEnableEnhance && mVideoEnhance != null && mVideoEnhance.isEnhanceEnable();
    }

    public boolean drawEnhance(long pts) {
        return mVideoEnhance != null && mVideoEnhance.draw(pts);
    }

    public void drawTexture(int textureId, int textureTarget, float[] texMatrix, int textureFormat) {
        drawTexture(textureId, textureTarget, texMatrix, textureFormat, false, null, null,
                0, false);
    }

    /**
     * The watermark program is created on first use and needs the context to be current on the
     * calling thread.
     */
    public void drawWaterMark(int textureId, float[] textureMatrix, int index) {
        if (mWaterMarkFrameRect == null) {
            mWaterMarkFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_WATERMARK));
        }
        mWaterMarkFrameRect.drawFrame(textureId, textureMatrix, index);
    }

    public void enableEnhance(boolean enable) {
        // Repeated calls with the same value do nothing unless support has appeared since the
        // enhancer was requested, so no duplicate statistics are sent.
        if (mEnableEnhance == enable
                && (!enable || mVideoEnhance != null || !mEnhanceEntry.getSupport())) {
            return;
        }
        YCLog.info(TAG, "enableEnhance:" + enable + ", support:" + mEnhanceEntry.getSupport());
        mEnableEnhance = enable;
        // An enable request without support goes to the else branch, which releases any enhancer
        // and reports an error to the entry.
        if (enable && mEnhanceEntry.getSupport()) {
            if (mVideoEnhance == null) {
                mVideoEnhance = new HYMHardVideoEnhance(this, mEglCore,
                        mEnhanceEntry, mStreamInfo);
                mVideoEnhance.setOnFrameAvailableListener(mOnFrameAvailableListener);
                mVideoEnhance.setVideoEnhanceListener(mEnhanceListener);
                // The listeners and the last known size were only stored until now, so the new
                // enhancer is given them here.
                mVideoEnhance.onVideoSizeChange(mWidth, mHeight);
            }
            YCLog.info(TAG, "enableEnhance interface:" + mVideoEnhance);
        } else {
            if (mVideoEnhance != null) {
                mVideoEnhance.release();
                mVideoEnhance = null;
            }
            if (enable) {
                mEnhanceEntry.onError(12, 7);
            }
        }

        // Statistics reflect the final state; for example, enable true with support false sends
        // false.
        mEnhanceEntry.sendStatistics(checkEnableEnhance());
    }

    public void enhance(HYMHardVideoEnhance.FrameImage frameImage) {
        if (mVideoEnhance != null)
            mVideoEnhance.enhance(frameImage);
    }

    /**
     * Creates one texture bound to the given target, with linear filtering and edge clamping. The
     * parameter shadows the field of the same name.
     */
    public int genExtTexture(int mTarget) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(mTarget, textures[0]);
        GLES20.glTexParameterf(mTarget, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameterf(mTarget,
                GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(mTarget, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }

    public Surface getBackSurface() {
        return mBackSurface;
    }

    public SurfaceTexture getCurrentSurfaceTexture() {
        // Compared by id: a negative back id means no back surface is set up, so the input
        // surface texture is returned.
        if (mBackTextureId >= 0 && mCurrentTextureId == mBackTextureId) {
            return mBackSurfaceTexture;
        }
        return mInputSurfaceTexture;
    }

    /**
     * 获取当前显示的纹理ID
     */
    public int getCurrentTextureId() {
        if (mBackTextureId < 0) {
            return mInputTextureId;
        }
        return mCurrentTextureId;
    }

    public Surface getInputSurface() {
        return mInputSurface;
    }

    public boolean isBackSurface() {
        return mCurrentTextureId == mBackTextureId;
    }

    public void onRenderedPtsChanged(long pts) {
        mFrameCount++;

        // Runs on the call that first reaches the threshold; on later frames only the counter
        // grows.
        if (mFrameCount >= mEnhanceThreshold && !mIsFirstCheckSupport) {
            YCLog.info(TAG, "first check support" + mDescription);
            mIsFirstCheckSupport = true;
            mEnhanceEntry.checkSupport();
            mEnhanceEntry.sendStatistics(checkEnableEnhance());
        }
    }

    public void onVideSizeChange(int width, int height) {
        YCLog.info(TAG, "onVideSizeChange first check support:" + mIsFirstCheckSupport + " from:" +
                mWidth + "x" + mHeight + " -> " + width + "x" + height + mDescription);
        mWidth = width;
        mHeight = height;
        mEnhanceEntry.onVideoSizeChange(width, height);
        mEnhanceEntry.sendStatistics(checkEnableEnhance());
        // Support is re-checked only after the threshold has been reached. If the check now fails,
        // the enhancer is dropped before the new size would be forwarded to it.
        if (mFrameCount >= mEnhanceThreshold) {
            mEnhanceEntry.checkSupport();
            if (!mEnhanceEntry.getSupport() && mVideoEnhance != null) {
                mVideoEnhance.release();
                mVideoEnhance = null;
            }
        }

        if (mVideoEnhance != null) {
            mVideoEnhance.onVideoSizeChange(width, height);
        }
    }

    /**
     * Releases resources in dependency order: enhancer, back and input surfaces, textures,
     * programs, and finally the offscreen surface and EGL core. Texture ids are reset to -1 and
     * fields to null, so a repeated call skips work already done.
     */
    public void release() {
        YCLog.info(TAG, "releaseGL begin" + mDescription);
        if (mVideoEnhance != null) {
            mVideoEnhance.release();
            mVideoEnhance = null;
        }

        releaseBackOffSurface();

        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }

        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.release();
            mInputSurfaceTexture = null;
        }

        if (mInputTextureId > 0) {
            int[] textures = new int[]{mInputTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mInputTextureId = -1;
        }

        if (mFullFrameRect != null) {
            mFullFrameRect.release(false);
            mFullFrameRect = null;
        }

        if (m2DFullFrameRect != null) {
            m2DFullFrameRect.release(false);
            m2DFullFrameRect = null;
        }

        if (mWaterMarkFrameRect != null) {
            mWaterMarkFrameRect.release(false);
            mWaterMarkFrameRect = null;
        }

        if (mEglOffscreenSurface != null) {
            // The context is detached before its surface is destroyed, and the core itself is
            // released after that.
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglOffscreenSurface);
            mEglOffscreenSurface = null;
        }

        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }

        YCLog.info(TAG, "releaseGL end" + mDescription);
    }

    public void setOnFrameAvailableListener(HYMHardVideoEnhance.OnFrameAvailableListener listener) {
        YCLog.info(TAG, "setOnFrameAvailableListener listener:" + listener + mDescription);
        mOnFrameAvailableListener = listener;
        // Forwards the listener to an existing enhancer; one created later gets it from the stored
        // field.
        if (mVideoEnhance != null) {
            mVideoEnhance.setOnFrameAvailableListener(listener);
        }
    }

    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + listener);
        mEnhanceListener = listener;
        // The entry and any existing enhancer both get the listener.
        mEnhanceEntry.setVideoEnhanceListener(listener);
        if (mVideoEnhance != null) {
            mVideoEnhance.setVideoEnhanceListener(listener);
        }
    }

    public void setupBackOffSurface() {
        try {
            YCLog.info(TAG, "setupBackOffSurface" + mDescription);
            // Any earlier back surface is released first, so repeated calls replace it.
            releaseBackOffSurface();
            // Uses the target that setup chose, so the back texture matches the input texture.
            mBackTextureId = genExtTexture(mTarget);
            mBackSurfaceTexture = new SurfaceTexture(mBackTextureId);
            mBackSurface = new Surface(mBackSurfaceTexture);
        } catch (Throwable e) {
            YCLog.error(TAG, "setupBackOffSurface exception:" + e.getMessage() + mDescription);
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
    }

    public void switchRenderSurface() {
        YCLog.info(TAG, "switchRenderSurface cur:" + mCurrentTextureId
                + ", input:" + mInputTextureId + ", back:" + mBackTextureId + mDescription);
        // When the current id is neither the input nor the back id, it becomes the input id. With
        // no back surface the current id becomes -1, but getCurrentTextureId still returns the
        // input id because the back id is negative.
        if (mCurrentTextureId == mInputTextureId) {
            mCurrentTextureId = mBackTextureId;
        } else {
            mCurrentTextureId = mInputTextureId;
        }
    }

    public void trySendStatistic(boolean enhance) {
        mEnhanceEntry.trySendStatistics(enhance);
    }

    public void updateStreamInfo(HYStreamInfo streamInfo) {
        mStreamInfo.update(streamInfo);
        // The entry is cleared before the new stream info is applied. Statistics are then sent,
        // and support is re-checked once the threshold has been reached.
        mEnhanceEntry.clear();
        mEnhanceEntry.updateStreamInfo(mStreamInfo);
        mEnhanceEntry.sendStatistics(checkEnableEnhance());
        if (mFrameCount >= mEnhanceThreshold) {
            mEnhanceEntry.checkSupport();
        }
        // Unlike a size change, this release check runs even before the threshold, using whatever
        // support value the entry holds.
        if (!mEnhanceEntry.getSupport() && mVideoEnhance != null) {
            mVideoEnhance.release();
            mVideoEnhance = null;
        }
    }

    public void drawTexture(int textureId, int textureTarget, float[] texMatrix, int textureFormat,
                             boolean useMosaic, float[] blurSquareTop, float[] squareTopX, int squaresCount, boolean needHdr) {
        // 2D textures use a 2D program created on first use. Other targets use the
        // external-texture program from setup, which also receives the video size.
        if (textureTarget == GLES20.GL_TEXTURE_2D) {
            if (m2DFullFrameRect == null) {
                m2DFullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            }
            m2DFullFrameRect.drawFrameWithMosaic(textureId, texMatrix, textureFormat,
                    useMosaic, blurSquareTop, squareTopX, squaresCount,
                    needHdr && !mHasDrawHDR, 0, 0, 0);
        } else {
            mFullFrameRect.drawFrameWithMosaic(textureId, texMatrix, textureFormat,
                    useMosaic, blurSquareTop, squareTopX, squaresCount,
                    needHdr, 0, mWidth, mHeight);
            // Records the HDR choice for the next 2D draw.
            mHasDrawHDR = needHdr;
        }
    }

    private void releaseBackOffSurface() {
        if (mBackSurface != null) {
            mBackSurface.release();
            mBackSurface = null;
        }

        if (mBackSurfaceTexture != null) {
            mBackSurfaceTexture.release();
            mBackSurfaceTexture = null;
        }

        if (mBackTextureId > 0) {
            int[] textures = new int[]{mBackTextureId};
            GLES20.glDeleteTextures(1, textures, 0);
            mBackTextureId = -1;
        }
    }

    private void setup() {
        YCLog.info(TAG, "setupGL begin" + mDescription);
        try {
            // Set first so that every texture made afterwards uses the external OES target.
            mTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;

            //初始化EGL资源
            mEglCore = new EglCore(null, 2);
            mEglOffscreenSurface = mEglCore.createOffscreenSurface(1, 1);
            // The offscreen surface must be current before the program and textures are created,
            // because they belong to this context.
            mEglCore.makeCurrent(mEglOffscreenSurface);

            mFullFrameRect = new FullFrameRect(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

            //初始化渲染surface
            mInputTextureId = genExtTexture(mTarget);
            mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
            mInputSurface = new Surface(mInputSurfaceTexture);

            // Passes the context's GL version to the entry.
            mEnhanceEntry.setGLVersion(mEglCore.getGlVersion());

            // The input id becomes the initial current texture, so drawing starts from the input
            // surface.
            mCurrentTextureId = mInputTextureId;
        } catch (Throwable e) {
            // Errors are only logged. Fields assigned before the failure keep their values and the
            // rest keep their defaults, for example mCurrentTextureId stays -1.
            YCLog.error(TAG, "setupGL exception:" + e.getMessage() + mDescription);
            YCLog.error(TAG, YCLog.getExceptionString(e) + mDescription);
        }
        YCLog.info(TAG, "setupGL end" + mDescription);
    }
}
