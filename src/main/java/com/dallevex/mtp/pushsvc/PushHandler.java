package com.dallevex.mtp.pushsvc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.PushLogger;

/**
 * PushService的消息处理：sendHandlerMessage把事件码作为msg.what发过来。
 * 203：网络是否可用发生变化，obj为Boolean。
 */
public class PushHandler extends Handler {
    public static final int EVENT_NETWORK_AVAILABLE = 203;

    private final PushService pushService;

    public PushHandler(PushService service) {
        super(Looper.getMainLooper());
        this.pushService = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case EVENT_NETWORK_AVAILABLE: {
                boolean available = Boolean.TRUE.equals(msg.obj);
                PushLogger.getInstance().log("PushHandler.handleMessage network available=" + available);
                // 网络恢复后，重新设置唤醒闹钟
                if (available) {
                    pushService.setWakeUpAlarm();
                }
                break;
            }
            default:
                PushLogger.getInstance().log("PushHandler.handleMessage unknown event=" + msg.what + ", obj=" + msg.obj);
                break;
        }
    }
}
