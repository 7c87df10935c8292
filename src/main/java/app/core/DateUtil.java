package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date checks and formats. Times are milliseconds unless a method says otherwise.
 */
public final class DateUtil {

    private static final long WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);

    private DateUtil() {
    }

    private static Calendar calendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar c1 = calendar(time1);
        Calendar c2 = calendar(time2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
    }

    /**
     * True when later is less than seven days after earlier.
     */
    public static boolean isWithinWeek(long earlier, long later) {
        long diff = later - earlier;
        return diff >= 0 && diff < WEEK_MILLIS;
    }

    public static String formatTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Whole minutes of a count of seconds.
     */
    public static int toMinutes(int seconds) {
        return seconds / 60;
    }

    /**
     * The seconds left over after the whole minutes.
     */
    public static int getSecondsRemainder(int seconds) {
        return seconds % 60;
    }

    /**
     * Whole minutes of a span in milliseconds.
     */
    public static int toMinutes(long millis) {
        return (int) TimeUnit.MILLISECONDS.toMinutes(millis);
    }

    public static int toHours(long millis) {
        return (int) TimeUnit.MILLISECONDS.toHours(millis);
    }

    /**
     * Seconds as "mm:ss", e.g. 75 gives "01:15".
     */
    public static String formatMinuteSecond(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A time in seconds as "HH:mm".
     */
    public static String formatHourMinute(long seconds) {
        return formatTime(TimeUnit.SECONDS.toMillis(seconds), "HH:mm");
    }

    /**
     * Full years since a birthday written as yyyyMMdd, e.g. 19990102.
     */
    public static int calculateAge(int birthday) {
        Calendar now = Calendar.getInstance();
        int year = birthday / 10000;
        int monthDay = birthday % 10000;
        int nowMonthDay = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
        int age = now.get(Calendar.YEAR) - year - (nowMonthDay < monthDay ? 1 : 0);
        return Math.max(age, 0);
    }

    /**
     * "今天" or "昨天" for those days, else the date as "MM-dd" (with the year when it is another).
     */
    public static String getRelativeDayLabel(long time) {
        long now = System.currentTimeMillis();
        if (isSameDay(time, now)) {
            return "今天";
        }
        if (isSameDay(time, now - TimeUnit.DAYS.toMillis(1))) {
            return "昨天";
        }
        return formatTime(time, calendar(time).get(Calendar.YEAR) == calendar(now).get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd");
    }
}
