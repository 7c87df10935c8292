/*
 * Leaves or restarts the app by closing the tracked activities and then opening a task-clearing
 * activity. restartApp first sets an alarm that relaunches the launcher activity about one second
 * later, then calls leaveApp, which posts its teardown to the main thread. switchTestEnv changes
 * the environment flag and waits 500 ms before it calls restartApp.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.crashreport.eventslog.KELog;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.utils.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Provides convenient methods to restart the app process.
 */
public class AppRestarter {
    /**
     * Public and not final, so other code can change the tag used by every log call in this class.
     */
    public static String logTag = "KW";

    public static String getLogTag() {
        return logTag;
    }

    public static void openHomeTask(Context paramContext) {
        startClearTask(paramContext);
    }

    public static void startClearTask(Context paramContext) {
        Intent intent = new Intent();
        // The target activity is named by a string, so a renamed class only shows up when
        // startActivity fails at run time.
        intent.setClassName(paramContext, "com.dallevex.pitaya.util.ClearTasktivity");
        intent.setFlags(268468224);
        paramContext.startActivity(intent);
    }

    public static void leaveApp() {
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                KELog.event("leaveApp", "stackTop:" + BaseApp.gStack.getTopContext());
                KLog.info(AppRestarter.getLogTag(), "leaveApp enter");
                // Records that the app is no longer in the foreground before any activity is
                // closed.
                Config.getInstance(BaseApp.gContext).setBoolean("foreGround", false);
                DownloadServiceConnector.getInstance().unbindDownloadService();
                // Tracked activities are finished first, and only then is the clear-task activity
                // opened.
                BaseApp.gStack.finishAll();
                openHomeTask(BaseApp.gContext);
                KLog.info(AppRestarter.getLogTag(), "leaveApp done");
            }
        });

    }

    public static void restartApp() {
        KLog.info(logTag, "restart");
        Context ctx = BaseApp.gContext;
        PackageManager pm = ctx.getPackageManager();
        Intent startActivity = SystemInfoUtils.getLaunchIntentForPackage(pm, ctx.getPackageName());
        startActivity.setAction("android.intent.action.MAIN");
        startActivity.addCategory("android.intent.category.LAUNCHER");
        // Because the request code and intent repeat on each call, FLAG_CANCEL_CURRENT replaces
        // any earlier restart intent, leaving one pending relaunch.
        PendingIntent restartIntent = PendingIntent.getActivity(ctx, 0, startActivity, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager mgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so on a sleeping device the relaunch fires at the next
        // wake.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1), restartIntent);

        // The alarm is registered before teardown starts, so it is already scheduled when the
        // activities close.
        leaveApp();
    }

    public static boolean switchTestEnv(boolean isTestEnv) throws IOException {
        ArkValue.switchTestEnv(isTestEnv);
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                restartApp();
            }
        }, 500L);
        // Always returns true, since the restart itself runs later on the main thread.
        return true;
    }
}
