/*
 * Short-lived service that runs one process report per start, switched on by a lock file on
 * external storage. startReportService checks that the file exists and starts this service with a
 * fixed action. onStartCommand reports only when that same action arrives, so a start with another
 * action or none does nothing.
 */
package com.duowan.kiwi.services.dau;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;

import java.io.File;

public class DauReportService extends Service{
    public static final String TAG = DauReportService.class.getSimpleName();

    /**
     * Built once at class load from the external storage root; if this file is absent, every
     * report is skipped.
     */
    public static final String lockFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() +"/kiwi/dau.lock";

    public DauReportService(){
    }

    public static void startReportService(Context context){
        File dauFile = new File(lockFilePath);
        if (!dauFile.exists()) {
            KLog.info(TAG, "[DAU]dau service is closed");
            return;
        }
        Intent service = new Intent(context, DauReportService.class);
        service.setAction("com.duowan.kiwi.services.dau.DauReportService");
        // startService can throw, for example when background service starts aren't allowed; the
        // error is logged and that report is skipped.
        try {
            context.startService(service);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null){
            if ("com.duowan.kiwi.services.dau.DauReportService".equals(intent.getAction())){
                KLog.info(TAG, "dau report service");
                DauHelper.reportAllRunningProcesses(this);
            }
        }
        // The return value comes from the base Service, so restart handling is the platform
        // default.
        return super.onStartCommand(intent, flags, startId);
    }
}
