/*
 * Holds a mutable integer rectangle with x, y position and w, h size, all zero after construction.
 */
package com.dallevex.ai.huyadriver;

public class HYDRect {
    public int x;
    public int y;
    public int w;
    public int h;
    public HYDRect()
    {
        x=0;
        y=0;
        w=0;
        h=0;
    }
};
