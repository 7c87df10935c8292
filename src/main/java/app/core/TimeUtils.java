package app.core;

import com.duowan.ark.util.KLog;

import java.util.Calendar;
import java.util.Date;

/**
 * @Description: 未成年相关操作Util
 */
public class TimeUtils {

    /**
     * 当前时间距离{@link #getTomorrowStartMillis} ，明天凌晨12点的毫秒数差距
     *
     * @return 当前时间距离明天的毫秒数差距
     */
    public static long getMillisUntilTomorrow() {
        return getTomorrowStartMillis() - System.currentTimeMillis();
    }

    /**
     * 明天凌晨 00:00:00 的毫秒数时间戳
     */
    public static long getTomorrowStartMillis() {
        //每天的下一个unix时间戳
        //86400 = 24小时,
        //28800 = 8小时
        long timeStamp = System.currentTimeMillis() / 1000;
        long oneDaySecond = 24 * 60 * 60;
        // Midnight is taken in UTC+8 regardless of the device zone: the seconds past that midnight
        // are subtracted from now plus one day. Example: at 10:00 UTC+8 (02:00 UTC) it gives the
        // next 00:00 UTC+8.
        return ((timeStamp + oneDaySecond - (timeStamp + 60 * 60 * 8) % (oneDaySecond)) * 1000);
    }

    /**
     * 当前时间是否处于禁止登录的时间段内
     */
    public static boolean isAllowedTime() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int beginTime = TeenagerModeConfig.getInstance().getForbiddenBeginTime();
        int endTime = TeenagerModeConfig.getInstance().getForbiddenEndTime();
        //true代表起始时间与结束时间跨天。
        boolean isCrossDay = (endTime - beginTime <= 0);
        // 例：第一天20:00:00 至 第二天08:00:00 (跨天)
        if (isCrossDay) {
            // Returns true inside the forbidden window despite the name; with 20 and 8, hour 22 or
            // 3 gives true and hour 12 gives false.
            return !(hour < beginTime && hour >= endTime);
        } else {
            //例：第一天00:00:00 至 第一天20:00:00
            return !(hour < beginTime || hour >= endTime);
        }
    }

    /**
     * 与现在时间是否在同一天
     */
    public static boolean isSameDay(long otherTimeStamp) {
        Date dateTime = new Date(otherTimeStamp);
        Date now = new Date();
        // Compares dates in the device's default time zone, unlike getTomorrowStartMillis.
        return dateTime.getYear() == now.getYear() &&
                dateTime.getMonth() == now.getMonth() &&
                dateTime.getDate() == now.getDate();
    }

    /**
     * 当前时间距离禁止登录的时间段开头的毫秒数差距
     *
     * @return 距离时间段开头的毫秒数
     */
    public static long getMillisUntilForbiddenBegin() {

        // The result is 0 while inside the forbidden window.
        if (isAllowedTime()) { //如果当前处于禁止登录时间段，直接返回0
            return 0;
        }

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int beginTime = TeenagerModeConfig.getInstance().getForbiddenBeginTime();
        // This is reached only outside the window, and a begin hour at or before the current hour
        // means the next start is tomorrow, found by setting the begin hour on the next day in the
        // device's time zone.
        boolean isCrossDay = (beginTime - hour <= 0);
        long beginTimeStamp;
        if (isCrossDay) {
            // 今天的起始时间已过，取明天的起始时间
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, beginTime);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            beginTimeStamp = calendar.getTimeInMillis();
            KLog.info("TimeUtils","toForbiddenBeginTimeMills, isCrossDay, beginTimeStamp = %s", beginTimeStamp);
        } else {   // 取今天的起始时间
            calendar.set(Calendar.HOUR_OF_DAY, beginTime);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            beginTimeStamp = calendar.getTimeInMillis();
            KLog.info("TimeUtils","toForbiddenBeginTimeMills, not crossDay, beginTimeStamp = %s", beginTimeStamp);
        }
        return beginTimeStamp - System.currentTimeMillis();
    }

}
