/*
 * Adapts a RawFrameRender to both the IRender frame interface and GLSurfaceView.Renderer. Each
 * render call uploads the frame only if it is a key frame or the surface has just changed, then
 * always draws and updates the size and statistics. Listeners hear about render start, video size
 * changes, per-upload rendering info, and a stop after a five-second window with no uploads.
 * setOpt applies keyed attributes, configure stores the render listener and merges a RenderConfig,
 * and onDrawFrame draws nothing but signals the do-frame listener.
 */
package app.core;

import android.opengl.GLSurfaceView;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.IRender;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLSurfaceRenderer implements IRender, GLSurfaceView.Renderer {

    /**
     * Guards enhanceDirty between resetEnhanceInfo, which raises it, and renderFrame, which clears
     * it after resetting the enhance model.
     */
    private final Object enhanceLock = new Object();

    private final RenderConfig videoConfig = new RenderConfig();

    private final RawFrameRender glRenderer = new RawFrameRender();
    private final String tag;
    /**
     * Set by onSurfaceChanged so the next frame is uploaded even if it is not a key frame;
     * renderFrame clears it on that upload.
     */
    private boolean surfaceChanged = false;
    /**
     * Volatile so renderFrame's unlocked first check sees a reset requested from another thread.
     */
    private volatile boolean enhanceDirty = false;
    private boolean renderStarted = false;
    /**
     * True once a window with no uploads has reported onRenderStop; the next upload then reports
     * onRenderStart again.
     */
    private boolean renderStopped = false;
    /**
     * Uploads in the current five-second window; frameCount counts every renderFrame call in the
     * same window.
     */
    private int renderCount = 0;
    private int frameCount = 0;
    private int glVersion = 2;
    private HYRDefine.OnRenderListener renderListener;
    private HYRDefine.OnVideoSizeListener videoSizeListener;
    private HYRDefine.OnDoFrameListener doFrameListener;
    /**
     * Zero until the first statistics report, which keeps the first window from ever reporting a
     * stop.
     */
    private long lastStatTime;

    public GLSurfaceRenderer() {
        tag = "GLSurfaceViewRender" + defaultTag();
        HyCodecLogger.info(tag, "GLSurfaceViewRender");
    }

    private String defaultTag() {
        // Object's default toString is class@hash, so for example "Foo@1a2b" gives "@1a2b"; a
        // toString without '@' falls back to "@" plus hashCode.
        String tag = "" + this;
        return (tag.indexOf("@") >= 0) ? tag.substring(tag.indexOf("@")) : "@" + hashCode();
    }

    private void notifyRenderStart() {
        // Fires on the first upload after construction or reset, and on the first upload after a
        // stop. The size re-sent here is the stored one, before this frame's own size is applied
        // at the end of renderFrame.
        if (!renderStarted || renderStopped) {
            HyCodecLogger.info(tag, "onRenderStart");
            if (renderListener != null) {
                renderListener.onRenderStart();
            }
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(videoConfig.width, videoConfig.height);
            }
            renderStarted = true;
            renderStopped = false;
        }
    }

    private void updateVideoSize(int width, int height) {
        if (videoConfig.width != width || videoConfig.height != height) {
            HyCodecLogger.info(tag, "onVideoSizeChanged oW:" + videoConfig.width + " oH:" + videoConfig.height + " nW:" + width + " nH:" + height);
            videoConfig.width = width;
            videoConfig.height = height;
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(width, height);
            }
        }
    }

    private void renderFrame(RenderFrame frame) {
        // A null frame or null data, a disabled config, or a non-key frame with no pending surface
        // change skips the upload, yet drawFrame below still runs.
        if (frame != null && frame.data != null && (frame.isKeyFrame || surfaceChanged) && videoConfig.renderEnabled) {
            notifyRenderStart();
            surfaceChanged = false;
            glRenderer.setGlVersion(glVersion);

            if (enhanceDirty) {
                synchronized (enhanceLock) {
                    if (enhanceDirty) {
                        glRenderer.resetEnhanceModel(null);
                        enhanceDirty = false;
                    }
                }
            }

            // The first four values of info become the rendering-info integers; a null result
            // sends no callback.
            float[] info = glRenderer.uploadFrame(frame);
            if (renderListener != null && info != null) {
                renderListener.onRenderingInfo(frame.pts, (int) info[0], (int) info[1], (int) info[2], (int) info[3]);
            }

            renderCount++;
        }

        /* draw frame */
        glRenderer.drawFrame();

        frameCount++;
        if (frame != null) {
            // The size is taken from every non-null frame, uploaded or not, and the listener hears
            // only real changes.
            updateVideoSize(frame.width, frame.height);
        }
        reportStatistics();
    }

    private void reportStatistics() {
        // The first call always enters, since lastStatTime is 0, and only starts the clock. After
        // that, a 5000 ms window with zero uploads fires onRenderStop once; renderStopped blocks
        // repeats until an upload restarts rendering.
        if (System.currentTimeMillis() - lastStatTime >= 5000) {
            HyCodecLogger.info(tag, "renderStatistic count:" + renderCount + " total:" + frameCount + " isRenderStop:" + renderStopped);
            if (renderCount == 0 && lastStatTime != 0 && !renderStopped) {
                if (renderListener != null) {
                    renderListener.onRenderStop();
                }
                renderStopped = true;
            }
            lastStatTime = System.currentTimeMillis();
            renderCount = 0;
            frameCount = 0;
        }
    }

    private Object queryOption(String tag) {
        // No option tag is recognised, so getOpt returns null for every tag.
        switch (tag) {
            default:
                return null;
        }
    }

    private void resetEnhanceInfo() {
        HyCodecLogger.info(tag, "resetEnhanceInfo");
        synchronized (enhanceLock) {
            enhanceDirty = true;
        }
    }

    private int applyAttributes(RenderAttributes attr) {
        // Each key is applied on its own; unknown keys are ignored and the result is always 0.
        for (String key : attr.keys()) {
            switch (key) {
                case "attr_obj_startScreenshot": {
                    HYRDefine.OnScreenshotListener screenshotListener = (HYRDefine.OnScreenshotListener) attr.getObject(key);
                    // Without a known video size the listener is answered at once with null
                    // instead of a screenshot.
                    if (videoConfig.width != 0 && videoConfig.height != 0) {
                        HyCodecLogger.info(tag, "getScreenshot listener:" + screenshotListener);
                        glRenderer.getScreenshot(videoConfig.width, videoConfig.height, screenshotListener);
                    } else {
                        HyCodecLogger.info(tag, "getScreenshot w:" + videoConfig.width + " h:" + videoConfig.height);
                        screenshotListener.onScreenshot(null);
                    }
                    break;
                }
                case "attr_uint32_setGLVersion": {
                    int glVersion = attr.getInt(key);
                    HyCodecLogger.info(tag, "setGLVersion " + glVersion);
                    this.glVersion = glVersion;
                    break;
                }
                case "attr_uint32_setScaleMode": {
                    int scaleMode = attr.getInt(key);
                    HyCodecLogger.info(tag, "setVideoScaleMode " + scaleMode);
                    glRenderer.setVideoScaleMode(scaleMode);
                    break;
                }
                case "attr_obj_setEnhanceListener": {
                    HYRDefine.OnVideoEnhanceListener enhanceListener = (HYRDefine.OnVideoEnhanceListener) attr.getObject(key);
                    break;
                }
                case "attr_obj_setDoFrameListener": {
                    HYRDefine.OnDoFrameListener doFrameListener = (HYRDefine.OnDoFrameListener) attr.getObject(key);
                    // A null value keeps the previous listener, so listeners cannot be cleared
                    // through setOpt.
                    if (doFrameListener != null) {
                        this.doFrameListener = doFrameListener;
                    }
                    break;
                }
                case "attr_obj_setVideoSizeListener": {
                    HYRDefine.OnVideoSizeListener videoSizeListener = (HYRDefine.OnVideoSizeListener) attr.getObject(key);
                    if (videoSizeListener != null) {
                        this.videoSizeListener = videoSizeListener;
                    }
                    break;
                }
                /* 重置美颜 */
                case "attr_uint32_resetEnhanceModelInfo": {
                    resetEnhanceInfo();
                    break;
                }
                case "attr_array_setVideoOffset": {
                    int[] values = (int[]) attr.getObject(key);
                    if (values != null) {
                        // Fewer than four values, or no array, leaves the offset unchanged; values
                        // past the fourth are ignored.
                        if (values.length >= 4) {
                            glRenderer.setVideoOffset(values[0], values[1], values[2], values[3]);
                        }
                    }
                    break;
                }
            }
        }
        return 0;
    }

    private int updateConfig(RenderConfig newConfig) {
        HyCodecLogger.info(tag, "update config " + videoConfig + " to " + newConfig);
        // Compared before update copies the new config, so enableEnhance runs only when the flag
        // actually flips.
        if (videoConfig.enhanceEnabled != newConfig.enhanceEnabled) {
            glRenderer.enableEnhance(newConfig.enhanceEnabled);
        }
        videoConfig.update(newConfig);

        return 0;
    }

    @Override
    public Object getOpt(String tag) {
        return queryOption(tag);
    }

    @Override
    public int setOpt(RenderAttributes attr) {
        if (attr == null) {
            HyCodecLogger.error(tag, "setOpt attr==null");
            return -102;
        }
        HyCodecLogger.info(tag, "setOpt attr=" + attr);
        return applyAttributes(attr);
    }

    @Override
    public int configure(RenderConfig config, HYRDefine.OnRenderListener renderListener) {
        this.renderListener = renderListener;
        return updateConfig(config);
    }

    @Override
    public int reset() {
        HyCodecLogger.info(tag, "reset");
        // Only the start flag is cleared, so the next upload fires onRenderStart again; size,
        // statistics and listeners remain.
        renderStarted = false;
        return 0;
    }

    @Override
    public int destroy() {
        HyCodecLogger.info(tag, "destroy");
        glRenderer.release();
        return 0;
    }

    @Override
    public int render(RenderFrame f, HYRDefine.OnVideoRenderedPtsListener listener) {
        renderFrame(f);
        return 0;
    }

    @Override
    public void onSurfaceCreated(final GL10 gl, final EGLConfig config) {
        HyCodecLogger.info(tag, "onSurfaceCreated");
    }

    @Override
    public void onSurfaceChanged(final GL10 gl, final int width, final int height) {
        HyCodecLogger.info(tag, "onSurfaceChanged w:" + width + " h:" + height);
        // Surface dimensions go to the GL renderer; the video dimensions in videoConfig come from
        // frames instead.
        glRenderer.setVideoSize(width, height);
        surfaceChanged = true;
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        // Read once so the null check and the call use the same listener even if setOpt replaces
        // it meanwhile.
        HYRDefine.OnDoFrameListener doFrameListener = this.doFrameListener;
        if (doFrameListener != null) {
            doFrameListener.onDoFrameReady(0);
        }
    }


}
