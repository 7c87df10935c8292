/*
 * Pairs a light-mode and a dark-mode color int. parseColor passes both, with the Context, to
 * ColorHelper.getDayNightColor and returns its result; the choice between the two colors is made
 * there.
 */
package com.dallevex.hybrid.framework.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.framework.ui.utils.ColorHelper;

/**
 * 颜色wrapper，包含日间模式和夜间模式
 */
public class DayNightColor {
    public final int lightColor;
    public final int darkColor;

    public DayNightColor(int lightColor, int darkColor) {
        this.lightColor = lightColor;
        this.darkColor = darkColor;
    }

    public static int parseColor(@NonNull Context context, @NonNull DayNightColor dayNightColor) {
        return ColorHelper.getDayNightColor(context, dayNightColor.lightColor, dayNightColor.darkColor);
    }
}
