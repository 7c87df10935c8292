package com.duowan.kiwi.player;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.data.exception.DataException;
import com.hysdkproxy.LoginProxy;
import com.sydarel.bean.ResGetTicket;

/**
 * The token the media SDK logs in with: the sign-in SDK hands it out for its session, so without a
 * signed-in account a request fails and the player logs in without a token.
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
        ResGetTicket ticket = LoginProxy.getInstance().getDefaultToken();
        if (ticket == null) {
            KLog.info(TAG, "getToken at %d: no sign-in session", requestTime);
            listener.onError(new DataException("no sign-in session"));
            return;
        }
        listener.onResponse(ticket.getToken());
    }
}
