package com.dallevex.sdk.live.gles;

/**
 * Stand-in for the SDK's GL shader program (a GL engine, not rebuilt here): no program is
 * compiled.
 */
public class Texture2dProgram {

    public enum ProgramType {
        TEXTURE_2D, TEXTURE_EXT, TEXTURE_YUV420, TEXTURE_RGBA_TO_YUV420, TEXTURE_WATERMARK
    }

    public Texture2dProgram(ProgramType programType) {
    }
}
