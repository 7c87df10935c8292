/*
 * Draws decoded frames that carry a data buffer onto the attached EGL surface through native
 * calls, and keeps a Choreographer frame callback running that forwards each vsync tick to a
 * listener. render stores the pts listener and hands the frame to renderFrame, which updates the
 * video size, draws only key frames or the first data frame after a surface is added, swaps
 * buffers and reports pts. Every renderFrame call counts a frame and, at most every five seconds,
 * logs statistics and may report a render stop when nothing was drawn. The callback is posted when
 * the handler is ready or a surface is added, reposted by each doFrame, and removed on EGL
 * release.
 */
package com.dallevex.hyrender.vrrenderer;

import android.opengl.GLES20;
import android.view.Choreographer;

import com.dallevex.hyrender.HYRDefine;

import app.core.HyCodecLogger;
import app.core.RenderFrame;
import app.core.SurfaceInfo;

import java.nio.ByteBuffer;

public class VRRawDataRender extends VRVideoRender implements Choreographer.FrameCallback{
    public String logTag = "VRRawDataRender";
    /**
     * Set once a callback is posted, so onHandlerReady does not post a second one; cleared when
     * EGL is released.
     */
    public boolean frameCallbackPending = false;
    /**
     * Set when a surface is added so the next data frame is drawn even if it is not a key frame.
     */
    public boolean forceRedraw = false;
    /**
     * Wall-clock ms of the last statistics log; zero until the first log, which keeps the first
     * window from reporting a stop.
     */
    public long lastStatisticTime;
    /**
     * Frames received since the last statistics log, whether drawn or not.
     */
    public int totalCount = 0;

    public VRRawDataRender(){
        super("VRRawDataRender", null);
        logTag = logTag + identityTag();
    }

    /**
     * The statistics query only reads state; the drawn-frame counter is reset by reportStatistics
     * alone.
     */
    public final Object queryAttribute(String attrName) {
        switch (attrName) {
            case "attr_str_getStatistics":
                // Unlike the surface renderer, this string leaves the draw counter untouched;
                // unknown attribute names fall through to null.
                String statisticAttr = " tgt:" + renderContext.nativeHandle + " wSurf:" + renderContext.eglSurface;
                return statisticAttr;
            case "attr_uint32_getRenderTarget":
                if (renderContext.eglSurface != null) {
                    return 1;
                } else {
                    return 0;
                }
        }
        return null;
    }

    public final void renderFrame(RenderFrame renderFrame) {
        // The label lets the no-data and skipped-frame cases leave the draw block while still
        // reaching the counting at the end.
        If:
        if (renderFrame != null){
            boolean isKeyFrame = renderFrame.isKeyFrame;
            if (renderFrame.data == null) {
                break If;
            }

            // Runs before the key-frame check, so skipped frames still update the size and notify
            // the listener.
            updateVideoSize(renderFrame.width,renderFrame.height);

            // Example: after a surface is added, one non-key frame is drawn; later non-key frames
            // are skipped until the next key frame.
            if (!isKeyFrame && !forceRedraw) {
                break If;
            }

            if (config.renderEnabled) {
                notifyRenderStart();
                // Cleared before the removed check, so the forced redraw is used up even when the
                // target is gone.
                forceRedraw = false;
                if (!renderContext.isRemoved) {
                    renderContext.eglSurface.makeCurrent();

                    // draw
                    GLES20.glClearColor(0f, 0f, 0f, 1f);
                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

                    // With no native handle the surface is still cleared and swapped, showing a
                    // black frame.
                    if (renderContext.nativeHandle != 0){
                        DrawFrame(renderFrame.textureId, renderFrame.width, renderFrame.height,
                                renderFrame.decEffect,renderFrame.roiX, renderFrame.roiY,
                                renderFrame.roiW,renderFrame.roiH,renderFrame.skyBoxIndex,
                                renderFrame.fishEyeIndex, renderFrame.prjFormat, isKeyFrame,
                                renderFrame.data, renderContext.nativeHandle);
                    }
                    renderContext.eglSurface.setPresentationTime(renderFrame.presentationTime);
                    renderContext.eglSurface.swapBuffers();


                    if (renderListener != null) {
                        renderListener.onRenderingInfo(renderFrame.pts, -1, -1, renderContext.width, renderContext.height);
                    }
                }
                // Counts frames that passed the enabled check, including when the target is
                // removed; zero in a window triggers the stop report.
                style++;
                if (ptsListener != null){
                    ptsListener.onVideoRenderedPtsChanged(renderFrame.pts,renderFrame.originPts);
                }
            }
        }

        // Counted on every call, including null or data-less frames.
        totalCount++;
        reportStatistics();
    }

    public final void updateVideoSize(int width, int height){
        if (config.width != width || config.height != height){
            HyCodecLogger.info(logTag, "onVideoSizeChanged oW:" + config.width + " oH:" + config.height + " nW:" + width + " nH:" + height);
            config.width = width;
            config.height = height;
            if (videoSizeListener != null){
                videoSizeListener.onVideoSizeChanged(width, height);
            }
        }
    }

    public final void reportStatistics() {
        // Example: with lastStatisticTime at 0 the first call logs at once, then sets the time so
        // later logs come at least 5000 ms apart.
        if (System.currentTimeMillis() - lastStatisticTime >= 5000L) {
            HyCodecLogger.info(logTag, "renderStatistic count:" + style + " total:" + totalCount + " isRenderStop:" + renderPending + " tgt:" + renderContext.nativeHandle + " wSurf:" + renderContext.eglSurface);
            // renderListener is checked for null here, as in renderFrame.
            if (style == 0 && lastStatisticTime != 0 && !renderPending) {
                if (renderListener != null) {
                    renderListener.onRenderStop();
                }
                renderPending = true;
            }
            lastStatisticTime = System.currentTimeMillis();
            style = 0;
            totalCount = 0;
        }
    }

    @Override
    public void doFrame(long l) {
        // Read once into a local so the null check and the call see the same listener.
        HYRDefine.OnDoFrameListener doFrameListener = this.doFrameListener;
        if (doFrameListener != null) {
            doFrameListener.onDoFrameReady(l);
        }
        // Reposting on each tick keeps the callback firing every frame until handleReleaseEGL
        // removes it.
        Choreographer.getInstance().postFrameCallback(this);
        frameCallbackPending = true;
    }

    @Override
    public Object getOpt(String attrName) {
        return queryAttribute(attrName);
    }

    @Override
    public long createNativeRender() {
        return CreateSoftRender(config.nativeParam);
    }

    @Override
    public void handleAddRenderSurface(SurfaceInfo surfaceInfo){
        super.handleAddRenderSurface(surfaceInfo);
        // Makes the new surface show the next data frame instead of staying blank until a key
        // frame.
        forceRedraw = true;
        // Removing first leaves only one queued instance of this callback.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
    }

    @Override
    public void handleReleaseEGL(){
        // Removed before the base release so no tick is delivered after EGL is torn down.
        Choreographer.getInstance().removeFrameCallback(this);
        frameCallbackPending = false;
        super.handleReleaseEGL();
    }

    @Override
    public int render(RenderFrame renderFrame, HYRDefine.OnVideoRenderedPtsListener ptsListener) {
        this.ptsListener = ptsListener;
        renderFrame(renderFrame);
        // Always returns 0, whether or not the frame was drawn.
        return 0;
    }

    @Override
    public int reset() {
        super.reset();
        if (renderHandler != null) {
            renderHandler.sendEmptyMessage(11);
        }
        return 0;
    }

    @Override
    public void onHandlerReady() {
        if (!frameCallbackPending) {
            Choreographer.getInstance().postFrameCallback(this);
            frameCallbackPending = true;
        }
    }

    private native long CreateSoftRender(long nativeRenderTarget);

    private native void DrawFrame(int textureID, int width, int height,
                                  int decEffect,
                                  int roiX, int roiY, int roiW, int roiH, int skyBoxIndex, int fishEyeIndex,
                                  int prjFormat, boolean isIFrame, ByteBuffer renderBuffer, long nativeRenderTarget);
}
