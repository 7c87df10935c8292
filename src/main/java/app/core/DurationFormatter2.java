/*
 * Turns a millisecond count into an HH:mm:ss string by splitting it into whole hours, minutes and
 * seconds and padding each part to two digits with appendTwoDigits.
 */
package app.core;

public class DurationFormatter2 {

    /**
     * Pads only values below 10, so hours of 100 or more print with three or more digits.
     */
    public static void appendTwoDigits(StringBuilder sb, long value) {
        if (value < 10) {
            sb.append(0);
        }
        sb.append(value);
    }

    /**
     * Formats a duration in milliseconds as HH:mm:ss.
     */
    public static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds; for 3,723,500 ms this gives hours 1,
        // remainder 123,500, minutes 2 and seconds 3, so the result is "01:02:03".
        long hours = millis / 3600000;
        long remainder = millis - (3600000 * hours);
        long minutes = remainder / 60000;
        long seconds = (remainder - (minutes * 60000)) / 1000;
        StringBuilder builder = new StringBuilder();
        builder.delete(0, builder.length());
        appendTwoDigits(builder, hours);
        builder.append(':');
        appendTwoDigits(builder, minutes);
        builder.append(':');
        appendTwoDigits(builder, seconds);
        return builder.toString();
    }
}
