package com.dallevex.hyrender.opengles;

/**
 * Stand-in for the renderer's GL shader program (no shader source in the tree): a plain holder of
 * its program type; it compiles and links nothing.
 */
public class Texture2dProgram {
    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_WATERMARK, TEXTURE_YUV420, TEXTURE_RGBA_TO_YUV420
    }

    public final ProgramType programType;

    public Texture2dProgram(ProgramType programType) {
        this.programType = programType;
    }
}
