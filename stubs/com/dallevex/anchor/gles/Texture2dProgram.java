package com.dallevex.anchor.gles;

import java.nio.FloatBuffer;

/**
 * Stand-in for the anchor render engine's GL shader program, a renderer that is not rebuilt here:
 * no shader is compiled or linked, so nothing is drawn.
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT
    }

    public final ProgramType programType;

    public Texture2dProgram(ProgramType programType) {
        this.programType = programType;
    }

    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                     int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                     int textureId, int texStride, int size) {
    }

    public void release() {
    }
}
