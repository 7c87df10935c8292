/*
 * Six public floats with no constructor, all starting at 0.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYRect3D {
    public float hX;
    public float hY;
    public float hZ;
    public float hW;
    public float hH;
    public float hD;
}
