package app.core;

import android.content.Context;

/**
 * 进程运行状态标记（按进程存）：ProcessMonitor 启动时置 1，crash / anr 上报时置 0
 */
public class CrashFlagStore {
    private static final String PREFS = "mtp_crash_flag";

    public static void setFlag(Context context, int flag) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(ReportConfigHelper.getProcessSuffix(), flag).commit();
    }

    public static int getFlag(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(ReportConfigHelper.getProcessSuffix(), 0);
    }
}
