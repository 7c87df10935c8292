package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 当天的崩溃次数，记在 crash_report_config 中；日期变了从 0 重新计数
 */
public class CrashCounter {

    @SuppressLint("SimpleDateFormat")
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static int getTodayCrashCount() {
        Config config = Config.getInstance(BaseApp.gContext, "crash_report_config");
        return today().equals(config.getString("today_crash_date", "")) ? config.getInt("today_crash_count", 0) : 0;
    }

    public static void recordJavaCrash() {
        record();
    }

    public static void recordNativeCrash() {
        record();
    }

    private static synchronized void record() {
        Config config = Config.getInstance(BaseApp.gContext, "crash_report_config");
        config.setInt("today_crash_count", getTodayCrashCount() + 1);
        config.setString("today_crash_date", today());
    }
}
