/*
 * Describes where one linked user's stream sits in the mixed output: an aspect-ratio type, the
 * rectangle it takes on the output canvas, and the crop rectangle cut from it; toString formats
 * with Locale.US.
 */
package com.dallevex.live.link.linklayout;

import android.graphics.Rect;

import java.util.Locale;

/**
 * 链麦每个用户布局
 */

public class LinkLayout {

    /**
     * 当前layout的宽高比例类型
     */
    public AspectRatioType aspectRatioType;

    /**
     * 该layout的码流放在整个输出画面Canvas中的矩形
     */
    public Rect putRect;

    /**
     * 该layout的crop截图矩形
     */
    public Rect cropRect;


    public LinkLayout(AspectRatioType aspectRatioType, Rect putRect, Rect cropRect, int zOrder) {
        this.aspectRatioType = aspectRatioType;
        this.putRect = putRect;
        this.cropRect = cropRect;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "{ aspectRatioType : %s, putRect : %s, cropRect : %s }",
                aspectRatioType, putRect,  cropRect);
    }

    /**
     * Names give width before height, so RATIO_9_16 is 9 wide by 16 high.
     */
    public enum AspectRatioType {
        RATIO_8_9,
        RATIO_9_16,
        RATIO_16_9,
        RATIO_1_1,
        RATIO_8_11,
        RATIO_10_9;
    }
}
