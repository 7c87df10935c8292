package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of the accompany order screens: remaining times (given in seconds) and service dates
 * (given in milliseconds).
 */
public class TimeFormatter2 {

    /**
     * Remaining time in seconds as hours and minutes, e.g. 5400 gives "1小时30分钟", 600 gives "10分钟".
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d小时%d分钟", hours, minutes);
        }
        return String.format(Locale.CHINA, "%d分钟", minutes);
    }

    /**
     * Remaining time in seconds as mm:ss, e.g. 90 gives "01:30".
     */
    public static String formatMinutesSeconds(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Remaining time in seconds as whole minutes, a started minute counting as one, e.g. 90 gives
     * "2分钟".
     */
    public static String formatMinutes(long seconds) {
        return String.format(Locale.CHINA, "%d分钟", (seconds + 59) / 60);
    }

    /**
     * A date in milliseconds, named by day when it is yesterday, today or tomorrow, e.g.
     * "今天 14:00", else "MM-dd HH:mm", with the year when it is not this year.
     */
    public static String formatRelativeDate(long millis) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        String time = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
        if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int days = target.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return "今天 " + time;
            } else if (days == 1) {
                return "明天 " + time;
            } else if (days == -1) {
                return "昨天 " + time;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
        }
        if (isDayOffset(target, today, 1)) {
            return "明天 " + time;
        } else if (isDayOffset(target, today, -1)) {
            return "昨天 " + time;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    private static boolean isDayOffset(Calendar target, Calendar today, int offset) {
        Calendar day = (Calendar) today.clone();
        day.add(Calendar.DAY_OF_YEAR, offset);
        return target.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && target.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
