package com.hysdkproxy;

import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;

/**
 * Stand-in for the sign-in SDK's LoginProxy (com.hysdkproxy), which no registry serves and which is
 * not rebuilt here. Without the SDK there is no sign-in session, so it hands out no verification
 * page address, no login cookies, and login jump addresses that lead straight to their target.
 */
public class LoginProxy {

    private static final LoginProxy INSTANCE = new LoginProxy();

    public static LoginProxy getInstance() {
        return INSTANCE;
    }

    /** Address of the account verification page the SDK would hand out; none without the SDK. */
    public String getAuthUrl() {
        return "";
    }

    /** Login cookies of the user's session; none without the SDK. */
    public ResHuyaLoginDataCookiesInfo getLoginDataCookies(long uid) {
        return null;
    }

    /** Business page address; without the SDK the page address is given back unsigned. */
    public String getBusinessUrl(String url, String appId, String version, String extra) {
        return url;
    }

    /** Login jump address; without a session there is nothing to log in, so it is the target itself. */
    public String getLgnJumpUrl(String domain, String appId, String targetUrl, String cookieDomain) {
        return targetUrl;
    }
}
