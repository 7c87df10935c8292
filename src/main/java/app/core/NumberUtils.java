package app.core;

import com.duowan.auk.util.L;

public class NumberUtils {

    /**
     * Parses base 10 and falls back to defaultValue only when parsing throws.
     */
    public static long parseLongOrDefault(String str, long defaultValue) {
        return parseLongWithRadix(str, defaultValue, 10);
    }

    public static long parseLongWithRadix(String str, long defaultValue, int radix) {
        try {
            // The library default is 0L, not defaultValue, so a non-throwing miss yields 0.
            return ParseUtil2.parseLongWithRadix(str, 0L, radix);
        } catch (Exception e) {
            L.error("NumberEx", e);
        }

        return defaultValue;
    }
}
