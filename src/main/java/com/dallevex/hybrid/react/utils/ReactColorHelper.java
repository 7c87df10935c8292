/*
 * Colour helpers. parseColor accepts hex with alpha last, safelyParseColor takes any colour string
 * Android understands with a fallback, and alpha scales a colour's alpha to the range 0 to 1.
 */
package com.dallevex.hybrid.react.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

public final class ReactColorHelper {

    /**
     * Parses "#RRGGBB" or "#RRGGBBAA" (alpha last); returns 0 for anything else.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return 0;
        }
        try {
            if (color.charAt(0) == '#') {
                if (color.length() == 7) {
                    return Color.parseColor(color);
                }
                if (color.length() == 9) {
                    // Moves the trailing alpha to the front for Android's #AARRGGBB form, so
                    // "#11223380" becomes "#80112233".
                    return Color.parseColor("#" + color.substring(7) + color.substring(1, 7));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static int safelyParseColor(String color, int def) {
        if (color == null) {
            return def;
        }
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            Log.e("ReactColorHelper", "error when parse " + color);
            return def;
        }
    }

    public static float alpha(int color) {
        // For example, alpha 128 gives 128 / 255 ≈ 0.502.
        return 1f * Color.alpha(color) / 255f;
    }
}
