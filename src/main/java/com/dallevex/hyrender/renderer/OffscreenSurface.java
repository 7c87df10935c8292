/*
 * Sets up an EGL context on a 1x1 offscreen surface and creates an external texture, wrapped in a
 * SurfaceTexture and Surface, as the video input. Frames are drawn through texture renderers that
 * are built lazily. mCurrentTextureId picks which texture counts as current: the input one, a
 * single duplicate item, or one item from a multi-mode list, and the switchRenderSurface overloads
 * move it between these. A VideoEnhance helper is created only when enhancement is requested and
 * VideoEnhanceEntry reports support, and support is first checked after mEnhanceThreshold rendered
 * frames. GL work relies on the context that setup made current, and release tears everything
 * down, ending with the EGL surface and context.
 */
package com.dallevex.hyrender.renderer;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.os.Build;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.common.VideoEnhanceEntry;
import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.hyrender.opengles.Texture2dProgram;
import com.dallevex.hyrender.opengles.TextureRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.HyCodecLogger;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class OffscreenSurface {
    public static final String TAG = "SurfaceRender/OffscreenSurface";

    /**
     * Built on the first drawWaterMark call, so that call must run with the context current.
     */
    public TextureRenderer mWaterMarkFrameRect;
    /**
     * Built in setup with the external-texture program and used for every draw whose target is not
     * GL_TEXTURE_2D.
     */
    public TextureRenderer mFullFrameRect;
    /**
     * Built on the first 2D draw.
     */
    public TextureRenderer m2DFullFrameRect;

    //opengl objects
    public EglCore mEglCore;
    public EGLSurface mEglOffscreenSurface;
    //input surface and its texture
    public Surface mInputSurface;
    public SurfaceTexture mInputSurfaceTexture;

    /**
     * Holds the switchColor value of the last external-texture draw; while it is true, 2D draws
     * have their own switchColor forced off.
     */
    public boolean mHasDrawHDR = false;
    /**
     * Freed in release only when greater than 0; releaseMultiModeSurfaceItem sets it to 0 once a
     * list item has taken over these input resources, so they are not freed twice.
     */
    public int mInputTextureId = -1;//for video
    /**
     * Starts equal to the input texture and is compared against item texture ids to decide which
     * SurfaceTexture is current.
     */
    public int mCurrentTextureId = -1;//the texture currently rendered
    /**
     * Set to the external OES target in setup and passed to every item, so item textures are
     * generated with the same target.
     */
    public int mTargetType = 0;
    public final AtomicBoolean mInMultiSurfaceMode = new AtomicBoolean(false);
    public DupModeSurfaceItem mDupModeSurfaceItem;
    public final ArrayList<DupModeSurfaceItem> mMultiModeSurfaceList;

    public int mWidth;
    public int mHeight;

    /**
     * Number of onRenderedPtsChanged calls before the first support check; with 5, the fifth
     * rendered frame after a size change triggers it.
     */
    public final int mEnhanceThreshold = 5;//enhance check threshold
    public VideoEnhance mVideoEnhance;
    public long mFrameCount = 0;
    public boolean mEnableEnhance = false;
    /**
     * Set once the first support check has run; onVideoSizeChange clears it so the check runs
     * again at the new size.
     */
    public boolean mIsFirstCheckSupport = false;

    public HYRDefine.OnVideoEnhanceListener mEnhanceListener;
    public VideoEnhance.OnFrameAvailableListener mOnFrameAvailableListener;

    public final VideoEnhanceEntry mEnhanceEntry;

    /**
     * The entry and list are created before setup because setup already calls setGLVersion on the
     * entry.
     */
    public OffscreenSurface() {
        mEnhanceEntry = new VideoEnhanceEntry(true);
        mMultiModeSurfaceList = new ArrayList<DupModeSurfaceItem>();
        setup();
    }

    public void addInputFrame() {
        // Tells the entry whether enhancement is active for this frame.
        mEnhanceEntry.addInputFrame(checkEnableEnhance());
    }

    public boolean checkEnableEnhance() {
        // True only when enhancement was requested, the helper exists and the helper reports
        // itself enabled.
        return mEnableEnhance && mVideoEnhance != null && mVideoEnhance.isEnhanceEnable();
    }

    public boolean drawEnhance(long pts) {
        if (mVideoEnhance != null) {
            return mVideoEnhance.draw(pts);
        } else {
            return false;
        }
    }

    /**
     * GL_TEXTURE_2D input goes through the lazily built 2D renderer; any other target goes to
     * mFullFrameRect. The 2D path passes switchColor only if the previous external draw did not
     * use it. For example, after an external draw with switchColor true, a 2D draw asking for true
     * gets false.
     */
    public void drawTexture(int inputTextureId, int target, float[] transformMatrix, int rotation, boolean flip, float[] vMatrix, float[] viewPort, int[] videoResolution, int flipH, boolean switchColor, int filterNo, float[] resolution, float threshold, float glslVersion) {
        if (target == GLES20.GL_TEXTURE_2D) {
            if (m2DFullFrameRect == null)
                m2DFullFrameRect = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
            m2DFullFrameRect.drawFrame(inputTextureId, transformMatrix, rotation, flip, vMatrix, viewPort, videoResolution, flipH, !mHasDrawHDR && switchColor, filterNo, resolution, threshold, glslVersion, 0, 0);
        } else {
            mFullFrameRect.drawFrame(inputTextureId, transformMatrix, rotation, flip, vMatrix, viewPort, videoResolution, flipH, switchColor, filterNo, resolution, threshold, glslVersion, 0, 0);
            // Remembered so that later 2D draws can suppress their own colour switch.
            mHasDrawHDR = switchColor;
        }
    }

    public void drawWaterMark(int waterMarkTextureId, float[] viewPort, int type) {
        if (mWaterMarkFrameRect == null)
            mWaterMarkFrameRect = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_WATERMARK));

        mWaterMarkFrameRect.draw(waterMarkTextureId, viewPort, type);
    }

    public void enableEnhance(boolean enable) {
        // Repeated calls with the same value return early and report nothing, unless support has
        // appeared since the enhancer was requested.
        if (mEnableEnhance == enable
                && (!enable || mVideoEnhance != null || !mEnhanceEntry.getSupport())) {
            return;
        }

        HyCodecLogger.info(TAG, "enableEnhance:" + enable + ", support:" + mEnhanceEntry.getSupport());

        mEnableEnhance = enable;
        // The helper is built only when support exists, and it gets the current listeners and
        // video size so it matches the state set before it existed.
        if (mEnableEnhance && mEnhanceEntry.getSupport()) {
            if (mVideoEnhance == null) {
                mVideoEnhance = new VideoEnhance(this, mEglCore, mEnhanceEntry);
                mVideoEnhance.setOnFrameAvailableListener(mOnFrameAvailableListener);
                mVideoEnhance.setVideoEnhanceListener(mEnhanceListener);
                mVideoEnhance.onVideoSizeChange(mWidth, mHeight);
            }

            HyCodecLogger.info(TAG, "enableEnhance interface:" + mVideoEnhance);
        } else {
            // Disabling, or enabling without support, frees any helper; the unsupported case also
            // reports code 12 to the entry.
            if (mVideoEnhance != null) {
                mVideoEnhance.release();
                mVideoEnhance = null;
            }

            //enabled but not supported
            if (enable) {
                mEnhanceEntry.onError(12);
            }
        }
        // The entry is told the resulting state on either branch.
        mEnhanceEntry.onEnhanceUpdate(checkEnableEnhance());
    }

    public void enhance(VideoEnhance.FrameData2 frame) {
        if (mVideoEnhance != null) mVideoEnhance.enhance(frame);
    }

    public SurfaceTexture getCurrentSurfaceTexture() {
        // The dup item wins only when its texture is current. Otherwise the list item with the
        // current id is used if it still has a SurfaceTexture, and the input SurfaceTexture is the
        // fallback.
        if (mDupModeSurfaceItem == null || mCurrentTextureId != DupModeSurfaceItem.getTextureId(mDupModeSurfaceItem)) {
            if (mMultiModeSurfaceList != null && !mMultiModeSurfaceList.isEmpty()) {
                DupModeSurfaceItem item = getMultiModeSurfaceItem(mCurrentTextureId);
                if (item != null && DupModeSurfaceItem.getSurfaceTexture(item) != null)
                    return DupModeSurfaceItem.getSurfaceTexture(item);
            }
            return mInputSurfaceTexture;
        } else {
            return DupModeSurfaceItem.getSurfaceTexture(mDupModeSurfaceItem);
        }

    }

    public int getCurrentTextureId() {
        // mCurrentTextureId is returned only when a dup item with an id of at least 0 exists or
        // the list is non-empty; otherwise the input id is returned whatever mCurrentTextureId
        // holds.
        if (mDupModeSurfaceItem != null && DupModeSurfaceItem.getTextureId(mDupModeSurfaceItem) >= 0) {
            return mCurrentTextureId;
        } else if (mMultiModeSurfaceList != null && !mMultiModeSurfaceList.isEmpty()) {
            return mCurrentTextureId;
        } else
            return mInputTextureId;
    }

    public Surface getDupModeSurface() {
        return mDupModeSurfaceItem != null ? DupModeSurfaceItem.getSurface(mDupModeSurfaceItem) : null;
    }

    public SurfaceTexture getDupModeSurfaceTexture() {
        return mDupModeSurfaceItem != null ? DupModeSurfaceItem.getSurfaceTexture(mDupModeSurfaceItem) : null;
    }

    public Surface getInputSurface() {
        return mInputSurface;
    }

    public List<Surface> getMultiModeSurface() {
        // A new list is built on each call, in item order; an entry can be null when that item's
        // setup failed.
        ArrayList<Surface> list = new ArrayList<>();
        if (mMultiModeSurfaceList != null) {
            for (DupModeSurfaceItem item : mMultiModeSurfaceList) {
                list.add(DupModeSurfaceItem.getSurface(item));
            }
        }

        return list;
    }

    public ArrayList<SurfaceTexture> getMultiModeSurfaceTexture() {
        ArrayList<SurfaceTexture> list = new ArrayList<>();
        if (mMultiModeSurfaceList != null) {
            for (DupModeSurfaceItem item : mMultiModeSurfaceList) {
                list.add(DupModeSurfaceItem.getSurfaceTexture(item));
            }
        }

        return list;
    }

    public boolean isDupModeSurface() {
        // True only while the dup item's texture id is the current one.
        return mDupModeSurfaceItem != null && (mCurrentTextureId == DupModeSurfaceItem.getTextureId(mDupModeSurfaceItem));
    }

    public boolean isMultiModeSurface() {
        return mInMultiSurfaceMode.get();
    }

    /**
     * Counts frames since the last size change. For example, starting from 0, the fifth call
     * reaches 5 and runs checkSupport once; later calls only count.
     */
    public void onRenderedPtsChanged(long pts) {
        mFrameCount++;
        if (mFrameCount >= mEnhanceThreshold && !mIsFirstCheckSupport) {
            HyCodecLogger.info(TAG, "first check support");
            mIsFirstCheckSupport = true;
            mEnhanceEntry.checkSupport();
            mEnhanceEntry.onEnhanceUpdate(checkEnableEnhance());
        }
    }

    /**
     * Resets the counter and the check flag so support is checked again after the threshold at the
     * new size. It also drops any helper and clears mEnableEnhance, so enhancement must be enabled
     * again.
     */
    public void onVideoSizeChange(int width, int height) {
        HyCodecLogger.info(TAG, "onVideSizeChange first check support:" + mIsFirstCheckSupport + " from:" + mWidth + "x" + mHeight + " -> " + width + "x" + height);
        mWidth = width;
        mHeight = height;
        mFrameCount = 0;
        mIsFirstCheckSupport = false;
        mEnhanceEntry.onVideoSizeChange(width, height);
        //exit enhance mode if resolution changed
        if (mVideoEnhance != null) {
            mVideoEnhance.release();
            mVideoEnhance = null;
            mEnableEnhance = false;
        }
        mEnhanceEntry.onEnhanceUpdate(checkEnableEnhance());
    }

    /**
     * List items are released before the input fields, because releaseMultiModeSurfaceItem clears
     * the input fields an item shares and that item frees them. Renderers are released while the
     * context still exists, and nothing is made current before the EGL surface is freed.
     */
    public void release() {
        HyCodecLogger.info(TAG, "releaseGL begin");

        if (mVideoEnhance != null) {
            mVideoEnhance.release();
            mVideoEnhance = null;
        }

        releaseDupModeSurface();
        releaseMultiModeSurfaceItem();

        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }

        if (mInputSurfaceTexture != null) {
            mInputSurfaceTexture.release();
            mInputSurfaceTexture = null;
        }

        // The check skips both -1 and the 0 set when a list item took ownership.
        if (mInputTextureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{mInputTextureId}, 0);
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
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mEglOffscreenSurface);
            mEglOffscreenSurface = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        HyCodecLogger.info(TAG, "releaseGL end");
    }

    /**
     * The entry is cleared and told the state first. Support is checked again only if the
     * threshold was already reached; otherwise onRenderedPtsChanged does it later.
     */
    public void resetEnhanceInfo(String model) {
        mEnhanceEntry.setModelName(model);
        mEnhanceEntry.clear();
        mEnhanceEntry.onEnhanceUpdate(checkEnableEnhance());

        if (mFrameCount >= mEnhanceThreshold) {
            mEnhanceEntry.checkSupport();
        }
        //exit enhance mode if not support enhance
        if (!mEnhanceEntry.getSupport() && mVideoEnhance != null) {
            mVideoEnhance.release();
            mVideoEnhance = null;
        }
    }

    public void setOnFrameAvailableListener(VideoEnhance.OnFrameAvailableListener l) {
        HyCodecLogger.info(TAG, "setOnFrameAvailableListener listener:" + l);
        // Stored so that a helper created later also receives this listener.
        mOnFrameAvailableListener = l;
        if (mVideoEnhance != null)
            mVideoEnhance.setOnFrameAvailableListener(l);
    }

    public void setVideoEnhanceListener(HYRDefine.OnVideoEnhanceListener l) {
        HyCodecLogger.info(TAG, "setVideoEnhanceListener:" + l);
        mEnhanceListener = l;

        mEnhanceEntry.setVideoEnhanceListener(l);
        if (mVideoEnhance != null)
            mVideoEnhance.setVideoEnhanceListener(l);
    }

    public void setupDupModeSurface() {
        // Idempotent; passing -1 and nulls makes the item generate its own texture, SurfaceTexture
        // and Surface.
        if (mDupModeSurfaceItem == null) {
            mDupModeSurfaceItem = new DupModeSurfaceItem(mTargetType, -1, null, null);
        }
    }

    public void setupMultiModeSurface(int count) {
        // The first item shares the input resources, then count - 1 new items follow. For example,
        // count 3 gives the input item plus 2 new ones. Each call appends without clearing the
        // list.
        if (mInputSurfaceTexture != null) {
            DupModeSurfaceItem item = new DupModeSurfaceItem(mTargetType, mInputTextureId, mInputSurfaceTexture, mInputSurface);
            mMultiModeSurfaceList.add(item);
        }

        for (int i = 0; i < count - 1; i++) {
            DupModeSurfaceItem item = new DupModeSurfaceItem(mTargetType, -1, null, null);
            mMultiModeSurfaceList.add(item);
        }
    }

    /**
     * Uses linear filtering and clamp-to-edge wrapping, and leaves the new texture bound to
     * target; it needs a current GL context.
     */
    public static int genExtTexture(int target) {
        int[] texId = new int[1];
        GLES20.glGenTextures(1, texId, 0);
        GLES20.glBindTexture(target, texId[0]);
        GLES20.glTexParameterf(target, GLES30.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES30.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES30.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return texId[0];
    }

    /**
     * switch video render surface
     */
    public void switchRenderSurface() {
        // Toggles between the input texture and the dup item's texture. With no dup item,
        // switching away from the input sets the id to -1.
        int textureId = mDupModeSurfaceItem != null ? DupModeSurfaceItem.getTextureId(mDupModeSurfaceItem) : -1;
        HyCodecLogger.info(TAG, "switchRenderSurface cur:" + mCurrentTextureId + ", input:" + mInputTextureId + ", back:" + textureId);
        if (mCurrentTextureId == mInputTextureId) {
            mCurrentTextureId = textureId;
        } else {
            mCurrentTextureId = mInputTextureId;
        }

        // The multi-mode flag is set only when the new id belongs to a list item, which includes
        // the input texture once it has been shared as the first list item.
        mInMultiSurfaceMode.set(getMultiModeSurfaceItem(mCurrentTextureId) != null);
    }

    /**
     * If index is out of range or that item is already current, the id stays unchanged; newSurface
     * is used only for logging.
     */
    public void switchRenderSurface(int index) {
        Surface newSurface = null;
        int newTextureId = mCurrentTextureId;
        if (mMultiModeSurfaceList != null && mMultiModeSurfaceList.size() > index) {
            DupModeSurfaceItem item = mMultiModeSurfaceList.get(index);
            if (item != null && DupModeSurfaceItem.getTextureId(item) != mCurrentTextureId) {
                newSurface = DupModeSurfaceItem.getSurface(item);
                newTextureId = DupModeSurfaceItem.getTextureId(item);
            }
        }

        HyCodecLogger.info(TAG, "switchRenderSurface cur:" + mCurrentTextureId + ", input:" + mInputTextureId + " " + mInputSurfaceTexture + ", back:" + newTextureId + newSurface);
        mCurrentTextureId = newTextureId;
        mInMultiSurfaceMode.set(getMultiModeSurfaceItem(mCurrentTextureId) != null);
    }

    /**
     * Returns the first item with a matching id, or null if none match.
     */
    public DupModeSurfaceItem getMultiModeSurfaceItem(int textureId) {
        DupModeSurfaceItem result = null;
        if (mMultiModeSurfaceList != null) {
            for (DupModeSurfaceItem item : mMultiModeSurfaceList) {
                if (DupModeSurfaceItem.getTextureId(item) == textureId) {
                    result = item;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Matches by reference identity, returning the first match or null.
     */
    public DupModeSurfaceItem getMultiModeSurfaceItem(SurfaceTexture surfaceTexture) {
        DupModeSurfaceItem result = null;
        if (mMultiModeSurfaceList != null) {
            for (DupModeSurfaceItem item : mMultiModeSurfaceList) {
                if (DupModeSurfaceItem.getSurfaceTexture(item) == surfaceTexture) {//注意这里没有equal
                    result = item;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Frees the item's resources but keeps the item object, whose texture id becomes -1.
     */
    private void releaseDupModeSurface() {
        if (mDupModeSurfaceItem != null) {
            DupModeSurfaceItem.release(mDupModeSurfaceItem);
        }

        HyCodecLogger.info(TAG, "releaseDupModeSurface");
    }

    private void releaseMultiModeSurfaceItem() {
        if (mMultiModeSurfaceList == null) {
            return;
        }

        for (DupModeSurfaceItem item : mMultiModeSurfaceList) {
            // An item holding all three input objects is the one setupMultiModeSurface built from
            // the input. Clearing the input fields here leaves freeing those objects to the item,
            // so release does not free them a second time.
            if (DupModeSurfaceItem.getTextureId(item) == mInputTextureId && DupModeSurfaceItem.getSurface(item) == mInputSurface && DupModeSurfaceItem.getSurfaceTexture(item) == mInputSurfaceTexture) {
                mInputSurface = null;
                mInputSurfaceTexture = null;
                mInputTextureId = 0;
            }

            DupModeSurfaceItem.release(item);
        }

        // Cleared after every item is released, so a later setupMultiModeSurface starts from an
        // empty list.
        mMultiModeSurfaceList.clear();
        HyCodecLogger.info(TAG, "releaseMultiModeSurfaceItem");
    }

    /**
     * Errors are only logged, so a failure leaves the later fields at their initial values (null
     * or -1). mTargetType is set first, so it is valid even then.
     */
    private void setup() {
        HyCodecLogger.info(TAG, "setupGL begin");

        try {
            mTargetType = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
            mEglCore = new EglCore(null, 2);
            // The offscreen surface is only used to make the context current, so that the later GL
            // calls in this method have a context.
            mEglOffscreenSurface = mEglCore.createOffscreenSurface(1, 1);
            mEglCore.makeCurrent(mEglOffscreenSurface);

            mFullFrameRect = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));

            mInputTextureId = genExtTexture(mTargetType);
            mInputSurfaceTexture = new SurfaceTexture(mInputTextureId);
            mInputSurface = new Surface(mInputSurfaceTexture);

            mEnhanceEntry.setGLVersion(mEglCore.getGlVersion());
            // Rendering starts on the input texture.
            mCurrentTextureId = mInputTextureId;

        } catch (Throwable exp) {
            HyCodecLogger.error(TAG, "setupGL exception:" + exp.getMessage());
            // The full stack trace is logged for any throwable, Errors included.
            HyCodecLogger.error(TAG, "setupGL exception fail:" + android.util.Log.getStackTraceString(exp));
        }

        HyCodecLogger.info(TAG, "setupGL end");
    }

    /**
     * Bundles a texture id with its SurfaceTexture and Surface, either adopting a given set or
     * creating its own.
     */
    public static class DupModeSurfaceItem {
        public int textureId = -1;//for video
        public SurfaceTexture surfaceTexture;
        public Surface surface;

        public DupModeSurfaceItem(int target, int textureId, SurfaceTexture surfaceTexture, Surface surface) {
            // If any part is invalid (an id of 0 or less, or a null object), a fresh set is
            // created and the given parts are ignored, as happens with (target, -1, null, null).
            if (textureId <= 0 || surfaceTexture == null || surface == null) {
                setupTexture(target);
            } else {
                this.textureId = textureId;
                this.surfaceTexture = surfaceTexture;
                this.surface = surface;
            }

            HyCodecLogger.error(TAG, "DupModeSurfaceItem create");
        }

        public static int getTextureId(DupModeSurfaceItem item) {
            return item.textureId;
        }

        public static Surface getSurface(DupModeSurfaceItem item) {
            return item.surface;
        }

        public static void release(DupModeSurfaceItem item) {
            item.releaseResources();
        }

        public static SurfaceTexture getSurfaceTexture(DupModeSurfaceItem item) {
            return item.surfaceTexture;
        }

        /**
         * Fields are nulled or set to -1 after freeing, so a second call does nothing. Consumers
         * go first: the Surface, then the SurfaceTexture, then the texture.
         */
        public final void releaseResources() {
            if (surface != null) {
                surface.release();
                surface = null;
            }

            if (surfaceTexture != null) {
                surfaceTexture.release();
                surfaceTexture = null;
            }

            if (textureId > 0) {
                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = -1;
            }

            HyCodecLogger.info(TAG, "release DupModeSurfaceItem");
        }

        public final void setupTexture(int target) {
            try {
                HyCodecLogger.info(TAG, "setupDupModeSurface");
                // Frees any existing set first so a rerun does not leak it; a failure is logged
                // and leaves the fields as far as they got.
                releaseResources();

                textureId = OffscreenSurface.genExtTexture(target);
                surfaceTexture = new SurfaceTexture(textureId);
                surface = new Surface(surfaceTexture);
            } catch (Throwable exp) {
                HyCodecLogger.error(TAG, "setupDupModeSurface exception:" + exp.getMessage());
                HyCodecLogger.error(TAG, "setupDupModeSurface fail:" + android.util.Log.getStackTraceString(exp));
            }
        }
    }
}
