package com.dallevex.ai.model;

/**
 * A 3D joint point (x, y, z) of a detected hand.
 */
public class HYPoint3D {
    public float x;
    public float y;
    public float z;
}
