/*
 * Reports a "daemon" event once for each running process of this app, with the process name as the
 * event value.
 */
package com.duowan.kiwi.services.dau;

import android.app.ActivityManager;
import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.List;

import app.core.ServiceCenter2;

public class DauHelper {
    public static final String KEY_REPORT_DAU = "daemon";
    public static final String TAG = DauHelper.class.getSimpleName();

    public static void reportAllRunningProcesses(Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "report all running processes");
        }
        // If the activity manager service is unavailable, nothing is reported and nothing is
        // logged.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // A null list is logged and ends the report; an empty list just reports nothing.
            List<ActivityManager.RunningAppProcessInfo> processes = SystemInfoUtils.getRunningAppProcesses(manager);
            if (processes == null) {
                KLog.error(TAG, "can not find any running processes");
                return;
            }
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only processes whose name begins with the package name are kept, so the main
                // process and its child processes each give one event; e.g. processes named after
                // the package and package:push give two events.
                if (process.processName.startsWith(context.getPackageName())) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "%s=%s", KEY_REPORT_DAU, process.processName);
                    }
                    ServiceCenter2.getService(IReportModule.class).event(KEY_REPORT_DAU, process.processName);
                }
            }
        }


    }
}
