/*
 * Turns times into display strings, choosing between relative phrases from string resources and
 * absolute patterns from DateFormatPool. The entry points taking epoch seconds, milliseconds or
 * feed text pass through a same-year check that, for the current year, falls to formatRelativeDay
 * or formatDayLabel. Those methods compare day-of-year with CalendarHolder.now(), and their
 * same-day branch chains formatMinutesAgo into formatHoursAgo. formatWithoutHour instead counts
 * whole 24-hour periods elapsed.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeFormatter4 {
    public static String formatRelativeDay(Context context, Calendar calendar){
        long time = calendar.getTimeInMillis();
        // Callers here pass only current-year times, so day-of-year decides; e.g. now on day 100
        // and the time on day 99 gives 1, the yesterday branch, while a future time gives a
        // negative value and falls to MM-dd.
        int dayDiff = CalendarHolder.now().get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
        if (dayDiff == 0) {
            // 同一天, 显示相对时间
            return formatMinutesAgo(context, CalendarHolder.calendarAt(time));
        } else if (dayDiff == 1) {
            // 前一天, 显示昨天 HH:mm
            SimpleDateFormat format = DateFormatPool.getInstance().obtainDateFormat("HH:mm");
            return context.getString(R.string.n_time_yesterday) + format.format(new Date(time));
        } else if(dayDiff == 2){
            // 前两天，显示前天 HH:mm
            SimpleDateFormat format = DateFormatPool.getInstance().obtainDateFormat("HH:mm");
            return context.getString(R.string.n_time_days_before_yesterday) + format.format(new Date(time));
        } else {
            // 其他, 显示 MM-dd HH:mm
            SimpleDateFormat format = DateFormatPool.getInstance().obtainDateFormat("MM-dd HH:mm");
            return format.format(new Date(time));
        }
    }

    public static String formatDayLabel(Context context, Calendar calendar) {
        long time = calendar.getTimeInMillis();
        int dayDiff = CalendarHolder.now().get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
        if (dayDiff == 0) {
            // 同一天, 显示今天
            return context.getString(R.string.n_time_today);
        } else if (dayDiff == 1) {
            // 前一天, 显示昨天
            return context.getString(R.string.n_time_yesterday);
        } else if(dayDiff == 2){
            // 前两天，显示前天
            return context.getString(R.string.n_time_days_before_yesterday);
        } else {
            // 其他, 显示 yyyy-MM-dd
            SimpleDateFormat format = DateFormatPool.getInstance().obtainDateFormat("yyyy-MM-dd");
            return format.format(new Date(time));
        }
    }

    /** 不足一小时时交给 formatHoursAgo 处理，否则显示小时数 */
    public static String formatMinutesAgo(Context context, Calendar calendar) {
        long time = calendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A result of 0 hands off to formatHoursAgo; otherwise this hour count, e.g. 3, fills
        // R.string.n_time_minutes_ago.
        int hours = DateUtil.toHours(diff);
        if (hours == 0) {
            return formatHoursAgo(context, CalendarHolder.calendarAt(time));
        } else {
            //noinspection ConstantConditions
            return String.format(context.getString(R.string.n_time_minutes_ago), hours);
        }
    }

    public static String formatHoursAgo(Context context, Calendar calendar) {
        long time = calendar.getTimeInMillis();
        long now = System.currentTimeMillis();
        long diff = now - time;
        int minutes = DateUtil.toMinutes(diff);
        // A count below one shows the just-now string; otherwise the minute count, e.g. 12, fills
        // R.string.n_time_hours_ago.
        if (minutes < 1) {
            return context.getString(R.string.n_time_just_now);
        } else {
            return String.format(context.getString(R.string.n_time_hours_ago),minutes);
        }
    }

    /** 将秒时间戳格式化，同年显示 MM-dd HH:mm，否则显示 yyyy-MM-dd HH:mm */
    @SuppressWarnings("WeakerAccess")
    public static String formatEpochSeconds(long seconds) {
        // The product is computed as long, so large second values do not overflow; e.g. 1700
        // seconds becomes 1700000.
        long time = seconds * 1000; // 转成毫秒
        int calendarCurrentYear = CalendarHolder.now().get(Calendar.YEAR);
        int calendarYear = CalendarHolder.calendarAt(time).get(Calendar.YEAR);

        String pattern = calendarCurrentYear == calendarYear
                ? "MM-dd HH:mm"
                : "yyyy-MM-dd HH:mm";

        return DateFormatPool.getInstance().obtainDateFormat(pattern).format(new Date(time));
    }

    /** 将秒时间戳转换成相对时间，年份不同时间不同 */
    @SuppressWarnings("unused")
    public static String formatEpochSecondsWithContext(Context context, long seconds) {
        long time = seconds * 1000; // 转成毫秒
        return formatByYear(context, time);
    }


    @SuppressWarnings("unused")
    public static String formatTimestamp(Context context, long timestamp) {
        return formatByYear(context, timestamp);
    }

    /** 年份不同时间不同 */
    @NonNull
    public static String formatByYear(Context context, long time) {
        int calendarCurrentYear = CalendarHolder.now().get(Calendar.YEAR);
        int calendarYear = CalendarHolder.calendarAt(time).get(Calendar.YEAR);

        // Other years skip relative wording and always show the full date with time.
        if (calendarCurrentYear - calendarYear == 0) {
            return formatRelativeDay(context, CalendarHolder.calendarAt(time));
        } else {
            return DateFormatPool.getInstance().obtainDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
        }
    }


    /** 日期，年份不同时间不同 */
    @NonNull
    @SuppressWarnings("unused")
    public static String formatDayByMilliSeconds(Context context, long time) {
        int calendarCurrentYear = CalendarHolder.now().get(Calendar.YEAR);
        int calendarYear = CalendarHolder.calendarAt(time).get(Calendar.YEAR);

        if (calendarCurrentYear - calendarYear == 0) {
            return formatDayLabel(context, CalendarHolder.calendarAt(time));
        } else {
            return DateFormatPool.getInstance().obtainDateFormat("yyyy-MM-dd").format(new Date(time));
        }
    }

    /** 不需要显示时分 */
    @NonNull
    public static String formatWithoutHour(Context context, long timestamp) {
        Calendar calendar;
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        String result;
        Calendar now = CalendarHolder.now();
        int year = calendar.get(Calendar.YEAR);
        int currentYear = now.get(Calendar.YEAR);
        // Whole elapsed 24-hour periods, truncated, rather than calendar days: 30 or 47 hours ago
        // both give 1, and 10 hours ago across midnight gives 0 and shows as minutes or hours ago.
        int day = (int) ((now.getTimeInMillis() - timestamp) / (1000 * 60 * 60 * 24));
        int diff = currentYear - year;
        // Same year uses the day count. Another year within 365 elapsed days shows the full date,
        // and beyond that diff 1 shows the last-year string while e.g. diff 3 shows the year
        // number with 年.
        if (diff == 0) {
            if (day == 0) {
                result = TimeFormatter4.formatMinutesAgo(context, calendar);
            } else if (day == 1) {
                result = context.getString(R.string.n_time_yesterday);
            } else if (day == 2) {
                result = context.getString(R.string.n_time_days_before_yesterday);
            } else {
                result = DateFormatPool.getInstance().obtainDateFormat("MM月dd日").format(calendar.getTime());
            }
        } else if (day <= 365) {
            result = DateFormatPool.getInstance().obtainDateFormat("yyyy年MM月dd日").format(calendar.getTime());
        } else {
            if (diff == 1) {
                result = context.getString(R.string.n_time_last_year);
            } else {
                result = year + "年";
            }
        }
        return result;
    }

    public static String parseFeedTime(Context context, String time) {
        SimpleDateFormat format = DateFormatPool.getInstance().obtainDateFormat("yyyy-MM-dd HH:mm");
        try {
            // Text that does not match the pattern makes parse throw; that is logged and an empty
            // string returned.
            long timestamp = format.parse(time).getTime();
            return formatByYear(context, timestamp);
        } catch (Exception ex) {

            KLog.error("[getFeedPublishTime] error, %s", ex);
        }
        return "";
    }
}
