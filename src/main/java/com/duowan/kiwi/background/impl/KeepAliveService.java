/*
 * Android service that supports background playback: on creation it hands itself to
 * BackgroundPlayController and registers Bluetooth handling, it forwards each start intent to the
 * controller, and on task removal it may release the controller. It cannot be bound, since onBind
 * returns null. Exceptions thrown in these steps go to crashIfDebug instead of propagating.
 */
package com.duowan.kiwi.background.impl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.background.api.dynamic.DynamicConfigInterface;
import com.duowan.kiwi.bluetooth.BluetoothRegister;

import app.core.BackgroundPlayController;
import app.core.ServiceCenter2;

public class KeepAliveService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        KLog.info("KeepAliveService", "enter onCreate");
        super.onCreate();
        try {
            // If onServiceCreated throws, Bluetooth registration is skipped and the error goes to
            // crashIfDebug instead of failing onCreate.
            BackgroundPlayController.INSTANCE.onServiceCreated(this);
            BluetoothRegister.INSTANCE.register(this);
        } catch (Throwable t) {
            ArkUtils.crashIfDebug("%s.onCreate() E:%s", "KeepAliveService", t);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            KLog.info("KeepAliveService", "enter onStartCommand, flags=%d, startId=%d", flags, startId);
            // The system can restart a service with a null intent; such starts are skipped.
            if (intent != null) {
                try {
                    BackgroundPlayController.INSTANCE.handleIntent(intent);
                } catch (Exception e) {
                    ArkUtils.crashIfDebug("%s.onStartCommand() E:%s", "KeepAliveService", e);
                }
            }
        } catch (Throwable t) {
            ArkUtils.crashIfDebug("%s.onStartCommand() E:%s", "KeepAliveService", t);
        }
        // Returns the superclass's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        KLog.info("KeepAliveService", "enter onDestroy");
        boolean isExitKillProcess = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("app_exit_kill_all_process", true);
        // Config key app_exit_kill_all_process defaults to true; only then is the foreground
        // notification removed.
        if (isExitKillProcess) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        boolean stopPlay = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(DynamicConfigInterface.KEY_ON_TASK_REMOVED_STOP_PLAY, true);
        KLog.info("KeepAliveService", "onTaskRemoved stopPlay=%s", stopPlay);
        // Defaults to true, so removing the task releases the controller unless config turns this
        // off.
        if (stopPlay) {
            try {
                BackgroundPlayController.INSTANCE.release();
            } catch (Throwable t) {
                ArkUtils.crashIfDebug("%s.onTaskRemoved() E:%s", "KeepAliveService", t);
            }
        }
    }
}
