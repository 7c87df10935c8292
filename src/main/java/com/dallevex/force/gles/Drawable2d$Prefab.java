package com.dallevex.force.gles;

/**
 * Identifies a predefined shape.
 */
public enum Drawable2d$Prefab {
    /**
     * FULL_RECTANGLE is listed separately from RECTANGLE as its own shape.
     */
    TRIANGLE, RECTANGLE, FULL_RECTANGLE
}
