package app.core;

/**
 * Day checks of a time in milliseconds against this device's clock and time zone.
 */
public class TimeHelper {

    public static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static boolean isToday(long time) {
        return DateUtil.isSameDay(time, System.currentTimeMillis());
    }

    public static boolean isYesterday(long time) {
        return DateUtil.isSameDay(time, System.currentTimeMillis() - ONE_DAY);
    }
}
