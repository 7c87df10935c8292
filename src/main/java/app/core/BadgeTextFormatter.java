/*
 * Turns a badge count into display text, showing "99+" for any count above 99.
 */
package app.core;

public class BadgeTextFormatter {

    private static final int LIMIT = 99;

    public static String formatBadgeCount(int count) {
        if (count > LIMIT) {
            return "99+";
        }
        return String.valueOf(count);
    }

}
