/*
 * Converts color strings to packed ARGB ints and extracts alpha as a fraction. Parse failures are
 * logged and yield 0 or a caller-supplied default rather than throwing.
 */
package com.dallevex.hybrid.flutter.utils;

import android.graphics.Color;
import android.text.TextUtils;

import com.dallevex.hybrid.flutter.HYFLog;

public final class FlutterColorHelper {

    public static final String TAG = "FlutterColorHelper";

    public static float alpha(int color) {
        // Color.alpha gives 0..255, so an alpha byte of 128 (0x80) becomes about 0.502.
        float alpha = Color.alpha(color) / 255f;
        return alpha;
    }

    /**
     * Parses "#RRGGBB" or "#RRGGBBAA" (alpha last); returns 0 for anything else.
     */
    public static int parseColor(String hexColor) {
        if (TextUtils.isEmpty(hexColor)) {
            return 0;
        }
        if (hexColor.charAt(0) == '#') {
            try {
                if (hexColor.length() == 7) {
                    return Color.parseColor(hexColor);
                }
                if (hexColor.length() == 9) {
                    // Color.parseColor expects alpha first, so the last two digits move to the
                    // front: "#11223380" becomes "#80112233".
                    return Color.parseColor("#" + hexColor.substring(7) + hexColor.substring(1, 7));
                }
            } catch (Exception e) {
                HYFLog.error(TAG, "parseColor failed");
            }
        }
        return 0;
    }

    public static int safelyParseColor(String hexColor, int defValue) {
        int safelyColor = defValue;
        if (TextUtils.isEmpty(hexColor)) {
            return safelyColor;
        }
        try {
            // Unlike parseColor, the string goes to Color.parseColor unchanged, so an eight-digit
            // value is read with alpha first.
            safelyColor = Color.parseColor(hexColor);
        } catch (Exception e) {
            HYFLog.error(TAG, "safelyParseColor failed");
        }
        return safelyColor;
    }
}
