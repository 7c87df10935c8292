package com.dallevex.mtp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtil {

    public static final String DATE_FORMAT_YMD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_TIME_DETAIL = "HH:mm:ss.SSS";

    public static String parseTimeYMD(long time) {
        return getFormattedTime(DATE_FORMAT_YMD, time);
    }

    public static String getFormattedTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 按 GMT 格式化，时长不受本地时区影响
     */
    public static String parseTimeWithGMT(long time, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    public static String parseTimeHMSWithGMT(long time) {
        return parseTimeWithGMT(time, "HH:mm:ss");
    }

    /**
     * 秒数转成 mm:ss
     */
    public static String getMSFormatTime(long seconds) {
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
