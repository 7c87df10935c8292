/*
 * Blends two ARGB colors linearly by a factor. blendColor formats both ints as "#AARRGGBB"
 * strings, and blendColorString interpolates each channel separately. The result is parsed back
 * with Color.parseColor. A factor below 0 returns the start color, and one above 1 returns the end
 * color, so only [0, 1] is ever interpolated.
 */
package app.core;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class ColorUtil2 {

    /**
     * @param startColor [0xFF000000,　0xFFFFFFFF]
     * @param endColor   [0xFF000000,　0xFFFFFFFF]
     * @param factor     = factorCurrent / factorTotal, factor must in [0, 1]
     */
    public static @ColorInt
    int blendColor( @ColorInt int startColor, @ColorInt int endColor, float factor) {
        if (factor < 0f) {
            if (ArkValue.debuggable()) {
                KLog.debug("ColorUtil","[calculateColor] factor=%f, return startColor", factor);
            }
            return startColor;
        } else if (factor > 1f) {
            if (ArkValue.debuggable()) {
                KLog.debug("ColorUtil","[calculateColor] factor=%f, return endColor", factor);
            }
            return endColor;
        }

        // Zero-padded to 8 hex digits so every color, including ones with alpha below 0x10,
        // gives a 9-character "#AARRGGBB" string for the substrings below.
        String strStartColor = String.format("#%08x", startColor);
        String strEndColor = String.format("#%08x", endColor);
        String colorString = strEndColor;
        try {
            colorString = blendColorString(strStartColor, strEndColor, factor);
            return Color.parseColor(colorString);
        } catch (IllegalArgumentException e) {
            ArkUtils.crashIfDebug(e, "[calculateColor] startColor=%d, strStartColor=%s, " +
                    "endColor=%d, strEndColor=%s, colorString=%s, factor=%f", startColor, strStartColor, endColor, strEndColor,
                    colorString, factor);
            return endColor;
        }
    }

    /**
     * @param startColorStr startColor [0xFF000000,　0xFFFFFFFF]
     * @param endColorStr   endColor [0xFF000000,　0xFFFFFFFF]
     * @param factor     = factorCurrent / factorTotal, factor must in [0, 1]
     */
    public static String blendColorString(String startColorStr, String endColorStr, float factor) {
        if (factor < 0f) {
            return startColorStr;
        } else if (factor > 1f) {
            return endColorStr;
        }

        // Each channel is two hex digits at a fixed position after the leading '#'; substring(7)
        // takes the last pair of the 9-character string.
        int startA = ParseUtil2.parseIntWithRadix(startColorStr.substring(1,3), 0, 16);
        int startR = ParseUtil2.parseIntWithRadix(startColorStr.substring(3, 5), 0, 16);
        int startG = ParseUtil2.parseIntWithRadix(startColorStr.substring(5, 7), 0, 16);
        int startB = ParseUtil2.parseIntWithRadix(startColorStr.substring(7), 0, 16);

        int endA = ParseUtil2.parseIntWithRadix(endColorStr.substring(1, 3), 0, 16);
        int endR = ParseUtil2.parseIntWithRadix(endColorStr.substring(3, 5), 0, 16);
        int endG = ParseUtil2.parseIntWithRadix(endColorStr.substring(5, 7), 0, 16);
        int endB = ParseUtil2.parseIntWithRadix(endColorStr.substring(7), 0, 16);

        // Example: startA 0x00, endA 0xFF, factor 0.5 gives 0 + 255 * 0.5 = 127.5, which the cast
        // truncates to 127 (0x7f); channels stay within 0..255 because the factor is in [0, 1].
        int calA = (int) (startA + (endA - startA) * factor);
        int calR = (int) (startR + (endR - startR) * factor);
        int calG = (int) (startG + (endG - startG) * factor);
        int calB = (int) (startB + (endB - startB) * factor);

        String colorString = "#" + toHexPair(calA) + toHexPair(calR) + toHexPair(calG) + toHexPair(calB);
        return colorString;
    }

    /**
     * Left-pads single hex digits, so 10 becomes "0a" and each channel keeps two characters in the
     * "#AARRGGBB" result.
     */
    public static String toHexPair(int number) {
        String str = Integer.toHexString(number);
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

}
