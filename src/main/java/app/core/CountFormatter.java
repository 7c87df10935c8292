/*
 * Formats a count with the default locale's grouping separator, for example 1234567 as 1,234,567
 * in an English locale.
 */
package app.core;

public class CountFormatter {
    public static String formatCount(long count) {
        return "" + String.format("%,d", Long.valueOf(count));
    }
}
