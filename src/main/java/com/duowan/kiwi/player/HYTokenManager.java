package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.DataException;

/**
 * The token the media SDK logs in with. The sign-in SDK hands it out for its session, and the
 * sign-in stand-in never has one, so every request fails and the player logs in without a token.
 */
public class HYTokenManager {
    private static final String TAG = "HYTokenManager";
    private static final HYTokenManager sInstance = new HYTokenManager();

    public interface OnGetTokenListener {
        void onError(DataException e);

        void onResponse(String token);
    }

    public static HYTokenManager getInstance() {
        return sInstance;
    }

    public void getToken(long requestTime, OnGetTokenListener listener) {
        KLog.info(TAG, "getToken at %d: no sign-in session", requestTime);
        listener.onError(new DataException("no sign-in session"));
    }
}
