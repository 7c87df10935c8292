/*
 * Formats a millisecond duration as mm:ss, adding an hh: prefix only when it reaches one hour.
 */
package app.core;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter {
  private static final SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 格式化：时:分:秒
     */
    public static String formatDuration(long duration) {
        // Zero and negative durations give "00:00".
        if (duration <= 0) {
            return "00:00";
        }

        // For example, 3725000 ms gives 5 seconds, 2 minutes and 1 hour, which formats as
        // "01:02:05"; 65000 ms gives "01:05".
        long remainedSecond = duration / 1000 % 60;
        long remainedMinute = ((duration / 1000 / 60) % 60);
        long remainedHour = ((duration / 1000 / 60) / 60);

        StringBuilder sb = new StringBuilder();
        if (remainedHour > 0) {
            appendTwoDigits(remainedHour, sb);
            sb.append(":");
        }
        appendTwoDigits(remainedMinute, sb);
        sb.append(":");
        appendTwoDigits(remainedSecond, sb);

        return sb.toString();
    }

    /**
     * Pads single digits with a leading zero; values of 100 or more, such as long hour counts,
     * print in full.
     */
    public static void appendTwoDigits(long d, StringBuilder sb) {
        if (d >= 10) {
            sb.append(d);
        } else {
            sb.append(0);
            sb.append(d);
        }
    }
}
