package com.dallevex.force.gles;

/**
 * Image types.
 */
public enum GeneratedTexture$Image {
    /**
     * Selects which generated test image pattern is produced, coarse or fine.
     */
    COARSE, FINE
}
