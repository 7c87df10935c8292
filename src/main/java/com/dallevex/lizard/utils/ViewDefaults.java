/*
 * Holds default text values for views. The pixel font sizes are computed once, when the class
 * loads, from the current display metrics.
 */
package com.dallevex.lizard.utils;

/**
 * All the defaults for cross-platform views
 */
public class ViewDefaults {
    public static final float FONT_SIZE = 14f;
    public static final int DEFAULT_FONT_SIZE_SP = (int) Math.ceil(PixelUtil.sp2px(FONT_SIZE));
    public static final int DEFAULT_FONT_SIZE_DP = (int) Math.ceil(PixelUtil.dp2px(FONT_SIZE));

    public static final int LINE_HEIGHT = 0;
    public static final int NUMBER_OF_LINES = Integer.MAX_VALUE;
}
