/*
 * Stores a box as four edges, so width is hRight - hLeft (10 and 50 give 40); nothing enforces the
 * edges' order.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYRect {

    public HYRect(float hLeft, float hTop, float hRight, float hBottom) {
        this.hLeft = hLeft;
        this.hTop = hTop;
        this.hRight = hRight;
        this.hBottom = hBottom;
    }

    public float hLeft;
    public float hTop;
    public float hRight;
    public float hBottom;
}
