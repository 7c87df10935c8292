/*
 * Long-running service that keeps a repeating alarm scheduled while it is alive. onCreate
 * schedules the alarm and triggers one immediate report, and onDestroy cancels the alarm. Below
 * API 24, onStartCommand puts the service in the foreground under notification id 1002.
 * InnerService is started only on API 18 to 23 and uses the same id.
 */
package com.duowan.kiwi.services.dau;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import app.core.DauAlarmManager;
import app.core.NotificationHelper;

public class DauService extends Service {
    public static final String TAG = DauService.class.getSimpleName();

    public DauService() {
        super();
    }

    /**
     * Any exception from the start is logged and not rethrown, so callers get no sign of failure.
     */
    public static void startDauService(Context context) {
        Intent service = new Intent(context, DauService.class);
        try {
            context.startService(service);
        } catch (Exception e) {
            KLog.error(TAG, "can not start service!", e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter onCreate");
        }

        // Scheduling sits in onCreate, which runs once per service instance, so repeated
        // startService calls don't schedule the alarm again.
        DauAlarmManager.getInstance().scheduleRepeatingAlarm(this);

        DauReportService.startReportService(this);
    }

    @Override
    public void onDestroy() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter onDestroy");
        }
        DauAlarmManager.getInstance().cancelAlarm(this);
        super.onDestroy();

    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter onStartCommand");
        }
        // Below API 18 the service goes foreground with a blank notification. From API 18 to 23,
        // InnerService is started first and then this service goes foreground. At API 24 and
        // above, the foreground state isn't changed here.
        if (Build.VERSION.SDK_INT < 18){
            startForeground(1002, new Notification());
        }else if (Build.VERSION.SDK_INT < 24){
            Intent innerIntent = new Intent(this, InnerService.class);
            try {
                startService(innerIntent);
                // If starting InnerService throws, this startForeground is skipped too, because
                // both calls share the same try block.
                startForeground(1002, new Notification());
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    // 给 API >= 18 的平台上用的
    public static class InnerService extends Service {
        public static final String TAG = InnerService.class.getSimpleName();

        @Override
        public void onCreate() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "enter onCreate");
            }
            super.onCreate();
        }

        @Override
        public void onDestroy() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "enter onDestroy");
            }
            super.onDestroy();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "enter onStartCommand");
            }
            // Goes foreground with a notification from NotificationHelper under the same id 1002
            // as DauService, then leaves foreground, removing its notification, and stops itself,
            // so each start is a single pass.
            startForeground(1002, NotificationHelper.createNotification());
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

    }
}
