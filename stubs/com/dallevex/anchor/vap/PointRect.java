/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap;

/** A rectangle in pixels: left x, top y, width w, height h. */
public class PointRect {
    public int x;
    public int y;
    public int w;
    public int h;

    public PointRect(int x, int y, int w, int h) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
