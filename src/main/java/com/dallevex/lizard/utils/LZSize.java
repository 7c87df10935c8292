/*
 * Holds a mutable width and height pair in doubles.
 */
package com.dallevex.lizard.utils;

import androidx.annotation.NonNull;

public class LZSize {
    public double mWidth;
    public double mHeight;

    public LZSize(double width, double height) {
        mWidth = width;
        mHeight = height;
    }

    /**
     * Overloads rather than overrides Object.equals and compares with exact ==, so 1.0 and
     * 1.0000001 differ, and a null argument throws.
     */
    public boolean equals(LZSize size) {
        return this.mWidth == size.mWidth && this.mHeight == size.mHeight;
    }

    @NonNull
    @Override
    public String toString() {
        return "width:" + mWidth + ", height:" + mHeight;
    }
}
