// Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push, not served): no HeyTap push service on
// this device, so registering reports failure to its callback.
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {
    /**
     * The code reported when the device has no push service.
     */
    public static final int CODE_NOT_SUPPORTED = -1;

    public static void init(Context context, boolean debug) {
    }

    private static volatile ICallBackResultService sCallback;

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        sCallback = callback;
        getRegister();
    }

    /**
     * Asks again for the registration id; the answer goes to the callback given to register.
     */
    public static void getRegister() {
        ICallBackResultService callback = sCallback;
        if (callback != null) {
            callback.onRegister(CODE_NOT_SUPPORTED, null);
        }
    }
}
