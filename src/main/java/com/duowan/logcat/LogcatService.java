/*
 * A started service whose only effect is that each start intent that is not null calls
 * LogcatMgr.startKLogcatThread; the "cmd" and "args" extras are read but their values are not
 * used.
 */
package com.duowan.logcat;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.duowan.ark.util.KLog;

public class LogcatService extends Service {

    public static String logTag = "LogcatService";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String cmd = "" + intent.getStringExtra("cmd");
            intent.getIntExtra("args", 0);
            cmd.trim();

            LogcatMgr.startKLogcatThread();
            KLog.debug(logTag, "intent=" + intent);
        }
        // The system will not recreate the service after killing it, so logging resumes only on
        // the next explicit start.
        return Service.START_NOT_STICKY;
    }

}
