package app.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 动态里的时间文字：时间点（秒）显示为日期时间，两时间点（毫秒）之差显示为"x天x小时x分钟"。
 */
public class TimeUtil {

    /**
     * @param seconds 服务端给的秒数
     */
    public static String format(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * 从 now 到 end 还剩的时间，不足一分钟或已过为"0分钟"。
     */
    public static String format(long endMillis, long nowMillis) {
        long minutes = Math.max(0, endMillis - nowMillis) / 60000L;
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes % 60).append("分钟");
        return sb.toString();
    }
}
