package com.dallevex.ai.adapt.DetectInfo;

/**
 * A 3D point in float coordinates (mesh vertices, hand key points, triangle indices).
 */
public class HYPoint3f {
    public float x;
    public float y;
    public float z;

    public HYPoint3f() {
    }

    public HYPoint3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
