/*
 * OpenGL ES 2.0 texture helpers. createTexture makes an external OES texture with linear filtering
 * and clamp-to-edge wrapping. deleteTexture frees a texture and returns -1 as the no-texture
 * value. A vertical flip matrix is computed once into flipMatrix, and createVertexBuffer packs a
 * quad's corners into a FloatBuffer through GlUtil.
 */
package app.core;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * 和纹理相关的api
 *
 */
public class GlTextureHelper {
    /**
     * Computed at class load; android.opengl.Matrix is plain arithmetic, so no GL context is
     * needed here.
     */
    public static final float[] flipMatrix = createFlipMatrix();

    /**
     * Needs a current GL context on the calling thread; each GL step is followed by a GlUtil error
     * check.
     */
    public static int createTexture() {
        int[] texId = new int[1];
        GLES20.glGenTextures(1, texId, 0);
        GlUtil.checkGlError("glGenTextures");
        int texture = texId[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture);
        GlUtil.checkGlError("glBindTexture " + texture);

        // Can't do mipmapping with mediaplayer source
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR);
        // Clamp to edge is the only option
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE);
        GlUtil.checkGlError("glTexParameter");
        return texture;
    }

    public static float[] createFlipMatrix() {

        // vertical flip matrix ,添加Y反转
        float[] result = new float[16];
        System.arraycopy(GlUtil.IDENTITY_MATRIX, 0, result, 0, GlUtil.IDENTITY_MATRIX.length);
        // Rotating from IDENTITY overwrites the copy with a 180-degree turn about X. The
        // translation applies first in the result, so y maps to 1 - y, e.g. 0.25 becomes 0.75.
        Matrix.rotateM(result, 0, GlUtil.IDENTITY_MATRIX, 0, 180, 1, 0, 0);
        Matrix.translateM(result, 0, 0, -1, 0);

        return result;
    }

    /**
     * Returning -1 lets callers assign the result back to their id field, so a second delete with
     * that id is skipped.
     */
    public static int deleteTexture(int textureId) {
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }
        return -1;
    }

    public static FloatBuffer createVertexBuffer(float surfaceLeft, float surfaceTop, float surfaceRight, float surfaceBottom) {
        // Corner order is top-left, top-right, bottom-left, bottom-right, the zigzag order that
        // draws the quad as two triangles in a strip.
        float[] anchor = new float[]{
                //      x          y
                surfaceLeft, surfaceTop,
                surfaceRight, surfaceTop,
                surfaceLeft, surfaceBottom,
                surfaceRight, surfaceBottom
        };
        return GlUtil.createFloatBuffer(anchor);
    }
}
