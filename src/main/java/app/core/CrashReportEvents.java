package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.crashreport.ReportInfo;

/**
 * 记录 crash 上报流程走到的节点：写入随 crash 上传的 syslog，并打到 mtp 日志
 */
public class CrashReportEvents {
    private static final String TAG = "CrashReportEvents";

    public static void reportCrash(CrashEvent event, ReportInfo info, boolean isNativeCrash) {
        String msg = "event " + event + (info != null ? " crashId=" + info.crashId : "") + " native=" + isNativeCrash;
        LogCollector.record(TAG, msg);
        MTPApi.LOGGER.info(TAG, msg);
    }

    public static void reportCrashWithoutInfo(CrashEvent event, boolean isNativeCrash) {
        reportCrash(event, null, isNativeCrash);
    }
}
