package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dallevex.mtp.pushsvc.PushService;

import app.core.AppInfoUtil;
import app.core.PushConstants;
import app.core.PushLogger;

/**
 * PushService的广播接收器：app收到消息后(YYPushMsgBroadcastReceiver)以PushConstants.pushServiceName
 * 为action通知服务，服务在db中把该消息标记为已展示。
 */
public class PushServiceBroadcastReceiver extends BroadcastReceiver {
    private final PushService pushService;

    public PushServiceBroadcastReceiver(PushService service) {
        this.pushService = service;
    }

    public static IntentFilter getIntentFilter(Context context) {
        return new IntentFilter(PushConstants.pushServiceName(AppInfoUtil.getAppId(context.getApplicationContext())));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent == null ? null : intent.getStringExtra("PushBroadcastType");
        if ("AppMsgReceived".equals(type)) {
            long msgId = intent.getLongExtra("MsgID", -1);
            PushLogger.getInstance().log("PushServiceBroadcastReceiver.onReceive app received msgID=" + msgId);
            pushService.reportMessageShown(msgId);
        } else {
            PushLogger.getInstance().log("PushServiceBroadcastReceiver.onReceive unknown type=" + type);
        }
    }
}
