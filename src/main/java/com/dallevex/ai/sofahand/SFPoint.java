/*
 * A mutable 2D float point whose constructor sets both coordinates.
 */
package com.dallevex.ai.sofahand;

public class SFPoint {
    public SFPoint(float x, float y)
    {
        this.x = x;
        this.y = y;
    }

    public float x;
    public float y;
}
