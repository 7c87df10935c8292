/*
 * Broadcast receiver that, for any intent it receives, asks DauReportService to start; the action
 * isn't checked, and the lock file test in startReportService decides whether a report runs.
 */
package com.duowan.kiwi.services.dau;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

public class DauAlarmReceiver extends BroadcastReceiver {
    public static final String TAG = DauAlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "DauAlarmReceiver onReceive");
        }
        DauReportService.startReportService(context);
    }
}
