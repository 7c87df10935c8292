package com.dallevex.hyrender.opengles;

/**
 * Stand-in for the renderer's full-frame textured quad (GL drawing, no shader source in the tree):
 * it keeps its program and draws nothing.
 */
public class TextureRenderer {
    public Texture2dProgram program;

    public TextureRenderer(Texture2dProgram program) {
        this.program = program;
    }

    public void drawFrame(int textureId, float[] texMatrix, int rotation, boolean flip, float[] vMatrix, float[] viewPort, int[] videoResolution, int flipH, boolean switchColor, int filterNo, float[] resolution, float threshold, float glslVersion, int width, int height) {
    }

    public void drawFrame(int textureId, float[] texMatrix, int type) {
    }

    public void drawTexture(int textureId, float[] texMatrix, int rotation, boolean flip, float[] vMatrix, float[] viewPort, int[] videoResolution, int flipH, boolean switchColor, int filterNo, float[] resolution, float threshold, float glslVersion, int width, int height) {
    }

    public void drawYuv(int textureY, int textureU, int textureV, float[] texMatrix) {
    }

    public void draw(int textureId, float[] matrix, int type) {
    }

    public void drawWithFlags(int textureId, float[] matrix, int flags, int type) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void release(boolean doEglCleanup) {
        program = null;
    }
}
