/*
 * Runs a per-frame GL preprocessing pipeline. processFrame turns an external OES camera texture
 * into an owned 2D texture and feeds it to the AI detect manager. drawPreprocessFrame then applies
 * each detection result to the beauty render wrapper, copies the wrapper's output into an owned
 * beauty framebuffer and hands the rewritten frame to the Listener. When the detect config asks
 * for a frame cache larger than one, frames and results wait in a FrameFilterControl; otherwise
 * onDetectResult applies results directly on the handler's thread. setListener must come before
 * attachConfig, and attachConfig before processFrame, because each step checks or uses what the
 * earlier one set.
 */
package com.dallevex.mint.filter.manager;

import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.mint.aidetect.api.AiDetectConfig;
import com.dallevex.mint.aidetect.api.IAiDetectManager;
import com.dallevex.mint.aidetect.api.facedetect.STFaceData;
import com.dallevex.mint.common.data.FrameData;
import com.dallevex.mint.common.data.IDetectResultInfoWrapper;
import com.dallevex.mint.filter.api.beatuty.BeautyKitListener;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.GameControlData;
import com.dallevex.mint.filter.manager.datawrapper.IBeautyKitAiDetectDataAdapter;

import java.util.Map;

import app.core.DetectResultWrapper;
import app.core.GlMatrixUtils;
import app.core.GlTextureUtil;
import app.core.GlUtil;
import app.core.ImageCollector;
import app.core.LogHelper2;
import app.core.PreprocessConfig;
import app.core.TrackerHub;

/**
 * Registers itself as the detect manager's listener, so results come back through onDetectResult,
 * onFaceGestureResult and onFaceResult.
 */
public class FilterManager implements IAiDetectManager.Listener {

    private static final String TAG = "PreprocessManager";

    public IAiDetectManager aiDetectManager;
    public IBKRenderWrapper renderWrapper;

    public FrameFilterControl frameFilterControl;
    /**
     * Guards the swap of frameFilterControl between an instance and null, so a detection callback
     * sees either a live control or none, never one being released.
     */
    private final Object frameCacheLock = new Object();

    public ImageCollector imageCollect;
    /**
     * Owned 2D target for OES conversion, sized to config width and height; -1 in both ids means
     * not yet created, which initTexture2D checks.
     */
    public int texture2DId = -1;
    public int frameBuffer2DId = -1;
    /**
     * Assigned as the frame transform after OES conversion, because the oes filter has already
     * applied the original transform while drawing.
     */
    public final float[] defaultTransform = GlMatrixUtils.identity();

    public IBeautyKitAiDetectDataAdapter aiDetectDataAdapter;

    /**
     * The no-argument Handler binds to the looper of the constructing thread and throws if that
     * thread has none; onDetectResult posts detection results back to that thread.
     */
    public Handler handler = new Handler();

    /**
     * Receives the render wrapper's output through textureFilter and becomes the frame's texture
     * after drawPreprocessFrame; -1 in both ids means not yet created.
     */
    public int beautyTextureId = -1;
    public int beautyFrameBufferId = -1;

    public Listener listener;
    public PreprocessConfig config;


    /**
     * Supplies every collaborator this class builds (detect manager, provider, data adapter,
     * render wrapper) and receives its per-frame and detection results.
     */
    public interface Listener {
        IAiDetectManager.DetectProvider createDetectProvider();
        IAiDetectManager createAiDetectManager(boolean asyncMode);

        IBeautyKitAiDetectDataAdapter createBKAiDetectDataAdapter();

        IBKRenderWrapper createBKRenderWrapper();

        void onPreprocessResult(FrameData frame);

        void onGestureResult(int result);

        void onCartoonResult(boolean hasCartoon);

        void onFaceGestureResult(boolean existFace, int gestureValue, int headMoveProb);

        void onFaceResult(STFaceData faces);
    }

    /**
     * The order matters: config must be stored before the texture helpers read its size, and the
     * wrapper must exist before the image collector asks it for a beauty info provider. All
     * textures are created here, so a GL context must be current.
     */
    public void attachConfig(PreprocessConfig config) {
        this.config = config;
        initTexture2D();
        initBeauty();

        this.imageCollect = config.imageCollector;
        if (imageCollect != null) {
            imageCollect.setBeautyInfoProvider(renderWrapper.getBeautyInfoProvider());
        }
    }

    public final void startAiDetect(AiDetectConfig aiDetectConfig) {
        // Without a config or listener nothing can be built, so the call only logs.
        if(config == null || aiDetectConfig == null || listener == null) {
            LogHelper2.error(TAG, "startAiDetect, config or mListener  is null");
            return;
        }

        // A cache size above 1 buffers frames until their results arrive; with 0 or 1 the control
        // is released and results are applied as they come. For example, size 3 creates or keeps
        // the control, while size 1 drops it.
        if (aiDetectConfig.maxFrameCacheSize > 1) {
            // The control is created once and only reconfigured on later calls, so frames already
            // buffered are kept across config changes.
            if (this.frameFilterControl == null) {
                frameFilterControl = new FrameFilterControl(config, aiDetectConfig.maxFrameCacheSize);
                frameFilterControl.setListener(new FrameFilterControl.Listener() {
                    @Override
                    public void setDetectFrameTime(int frameId, long timestamp) {

                    }

                    @Override
                    public void onDetectResult(int frameId, int type, HYDetectInfo result) {

                    }
                });
            }
            frameFilterControl.applyDetectConfig(aiDetectConfig);
        } else {
            // Released under the lock so a concurrent onDetectResult cannot hand data to a control
            // being torn down.
            synchronized (frameCacheLock) {
                if (frameFilterControl != null) {
                    frameFilterControl.release();
                    frameFilterControl = null;
                }
            }
        }

        // An existing manager is only switched to the new detection settings; it is not recreated,
        // so a different useAsyncDetect on a later call has no effect.
        if (aiDetectManager != null) {
            aiDetectManager.switchDetect(aiDetectConfig);
            return;
        }

        aiDetectManager = listener.createAiDetectManager(aiDetectConfig.useAsyncDetect);
        EGLContext aiShareEglContext = null;
        // The shared EGL context is passed only when the manager reports it needs one; otherwise
        // it stays null.
        if (aiDetectManager.needCreateEglContext()) {
            aiShareEglContext = config.eglContext;
        }
        // This local config shadows the field and is built from the stored context reference and
        // frame size before the requested detection settings are applied through switchDetect.
        AiDetectConfig config = new AiDetectConfig(this.config.contextRef.get(), aiShareEglContext, this.config.width, this.config.height);
        config.switchDetect(aiDetectConfig);
        // The listener is attached before start so results produced right after startup reach
        // onDetectResult.
        aiDetectManager.setListener(this);
        aiDetectManager.start(config, listener.createDetectProvider());
    }

    public final void startImageCollect() {
        // Starting twice is refused with a log; a missing collector makes the call a no-op.
        if (imageCollect != null && imageCollect.isStarted()) {
            LogHelper2.error(TAG, "mImageCollect has already started.");
            return;
        }
        if (imageCollect != null) {
            imageCollect.start();
        }
    }

    /**
     * config is cleared first, so processFrame returns early from then on; detection stops before
     * the GL objects it may use are deleted.
     */
    public void release() {
        config = null;
        stopAiDetect();
        stopImageCollect();
        releaseTextures();
        releaseBeauty();
    }

    public final void stopAiDetect() {
        // The frame cache is released first and under the lock, so later results fall back to
        // direct processing or are dropped with the manager.
        synchronized (frameCacheLock) {
            if (frameFilterControl != null) {
                frameFilterControl.release();
                frameFilterControl = null;
            }
        }

        if (aiDetectManager == null) {
            LogHelper2.error(TAG, "ai detect has already stop.");
            return;
        }
        // The listener is cleared before stop, so this object is detached from the manager's
        // callbacks before the manager shuts down.
        aiDetectManager.setListener(null);
        aiDetectManager.stop();
        aiDetectManager = null;
    }

    public final void releaseBeauty() {
        // The ids are replaced with whatever the delete helpers return, and initBeauty recreates
        // the textures only when both ids read -1.
        beautyTextureId = GlTextureUtil.deleteTexture(beautyTextureId);
        beautyFrameBufferId = GlTextureUtil.deleteFrameBuffer(beautyFrameBufferId);

        if (renderWrapper != null) {
            renderWrapper.stopBKBeauty();
            renderWrapper = null;
        }
    }

    public final void stopImageCollect() {
        if (imageCollect == null) {
            LogHelper2.error(TAG, "mImageCollect has already stop.");
            return;
        }
        imageCollect.stop();
        imageCollect = null;
    }

    /**
     * Drops buffered frames without touching the detect manager, and does nothing when no cache is
     * active.
     */
    public void clearFrameCache() {
        if(frameFilterControl != null) {
            frameFilterControl.clearFrames();
        }
    }

    /**
     * A null config means detection is turned off; any other config starts detection or switches
     * an existing manager.
     */
    public void updateAiDetect(AiDetectConfig aiDetectConfig) {
        if (aiDetectConfig == null) {
            stopAiDetect();
        } else {
            startAiDetect(aiDetectConfig);
        }
    }

    public void enableBeauty(boolean on) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "switchBeauty, mBKRenderWrapper == null");
        } else {
            renderWrapper.switchBeauty(on);
        }
    }

    public void enableFaceDeform(boolean on) {
        if (renderWrapper != null) {
            renderWrapper.switchFaceDeform(on);
        }
    }

    public void enableFilter(boolean on, boolean doApply) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "switchFilter, mBKRenderWrapper == null");
        } else {
            renderWrapper.switchFilter(on, doApply);
        }
    }

    public void enableImageCollect(boolean enable) {
        if (enable) {
            startImageCollect();
        } else {
            stopImageCollect();
        }
    }

    public void setNewOldVersion(boolean newVersion) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "switchNewOldVersion, mIRenderWrapper == null");
            return;
        }
        renderWrapper.switchNewOldVersion(newVersion);
    }

    /**
     * Applies one detection result, keyed by its detect type, to the render wrapper through the
     * data adapter. It runs on the handler thread or inside drawPreprocessFrame.
     */
    public final void processDetectInfo(int type, HYDetectInfo hyDetectInfo) {

        if (aiDetectManager != null && aiDetectManager.getConfig() != null) {
            // Types the manager config marks with isOnlyRun are not forwarded to the renderer at
            // all.
            if (aiDetectManager.getConfig().isOnlyRun(type)) {
                return;
            }
        }

        // Results are dropped silently when either the wrapper or the adapter is missing;
        // initBeauty can leave the adapter null.
        if (renderWrapper == null || aiDetectDataAdapter == null) {
            return;
        }

        // hand gesture detection
        if (type == 8) {
            // The adapter reduces gesture info to one int, which goes to both the wrapper and the
            // listener; unlike the other types, gesture results never reach onDetectData.
            int gesture = aiDetectDataAdapter.adaptDetectResult(renderWrapper, hyDetectInfo);
            renderWrapper.setHandGestureInfo(gesture);

            if (listener != null) {
                listener.onGestureResult(gesture);
            }
        } else {
            // cartoon style detection
            if (type == 128) {
                if (listener != null) {
                    boolean hasCartoon = false;
                    // A cartoon counts as present only when the info, its style info and its image
                    // are all non-null; the result still goes on to onDetectData below.
                    if (hyDetectInfo != null && hyDetectInfo.hCartoonStyleInfo != null && hyDetectInfo.hCartoonStyleInfo.hCartoonImage != null) {
                        hasCartoon = true;
                    }
                    listener.onCartoonResult(hasCartoon);
                }
            }

            aiDetectDataAdapter.onDetectData(type, renderWrapper, hyDetectInfo);
        }
    }

    public final void releaseTextures() {
        texture2DId = GlTextureUtil.deleteTexture(texture2DId);
        frameBuffer2DId = GlTextureUtil.deleteFrameBuffer(frameBuffer2DId);
    }

    public void onGameTouch(int action, float x, float y, int pointerId) {
        if (renderWrapper != null) {
            renderWrapper.doGameTouch(action, x, y, pointerId);
        }
    }

    /**
     * Returns null when no wrapper exists, so callers must handle a null control result.
     */
    public GameControlData dealGameControl(GameControlData gameControl) {
        if (renderWrapper != null) {
            return renderWrapper.getGameControl().dealControl(gameControl);
        }

        return null;
    }

    public IAiDetectManager getAiDetectManager() {
        return aiDetectManager;
    }

    public IBKRenderWrapper getRenderWrapper(){
        return renderWrapper;
    }

    /**
     * The wrapper and adapter are created once, while a wrapper is absent; the beauty texture and
     * framebuffer are created separately whenever both ids are -1, so they can be rebuilt after
     * releaseBeauty.
     */
    public final void initBeauty() {
        if (renderWrapper == null) {
            if (config == null || listener == null) {
                LogHelper2.error(TAG, "initBKBeauty, mConfig or mListener is null");
                return;
            }

            renderWrapper = listener.createBKRenderWrapper();
            aiDetectDataAdapter = listener.createBKAiDetectDataAdapter();
            if(aiDetectDataAdapter == null){
                LogHelper2.warn(TAG, "mBkAiDetectDataAdapter == null");
            }
            // Initialization uses the context held by the config's reference together with the
            // beauty kit settings from the same config.
            renderWrapper.initBKBeauty(config.contextRef.get(), config.beautyKitConfig);
        }
        if (beautyTextureId == -1 && beautyFrameBufferId == -1) {
            beautyTextureId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            beautyFrameBufferId = GlTextureUtil.createFrameBuffer();
            // Attaches the texture as the framebuffer's color target, so drawing into the beauty
            // framebuffer fills beautyTextureId.
            GlTextureUtil.bindFrameBufferTexture(GLES20.GL_FRAMEBUFFER, beautyFrameBufferId, GLES20.GL_TEXTURE_2D, beautyTextureId);
        }
    }

    /**
     * Same create-once pattern as the beauty target; it reads config, so attachConfig assigns
     * config before calling it.
     */
    public final void initTexture2D() {
        if (texture2DId == -1 && frameBuffer2DId == -1) {
            texture2DId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, config.width, config.height);
            frameBuffer2DId = GlTextureUtil.createFrameBuffer();
            GlTextureUtil.bindFrameBufferTexture(GLES20.GL_FRAMEBUFFER, frameBuffer2DId, GLES20.GL_TEXTURE_2D, texture2DId);
        }
    }

    public void drawPreprocessFrame(FrameData frame) {
        long preBkTimestamp = SystemClock.uptimeMillis();
        IDetectResultInfoWrapper detectResultInfoWrapper = frame.detectResultInfoWrapper;
        // Only a DetectResultWrapper carries per-frame results; each entry is applied in
        // SparseArray key order, which is ascending detect type.
        if(detectResultInfoWrapper instanceof DetectResultWrapper) {
            SparseArray<HYDetectInfo> datas = ((DetectResultWrapper)detectResultInfoWrapper).getDetectResultData();
            if(datas != null) {
                for(int i = 0, size = datas.size(); i< size; i++) {
                    HYDetectInfo data = datas.valueAt(i);
                    processDetectInfo(datas.keyAt(i), data);
                }
            }
        }

        if (renderWrapper != null) {
            // The wrapper renders from the frame's texture and returns the id of the texture
            // holding its output.
            int targetTextureId = renderWrapper.requestRender(frame.textureId);
            GlUtil.checkGlError("subBeautyFace, mBKRenderWrapper.draw");


            // The output is copied into the owned beauty framebuffer at config size with an
            // identity matrix, so the frame ends up in a texture this class controls.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, beautyFrameBufferId);
            GlUtil.checkGlError("subBeautyFace, glBindFramebuffer mBeautyFrameBufferId");
            GLES20.glViewport(0, 0, config.width, config.height);
            GlUtil.checkGlError("subBeautyFace, glViewport");

            config.textureFilter.drawWithMatrix(targetTextureId, GlUtil.IDENTITY_MATRIX, -1);
            GlUtil.checkGlError("subBeautyFace, drawFrame resultTextureId");

            if (imageCollect != null) {
                // The collector receives both the unprocessed input texture and the rendered
                // output.
                imageCollect.collect(config.textureFilter, frame.textureId, targetTextureId, config.width, config.height);
            }


            // The frame is rewritten to describe the beauty texture; without a wrapper it passes
            // through unchanged.
            frame.textureId = beautyTextureId;
            frame.textureTarget = GLES20.GL_TEXTURE_2D;
            frame.width = config.width;
            frame.height = config.height;
            frame.frameBufferId = beautyFrameBufferId;
        }

        GlUtil.checkGlError("draw end");
        // Restores the default framebuffer so later GL drawing does not land in the beauty target.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        // glFinish blocks until all queued GL commands complete, so the texture is fully rendered
        // when the listener gets the frame and bkCost includes GPU time.
        GLES20.glFinish();

        long postBkTimestamp = SystemClock.uptimeMillis();
        TrackerHub.getInstance().getStats().recordValue("bkCost", postBkTimestamp - preBkTimestamp);

        if (listener != null) {
            listener.onPreprocessResult(frame);
        }
    }


    /**
     * Entry point for each camera frame; it must run on the thread that owns the GL context used
     * by attachConfig.
     */
    public void processFrame(FrameData frame) {
        if (config == null) {
            LogHelper2.error(TAG, "mConfig == null");
            return;
        }

        long preAiTimestamp = SystemClock.uptimeMillis();

        int textureId = frame.textureId;
        int frameBufferId = frame.frameBufferId;
        int textureTarget = frame.textureTarget;
        int width = frame.width;
        int height = frame.height;
        float[] matrix = frame.transform;

        // Convert an external OES texture into the 2D texture first
        if (textureTarget == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
            // The conversion draws at config size into the 2D framebuffer, and the oes filter
            // applies frame.transform during the draw.
            GLES20.glViewport(0, 0, config.width, config.height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer2DId);
            GlUtil.checkGlError("glBindFramebuffer m2DFrameBufferId");
            config.oesFilter.drawWithMatrix(frame.textureId, frame.transform, -1);

            textureId = texture2DId;
            frameBufferId = frameBuffer2DId;
            textureTarget = GLES20.GL_TEXTURE_2D;
            width = config.width;
            height = config.height;
            matrix = defaultTransform;
        }

        // Writing the values back makes the frame describe the 2D texture, or leaves it unchanged
        // when it was already 2D.
        frame.textureId = textureId;
        frame.frameBufferId = frameBufferId;
        frame.textureTarget = textureTarget;
        frame.width = width;
        frame.height = height;
        frame.transform = matrix;

        if (aiDetectManager != null) {
            if (frameFilterControl != null) {
                // With a cache, the current frame is buffered, detection runs on its texture, and
                // whatever frame takeOutputFrame returns is drawn instead; when it returns null,
                // nothing is drawn in this call.
                frameFilterControl.putFrame(frame);
            }
            aiDetectManager.draw(textureId, frame.frameId);

            if (frameFilterControl != null) {
                FrameData targetFrame = frameFilterControl.takeOutputFrame();
                if (targetFrame != null) {
                    long postAiTimestamp = SystemClock.uptimeMillis();
                    TrackerHub.getInstance().getStats().recordValue("AICost", postAiTimestamp - preAiTimestamp);

                    drawPreprocessFrame(targetFrame);
                    return;
                }
            }
        }

        // Runs only when there is no manager or no cache, so the frame is drawn immediately and
        // AICost covers only conversion and detection submission.
        if (aiDetectManager == null || frameFilterControl == null) {
            long postAiTimestamp = SystemClock.uptimeMillis();
            TrackerHub.getInstance().getStats().recordValue("AICost", postAiTimestamp - preAiTimestamp);

            drawPreprocessFrame(frame);
        }

    }


    public void setAiWidget(String tag, float range, float strength, boolean matte, int type) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setAIWidget, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setAIWidget(tag, range, strength, matte, type);
    }

    public void loadSticker(String gsonString, Map<String, String> filesDirMap) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "loadSticker, mIRenderWrapper == null");
            return;
        }
        renderWrapper.loadSticker(gsonString, filesDirMap);
    }

    public void setAiFaceEffect(String path, int materialType) {
        if (renderWrapper != null) {
            renderWrapper.setAiFaceUEffect(path, materialType);
        }
    }

    public void setGestureEffect(int gestureType, String path, boolean expectShield) {
        if (renderWrapper != null) {
            renderWrapper.setAiGesture(gestureType, path, expectShield);
        }
    }

    public void setMusicEffect(String path) {
        if (renderWrapper != null) {
            renderWrapper.setAiMusicEffect(path);
        }
    }

    /**
     * Called by the detect manager, possibly from another thread. The lock is held only while the
     * result is routed into the cache by frameId; the lock is not held during direct processing.
     */
    @Override
    public void onDetectResult(final int frameId, final int type, final HYDetectInfo info) {
        synchronized (frameCacheLock) {
            FrameFilterControl control = frameFilterControl;
            if (control != null) {
                control.setDetectData(frameId, type, info);
                return;
            }
        }

        // Results are applied on the handler's looper, posted when they arrive from another thread
        // and run inline otherwise.
        if (Looper.myLooper() != this.handler.getLooper()) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    processDetectInfo(type, info);
                }
            });
        } else {
            processDetectInfo(type, info);
        }
    }

    @Override
    public void onFaceGestureResult(boolean existFace, int gestureValue, int headValue) {
        if (listener != null) {
            listener.onFaceGestureResult(existFace, gestureValue, headValue);
        }
    }

    @Override
    public void onFaceResult(STFaceData data) {
        if(listener != null) {
            listener.onFaceResult(data);
        }
    }

    public void setBeautyKitListener(BeautyKitListener beautyKitListener){
        if (renderWrapper != null) {
            renderWrapper.setListener(beautyKitListener);
        }
    }

    /**
     * Like the other setters below, this forwards to the wrapper and only logs when the wrapper
     * has not been created by initBeauty.
     */
    public void enableBeautyLog(int beautyLogLevel) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "enableBeautyLog, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyLogLevel(beautyLogLevel);
    }

    public void setMakeupEffect(String path, String newStyle, float value) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setBeautyMakeupEffect, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyMakeupEffect(path, newStyle, value);
    }

    public void setFilterValue(float value) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setCurrentFilterValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setCurrentFilterValue(value);
    }

    public void setBeautyMakeupValueMap(Map<Integer, Float> makeupValueMap) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setBeautyMakeupValueMap, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyMakeupValueMap(makeupValueMap);
    }

    public void setBeautyValueMap(Map<BeautyKey, Float> beautyMap) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setBeautyValueMap, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setBeautyValueMap(beautyMap);
    }

    public void setThinFaceAlgorithm(BeautyKey value) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setThinFaceAlgorithm, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setThinFaceAlgorithm(value);
    }

    /**
     * This overload also passes a per-key value map along with the chosen algorithm.
     */
    public void setThinFaceAlgorithm(BeautyKey value, Map<BeautyKey, Float> valueMap) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setThinFaceAlgorithm, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setThinFaceAlgorithm(value, valueMap);
    }

    public void setExtraAiWidget(String widgetPath, int materialType) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setExtraAIWidget, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setExtraAIWidget(widgetPath, materialType);
    }

    public void setFacialAlgorithmType(int facialType) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setFacialAlgorithm, mBKRenderWrapper == null");
            return;
        }
        renderWrapper.setFacialAlgorithm(facialType);
    }

    public void updateSticker(Map<String, String> filesDirMap) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "updateSticker, mIRenderWrapper == null");
            return;
        }
        renderWrapper.updateSticker(filesDirMap);
    }

    /**
     * Must be called before attachConfig and startAiDetect, which build their collaborators
     * through this listener and bail out without it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMirror(boolean mirror) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setMirror, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setMirror(mirror);
    }

    public void setSingleBeautyValue(BeautyKey beautyKey, float value) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setSingleBeautyValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setSingleBeautyValue(beautyKey, value);
    }

    public void setSingleFilterValue(BeautyFilterConfigBean beautyFilterConfigBean, float value) {
        if (renderWrapper == null) {
            LogHelper2.error(TAG, "setSingleFilterValue, mIRenderWrapper == null");
            return;
        }
        renderWrapper.setSingleFilterValue(beautyFilterConfigBean, value);
    }

    /**
     * Unlike most setters here, a missing wrapper is ignored without logging.
     */
    public void setTextSticker(String textValue, String logoPath, int boxType) {
        if (renderWrapper != null) {
            renderWrapper.setTextSticker(textValue, logoPath, boxType);
        }
    }
}
