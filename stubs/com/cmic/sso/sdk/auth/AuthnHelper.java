package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the carrier one-tap login SDK (com.cmic.sso), which no registry serves. Without it
 * no carrier is known (the network type carries no operatortype) and every number or token request
 * is answered with a failure (resultCode -1) and no number or token.
 */
public class AuthnHelper {

    private static final AuthnHelper INSTANCE = new AuthnHelper();

    public long overTime;

    public static AuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void setOverTime(long overTime) {
        this.overTime = overTime;
    }

    public JSONObject getNetworkType(Context context) {
        return new JSONObject();
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(failure());
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(failure());
    }

    private static JSONObject failure() {
        JSONObject response = new JSONObject();
        try {
            response.put("resultCode", "-1");
            response.put("desc", "一键登录服务不可用");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return response;
    }
}
