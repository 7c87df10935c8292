package com.dallevex.ai.model;

/**
 * A 2D landmark point as the native human-action detector fills it.
 */
public class HYPoint {
    public float x;
    public float y;

    public HYPoint() {
    }

    public HYPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
