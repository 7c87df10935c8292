/*
 * Schedules the app's launcher activity to start one second from now through AlarmManager, then
 * tells an optional listener. A single shared instance holds that listener, which must be set
 * before restart2 for the callback to run.
 */
package com.duowan.biz.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.concurrent.TimeUnit;

public class RestartApp {

    public interface IRestartApp {
        void restart();
    }

    public static final RestartApp instance = new RestartApp();
    public IRestartApp restartListener;

    public static RestartApp getInstance() {
        return instance;
    }

    public void restart2() {
        KLog.info("RestartApp","restart");
        Context baseContext = BaseApp.gContext;
        PackageManager packageManager = baseContext.getPackageManager();
        String pkgName = baseContext.getPackageName();
        Intent intent = SystemInfoUtils.getLaunchIntentForPackage(packageManager, pkgName);
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        AlarmManager alarmManager = (AlarmManager) baseContext.getSystemService(Context.ALARM_SERVICE);
        long delay = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(1);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier matching pending intent;
        // FLAG_IMMUTABLE sets the mutability flag that newer Android releases require.
        PendingIntent sPendingIntent = PendingIntent.getActivity(baseContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC uses wall-clock time and does not wake a sleeping device.
        alarmManager.set(AlarmManager.RTC, delay, sPendingIntent);
        if (restartListener != null){
            restartListener.restart();
        }
    }
}
