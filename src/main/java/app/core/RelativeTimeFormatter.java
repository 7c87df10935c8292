/*
 * Gives one shared formatter whose overrides turn a Calendar into display text. Two overrides pass
 * an inherited string field and the calendar's millis to TimeUtil.getFormattedTime, one returns a
 * fixed inherited string, and one looks up a weekday name.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.mtp.utils.TimeUtil;

import java.util.Calendar;

public class RelativeTimeFormatter extends TimeFormatter3 {
    public RelativeTimeFormatter() {

    }

    /**
     * INSTANCE is created only when getInstance first touches this holder class, and JVM class
     * initialisation makes that creation happen once.
     */
    public static class SingletonHolder2 {
        public static final RelativeTimeFormatter INSTANCE = new RelativeTimeFormatter();
    }

    public static RelativeTimeFormatter getInstance() {
        return SingletonHolder2.INSTANCE;
    }

    @Override
    public String getTimeForToday(@NonNull Calendar calendar) {
        String label = is24HourFormat() ? weekLabel: yesterdayLabel;
        return TimeUtil.getFormattedTime(label, calendar.getTimeInMillis());
    }

    @Override
    public String getTimeForYesterday(@NonNull Calendar calendar) {
        return otherLabel;
    }

    @Override
    public String getTimeForWeek(@NonNull Calendar calendar) {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to 6; a
        // Wednesday (4) reads weekNames[3].
        return ArrayUtils2.getString(weekNames, calendar.get(Calendar.DAY_OF_WEEK) - 1, "");
    }

    @Override
    public String getTimeForOther(@NonNull Calendar calendar) {
        return TimeUtil.getFormattedTime(todayLabel, calendar.getTimeInMillis());
    }
}
