package com.dallevex.force.gles;

public class GeneratedTexture {

    /**
     * Image types.
     */
    public enum Image {
        /**
         * Selects which generated test image pattern is produced, coarse or fine.
         */
        COARSE, FINE
    }
}
