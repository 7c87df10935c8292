package app.core;

import com.duowan.ark.app.BaseApp;

/**
 * 消息时间显示：今天显示相对时间，昨天/前天显示“昨天/前天 HH:mm”，今年其他日期显示 MM-dd HH:mm，往年带年份
 */
public class MessageTimeUtil {

    /** @param time 毫秒时间戳 */
    public static String formatTimeAlt(long time) {
        return TimeFormatter4.formatByYear(BaseApp.gContext, time);
    }
}
