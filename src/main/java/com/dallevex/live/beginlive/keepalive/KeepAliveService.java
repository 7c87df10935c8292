/*
 * Runs a foreground service that can also reapply mic remix settings. startKeepAlive starts it
 * with two boolean extras. Each onStartCommand starts LastingInnerService, shows a foreground
 * notification and, depending on the extras, schedules a 5-second runnable that only reposts
 * itself and applies the cached capture intent's mic remix settings to the living params.
 * LastingInnerService shows a notification, removes it, and stops itself straight away. onDestroy
 * cancels the runnable and clears the foreground flag in the features report.
 */
package com.dallevex.live.beginlive.keepalive;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.dallevex.live.api.IMicRemixService;
import com.dallevex.live.api.PrjIntentCache;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.features.FeaturesReportApi;

import app.core.ForegroundNotificationHelper;
import app.core.LiveConfigManager;
import app.core.MicRemixResult;
import app.core.ServiceCenter;

public class KeepAliveService extends Service {

    public static void showForegroundNotification(Service mContext) {
        NotificationCompat.Builder nb = ForegroundNotificationHelper.createNotification(mContext.getApplicationContext(), mContext.getString(2131823385), mContext.getString(2131823384),
                mContext.getApplicationInfo().icon);
        nb.setAutoCancel(true);
        Notification notification = nb.build();
        // The flag is added after build(), so a clear-all action does not remove the notification.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        ForegroundNotificationHelper.startForegroundWithRandomId(mContext, notification);
    }

    /**
     * A missing extra is read as true in onStartCommand, so both flags default to on.
     */
    public static void startKeepAlive(boolean keepRun, boolean switchMicRemix) {
        Intent intent = new Intent(ArkValue.gContext, KeepAliveService.class);
        intent.putExtra("keepRun", keepRun);
        intent.putExtra("switchMicRemix", switchMicRemix);
        ArkValue.gContext.startService(intent);
    }

    /**
     * Stopping leads to onDestroy, which cancels the repeating runnable.
     */
    public static void stopKeepAlive() {
        Intent intent = new Intent(ArkValue.gContext, KeepAliveService.class);
        ArkValue.gContext.stopService(intent);
    }

    /**
     * Applies the mic remix settings carried by the capture intent to the current living params.
     */
    public final void handleSwitchCaptureIntent(Intent intent) {
        IMicRemixService micRemixService = ServiceCenter.getInstance().getService(IMicRemixService.class);
        // Without a registered mic remix service, nothing is applied, reported or sent.
        if (micRemixService == null) {
            return;
        }
        if (intent == null) {
            L.info("MIC_SWITCH", "onSwitchCaptureIntent,Intent==null");
            return;
        }
        L.info("MIC_SWITCH", "onSwitchCaptureIntent..");
        LivingParams param = LiveConfigManager.getInstance().getLivingParams();
        MicRemixResult result = new MicRemixResult(micRemixService.isEnableMicRemix(), "" + micRemixService.getAudioFeature(this), intent);
        L.info("MIC_SWITCH", "onSwitchCaptureIntent,param!=null=>" + (param != null));
        // Mic remix is always written when params exist. The remix version and result data
        // overwrite only when non-empty or non-null. The report and broadcast below run even when
        // params are null.
        if (param != null) {
            param.setMicRemix(result.micRemix);
            if (!TextUtils.isEmpty(result.remixVersion)) {
                param.setRemixVersion(result.remixVersion);
            }

            if (result.resultData != null) {
                param.setResultData(result.resultData);
            }
        }

        micRemixService.reportMicRemix(result.micRemix, true, null, false);
        ArkUtils.send(result);
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates the service.
     */
    public final Handler handler = new Handler();
    // Reschedules itself every 5 seconds while the service keeps running.
    public final Runnable keepAliveRunnable = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 5000);
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Failure to start the inner service is only logged, and the rest of the start still runs.
        Intent lastingIntent = new Intent(KeepAliveService.this, LastingInnerService.class);
        try {
            startService(lastingIntent);
        } catch (Exception e) {
            L.error("KeepAliveService", e);
        }

        showForegroundNotification(KeepAliveService.this);
        if (intent != null) {
            boolean keepRun = intent.getBooleanExtra("keepRun", true);
            // Clearing first keeps repeated starts from stacking several 5-second chains.
            handler.removeCallbacks(keepAliveRunnable);
            if (keepRun) {
                handler.postDelayed(keepAliveRunnable, 5000);
            }
            boolean switchMicRemix = intent.getBooleanExtra("switchMicRemix", true);
            if (switchMicRemix) {
                Intent micIntent = PrjIntentCache.getInstance().getPrjIntent();
                // The intent comes from the shared cache and may be null, which
                // handleSwitchCaptureIntent logs and ignores.
                handleSwitchCaptureIntent(micIntent);
            }
            L.info("KeepAliveService", "onStartCommand keepRun:" + keepRun + ",switchMicRemix:" + switchMicRemix);
        } else {
            L.info("KeepAliveService", "onStartCommand intent == null");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        L.info("KeepAliveService", "onTaskRemoved...");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, the self-reposting runnable would keep running after the service is
        // destroyed.
        handler.removeCallbacks(keepAliveRunnable);
        BaseApi.getApi(FeaturesReportApi.class).setIsStartForeground(false);
    }


    public static class LastingInnerService extends Service {
        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // Shows the notification, then stopForeground(true) removes it and stopSelf ends this
            // service in the same call.
            KeepAliveService.startForeground(this);
            stopForeground(true);
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
    }

    public static void startForeground(Service mContext) {
        showForegroundNotification(mContext);
    }

}
