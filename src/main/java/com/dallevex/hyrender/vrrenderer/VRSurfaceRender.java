/*
 * Displays frames that a producer writes into a Surface backed by a SurfaceTexture whose texture
 * comes from the native renderer. createNativeRender builds the native renderer, makes a 1x1
 * offscreen surface current, wraps the native texture in a SurfaceTexture and Surface, and hands
 * that Surface to the offscreen listener. Each frame-available callback latches the image and,
 * when rendering is enabled and the target remains, drawRenderTarget clears, draws natively, swaps
 * and reports the pts taken from the texture timestamp. A Throwable on this path stops frame
 * handling until createNativeRender runs again. handleReleaseEGL releases the Surface,
 * SurfaceTexture and pts map before the base release.
 */
package com.dallevex.hyrender.vrrenderer;

import android.graphics.SurfaceTexture;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.dallevex.hyrender.HYRDefine;

import app.core.GlErrorLogger;
import app.core.HyCodecLogger;
import app.core.PtsPairMap;
import app.core.SurfaceInfo;

public class VRSurfaceRender extends VRVideoRender {

    public String logTag = "VRSurfaceRender";
    /**
     * Set on a failure in handleFrameAvailable; cleared only in createNativeRender.
     */
    public boolean frameErrored = false;
    public SurfaceTexture surfaceTexture = null;
    public Surface surface = null;
    public EGLSurface offscreenSurface;

    public VRSurfaceRender(HYRDefine.OnOffscreenSurfaceListener listener) {
        super("VRSurfaceRender", listener);
        // Maps a rendered pts in ms to its origin pts for the pts listener; cleared and dropped on
        // release.
        originPtsListener = new PtsPairMap(60);
        logTag = logTag + identityTag();
    }

    public final void drawRenderTarget(RenderContext curRenderContext){
        if (curRenderContext == null){
            HyCodecLogger.info(logTag, "drawRenderTarget target==null");
        }else {
            curRenderContext.eglSurface.makeCurrent();

            // draw
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            if (curRenderContext.nativeHandle != 0) {
                // The crop size is the configured video size.
                DrawFrame(config.width, config.height, curRenderContext.nativeHandle);
            }
            // The SurfaceTexture timestamp is in nanoseconds, which is the unit the presentation
            // time takes.
            curRenderContext.eglSurface.setPresentationTime(surfaceTexture.getTimestamp());
            curRenderContext.eglSurface.swapBuffers();

            // Example: a timestamp of 33,366,666 ns becomes 33 ms.
            long ptsMs = surfaceTexture.getTimestamp() / 1000000L;
            if (renderListener != null) {
                renderListener.onRenderingInfo(ptsMs, -1, -1, renderContext.width, renderContext.height);
            }
            if (ptsListener != null){
                ptsListener.onVideoRenderedPtsChanged(ptsMs, originPtsListener.getOriginPts(ptsMs));
            }
        }
    }

    public final void handleFrameAvailable(){
        if (!frameErrored){
            try {
                // Latched before the enabled check, so queued buffers are consumed even when
                // nothing is drawn.
                surfaceTexture.updateTexImage();
                if (config.renderEnabled) {
                    notifyRenderStart();
                    if (!renderContext.isRemoved) {
                        drawRenderTarget(renderContext);
                    }
                    // Counted even when the target is removed.
                    style++;
                }
            }catch (Throwable e) {
                frameErrored = true;
                // Only an Exception is passed to the stack trace helper; an Error is logged as text.
                HyCodecLogger.error(logTag, "handleFrameAvailable updateTexImage exception:" + (e instanceof Exception ? HyCodecLogger.getStackTraceString((Exception) e) : String.valueOf(e)));
            }
            // Runs after every attempt, including one that threw.
            GlErrorLogger.checkGlError("handleFrameAvailable updateTexImage");
        }
    }


    public final Object queryAttribute(String attrName) {
        switch (attrName) {
            case "attr_str_getStatistics":
                String statisticAttr = " draw:" + style +
                        " tgt:" + renderContext.eglSurface +
                        " isRender:" + config.renderEnabled;
                // Reading statistics resets the counter, so checkRenderStop only sees frames drawn
                // since the last statistics read.
                style = 0;
                return statisticAttr;
            case "attr_uint32_getRenderTarget":
                if (renderContext.eglSurface != null) {
                    return 1;
                } else {
                    return 0;
                }
            case "attr_uint32_checkRenderStop":
                // Returns 1 once when nothing was drawn since that read; setting renderPending
                // makes repeated checks return 0.
                if (style == 0 && !renderPending){
                    renderPending = true;
                    return 1;
                }
                return 0;
        }
        return null;
    }

    @Override
    public Object getOpt(String attrName) {
        return queryAttribute(attrName);
    }

    @Override
    public long createNativeRender() {
        long nativeRenderTarget = CreateOMXRender(config.nativeParam);
        // A new native renderer starts with frame handling enabled again.
        frameErrored = false;

        offscreenSurface = eglCore.createOffscreenSurface(1, 1);
        eglCore.makeCurrent(offscreenSurface);
        // The SurfaceTexture wraps the texture owned by the native renderer.
        surfaceTexture = new SurfaceTexture(GetTexId(nativeRenderTarget));
        surface = new Surface(surfaceTexture);
        // handleAddRenderSurface redraws to a new surface only when this is true.
        renderStarted = false;
        surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                VRSurfaceRender.this.handleFrameAvailable();
            }
        });
        if (offscreenListener != null) {
            // The listener receives the Surface that producers write frames into.
            offscreenListener.onOffscreenSurfaceCreated(surface);
        }

        return nativeRenderTarget;
    }

    @Override
    public void handleAddRenderSurface(SurfaceInfo surfaceInfo){
        super.handleAddRenderSurface(surfaceInfo);
        // Redraws the latest latched image so the new surface does not stay blank until the next
        // frame.
        if (renderStarted){
            drawRenderTarget(renderContext);
        }
        renderStarted = false;
    }

    @Override
    public void handleReleaseEGL(){
        // The Surface is released before the SurfaceTexture it wraps.
        if (surface != null) {
            surface.release();
            surface = null;
        }

        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (originPtsListener != null){
            originPtsListener.clear();
            originPtsListener = null;
        }
        super.handleReleaseEGL();
    }

    private native long CreateOMXRender(long nativeRenderTarget);
    private native void DrawFrame(int cropWidth, int cropHeight, long nativeRenderTarget);
    private native int GetTexId(long nativeRenderTarget);
}
