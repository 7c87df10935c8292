package com.dallevex.ai.adapt.DetectInfo;

/**
 * A 2D point in float coordinates (face, body and hand key points, texture coordinates).
 */
public class HYPoint2f {
    public float x;
    public float y;

    public HYPoint2f() {
    }

    public HYPoint2f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
