package com.dallevex.lizard.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.dallevex.lizard.component.constant.PresettedColors;

import app.core.ParseUtil2;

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
        return ParseUtil2.parseColor(color, Color.TRANSPARENT);
    }
}
