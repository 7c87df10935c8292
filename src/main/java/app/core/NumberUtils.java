package app.core;

import com.duowan.auk.util.L;

public class NumberUtils {

    /**
     * Parses base 10 and falls back to defaultValue for null or malformed text.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        return parseLongWithRadix(str, defaultValue, 10);
    }

    public static long parseLongWithRadix(String str, long defaultValue, int radix) {
        try {
            return ParseUtil2.parseLongWithRadix(str, defaultValue, radix);
        } catch (Exception e) {
            L.error("NumberEx", e);
        }

        return defaultValue;
    }
}
