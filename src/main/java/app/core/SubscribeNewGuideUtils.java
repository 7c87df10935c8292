/*
 * Records in the app Config whether the first subscribe guide has been shown and the day the daily
 * guide was last shown. showGuideIfNeeded sets the first-guide flag on its first call and on later
 * calls stores today's date. getTodayDate formats the current time as year-month-day with the
 * default locale.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 订阅引导工具类
 */
public class SubscribeNewGuideUtils {

    public static String getTodayDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        return date;
    }

    public static String getDailyGuideShowDate() {
        // Returns the date last stored by setDailyGuideShowDate, or the given default when none
        // was saved.
        return Config.getInstance(BaseApp.gContext).getString("key_show_daily_subscribe_new_guide_date", "");
    }

    /**
     * 是否已展示过首次订阅引导
     */
    public static boolean isFirstGuideShown() {
        return Config.getInstance(BaseApp.gContext).getBoolean("key_show_first_subscribe_new_guide", false);
    }

    public static void markFirstGuideShown() {
        KLog.info("SubscribeNewGuideUtils", "markFirstGuideShow");
        Config.getInstance(BaseApp.gContext).setBoolean("key_show_first_subscribe_new_guide", true);
    }

    public static void showGuideIfNeeded() {
        // The first call only sets the first-guide flag; the daily date is recorded from the
        // second call on.
        if (!isFirstGuideShown()) {
            markFirstGuideShown();
        } else {
            setDailyGuideShowDate(getTodayDate());
        }
    }

    public static void setDailyGuideShowDate(String date) {
        KLog.info("SubscribeNewGuideUtils", "setDailyGuideShowDate, date : %s", date);
        Config.getInstance(BaseApp.gContext).setString("key_show_daily_subscribe_new_guide_date", date);
    }


}
