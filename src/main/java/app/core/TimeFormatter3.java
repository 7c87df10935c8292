/*
 * Base for formatters that render a Calendar differently for today, yesterday, this week and older
 * dates, with each case an abstract method for subclasses to implement. The shared labels and week
 * names load from app resources when the class initializes, so BaseApp.gContext must be set before
 * the class is first used.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.Calendar;

/**
 * 时间显示：今天、昨天、本周及其它时间的格式化
 */

public abstract class TimeFormatter3 {
    public static final String[] weekNames = BaseApp.gContext.getResources().getStringArray(R.array.calendar_week);
    final static public String todayLabel = BaseApp.gContext.getString(R.string.time_today);
    final static public String yesterdayLabel = BaseApp.gContext.getString(R.string.time_yesterday);
    final static public String weekLabel = BaseApp.gContext.getString(R.string.week);
    final static public String otherLabel = BaseApp.gContext.getString(R.string.time_other);

    public abstract String getTimeForToday(@NonNull Calendar target);
    public abstract String getTimeForYesterday(@NonNull Calendar target);
    public abstract String getTimeForWeek(@NonNull Calendar target);
    public abstract String getTimeForOther(@NonNull Calendar target);

    public boolean is24HourFormat() {
        String format = SystemInfoUtils.getString(BaseApp.gContext.getContentResolver(), "time_12_24");

        // Only the exact setting "24" counts; a missing value or "12" means 12-hour.
        return "24".equals(format);
    }
}
