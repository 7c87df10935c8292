package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK set-up (a push host that is not rebuilt; the served AAR doesn't load on
 * this host): there is no Umeng service here, so init starts nothing.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
