// Stand-in for the Tencent Camp SDK's entry point, com.tencent.campSdk.CampSdk, which no registry serves.
// There is no Camp client here, so joinRoom cannot join: it answers the set callback with CODE_UNAVAILABLE.
package com.tencent.campSdk;

import android.content.Context;

public class CampSdk {

    /**
     * Result code given when the Camp client cannot be reached (guess: the SDK's own codes are unknown here).
     */
    public static final int CODE_UNAVAILABLE = -1;

    /**
     * Receives the result code of a join request.
     */
    public interface CampCallback {
        void onResult(int code);
    }

    private static CampCallback sCallback;

    public static void setCallback(CampCallback callback) {
        sCallback = callback;
    }

    public static void joinRoom(Context context, CampGangupReq req) {
        CampCallback callback = sCallback;
        if (callback != null) {
            callback.onResult(CODE_UNAVAILABLE);
        }
    }
}
