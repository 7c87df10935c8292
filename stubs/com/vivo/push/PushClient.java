// Stand-in for the vivo push SDK (com.vivo.push, not served): no vivo push service on this device,
// so it reports itself unsupported, turning push on reports failure and there is no reg id.
package com.vivo.push;

import android.content.Context;

public class PushClient {
    /**
     * The code the vivo SDK reports when the device has no push service.
     */
    public static final int STATE_NOT_SUPPORTED = 101;

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (listener != null) {
            listener.onStateChanged(STATE_NOT_SUPPORTED);
        }
    }

    public String getRegId() {
        return null;
    }

    public boolean isSupport() {
        return false;
    }
}
