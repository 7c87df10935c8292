package com.duowan.kiwi.floatingvideo.data.task;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 列表按天分组时的日期标签：同一天的时间得到同一个字符串
 */
public class SimpleDayFormatHelper {

    /**
     * @param timeMillis 毫秒时间戳
     * @return 本地时区的 yyyy-MM-dd
     */
    public static String convertSimpleDayFormat(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(timeMillis));
    }

    /**
     * @param timeMillis 毫秒时间戳
     * @return 本地时区的 yyyy-MM-dd HH:mm (e.g. the lottery draw time)
     */
    public static String timestampToFormatTime(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(timeMillis));
    }
}
