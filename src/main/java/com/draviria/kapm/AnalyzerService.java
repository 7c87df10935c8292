/*
 * Runs the analyzer in an Android Service. The static start method packs the configuration into
 * Intent extras and calls startService. On the first start command with an intent in this process,
 * onStartCommand unpacks the extras and calls AnalyzerMgr.initialize once; later start commands
 * change nothing.
 */
package com.draviria.kapm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import app.core.ExceptionUtils;

public class AnalyzerService extends Service {
    public static String logTag = "AnalyzerService";
    /**
     * Static, so it is reset only when the process starts again; once cleared, later start calls
     * deliver intents that are ignored.
     */
    public static boolean firstStartPending = true;

    public AnalyzerService() {
    }

    public static void start(Context context, boolean enableConsolelog, int detailLevel, String appId, String channel, long appStartTime, long uid) {
        //start service
        if (context == null) {
            Log.e(logTag, "start AnalyzerService, context must not be null!");
            return;
        }

        Intent intent = new Intent(context, AnalyzerService.class);
        intent.putExtra("enableConsolelog", enableConsolelog);
        intent.putExtra("detailLevel", detailLevel);
        intent.putExtra("appId", appId);
        intent.putExtra("channel", channel);
        intent.putExtra("appStartTime", appStartTime);
        intent.putExtra("uid", uid);
        context.startService(intent);

        // the message is built but not logged
        new StringBuilder().append("start AnalyzerService, enableConsolelog = ").append(enableConsolelog);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves the flag set, so the next start command with an intent still
        // performs the initialization.
        if (intent != null && firstStartPending) {
            firstStartPending = false;
            // Installed before initialize, so the handler is already in place when the analyzer
            // threads start.
            ExceptionUtils.installUncaughtHandler();

            // Missing extras fall back to these defaults: console logging on, detail level 2 (no
            // cleanup of old dumps), null identifiers, and 0 for the start time and uid.
            boolean enableConsolelog = intent.getBooleanExtra("enableConsolelog", true);
            int detailLevel = intent.getIntExtra("detailLevel", 2);
            String appId = intent.getStringExtra("appId");
            String channel = intent.getStringExtra("channel");
            long appStartTime = intent.getLongExtra("appStartTime",0L);
            long uid = intent.getLongExtra("uid",0L);
            AnalyzerMgr.getInstance().initialize(this, enableConsolelog, detailLevel, appId, channel, appStartTime, uid);
            new StringBuilder().append("intent=").append(intent).append(", enableConsolelog = ").append(enableConsolelog);
        }

        // If the system kills the process, the service is not recreated until start is called
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through startService.
        return null;
    }
}
