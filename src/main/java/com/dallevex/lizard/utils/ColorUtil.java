package com.dallevex.lizard.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.dallevex.lizard.component.constant.PresettedColors;

/**
 * 模板颜色解析："#RRGGBB"、"#AARRGGBB" 或预置颜色名；空串或无法解析时为透明。
 */
public class ColorUtil {

    public static int parseColorString(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.TRANSPARENT;
        }
        Integer preset = PresettedColors.getColor(color);
        if (preset != null) {
            return preset;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
