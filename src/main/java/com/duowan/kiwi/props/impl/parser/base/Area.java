/*
 * Describes a rectangle read from JSON (keys "w" and "h" fill width and height) by its size, edge
 * offsets and an alignment bitmask, and turns it into FrameLayout or RelativeLayout parameters
 * scaled by one factor. Both builders read the vertical bits first and then the horizontal bits,
 * so each axis is chosen on its own. Subclasses supply decorateView to style the view that will
 * sit in the area.
 */
package com.duowan.kiwi.props.impl.parser.base;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

public abstract class Area<VIEW extends View> implements IArea<VIEW>, NoProguard {

    /**
     * Bitmask of the IArea MASK_ constants; centering beats bottom or right alignment, and no bit
     * on an axis means top or left.
     */
    public int alignment;
    public int xOffset;
    public int yOffset;
    /**
     * A zero width or height makes both builders return null; a negative value becomes
     * WRAP_CONTENT.
     */
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;

    private boolean hasFlag(int flag) {
        // True only when every bit of flag is set; with the single-bit masks this is a plain bit
        // test.
        return (alignment & flag) == flag;
    }

    @SuppressWarnings("all")
    private int getValidWidth(float scale) {
        // Positive sizes are scaled and truncated, e.g. 100 at scale 1.5 gives 150. Both callers
        // reject zero first, so only negative sizes reach WRAP_CONTENT.
        return width > 0 ? (int)(width * scale) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @SuppressWarnings("all")
    private int getValidHeight(float scale) {
        return height > 0 ? (int)(height * scale) : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public FrameLayout.LayoutParams createFrameLayoutParam(float scale) {
        // Callers must handle null here, since no layout params are built for an empty area.
        if (width == 0 || height == 0)
            return null;

        int width = getValidWidth(scale);
        int height = getValidHeight(scale);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);

        int gravity = Gravity.NO_GRAVITY;
        int margin = 0;

        // Center is tested before bottom, so with both bits set the area is centered and yOffset
        // is ignored.
        if (hasFlag(IArea.MASK_CENTER_VERTICAL)) {
            gravity = Gravity.CENTER_VERTICAL;
        } else if (hasFlag(IArea.MASK_ALIGN_BOTTOM)) {
            gravity = Gravity.BOTTOM;
            margin = (int)(yOffset * scale);
            lp.bottomMargin = margin;
        } else { // default
            gravity = Gravity.TOP;
            margin = (int)(yOffset * scale);
            lp.topMargin = margin;
        }

        // Horizontal gravity is OR'ed onto the vertical choice; e.g. alignment 10 (2|8) at scale 2
        // with offsets 5,3 gives BOTTOM|END, bottomMargin 6 and rightMargin 10.
        if (hasFlag(IArea.MASK_CENTER_HORIZONTAL)) {
            gravity |= Gravity.CENTER_HORIZONTAL;
        } else if (hasFlag(IArea.MASK_ALIGN_RIGHT)) {
            gravity |= Gravity.END;
            margin = (int)(xOffset * scale);
            lp.rightMargin = margin;
        } else { // default
            gravity |= Gravity.START;
            margin = (int)(xOffset * scale);
            lp.leftMargin = margin;
        }

        lp.gravity = gravity;

        return lp;
    }

    @Override
    public RelativeLayout.LayoutParams createRelativeLayoutParam(float scale) {
        if (width == 0 || height == 0)
            return null;

        int width = getValidWidth(scale);
        int height = getValidHeight(scale);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);

        // Same decision order as the FrameLayout version, expressed as rules relative to the
        // parent, with offsets again becoming margins on the anchored edges.
        if (hasFlag(IArea.MASK_CENTER_VERTICAL)) {
            lp.addRule(RelativeLayout.CENTER_VERTICAL, 1);
        } else if (hasFlag(IArea.MASK_ALIGN_BOTTOM)) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            lp.bottomMargin = (int)(yOffset * scale);
        } else { // default
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            lp.topMargin = (int)(yOffset * scale);
        }

        if (hasFlag(IArea.MASK_CENTER_HORIZONTAL)) {
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1);
        } else if (hasFlag(IArea.MASK_ALIGN_RIGHT)) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
            lp.rightMargin = (int)(xOffset * scale);
        } else { // default
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
            lp.leftMargin = (int)(xOffset * scale);
        }

        return lp;
    }

    /********* IArea **********/
    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getOffsetX() {
        return xOffset;
    }

    @Override
    public int getOffsetY() {
        return yOffset;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return "Area{" +
                "alignment=" + alignment +
                ", xOffset=" + xOffset +
                ", yOffset=" + yOffset +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
