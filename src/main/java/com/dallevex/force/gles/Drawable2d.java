package com.dallevex.force.gles;

public class Drawable2d {

    /**
     * Identifies a predefined shape.
     */
    public enum Prefab {
        /**
         * FULL_RECTANGLE is listed separately from RECTANGLE as its own shape.
         */
        TRIANGLE, RECTANGLE, FULL_RECTANGLE
    }
}
