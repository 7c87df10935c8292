package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's push agent (a push host that is not rebuilt): no Umeng push service on this
 * device, so registration reports a failure and no message is ever delivered to the handlers.
 */
public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "Umeng push is not supported on this device");
    }
}
