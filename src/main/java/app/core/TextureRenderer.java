package app.core;

import android.content.Context;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.dallevex.mint.common.gles.Texture2dProgram;

/**
 * The external (OES) texture a SurfaceTexture receives the video frames in, with the video size.
 */
public class TextureRenderer {
    public int textureId = -1;
    public final int width;
    public final int height;

    public TextureRenderer(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
    }

    public TextureDrawer drawer;
    public final float[] identityMatrix = new float[16];

    /**
     * Draws the external texture full screen into the bound target, with the SurfaceTexture's
     * transform as the texture matrix.
     */
    public void draw(float[] texMatrix) {
        if (drawer == null) {
            drawer = new TextureDrawer(new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_EXT));
            Matrix.setIdentityM(identityMatrix, 0);
        }
        // Same argument order as StreamManager: identity first, the SurfaceTexture transform last.
        drawer.draw(textureId, identityMatrix, texMatrix);
    }

    public int getTextureId() {
        return textureId;
    }

    public void deleteTexture() {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            textureId = -1;
        }
    }
}
