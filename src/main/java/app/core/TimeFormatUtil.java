package app.core;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeFormatUtil {

    /**
     * Labels a server time in seconds (e.g. a comment's iCTime) by how long ago it was: under a
     * minute "刚刚", under an hour "N分钟前", under a day "N小时前", otherwise MM-dd within this
     * year and yyyy-MM-dd before it.
     */
    public static String formatTime(int seconds) {
        long millis = seconds * 1000L;
        long interval = System.currentTimeMillis() - millis;
        if (interval < 60000L) {
            return "刚刚";
        } else if (interval < 3600000L) {
            return interval / 60000L + "分钟前";
        } else if (interval < 86400000L) {
            return interval / 3600000L + "小时前";
        }
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(millis);
        String pattern = calendar.get(Calendar.YEAR) == nowYear ? "MM-dd" : "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(millis);
    }
}
