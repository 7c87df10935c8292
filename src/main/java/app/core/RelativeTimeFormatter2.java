/*
 * Formats a Calendar time as a string for four cases, today, yesterday, this week and other, each
 * choosing one of two patterns by is24HourFormat and passing it with the time in milliseconds to
 * TimeUtil.getFormattedTime. Patterns are built by joining TimeFormatter3 constants with a space.
 * One shared instance is reached through getInstance.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.mtp.utils.TimeUtil;

import java.util.Calendar;

/**
 * 相对时间格式化规则
 */
public class RelativeTimeFormatter2 extends TimeFormatter3 {

    /**
     * Four fixed patterns, used in pairs: the other-date pair by getTimeForOther and the yesterday
     * pair by getTimeForYesterday, one for each is24HourFormat result.
     */
    public static final String otherDateFormat = TimeFormatter3.todayLabel + " " + TimeFormatter3.yesterdayLabel;
    public static final String otherDateTimeFormat = TimeFormatter3.todayLabel + " " + TimeFormatter3.weekLabel;
    public static final String yesterdayFormat = TimeFormatter3.otherLabel + " " + TimeFormatter3.yesterdayLabel;
    public static final String yesterdayTimeFormat = TimeFormatter3.otherLabel + " " + TimeFormatter3.weekLabel;

    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final RelativeTimeFormatter2 instance = new RelativeTimeFormatter2();
    }

    public static RelativeTimeFormatter2 getInstance() {
        return RelativeTimeFormatter2.InstanceHolder.instance;
    }

    public RelativeTimeFormatter2() {
    }


    @Override
    public String getTimeForToday(@NonNull Calendar calendar) {
        // weekLabel is used in 24-hour mode and yesterdayLabel otherwise, the same pair that ends
        // the week pattern.
        return TimeUtil.getFormattedTime(is24HourFormat() ? weekLabel : yesterdayLabel, calendar.getTimeInMillis());
    }

    @Override
    public String getTimeForYesterday(@NonNull Calendar calendar) {
        return TimeUtil.getFormattedTime(is24HourFormat() ? yesterdayTimeFormat : yesterdayFormat, calendar.getTimeInMillis());
    }

    @Override
    public String getTimeForWeek(@NonNull Calendar calendar) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one indexes weekNames from 0: a
        // Monday gives index 1.
        return TimeUtil.getFormattedTime(ArrayUtils2.getString(weekNames, calendar.get(Calendar.DAY_OF_WEEK) - 1, "") + " " +
                (is24HourFormat() ? weekLabel : yesterdayLabel), calendar.getTimeInMillis());
    }

    @Override
    public String getTimeForOther(@NonNull Calendar calendar) {
        return TimeUtil.getFormattedTime(is24HourFormat() ? otherDateTimeFormat : otherDateFormat, calendar.getTimeInMillis());
    }
}
