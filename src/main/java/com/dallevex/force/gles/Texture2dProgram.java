package com.dallevex.force.gles;

public class Texture2dProgram {

    /**
     * Program type.
     */
    public enum ProgramType {
        /**
         * TEXTURE_2D samples plain 2D textures and the EXT types sample external textures.
         */
        TEXTURE_2D,
        TEXTURE_EXT,
        TEXTURE_EXT_BW,
        TEXTURE_EXT_FILT,
    }
}
