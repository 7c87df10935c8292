/*
 * Converts color resources and color strings to ARGB ints, and picks a day or night color from the
 * context's uiMode. getDayNightIdColor resolves two resource ids and hands them to
 * getDayNightColor. parseColor accepts only '#RRGGBB' or '#RRGGBBAA' and returns 0 for any input
 * it rejects. safelyParseColor passes any non-empty string to Color.parseColor and returns the
 * caller's default when that fails.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

public final class ColorHelper {

    public static final String TAG = "ColorHelper";

    /**
     * The color is looked up through the application context's Resources, so configuration
     * overrides applied only to the passed context are not used.
     */
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return context.getApplicationContext().getResources().getColor(id);
    }

    /**
     * 仅在明确为日间模式时返回日间颜色，其余情况返回夜间颜色
     */
    public static int getDayNightColor(@NonNull Context context, int dayColor, int nightcolor) {
        // The mask drops the type bits of uiMode, such as car or TV, and keeps only the night bits
        // that the switch compares.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (mode) {
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                return nightcolor;
            case Configuration.UI_MODE_NIGHT_NO:
                return dayColor;
            case Configuration.UI_MODE_NIGHT_YES:
                return nightcolor;
            default:
                return nightcolor;
        }
    }

    public static int getDayNightIdColor(@NonNull Context context, @ColorRes int daycolor, @ColorRes int nightcolor) {
        // Day or night is read from the passed context's configuration, but both colors are looked
        // up through the application context.
        return getDayNightColor(context, context.getApplicationContext().getResources().getColor(daycolor), context.getApplicationContext().getResources().getColor(nightcolor));
    }

    /**
     * 获取透明度
     *
     * @param color
     * @return
     */
    public static float alpha(int color) {
        // Scales the alpha byte from 0..255 to 0.0..1.0; for example 0x80FFFFFF gives 128/255,
        // about 0.502.
        float alpha = Color.alpha(color) / 255.0f;
        return alpha;
    }

    public static int parseColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        if (value.charAt(0) != '#') {
            return 0;
        }
        try {
            // RGBA, reordered to ARGB
            if (value.length() == 9) {
                // Moves the trailing alpha pair to the front, so '#11223344' becomes '#44112233',
                // the '#AARRGGBB' order that Color.parseColor reads.
                StringBuilder builder = new StringBuilder();
                builder.append("#");
                builder.append(value.substring(7));
                builder.append(value.substring(1, 7));
                return Color.parseColor(builder.toString());
            }
            // RGB
            else if (value.length() == 7) {
                return Color.parseColor(value);
            }
        } catch (Exception e) {
            Log.e(TAG, "parseColor failed");
        }
        // Reached for any length other than 7 or 9 and after a parse error, so 0 stands for every
        // rejected input.
        return 0;
    }

    public static int safelyParseColor(String value, int deflt) {
        if (TextUtils.isEmpty(value)) {
            return deflt;
        }
        try {
            // A 9-character string is read here as '#AARRGGBB', without the reordering that
            // parseColor applies.
            return Color.parseColor(value);
        } catch (Exception e) {
            Log.e(TAG, "safelyParseColor failed");
            return deflt;
        }
    }
}
