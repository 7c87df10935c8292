package com.dallevex.ai.sofahand;

/**
 * A 3D box given as origin (x, y, z) and extents (w, h, d).
 */
public class SFRect3D {
    public float x;
    public float y;
    public float z;
    public float w;
    public float h;
    public float d;
}
