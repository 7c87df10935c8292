package com.dallevex.live.props.render.custom;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

/**
 * 自定义礼物元素: the size of an element and where it sits on the animation canvas.
 */
public class CustomPropElement implements NoProguard {

    // The JSON key names below are guesses following the getters' names.
    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    @SerializedName("xOffset")
    public int xOffset;

    @SerializedName("yOffset")
    public int yOffset;

    /**
     * Alignment flags written as a binary string, e.g. "1000"; bits 0x04 and 0x08 choose the
     * vertical edge, the other bits the horizontal one (see PropWebpAnimRender.applyAlignment).
     */
    @SerializedName("alignment")
    public String alignment;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getXOffset() {
        return xOffset;
    }

    public int getYOffset() {
        return yOffset;
    }

    public String getAlignment() {
        return alignment;
    }

    /**
     * The alignment string read as a binary number; 0 (top left) when it is missing or not binary.
     */
    public int getAlignmentBinary() {
        if (alignment == null || alignment.length() == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(alignment.trim(), 2);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setXOffset(int xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }
}
