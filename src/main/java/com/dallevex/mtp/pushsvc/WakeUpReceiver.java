package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.ExceptionFormatter;
import app.core.PushConstants;
import app.core.PushLogger;

/**
 * PushService设置的定时唤醒闹钟(每5分钟)到达时，重新拉起PushService。
 * 配置了不允许自启动(YYPushRestart=false)时不拉起。
 */
public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!PushConstants.canRestart) {
            PushLogger.getInstance().log("WakeUpReceiver.onReceive push service can not restart");
            return;
        }
        try {
            Intent service = new Intent(context, PushService.class);
            service.putExtra("StarterIdenfication", "WakeUpReceiver");
            context.startService(service);
        } catch (Exception e) {
            // 后台时系统可能不允许启动service
            PushLogger.getInstance().log("WakeUpReceiver.onReceive start push service error: " + ExceptionFormatter.format(e));
        }
    }
}
