// Plain stand-in for the mtp GL engine's coordinate space (com.dallevex.mtp.utils.gl, not in the tree): it only keeps the sizes it is given.
package com.dallevex.mtp.utils.gl.core;

public class KGLCoordinate {
    public final float[] bounds;
    public int worldWidth;
    public int worldHeight;
    public int worldUnit;

    private KGLCoordinate(float[] bounds) {
        this.bounds = bounds;
    }

    public static KGLCoordinate create(float... bounds) {
        return new KGLCoordinate(bounds);
    }

    public void setWorldSize(int width, int height) {
        worldWidth = width;
        worldHeight = height;
    }

    public void setWorldUnit(int unit) {
        worldUnit = unit;
    }
}
