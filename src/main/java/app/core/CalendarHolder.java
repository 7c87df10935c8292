/*
 * Hands out one shared, lazily created Calendar and resets its time on each request, so every
 * caller gets the same instance and a later call changes what earlier callers hold.
 */
package app.core;

import java.util.Calendar;

public class CalendarHolder {
    public static Calendar calendar;

    public static Calendar now(){
        return calendarAt(System.currentTimeMillis());
    }

    public static void ensureCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
    }

    public static Calendar calendarAt(long timeInMillis){
        ensureCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return calendar;
    }
}
