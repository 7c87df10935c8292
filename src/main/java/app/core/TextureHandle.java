package app.core;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.duowan.ark.gl.texture.KGLDensityBitmap;

/**
 * The GL engine's 2D texture: a GL texture holding one bitmap, of that bitmap's size.
 */
public class TextureHandle extends GlObject {
    public int textureId;
    public int width;
    public int height;

    public static TextureHandle createFromBitmap(KGLDensityBitmap bitmap) {
        TextureHandle texture = new TextureHandle();
        texture.width = bitmap.getWidth();
        texture.height = bitmap.getHeight();
        texture.textureId = GlTextureUtil.createTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap.bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return texture;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isValid() {
        return textureId != 0;
    }

    public void bind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    }

    public void unbind() {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void release6() {
        GlTextureUtil.deleteTexture(textureId);
        textureId = 0;
    }
}
