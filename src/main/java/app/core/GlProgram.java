package app.core;

import android.opengl.GLES20;

/**
 * The GL engine's shader program: a linked program id and the locations its draw calls feed.
 */
public abstract class GlProgram extends GlObject {
    public int program;
    public int positionHandle = -1;
    public int texCoordHandle = -1;
    public int textureHandle = -1;
    public int alphaHandle = -1;
    public int modelMatrixHandle = -1;
    public int mvpMatrixHandle = -1;

    /** The attribute arrays are enabled here, since draw only sets their pointers. */
    public void use() {
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
    }

    public void unbind() {
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glUseProgram(0);
    }

    /** The shader places vertices by mvp * model; view and projection are already in mvp. */
    public void setMatrices(float[] model, float[] mvp, float[] view, float[] projection) {
        GLES20.glUniformMatrix4fv(modelMatrixHandle, 1, false, model, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvp, 0);
    }

    public int getPositionHandle() {
        return positionHandle;
    }

    public int getTexCoordHandle() {
        return texCoordHandle;
    }

    public int getTextureHandle() {
        return textureHandle;
    }

    public int getAlphaHandle() {
        return alphaHandle;
    }

    @Override
    public void release6() {
        if (program != 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
        }
    }
}
