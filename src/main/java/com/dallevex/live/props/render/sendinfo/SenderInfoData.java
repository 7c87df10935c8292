package com.dallevex.live.props.render.sendinfo;

import android.graphics.RectF;

import app.core.AnimData;

/**
 * Data for the sender info bubble: the normalized rect it is drawn into and the bubble bitmap size
 * in pixels.
 */
public class SenderInfoData extends AnimData {
    public int width;
    public int height;

    public SenderInfoData(RectF rect, int width, int height) {
        super(rect);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
