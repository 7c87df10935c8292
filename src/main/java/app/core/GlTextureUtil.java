package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Textures and frame buffers for the render and encode paths (OpenGL ES 2.0, on the thread that
 * holds the context).
 */
public final class GlTextureUtil {

    public static final float[] DEFAULT_MATRIX = GlUtil.IDENTITY_MATRIX;

    /**
     * The vertices of the whole viewport in triangle-strip order, matching GlUtil.DEFAULT_COORDS.
     */
    public static final FloatBuffer FULL_RECT_BUFFER = createRectBuffer(-1f, 1f, 1f, -1f);

    private GlTextureUtil() {
    }

    /**
     * A texture with linear filtering and edges clamped, and no storage.
     */
    public static int createTexture() {
        return createTexture(GLES20.GL_TEXTURE_2D);
    }

    static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("createTexture");
        return textures[0];
    }

    /**
     * A texture of target with width x height RGBA storage, to render into.
     */
    public static int createTexture(int target, int width, int height) {
        int texture = createTexture(target);
        GLES20.glTexImage2D(target, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        GlUtil.checkGlError("createTexture storage");
        return texture;
    }

    public static int createTexture2D(int target, int width, int height) {
        return createTexture(target, width, height);
    }

    /**
     * Ids of 0 or below are no texture and are skipped. Returns -1, the id to store afterwards.
     */
    public static int deleteTexture(int texture) {
        if (texture > 0) {
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        }
        return -1;
    }

    public static int createFrameBuffer() {
        int[] buffers = new int[1];
        GLES20.glGenFramebuffers(1, buffers, 0);
        GlUtil.checkGlError("createFrameBuffer");
        return buffers[0];
    }

    public static int genFrameBuffer() {
        return createFrameBuffer();
    }

    public static int genFramebuffer() {
        return createFrameBuffer();
    }

    public static int generateFrameBuffer() {
        return createFrameBuffer();
    }

    public static int deleteFrameBuffer(int frameBuffer) {
        if (frameBuffer > 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{frameBuffer}, 0);
        }
        return -1;
    }

    public static void deleteFramebuffer(int frameBuffer) {
        deleteFrameBuffer(frameBuffer);
    }

    /**
     * Makes texture the color attachment of frameBuffer, and leaves the default frame buffer bound.
     */
    public static void attachTexture(int frameBufferTarget, int frameBuffer, int textureTarget, int texture) {
        GLES20.glBindFramebuffer(frameBufferTarget, frameBuffer);
        GLES20.glFramebufferTexture2D(frameBufferTarget, GLES20.GL_COLOR_ATTACHMENT0, textureTarget, texture, 0);
        GlUtil.checkGlError("attachTexture");
        GLES20.glBindFramebuffer(frameBufferTarget, 0);
    }

    public static void bindFrameBufferTexture(int frameBufferTarget, int frameBuffer, int textureTarget, int texture) {
        attachTexture(frameBufferTarget, frameBuffer, textureTarget, texture);
    }

    public static void attachFrameBuffer(int frameBufferTarget, int frameBuffer, int textureTarget, int texture) {
        attachTexture(frameBufferTarget, frameBuffer, textureTarget, texture);
    }

    public static void attachFramebufferTexture2D(int frameBufferTarget, int frameBuffer, int textureTarget, int texture) {
        attachTexture(frameBufferTarget, frameBuffer, textureTarget, texture);
    }

    public static void attachTextureToFrameBuffer(int frameBufferTarget, int frameBuffer, int textureTarget, int texture) {
        attachTexture(frameBufferTarget, frameBuffer, textureTarget, texture);
    }

    /**
     * The transform of a frame drawn as it is.
     */
    public static float[] getFrameRotation() {
        return DEFAULT_MATRIX;
    }

    /**
     * Vertices of a rectangle in triangle-strip order: bottom-left, bottom-right, top-left,
     * top-right.
     */
    public static FloatBuffer createRectBuffer(float left, float top, float right, float bottom) {
        return GlUtil.createFloatBuffer(new float[]{left, bottom, right, bottom, left, top, right, top});
    }

    /**
     * The largest rectangle of the content's aspect that fits the surface, centered.
     */
    public static RectF fitRect(int surfaceWidth, int surfaceHeight, int contentWidth, int contentHeight) {
        if (contentWidth <= 0 || contentHeight <= 0) {
            return new RectF(0, 0, surfaceWidth, surfaceHeight);
        }
        float scale = Math.min(surfaceWidth / (float) contentWidth, surfaceHeight / (float) contentHeight);
        float width = contentWidth * scale;
        float height = contentHeight * scale;
        float left = (surfaceWidth - width) / 2f;
        float top = (surfaceHeight - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }
    /**
     * count textures of target, each with width x height RGBA storage.
     */
    public static int[] createTextures(int count, int target, int width, int height) {
        int[] textures = new int[count];
        for (int i = 0; i < count; i++) {
            textures[i] = createTexture(target, width, height);
        }
        return textures;
    }

    public static void deleteTextures(int[] textures) {
        for (int texture : textures) {
            deleteTexture(texture);
        }
    }

    /**
     * Draws the 2D texture (texWidth x texHeight) into an offscreen target of outWidth x outHeight
     * and reads it back. crop, in texture pixels, picks the part stretched over the output; null
     * takes the whole texture. Rows come back bottom-up, as glReadPixels gives them.
     */
    public static Bitmap textureToBitmap(ProgramDrawer draw2d, int textureId, int outWidth, int outHeight,
                                         int texWidth, int texHeight, RectF crop) {
        if (draw2d == null || textureId == -1 || outWidth <= 0 || outHeight <= 0 || texWidth <= 0 || texHeight <= 0) {
            return null;
        }
        int texture = createTexture(GLES20.GL_TEXTURE_2D, outWidth, outHeight);
        int frameBuffer = createFrameBuffer();
        attachTexture(GLES20.GL_FRAMEBUFFER, frameBuffer, GLES20.GL_TEXTURE_2D, texture);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
        GLES20.glViewport(0, 0, outWidth, outHeight);
        FloatBuffer texCoords = null;
        if (crop != null) {
            texCoords = createRectBuffer(crop.left / texWidth, crop.top / texHeight,
                    crop.right / texWidth, crop.bottom / texHeight);
        }
        draw2d.drawWithTransform(textureId, texCoords, DEFAULT_MATRIX, -1);
        ByteBuffer pixels = ByteBuffer.allocateDirect(outWidth * outHeight * 4).order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, outWidth, outHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        deleteFrameBuffer(frameBuffer);
        deleteTexture(texture);
        pixels.rewind();
        Bitmap bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
