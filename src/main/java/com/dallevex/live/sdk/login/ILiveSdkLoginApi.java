/*
 * Declares the login contract that the login classes fetch through BaseApi.getApi;
 * AudienceSdkLoginNavigationService forwards every Activity-based login request to startLogin, and
 * LiveSdkLoginModule forwards third-party logins to thirdLogin with an OnThirdAuthCallback for the
 * outcome.
 */
package com.dallevex.live.sdk.login;

import android.app.Activity;

import com.dallevex.component.login.LoginInfo;
import com.dallevex.component.login.api.OnThirdAuthCallback;
import com.dallevex.component.login.api.TokenInfo;

public interface ILiveSdkLoginApi {
    String getBusinessUrl(String business, String appId, String ua, String guid);

    String getGuid();

    String getH5Info();

    String getH5InfoEx();

    int getHyUdbByPass();

    String getLgnJumpUrl(String service, String appId, String url, String domain);

    String getPassport();

    TokenInfo getTokenInfo();

    boolean isHyUdbLoging();

    boolean isLogin();

    void startLogin(Activity activity);

    void thirdLogin(Activity activity, LoginInfo.LoginType loginType, OnThirdAuthCallback onThirdAuthCallback);
}
