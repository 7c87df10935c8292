/*
 * Serializable holder of a whiteboard's canvas size and offset; the constructor fills all four
 * public fields, and they stay mutable afterward.
 */
package com.dallevex.live.hyext.module.wb;

import java.io.Serializable;

public class WbConfig implements Serializable {

    public int canvasWidth;

    public int canvasHeight;

    public int offsetX;

    public int offsetY;

    public WbConfig(int canvasWidth, int canvasHeight, int offsetX, int offsetY) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
