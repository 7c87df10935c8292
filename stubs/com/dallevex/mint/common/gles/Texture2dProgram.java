package com.dallevex.mint.common.gles;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * Stand-in for the media SDK's (mint) GL shader program, a renderer that is not rebuilt here: no
 * shader is compiled or linked, so nothing is drawn.
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT
    }

    public Texture2dProgram(ProgramType programType) {
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                     int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                     int textureId, int texStride, int textureTarget, float alpha, int drawMode,
                     ByteBuffer indexBuffer) {
    }

    public void drawBlend(int blendFactor, float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex,
                          int vertexCount, int coordsPerVertex, int vertexStride, float[] texMatrix,
                          FloatBuffer texBuffer, int textureId, int texStride, int textureTarget, float alpha) {
    }

    public void drawYUV(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                        int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                        int textureYId, int textureUId, int textureVId, int texStride, int drawMode,
                        ByteBuffer indexBuffer) {
    }

    public void release() {
    }
}
