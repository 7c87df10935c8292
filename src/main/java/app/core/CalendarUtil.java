/*
 * Hands out one shared static Calendar, created lazily on first use; each call resets that same
 * instance to the given epoch milliseconds and returns it.
 */
package app.core;

import java.util.Calendar;

public class CalendarUtil {
    public static Calendar calendar = null;

    public static Calendar now() {
        return calendarAt(System.currentTimeMillis());
    }

    public static void ensureCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    public static Calendar calendarAt(long uts) {
        ensureCalendar();

        calendar.setTimeInMillis(uts);
        return calendar;
    }
}
