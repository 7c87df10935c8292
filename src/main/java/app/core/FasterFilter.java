package app.core;

import android.opengl.GLES20;

import java.nio.ByteBuffer;

/**
 * Uploads the background mask and frame bytes (BgMaskFilter) into GL textures for Unity:
 * generateMaskTexture makes a new texture each call, uploadMaskTexture refills one kept texture.
 * formatIn is the GL pixel format of the bytes (e.g. GL_ALPHA, GL_LUMINANCE, GL_RGBA).
 */
public class FasterFilter {
    public final boolean flag;
    public int uploadTexture = -1;
    public int viewportWidth;
    public int viewportHeight;

    public FasterFilter(boolean flag) {
        this.flag = flag;
    }

    public void setViewPort(int width, int height) {
        viewportWidth = width;
        viewportHeight = height;
    }

    public int generateMaskTexture(ByteBuffer buffer, int width, int height, int formatIn) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        fill(textures[0], buffer, width, height, formatIn);
        return textures[0];
    }

    public int uploadMaskTexture(ByteBuffer buffer, int width, int height, int formatIn) {
        if (uploadTexture == -1) {
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            uploadTexture = textures[0];
        }
        fill(uploadTexture, buffer, width, height, formatIn);
        return uploadTexture;
    }

    public final void fill(int texture, ByteBuffer buffer, int width, int height, int formatIn) {
        buffer.position(0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, formatIn, width, height, 0, formatIn, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
