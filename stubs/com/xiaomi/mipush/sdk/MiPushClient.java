// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk, not served): there is no Xiaomi push
// service on this device, so registering reaches no server and no register result arrives.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
