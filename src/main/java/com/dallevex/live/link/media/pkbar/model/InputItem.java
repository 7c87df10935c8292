/*
 * Mutable description of one layer in the mixed overlay: its kind, its content (a resource name or
 * text), stacking order, placement and crop rectangles, and optional text style. PkBarToJson reads
 * the public fields directly.
 */
package com.dallevex.live.link.media.pkbar.model;

import android.graphics.Rect;

import com.duowan.auk.NoProguard;

public class InputItem implements NoProguard  {
    public String type;
    public String content;
    public int zOrder;
    public Rect putRect;
    public Rect cropRect;
    public Property property;

    public InputItem(String type, String content, int zOrder,
              Rect putRect, Rect cropRect, Property property) {
        this.type = type;
        this.content = content;
        this.zOrder = zOrder;
        this.putRect = putRect;
        this.cropRect = cropRect;
        this.property = property;
    }

    public InputItem(String type) {
        this(type, "", 0, null, null, null);
    }

    /**
     * Empty content means PkBarToJson.parse leaves the item out until content is assigned.
     */
    public InputItem() {
        this("", "", 0, null, null, null);
    }
}
