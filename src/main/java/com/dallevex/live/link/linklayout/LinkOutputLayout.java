/*
 * Holds the mixed output's pixel size and the preview margins, with value equality over both.
 */
package com.dallevex.live.link.linklayout;

import android.graphics.Point;
import android.graphics.Rect;

import com.duowan.auk.NoProguard;

/**
 * 链麦输出布局，包括输出尺寸和预览边距
 */

public class LinkOutputLayout implements NoProguard {
    public Point outputSize;
    public Rect previewMargin;

    public LinkOutputLayout(Point outputSize, Rect previewMargin) {
        this.outputSize = outputSize;
        this.previewMargin = previewMargin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a LinkOutputLayout;
        // after that, both fields are compared with the equals methods of Point and Rect.
        if (o == null || LinkOutputLayout.class != o.getClass()) return false;

        LinkOutputLayout that = (LinkOutputLayout) o;

        if (!this.outputSize.equals(that.outputSize)) {
            return false;
        } else if (!this.previewMargin.equals(that.previewMargin)) {
            return false;
        }

        return true;
    }
}
