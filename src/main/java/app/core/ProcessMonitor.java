package app.core;

import android.content.Context;

import com.dallevex.mtp.api.MTPApi;

/**
 * 启动时检查上次运行的标记：仍为 1 说明上次进程没有经过 crash / anr 上报就退出了
 */
public class ProcessMonitor {
    private static final String TAG = "ProcessMonitor";

    public static void start(Context context) {
        if (CrashFlagStore.getFlag(context) == 1) {
            MTPApi.LOGGER.info(TAG, "last run of " + ReportConfigHelper.getProcessSuffix() + " exited without a crash report");
        }
        CrashFlagStore.setFlag(context, 1);
    }
}
