/*
 * Converts strings, and in two methods arbitrary objects, into booleans, numbers and colors,
 * returning a caller-supplied default instead of throwing when conversion fails. The int and long
 * aliases all funnel into parseIntWithRadix or parseLongWithRadix with radix 10, so they behave
 * identically.
 */
package app.core;

import android.graphics.Color;

public class ParseUtil2 {
    /**
     * Takes no default, because Boolean.parseBoolean gives true only for "true" in any letter case
     * and false for everything else, null included.
     */
    public static boolean parseBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static double parseDouble(String value, double defaultValue) {
        // Catching Exception rather than only NumberFormatException also covers the
        // NullPointerException that Double.parseDouble throws for null, so null yields
        // defaultValue.
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String value, float defaultValue) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parseInt(String value, int defaultValue) {
        return parseIntWithRadix(value, defaultValue, 10);
    }

    public static int parseIntWithRadix(String value, int defaultValue, int radix) {
        // Out-of-range text, an invalid radix and null all end in the catch. For example, ("ff",
        // 0, 16) gives 255, while "2147483648" in radix 10 overflows int and gives defaultValue.
        try {
            return Integer.parseInt(value, radix);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue) {
        return parseLongWithRadix(value, defaultValue, 10);
    }

    public static long parseLongWithRadix(String value, long defaultValue, int radix) {
        try {
            return Long.parseLong(value, radix);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String value, long defaultValue, int radix) {
        return parseLongWithRadix(value, defaultValue, radix);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int toIntOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int safelyParseInt(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseIntOr(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parse(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int parseOrDefault(String value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static long parseLongOr(String value, long defaultValue) {
        return parseLong(value, defaultValue);
    }

    public static long safelyParseLong(String value, long defaultValue) {
        return parseLong(value, defaultValue);
    }

    public static float safelyParseFloat(String value, float defaultValue) {
        return parseFloat(value, defaultValue);
    }

    /**
     * A number as it is, anything else by its text; defaultValue for null or malformed text.
     */
    public static int toInt(Object value, int defaultValue) {
        // Numbers are narrowed without any range check: 3.9 gives 3, and the Long 4294967297 gives
        // 1. Text is trimmed first, so " 42 " gives 42, but "4.5" as text gives defaultValue.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return value != null ? parseInt(value.toString().trim(), defaultValue) : defaultValue;
    }

    public static long toLong(Object value, long defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return value != null ? parseLong(value.toString().trim(), defaultValue) : defaultValue;
    }

    /**
     * A color as Color.parseColor reads it ("#RRGGBB", "#AARRGGBB" or a name); defaultValue for
     * null or malformed text.
     */
    public static int parseColor(String value, int defaultValue) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
