package app.core;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * ParseUtil2's parsing, and the number formats of the live side's lists and panels.
 */
public class ParseUtil extends ParseUtil2 {

    private static final long TEN_THOUSAND = 10000L;
    private static final int MAX_RANK = 999;

    public static int parseInt(String value) {
        return parseInt(value, 0);
    }

    public static double parseDouble(String value) {
        return parseDouble(value, 0d);
    }

    public static int clamp(int min, int value, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * An amount with at most two decimals, e.g. 2.5 gives "2.5" and 3.0 gives "3".
     */
    public static String format(double amount) {
        return new DecimalFormat("0.##").format(amount);
    }

    /**
     * Plain digits, no separators.
     */
    public static String formatNumber(long value) {
        return String.valueOf(value);
    }

    public static String formatScore(long value) {
        return String.valueOf(value);
    }

    public static String longToString(long value) {
        return String.valueOf(value);
    }

    /**
     * Grouped by thousands, e.g. 1234567 gives "1,234,567".
     */
    public static String formatThousands(long value) {
        return new DecimalFormat("#,##0").format(value);
    }

    /**
     * From ten thousand on in units of 万 with one decimal, e.g. 12345 gives "1.2万".
     */
    public static String formatCompact(long value) {
        if (Math.abs(value) < TEN_THOUSAND) {
            return String.valueOf(value);
        }
        return new DecimalFormat("0.#").format(value / (double) TEN_THOUSAND) + "万";
    }

    public static String formatCount(long value) {
        return formatCompact(value);
    }

    public static String formatPopularity(long value) {
        return formatCompact(value);
    }

    /**
     * Ranks past 999 show as "999+".
     */
    public static String formatRank(int rank) {
        return rank > MAX_RANK ? MAX_RANK + "+" : String.valueOf(rank);
    }

    /**
     * One decimal, e.g. 2.46 gives "2.5".
     */
    public static String formatFloat(float value) {
        return String.format(Locale.US, "%.1f", value);
    }
}
