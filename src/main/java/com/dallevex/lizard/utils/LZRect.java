/*
 * Holds a mutable integer rectangle as an origin with a width and height.
 */
package com.dallevex.lizard.utils;

public class LZRect {
    public int mX;
    public int mY;
    public int mWidth;
    public int mHeight;

    public LZRect(int x, int y, int width, int height) {
        mX = x;
        mY = y;
        mWidth = width;
        mHeight = height;
    }
}
