package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.PushService;

import app.core.PushLogger;

/**
 * 屏幕亮灭的广播接收器，由PushService在onBind时动态注册。亮屏时重新设置唤醒闹钟。
 */
public class PushScreenChangedReceiver extends BroadcastReceiver {
    private PushService pushService = null;

    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        return filter;
    }

    public void setPushService(PushService service) {
        this.pushService = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        PushLogger.getInstance().log("PushScreenChangedReceiver.onReceive action=" + action);
        if (Intent.ACTION_SCREEN_ON.equals(action) && pushService != null) {
            pushService.setWakeUpAlarm();
        }
    }
}
