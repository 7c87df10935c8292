package com.dallevex.component.login.api;

import android.app.Activity;
import android.content.Intent;

import com.dallevex.component.login.LoginInfo;

/**
 * The login module as a service: account queries, the login flow's requests and third-party
 * login.
 */
public interface ILoginModule {
    String getLgnJumpUrl(String service, String url);

    TokenInfo getDefaultToken();

    long getUid();

    String getH5Info();

    String getUdbVerifyAppId();

    String getBusinessUrl(String businessName);

    void login(LoginInterface.Login login);

    void logOut(LoginInterface.LogOut logOut);

    void checkSmsUp(LoginInterface.CheckSmsUp checkSmsUp);

    void verifySmsCode(LoginInterface.VerifySmsCode verifySmsCode);

    void refreshPicCode(LoginInterface.RefreshPicCode refreshPicCode);

    void onSendLoginPhoneSms(LoginInterface.SendLoginPhoneSms sendLoginPhoneSms);

    void onLoginMobileQuick(LoginInterface.LoginMobileQuick loginMobileQuick);

    void onLoginPhoneSms(LoginInterface.LoginPhoneSms loginPhoneSms);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void forceLogout();

    void onRefreshSmsCode(LoginInterface.RefreshSmsCode refreshSmsCode);

    void onRefreshSmsCode(LoginInterface.LoginSmsCode loginSmsCode);

    void thirdLogin(Activity activity, LoginInfo.LoginType loginType);

    void thirdLogin(Activity activity, LoginInfo.LoginType loginType, OnThirdAuthCallback callback);
}
