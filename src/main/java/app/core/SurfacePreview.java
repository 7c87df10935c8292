/*
 * Renders each incoming frame to an Android Surface through a SurfaceInput built on the given
 * EglCore2. setConfig stores the ImageBitmapRequest, applies its overlay and alpha, and recreates
 * the SurfaceInput. setSize and setFilter recompute the viewport through updateSizeImpl. onFrame
 * either lets the DrawData draw straight onto the surface, or draws into an offscreen texture and
 * framebuffer, passes that to the PreviewListener, and then copies the texture to the surface with
 * the frame's ProgramDrawer. The clear colour, overlay texture and viewport are set by the setters
 * and read on every frame.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.SystemClock;
import android.view.Surface;

import com.dallevex.mint.client.base.video.preview.PreviewListener;
import com.dallevex.mint.common.data.FrameData;

/**
 * <pre>
 * 功 能：预览实现类
 * 备 注：不能切换EGLContext
 * </pre>
 */
public class SurfacePreview extends FrameSink {
    private static final String TAG = "SurfacePreview";

    public final EglCore2 eglContext;
    public final Surface surface;

    // 绘制到屏幕时使用的透明度
    public float scale = 1.f;
    public ImageBitmapRequest config;
    public float clearRed;
    public float clearGreen;
    public float clearBlue;
    public float clearAlpha;

    /**
     * Starts at 6 and is replaced by the drawType of the DrawData in setConfig or setFilter. Type
     * 0 requires displayRect, as updateSizeImpl enforces.
     */
    public int scaleType = 6;
    public Rect viewport = new Rect();
    public Rect displayRect;
    public int surfaceWidth = 0;
    public int surfaceHeight = 0;
    public SurfaceInput drawer;

    /**
     * A value of -1 means not allocated. ensureTextures allocates both only when both are -1, and
     * releaseTextures stores whatever the delete helpers return.
     */
    public int textureId = -1;
    public int frameBufferId = -1;
    public int srcWidth = 0;
    public int srcHeight = 0;
    public PreviewListener listener;
    public BitmapTexture overlay;
    public FrameData frameData;

    public SurfacePreview(EglCore2 eglContext, Surface surface) {
        this.eglContext = eglContext;
        this.surface = surface;
    }


    @Override
    public DrawData getFilter() {
        return config != null ? config.request : null;
    }

    @Override
    public void onFrame(FrameData data) {
        // Frames are dropped, with an error logged, until a config holding a DrawData is present.
        if (null == config || config.request == null) {
            LogHelper2.error(TAG, "put mConfig or mDrawData is null");
            return;
        }

        ProgramDrawer programDrawer = data.drawer(config.sourceSpec, config.targetSpec);
        if (null == programDrawer) {
            LogHelper2.error(TAG, "put drawer == null");
            return;
        }

        long startTime = SystemClock.uptimeMillis();
        // In self-texture mode, the offscreen texture is released and the frame's own texture is
        // drawn directly to the surface. The listener is not called on this path.
        if (config.request.isOnlySelfTexture()) {
            releaseTextures();
            switchToSurface();
            config.request.setOnlySelfTexture(data.textureId, data.textureTarget);
            config.request.draw(config.sourceSpec, config.targetSpec, data.transform);
        } else {
            // On the offscreen path, the frame texture is first handed to the DrawData, and the
            // listener may then claim the frame via processBySegMode.
            config.request.setTextureRect(data.textureId, data.textureTarget, data.width, data.height);
            boolean doNotDraw = false;
            if (listener != null) {
                doNotDraw = listener.processBySegMode(data, config.request);
            }
            // The texture is allocated or resized before the framebuffer is bound, so
            // frameBufferId is valid here. The framebuffer is cleared even when drawing is
            // skipped, so the listener then receives a texture holding only the clear colour.
            ensureTextures();
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
            clearBackground();
            if (!doNotDraw) {
                config.request.draw(config.sourceSpec, config.targetSpec, data.transform);
            }
            if (listener != null) {
                // One FrameData is allocated lazily and reused for every later frame.
                if (frameData == null) {
                    frameData = new FrameData();
                }
                frameData.width = data.width;
                frameData.height = data.height;
                frameData.frameBufferId = frameBufferId;
                frameData.textureId = data.textureId;
                frameData.detectResultInfoWrapper = data.detectResultInfoWrapper;
                Rect beautyRect = null;
                RectF bbRect = null;
                RectF clippingRect = null;
                // Every drawable is scanned, and a later match overwrites an earlier one, so the
                // rects of the last beauty-type drawable win. For link drawables only the RectF is
                // kept.
                for (BaseFilter3 drawable : config.request.drawables) {
                    if (drawable instanceof SelfTextureRenderer || drawable instanceof AiBeautyHardDrawer || drawable instanceof BeautySoftDraw) {
                        beautyRect = drawable.getRect();
                        bbRect = drawable.getRectF();
                    } else if (drawable instanceof LinkSoftDraw || drawable instanceof LinkHardDraw) {
                        drawable.getRect();
                        clippingRect = drawable.getRectF();
                    }
                }
                listener.onAfterProcess(textureId, frameData, beautyRect, bbRect, clippingRect);
            }
            // switchToSurface clears the surface, draws any overlay and sets the viewport. When an
            // overlay exists, the frame goes through drawAlpha; otherwise it goes through
            // drawFrame.
            switchToSurface();
            if (hasOverlay()) {
                programDrawer.drawAlpha(textureId, scale);
            } else {
                programDrawer.drawFrame(textureId, scale);
            }
        }

        // Without a SurfaceInput, nothing is swapped, so the drawing never reaches the surface.
        if (drawer != null) {
            drawer.eglCore.swapBuffers(drawer.eglSurface);
        }

        long endTime = SystemClock.uptimeMillis();
        // previewCost spans from just before drawing to after the swap. previewDelay is measured
        // from the frame's capture start time and is recorded only when videoCollect exists.
        TrackerHub.getInstance().getStats().recordValue("previewCost", (endTime - startTime));
        if (data.videoCollect != null) {
            TrackerHub.getInstance().getStats().recordValue("previewDelay", (endTime - data.videoCollect.startTime));
        }
    }

    @Override
    public void setAlpha(float scale) {
        // Ignored while there is no config. When a config exists, both the config and the field
        // used by drawAlpha or drawFrame are updated.
        if (config != null) {
            config.scale = scale;
            this.scale = scale;
        }
    }

    @Override
    public void setOverlay(int index, Bitmap image) {
        if (config != null) {
            config.index = index;
            config.bitmap = image;
            // With a bitmap, the clear colour becomes fully transparent. Without one, index is
            // read as an ARGB colour int; for example, 0xFF336699 gives red 0.2, green 0.4, blue
            // 0.6 and alpha 1.
            if (config.bitmap != null) {
                this.clearRed = 0;
                this.clearGreen = 0;
                this.clearBlue = 0;
                this.clearAlpha = 0;
            } else {
                this.clearRed = Color.red(index) * 1f / 255.f;
                this.clearGreen = Color.green(index) * 1f / 255.f;
                this.clearBlue = Color.blue(index) * 1f / 255.f;
                this.clearAlpha = Color.alpha(index) * 1f / 255.f;
            }
            // updateOverlay does nothing until a nonzero surface size is known.
            updateOverlay();
        }
    }

    @Override
    public void setConfig(ImageBitmapRequest request) {
        try {
            this.config = request;

            if (config != null) {
                // Replays the config's own overlay and alpha through the setters, so the clear
                // colour and overlay texture are derived from the new config.
                setOverlay(config.index, config.bitmap);
                setAlpha(config.scale);

                if (config.request != null) {
                    scaleType = config.request.drawType;
                    displayRect = config.request.bounds;
                }
                LogHelper2.infoFormat(TAG, "PreviewConfig outPutWidth %d,outPutHeight %d", config.width, config.height);
            }
            GlUtil.checkGlError("draw start5");
            // A new SurfaceInput is created on every setConfig call, after the previous one is
            // released. Any exception from here is logged and swallowed, which may leave drawer null.
            if (drawer != null) {
                drawer.releaseSurface();
                drawer = null;
            }
            drawer = new SurfaceInput(eglContext, surface, false);
            GlUtil.checkGlError("draw start6");
        } catch (Exception e) {
            LogHelper2.errorThrowable(TAG, e);
        }
    }

    @Override
    public void release() {
        LogHelper2.info(TAG, "stop");
        // Clearing config last makes any later onFrame return early instead of touching the
        // released GL objects.
        listener = null;
        if (drawer != null) {
            drawer.releaseSurface();
            drawer = null;
        }
        releaseTextures();
        releaseOverlay();
        config = null;
    }

    @Override
    public void setFilter(DrawData drawData) {
        LogHelper2.info(TAG, "updateDrawData");
        if (null != config) {
            // Has no effect before setConfig. The viewport is recomputed with the stored surface
            // size, which is 0x0 until setSize has run.
            config.request = drawData;
            if (drawData != null) {
                scaleType = drawData.drawType;
                displayRect = drawData.bounds;
            }
            updateSizeImpl(surfaceWidth, surfaceHeight);
        }
    }

    @Override
    public void setSize(int width, int height) {
        // A call with an unchanged size does nothing, and only a real change recomputes the
        // viewport.
        if (config.request == null) {
            LogHelper2.error(TAG, "mDrawData == null");
            return;
        }
        if (surfaceWidth != width || surfaceHeight != height) {
            updateSizeImpl(width, height);
        }
    }

    public final void createTexture() {
        // The texture takes the DrawData's size, which is recorded in srcWidth and srcHeight so
        // that ensureTextures can detect a later size change.
        DrawData config = this.config.request;
        srcWidth = config.width;
        srcHeight = config.height;
        textureId = GlTextureUtil.createTexture(GLES20.GL_TEXTURE_2D, srcWidth, srcHeight);
        frameBufferId = GlTextureUtil.createFrameBuffer();
        GlTextureUtil.attachTexture(GLES20.GL_FRAMEBUFFER, frameBufferId, GLES20.GL_TEXTURE_2D, textureId);
    }

    public final void releaseOverlay() {
        if (overlay != null) {
            overlay.release();
            overlay = null;
        }
    }

    public final void releaseTextures() {
        textureId = GlTextureUtil.deleteTexture(textureId);
        frameBufferId = GlTextureUtil.deleteFrameBuffer(frameBufferId);
    }

    public final void updateSizeImpl(int width, int height) {
        // The size is stored before the checks, so a later setFilter can reuse it even if this
        // call returns early.
        surfaceWidth = width;
        surfaceHeight = height;
        if (null == this.config) {
            LogHelper2.error(TAG, "updateSizeImpl outputSize is null");
            return;
        }
        if (config.request != null) {
            final int srcWidth = config.request.width;
            final int srcHeight = config.request.height;
            // 缩放类型 0 为 FIT_RECT，需要指定显示区域
            if (scaleType == 0 && displayRect == null) {
                LogHelper2.error(TAG, "mast set putRect in DrawScaleType.FIT_RECT mode");
                return;
            }
            LogHelper2.debugFormat(TAG, "updateSizeImpl width %d,height %d,srcWidth %d,srcHeight %d", width, height, srcWidth, srcHeight);
            // The viewport places the source size inside the surface according to scaleType, using
            // displayRect in mode 0. The overlay is then laid out again for the new surface size.
            viewport = ViewportUtils.computeViewport(width, height, srcWidth, srcHeight, scaleType, displayRect);
            updateOverlay();
            LogHelper2.infoFormat(TAG, "glViewport viewportWidth=%d, viewportHeight=%d, deltaX=%d, deltaY=%d",
                    viewport.width(), viewport.height(), viewport.left, viewport.top);
        } else {
            LogHelper2.error(TAG, "updateSizeImpl outputSize is null");
        }
    }

    public final void clearBackground() {
        GLES20.glClearColor(clearRed, clearGreen, clearBlue, clearAlpha);
        // The depth buffer is cleared together with the colour buffer.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    }

    public final boolean hasOverlay() {
        return overlay != null;
    }

    public final void ensureTextures() {
        // Allocates on first use, and reallocates only when the DrawData size differs from the
        // size of the current texture.
        if (textureId == -1 && frameBufferId == -1) {
            createTexture();
        } else if (this.srcWidth != config.request.width || this.srcHeight != config.request.height) {
            releaseTextures();
            createTexture();
        }
    }

    public void setListener(PreviewListener l) {
        this.listener = l;
    }

    public final void switchToSurface() {
        // Binds the default framebuffer before making the surface current. A makeCurrent failure
        // is logged, and drawing continues.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        if (drawer != null) {
            try {
                drawer.makeCurrent();
            } catch (Exception e) {
                LogHelper2.errorFormat(TAG, "switchToSurface, e=%s", e);
            }
        }
        clearBackground();
        // The overlay is drawn right after the clear, so the frame drawn later lands on top of it.
        if (hasOverlay()) {
            overlay.draw(config.sourceSpec, config.targetSpec, GlUtil.DEFAULT_MATRIX);
        }
        GLES20.glViewport(viewport.left, viewport.top, viewport.width(), viewport.height());
    }

    public final void updateOverlay() {
        // Skipped until setSize or setFilter has supplied a nonzero surface size.
        if (surfaceWidth == 0 || surfaceHeight == 0) {
            return;
        }

        Bitmap bitmap = config != null ? config.bitmap : null;
        if (null != bitmap) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Rect rect = new Rect(0, 0, surfaceWidth, surfaceHeight);
            // fitRect positions the bitmap within the surface. The overlay texture is created once
            // and laid out again on later calls, and a null bitmap releases it.
            RectF overlayRect = GlTextureUtil.fitRect(surfaceWidth, surfaceHeight, width, height);
            if (overlay == null) {
                overlay = new BitmapTexture(surfaceWidth, surfaceHeight, rect, overlayRect);
            } else {
                overlay.setLayout(surfaceWidth, surfaceHeight, rect, overlayRect);
            }
            overlay.setBitmap(bitmap);
        } else {
            releaseOverlay();
        }
    }
}
