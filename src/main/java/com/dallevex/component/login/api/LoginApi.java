package com.dallevex.component.login.api;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.component.login.LoginInfo;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;
import com.dallevex.mtp.utils.Config;

/**
 * Entry of the login component: the current account's uid, state and token, and the login
 * urls. Uid and state come from LoginProperties; tokens and urls come from the host's
 * ILiveSdkLoginApi; app id, key and client type from the ILoginConfig given to init.
 */
public class LoginApi {
    public static final String TAG = "LoginApi";

    private static final String KEY_LAST_LOGIN_UID = "login_last_login_uid";

    private static ILoginConfig sLoginConfig;
    private static String sUdbVerifyAppId = "";

    public static void init(ILoginConfig loginConfig) {
        L.info(TAG, "init");
        sLoginConfig = loginConfig;
    }

    /**
     * The app's key-value store; callers put the uid into their keys where a value is per account.
     */
    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    public static long getUid() {
        return LoginProperties.uid.get();
    }

    public static boolean isLogined() {
        return LoginProperties.loginState.get() == LoginProperties.LoginState.LoggedIn;
    }

    /**
     * True when the account signed in through QQ, Weibo or WeChat.
     */
    public static boolean is3rdLogined() {
        int type = LoginProperties.loginType.get();
        return type == LoginInfo.LoginType.TYPE_QQ.value
                || type == LoginInfo.LoginType.TYPE_WEI_BO.value
                || type == LoginInfo.LoginType.TYPE_WE_CHAT.value;
    }

    public static long getYY() {
        return LoginProperties.yy.get();
    }

    public static String getPassport() {
        return LoginProperties.passport.get();
    }

    /**
     * The uid of the last account that signed in, kept across restarts.
     */
    public static long getLastLoginUid() {
        return config().getLong(KEY_LAST_LOGIN_UID, 0L);
    }

    public static void setLastLoginUid(long uid) {
        config().setLong(KEY_LAST_LOGIN_UID, uid);
    }

    public static String getUdbVerifyAppId() {
        return sUdbVerifyAppId;
    }

    public static void setUdbVerifyAppId(String appId) {
        sUdbVerifyAppId = appId;
    }

    /**
     * The host's default ticket; without one (no host api, or logged out) a ticket with an empty
     * token for the current uid.
     */
    public static TokenInfo getDefaultToken() {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        TokenInfo tokenInfo = loginApi != null ? loginApi.getTokenInfo() : null;
        if (tokenInfo == null) {
            return new TokenInfo(0, getUid(), "");
        }
        return tokenInfo;
    }

    public static String getH5Info() {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        return loginApi != null ? loginApi.getH5Info() : "";
    }

    public static String getH5InfoEx() {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        return loginApi != null ? loginApi.getH5InfoEx() : "";
    }

    public static int getHyUdbByPass() {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        return loginApi != null ? loginApi.getHyUdbByPass() : 0;
    }

    /**
     * Url that signs the account in on the web (service) and then opens url; the host builds it.
     */
    public static String getLgnJumpUrl(String service, String appId, String url, String domain) {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (loginApi == null) {
            L.error(TAG, "getLgnJumpUrl: no ILiveSdkLoginApi");
            return url;
        }
        return loginApi.getLgnJumpUrl(service, appId, url, domain);
    }

    public static String getBusinessUrl(String business, String appId, String ua, String guid) {
        ILiveSdkLoginApi loginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (loginApi == null) {
            L.error(TAG, "getBusinessUrl: no ILiveSdkLoginApi");
            return business;
        }
        return loginApi.getBusinessUrl(business, appId, ua, guid);
    }

    public static String getHyAppId() {
        return sLoginConfig != null ? sLoginConfig.getHyAppId() : "";
    }

    public static String getHyAppKey() {
        return sLoginConfig != null ? sLoginConfig.getHyAppKey() : "";
    }

    public static String getHyClientType() {
        return sLoginConfig != null ? sLoginConfig.getHyClientType() : "";
    }
}
