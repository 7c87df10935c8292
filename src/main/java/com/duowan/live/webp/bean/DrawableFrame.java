/*
 * Pairs a drawable with its display duration and a sortable index; compareTo orders frames by
 * ascending index, so sorting puts them in index order.
 */
package com.duowan.live.webp.bean;

import android.graphics.drawable.Drawable;

public class DrawableFrame implements Comparable<DrawableFrame> {
    public Drawable drawable = null;
    public int frameDuration = 0;
    public int index = 0;

    public DrawableFrame(Drawable drawable, int frameDuration) {
        this.drawable = drawable;
        this.frameDuration = frameDuration;
    }

    @Override
    public int compareTo(DrawableFrame another) {
        return this.index - another.index;
    }
}
