/*
 * Draws decoded video frames with OpenGL ES 2.0 through a VideoEnhanceRenderer and reads the
 * results back as bitmaps. GL objects are built lazily: the first setVideoSize, or the first after
 * release, runs releaseResources and then initGl, and uploadFrame, drawYuvToFrame and the capture
 * methods read shaderState, so they need that to have happened with a current GL context.
 * uploadFrame pushes frame data into the enhance renderer, drawTexture draws to the current target
 * and records the texture id, and the captures later redraw that texture or fall back to
 * drawFrame. Settings are cached in fields so a rebuilt renderer receives them again.
 */
package app.core;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.GLES20;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.opengles.EglCore;
import com.dallevex.hyrender.opengles.Texture2dProgram;
import com.dallevex.hyrender.opengles.TextureRenderer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicBoolean;

public class RawFrameRender {
    /**
     * Set once setVideoSize has built the GL objects; release clears it so the next setVideoSize
     * rebuilds them.
     */
    public boolean initialized = false;

    /**
     * Checked by uploadFrame to skip work after release; set by release and cleared again when
     * setVideoSize rebuilds.
     */
    public final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * The scale mode and the four offsets below are cached so setVideoSize can reapply them to a
     * freshly built enhanceFilter.
     */
    public int scaleMode = 0;

    public int offsetRight = 0;

    public int offsetLeft = 0;

    public int offsetTop = 0;

    public int offsetBottom = 0;

    /**
     * Offscreen framebuffer that drawYuvToFrame renders into; updateYuvFrame sizes it and release
     * frees it.
     */
    public FrameBuffer yuvFrame = null;

    /**
     * setVideoSize sets its horizontal range from the aspect ratio, and drawTexture uses its MVP
     * matrix on the yuvFrame path.
     */
    public GlMatrices projection;

    public TextureRenderer textureRenderer = null;

    /**
     * Last texture id passed to drawTexture; -1 means none yet, which makes the capture paths call
     * drawFrame instead.
     */
    public int textureId = -1;

    /**
     * Allocated in initGl; drawYuvToFrame saves the caller's viewport here and restores it after
     * drawing.
     */
    public int[] savedViewport = null;

    /**
     * Size of the current yuvFrame, compared by updateYuvFrame to avoid reallocating when the size
     * is unchanged.
     */
    public int frameWidth = 0;

    public int frameHeight = 0;

    public VideoEnhanceRenderer enhanceFilter;

    /**
     * When true, the capture paths call drawFrame rather than redrawing the recorded texture.
     */
    public boolean paused = false;

    /**
     * Framebuffer reused by getScreenshotBitmap; the two sizes below record what it was created
     * for.
     */
    public FrameBuffer screenshotFrame = null;

    private int screenshotWidth = 0;

    private int screenshotHeight = 0;

    /**
     * Applied to the filter in initGl and again on every uploadFrame, so enableEnhance takes
     * effect at the next upload.
     */
    public boolean enhanceEnabled = false;

    /**
     * Kept so initGl can attach it to each newly built enhanceFilter.
     */
    public HYRDefine.OnVideoEnhanceListener enhanceListener = null;

    /**
     * Holds the program, uniform handles and surface and draw geometry that the filter and capture
     * code read; null until initGl and after releaseResources.
     */
    public ShaderProgramState shaderState;


    public RawFrameRender() {
        released.set(false);
    }

    /**
     * shaderState must be initialised first because the filter is sized from its surface width and
     * height; the cached listener and enhance flag are then applied so a rebuilt filter matches
     * earlier settings.
     */
    public final void initGl() {
        shaderState = new ShaderProgramState();
        shaderState.init();

        projection = new GlMatrices(1f, -1f, 1f, 2f, -1f);
        enhanceFilter = new VideoEnhanceRenderer(shaderState.surfaceWidth, shaderState.surfaceHeight, 1.0f, -1.0f, 0.0f);
        enhanceFilter.setEnhanceListener(enhanceListener);
        enhanceFilter.enableEnhance(enhanceEnabled);

        textureRenderer = new TextureRenderer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
        savedViewport = new int[4];

        projection.updateView();
    }

    /**
     * Frees yuvFrame, marks the instance released so uploadFrame returns null, and drops the other
     * GL objects; a later setVideoSize builds everything again because initialized is now false.
     */
    public void release() {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "release");
        if (yuvFrame != null) {
            yuvFrame.release();
            yuvFrame = null;
        }
        initialized = false;
        released.set(true);
        releaseResources();
    }

    /**
     * Nulls each field after freeing it, so a second call skips every block and drawFrame and
     * drawTexture return early afterwards.
     */
    public final void releaseResources() {
        // The filter is handled before shaderState is nulled because this block reads
        // shaderState's surface size.
        if (enhanceFilter != null) {
            enhanceFilter.setSurfaceSize(shaderState.surfaceWidth, shaderState.surfaceHeight);
            enhanceFilter = null;
        }

        if (textureRenderer != null) {
            textureRenderer.setEnabled(false);
            textureRenderer = null;
        }

        if (shaderState != null) {
            shaderState.release();
            shaderState = null;
        }

        if (screenshotFrame != null) {
            screenshotFrame.release();
            screenshotFrame = null;
        }
    }

    /**
     * Does nothing until initGl has run; otherwise passes shaderState's surface size and rect
     * edges to the filter.
     */
    public void drawFrame() {
        if (enhanceFilter == null || shaderState == null) {
            return;
        }
        enhanceFilter.setTextureRect(shaderState.surfaceWidth, shaderState.surfaceHeight,
                shaderState.rectLeft, shaderState.rectTop, shaderState.rectRight);
    }

    public void setVideoSize(int width, int height) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "setVideoSize w:" + width + " h:" + height);
        // Builds GL objects only on first use or after release; releaseResources runs first so
        // leftover objects are dropped before new ones are made.
        if (!initialized) {
            released.set(false);
            releaseResources();
            initGl();
            initialized = true;
        }
        GLES20.glViewport(0, 0, width, height);
        // Multiplying by 1.0f forces float division: 1280x720 gives about 1.78, so the projection
        // spans -1.78 to 1.78; a height of 0 gives Infinity, or NaN when the width is also 0.
        float ratio = 1.0f * width / height;
        projection.updateProjection(-ratio, ratio);
        // Reapplies the cached scale mode and offsets; the float parameter is reset to 0, so a
        // strength set by setEnhanceStrength is overwritten here.
        if (enhanceFilter != null) {
            enhanceFilter.setIntParams(width, height);
            enhanceFilter.setIntParam(scaleMode);
            enhanceFilter.setFloatParam(0.0f);
            enhanceFilter.setTransform(offsetLeft, offsetRight, offsetTop, offsetBottom);
        }
    }

    /**
     * Only stores the flag; the filter sees it on the next uploadFrame or initGl.
     */
    public void enableEnhance(boolean enhance) {
        enhanceEnabled = enhance;
        HyCodecLogger.info("RawDataRender/RawFrameRender", "enableEnhance:" + enhance);
    }

    /**
     * Needs setVideoSize to have run, since it reads shaderState's handles and savedViewport.
     */
    public void drawYuvToFrame(RenderFrame frame) {
        updateYuvFrame(frame.width, frame.height);
        if (yuvFrame != null) {
            yuvFrame.bind();

            // Saves the caller's viewport so it can be restored after drawing at the frame's own
            // size.
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);
            GLES20.glViewport(0, 0, frame.width, frame.height);

            yuvFrame.bind();
            // Identity projection and view matrices make the drawing fill the framebuffer with no
            // aspect correction.
            float[] mvpMatrix = new float[16];
            android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(shaderState.projectionHandle, 1, false, mvpMatrix, 0);
            GLES20.glUniformMatrix4fv(shaderState.viewHandle, 1, false, mvpMatrix, 0);

            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

            drawFrame();

            GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);
            GlErrorLogger.checkGlError("drawYUVToOneFrame");
            yuvFrame.unbind();
        }
    }

    /**
     * Forwards shaderState's draw rectangle, texture and format together with the caller's
     * arguments; enhanceFilter and shaderState must both be non-null.
     */
    public void drawEnhancedFrame(boolean use2x, float[] textureTransforms, float[] bounds, int[] size, int rotation) {
        enhanceFilter.setDrawParams(shaderState.drawX, shaderState.drawY, shaderState.drawWidth, shaderState.drawHeight,
                shaderState.drawTexture, use2x, textureTransforms, bounds, size, shaderState.drawFormat, rotation);
    }

    /**
     * Three cases: create when absent, return when the size is unchanged, or free and recreate;
     * for example 1280x720 followed by 1280x720 returns at once, then 1920x1080 replaces the
     * buffer.
     */
    public final void updateYuvFrame(int width, int height) {
        if (yuvFrame == null) {
            yuvFrame = FrameBuffer.create(width, height, 1);
        } else if (width == frameWidth && height == frameHeight) {
            return;
        } else {
            yuvFrame.release();
            yuvFrame = FrameBuffer.create(width, height, 1);
        }
        frameWidth = width;
        frameHeight = height;
    }

    /**
     * Returns -1 when no framebuffer exists, the same marker that drawTexture treats as the
     * yuvFrame path.
     */
    public int getYuvTextureId() {
        if (yuvFrame == null) {
            return -1;
        }
        return yuvFrame.getTextureId();
    }


    public void drawTexture(int textureId) {
        if (enhanceFilter == null || shaderState == null) {
            return;
        }
        try {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // An id of -1 draws yuvFrame's texture with the projection's MVP matrix, so this path
            // needs yuvFrame to exist.
            if (textureId == -1) {
                textureRenderer.drawWithFlags(yuvFrame.getTextureId(), projection.getMvpMatrix(), RenderConstants2.DEFAULT_FLAGS, -1);
            } else {
                float[] bounds = enhanceFilter.getTexCoords();
                // The viewport comes from the filter's texture coordinates: elements 2 and 3 give
                // x and y, elements 0 and 1 the width and height.
                GLES20.glViewport((int) bounds[2], (int) bounds[3], (int) bounds[0], (int) bounds[1]);

                // The four matrix steps combine to map (x, y) to (x, 1 - y): (0, 0) becomes (0, 1)
                // and (1, 1) becomes (1, 0), a vertical flip.
                float[] transform = new float[16];
                android.opengl.Matrix.setIdentityM(transform, 0);
                android.opengl.Matrix.scaleM(transform, 0, -1f, 1f, 1f);
                android.opengl.Matrix.translateM(transform, 0, -1f, 0f, 0f);
                android.opengl.Matrix.rotateM(transform, 0, 180f, 0f, 0f, 1f);
                android.opengl.Matrix.translateM(transform, 0, -1f, -1f, 0f);
                textureRenderer.draw(textureId, transform, -1);
            }

            // Recorded only if drawing did not throw; the capture methods redraw this id later.
            this.textureId = textureId;

            // Switches back to shaderState's program because later glUniform calls made with its
            // handles apply to whichever program is current.
            GLES20.glUseProgram(shaderState.program);
            GlErrorLogger.checkGlError("YUV use");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the filter's texture coordinates, or null when released or before initGl; the frame
     * format picks how the data is uploaded.
     */
    public float[] uploadFrame(RenderFrame frame) {
        if (released.get()) {
            return null;
        }
        // Reading the field once into a local keeps one renderer for the whole call even if
        // enhanceFilter is set to null meanwhile.
        VideoEnhanceRenderer renderer = enhanceFilter;
        if (renderer == null) {
            return null;
        }
        renderer.enableEnhance(enhanceEnabled);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        int format = frame.frameFormat;
        int width = frame.width;
        int height = frame.height;

        renderer.setUniformInt(shaderState.samplerHandle, format);
        // for these width/stride pairs the stride is passed two smaller
        boolean adjustStride = (736 == width && 720 == frame.pixWidth) || (544 == width && 540 == frame.pixWidth) || (384 == width && 368 == frame.pixWidth);
        if (adjustStride) {
            // For example, width 736 with pixWidth 720 passes 718, while 1280 with 1280 passes
            // 1280 unchanged.
            renderer.setVideoSize(width, height, frame.pixWidth - 2);
        } else {
            renderer.setVideoSize(width, height, frame.pixWidth);
        }

        renderer.release();

        // The coordinates are read before the pixel upload and returned to the caller.
        float[] bounds = renderer.getTexCoords();
        projection.applyMatrices(shaderState.projectionHandle, shaderState.viewHandle, renderer.getVertices());
        // Format 0 uploads unsigned bytes at the Y-plane size, 3 uploads RGB565 at the frame size,
        // -1 uploads nothing, and any other code goes through renderFrame.
        if (format == 0) {
            renderer.uploadFrame(frame.widthY, frame.heightY, GLES20.GL_UNSIGNED_BYTE, frame.data);
        } else if (3 == format) {
            renderer.uploadFrame(width, height, GLES20.GL_UNSIGNED_SHORT_5_6_5, frame.data);
        } else if (-1 != format) {
            renderer.renderFrame(frame);
        }
        GlErrorLogger.checkGlError("uploadFrame");
        return bounds;
    }

    /**
     * Cached so initGl attaches the listener to a filter built later.
     */
    public void setVideoEnhanceListener(HYRDefine.OnVideoEnhanceListener listener) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "setVideoEnhanceListener:" + listener);
        enhanceListener = listener;
        if (enhanceFilter != null) {
            enhanceFilter.setEnhanceListener(listener);
        }
    }

    /**
     * Not cached, so a filter built by a later initGl does not receive this value.
     */
    public void setGlVersion(int glVersion) {
        if (enhanceFilter != null) {
            enhanceFilter.setGlVersion(glVersion);
        }
    }

    /**
     * Only the capture paths read this flag: while paused they redraw through drawFrame instead of
     * the recorded texture.
     */
    public void enablePause(boolean pause) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "enablePause " + pause);
        paused = pause;
    }

    public void resetEnhanceModel(String modelName) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "resetEnhanceInfo modelName:" + modelName);
        if (enhanceFilter != null) {
            enhanceFilter.resetEnhanceInfo(modelName);
        }
    }

    /**
     * Not cached; the next setVideoSize resets this parameter to 0.
     */
    public void setEnhanceStrength(float level) {
        if (enhanceFilter != null) {
            enhanceFilter.setFloatParam(level);
        }
    }

    public void setEnhanceValue(int value) {
        if (enhanceFilter != null) {
            enhanceFilter.setGlVersion(value);
        }
    }

    /**
     * Stored as well as forwarded, so setVideoSize reapplies the mode after a rebuild.
     */
    public void setVideoScaleMode(int mode) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "setVideoScaleMode:" + mode);
        scaleMode = mode;
        if (enhanceFilter != null) {
            enhanceFilter.setIntParam(mode);
        }
    }

    /**
     * Stored as well as forwarded, so setVideoSize reapplies the offsets after a rebuild.
     */
    public void setVideoOffset(int left, int right, int top, int bottom) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "setVideoOffset left:" + left + " right:" + right + " top:" + top + " bottom:" + bottom);
        offsetLeft = left;
        offsetRight = right;
        offsetTop = top;
        offsetBottom = bottom;
        if (enhanceFilter != null) {
            enhanceFilter.setTransform(left, right, top, bottom);
        }
    }

    /**
     * Allocates width*height*4 bytes for RGBA plus 8 spare bytes; 1920x1080 needs 8,294,408 bytes.
     * The screenshot framebuffer is reused while the frame size stays the same and recreated when
     * the size changes.
     */
    public Bitmap getScreenshotBitmap(RenderFrame frame) {
        // Uploads the frame into the filter before drawing; the returned coordinates are not used,
        // and shaderState must exist because its handles are read below.
        uploadFrame(frame);
        int width = frame.width;
        int height = frame.height;
        if (screenshotFrame != null && (width != screenshotWidth || height != screenshotHeight)) {
            screenshotFrame.release();
            screenshotFrame = null;
        }
        if (screenshotFrame == null) {
            screenshotFrame = FrameBuffer.create(width, height, 4);
            screenshotWidth = width;
            screenshotHeight = height;
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4 + 8);
        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind();

        // Saves the current viewport so it can be restored after the pixels are read.
        int[] viewport = new int[]{0, 0, 0, 0};
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

        GLES20.glViewport(0, 0, width, height);
        screenshotFrame.bind();

        float[] mvpMatrix = new float[16];
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(shaderState.projectionHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(shaderState.viewHandle, 1, false, mvpMatrix, 0);
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        drawFrame();

        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        screenshotFrame.unbind();
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        GlErrorLogger.checkGlError("getScreenshotBitmap");
        return bitmap;
    }

    @TargetApi(19)
    public void getScreenshotWithImageReader(final int width, final int height, final HYRDefine.OnScreenshotListener listener, EglCore core) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "getScreenshotWithImageReader w:" + width + " h:" + height + " listener:" + listener);
        final long start = System.currentTimeMillis();
        ImageReader reader = null;
        EglSurface surface = null;
        try {
            // Holds at most one image; the callback closes both the image and the reader, so each
            // ImageReader serves a single screenshot.
            reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
            // The null handler passed below means the callback runs on the calling thread's
            // Looper.
            reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                @Override
                public void onImageAvailable(ImageReader imageReader) {
                    try {
                        Image image = imageReader.acquireLatestImage();
                        HyCodecLogger.info("RawDataRender/RawFrameRender", "getScreenshotWithImageReader onImageAvailable format:" + image.getFormat());
                        int imgWidth = image.getWidth();
                        int imgHeight = image.getHeight();
                        Image.Plane plane = image.getPlanes()[0];
                        ByteBuffer buffer = plane.getBuffer();
                        int pixelStride = plane.getPixelStride();
                        // Rows may be padded. The bitmap is widened by padding/pixelStride pixels
                        // so copyPixelsFromBuffer matches the row stride; for example a row stride
                        // of 4352 with 1080 px at 4 bytes each gives 32 extra px. The padded
                        // columns are then cropped, so the listener gets the image width.
                        int rowPadding = plane.getRowStride() - pixelStride * imgWidth;
                        Bitmap bitmap = Bitmap.createBitmap(imgWidth + rowPadding / pixelStride, imgHeight, Bitmap.Config.ARGB_8888);
                        bitmap.copyPixelsFromBuffer(buffer);
                        if (rowPadding > 0) bitmap = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight);
                        listener.onScreenshot(bitmap);
                        HyCodecLogger.info("RawDataRender/RawFrameRender", "getScreenshotWithImageReader delay:" + (System.currentTimeMillis() - start));
                        image.close();
                    } catch (Throwable t) {
                        HyCodecLogger.error("RawDataRender/RawFrameRender", "getScreenshotWithImageReader throwable " + t.getMessage());
                        listener.onScreenshot(null);
                    } finally {
                        imageReader.close();
                    }
                }
            }, null);

            // Drawing goes to the reader's surface once this EGL surface, built on the given core,
            // is current.
            surface = new EglSurface(core, reader.getSurface(), false);
            surface.makeCurrent();
            int[] viewport = new int[]{0, 0, 0, 0};
            GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

            GLES20.glViewport(0, 0, width, height);
            float[] modelMatrix = new float[16];
            android.opengl.Matrix.setIdentityM(modelMatrix, 0);
            GLES20.glUniformMatrix4fv(shaderState.projectionHandle, 1, false, modelMatrix, 0);
            // Rotating 180 degrees about the x axis maps (x, y, z) to (x, -y, -z), so the view
            // matrix flips the image vertically while the projection stays identity.
            android.opengl.Matrix.rotateM(modelMatrix, 0, 180.0f, 1.0f, 0.0f, 0.0f);
            GLES20.glUniformMatrix4fv(shaderState.viewHandle, 1, false, modelMatrix, 0);
            GLES20.glClearColor(0, 0, 0, 1);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            // Falls back to drawFrame when drawTexture has recorded no texture, yuvFrame is
            // missing, or rendering is paused.
            if (yuvFrame == null || textureId == -1 || paused) {
                HyCodecLogger.info("RawDataRender/RawFrameRender", "capture refreshFrame");
                drawFrame();
            } else {
                textureRenderer.draw(textureId, modelMatrix, -1);
            }
            GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
            // Swapping buffers hands the drawn frame to the reader's surface, which leads to the
            // image callback; the EGL surface is released right after.
            surface.swapBuffers();
            surface.release();
            surface = null;
        } catch (Throwable t) {
            // On failure the surface and reader are freed and the listener gets null; the callback
            // path reports its own errors the same way.
            HyCodecLogger.error("RawDataRender/RawFrameRender", "getScreenshotWithImageReader throwable " + t.getMessage());
            if (surface != null) {
                surface.release();
            }
            if (reader != null) {
                reader.close();
            }
            listener.onScreenshot(null);
        }
    }

    /**
     * Synchronous: captures at the requested size and calls the listener on this thread, with null
     * if captureFrame returned null.
     */
    public void getScreenshot(int width, int height, HYRDefine.OnScreenshotListener listener) {
        HyCodecLogger.info("RawDataRender/RawFrameRender", "getScreenshot w:" + width + " h:" + height + " listener:" + listener);
        long start = System.currentTimeMillis();
        ByteBuffer buffer = captureFrame(width, height);

        Bitmap bitmap = null;
        if (buffer != null) {
            buffer.rewind();

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);
        }
        HyCodecLogger.info("RawDataRender/RawFrameRender", "getScreenshot finish cost:" + (System.currentTimeMillis() - start));
        listener.onScreenshot(bitmap);
    }

    /**
     * Draws into a temporary framebuffer created and released on every call and returns the RGBA
     * pixels rewound to position 0, or null if the framebuffer cannot be created.
     */
    public final ByteBuffer captureFrame(int width, int height) {
        FrameBuffer frameBuffer = FrameBuffer.create(width, height, 4);
        if (frameBuffer == null) {
            return null;
        }
        HyCodecLogger.infoFormat("RawDataRender/RawFrameRender", "capture frame draw width %d,height %d", width, height);
        long start = System.currentTimeMillis();

        // width*height*4 bytes plus 8 spare; 640x360 needs 921,608 bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4 + 8);
        buffer.order(ByteOrder.nativeOrder());
        buffer.rewind();

        frameBuffer.bind();
        int[] viewport = new int[]{0, 0, 0, 0};
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

        GLES20.glViewport(0, 0, width, height);
        frameBuffer.bind();
        float[] mvpMatrix = new float[16];
        android.opengl.Matrix.setIdentityM(mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(shaderState.projectionHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(shaderState.viewHandle, 1, false, mvpMatrix, 0);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // Same choice as the ImageReader path: the recorded texture is drawn with identity
        // matrices only when one exists and rendering is not paused.
        if (yuvFrame == null || textureId == -1 || paused) {
            HyCodecLogger.info("RawDataRender/RawFrameRender", "capture refreshFrame");
            drawFrame();
        } else {
            textureRenderer.draw(textureId, mvpMatrix, -1);
        }

        // Pixels are read before unbinding, while the temporary framebuffer is still the read
        // target.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        buffer.rewind();
        frameBuffer.unbind();
        frameBuffer.release();

        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);
        GlErrorLogger.checkGlError("capture frame with preferred size");
        HyCodecLogger.info("RawDataRender/RawFrameRender", "capture frame draw end cost:" + (System.currentTimeMillis() - start) + " width:" + width + "height:" + height);
        return buffer;
    }
}
