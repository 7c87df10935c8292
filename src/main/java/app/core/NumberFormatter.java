/*
 * Formats a count for display in tiers, shortening large values with Chinese units for ten
 * thousand and one hundred million.
 */
package app.core;

import java.math.BigDecimal;

public class NumberFormatter {
    public static String formatCount(long count) {
        String out;
        // For example 123,456,789 gives "1.2亿", 15,500 gives "1.6万" (one decimal, rounded half
        // up), 2,500 gives "2,500", and values below 1000, including negatives, are printed as
        // they are.
        if (count >= 100 * 1000000L) {
            String v = String.valueOf(count * 1.0f / 100000000);
            BigDecimal bd = new BigDecimal(v);
            out = String.format("%s亿", bd.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        } else if (count >= 10000L) {
            String v = String.valueOf(count * 1.0f / 10000);
            BigDecimal bd = new BigDecimal(v);
            out = String.format("%s万", bd.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        } else if (count >= 1000L) {
            out = String.format("%,d", count);
        } else {
            out = String.valueOf(count);
        }

        return out;
    }
}
