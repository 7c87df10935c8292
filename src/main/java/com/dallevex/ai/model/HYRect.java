package com.dallevex.ai.model;

import android.graphics.Rect;

/**
 * A detection box by its edges, as the native detector fills it.
 */
public class HYRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public Rect convertToRect() {
        return new Rect(left, top, right, bottom);
    }
}
