package com.dallevex.ai.sofahand;

/**
 * A 3D point in float coordinates.
 */
public class SFPoint3F {
    public float x;
    public float y;
    public float z;
}
