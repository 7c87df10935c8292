// Stand-in for the Meizu push SDK (com.meizu.cloud.pushsdk, not served): no Meizu push service here,
// so registering reaches no server.
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void enableCacheRequest(Context context, boolean enable) {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
