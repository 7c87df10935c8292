/*
 * Fills the ILoginModule contract by forwarding URL, token, uid and app-id queries to the static
 * LoginApi and third-party logins to the ILiveSdkLoginApi that BaseApi.getApi returns. The URL
 * builders pass a fixed app id string, and getBusinessUrl adds the user agent and guid from
 * WupHelper. The logout, login, SMS and picture-code entry points have empty bodies, so they never
 * invoke the callback objects handed to them. The class keeps no state of its own; each call reads
 * what it needs from LoginApi, WupHelper or BaseApi.
 */
package com.dallevex.live.sdk.login.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.auk.util.L;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.component.login.LoginInfo;
import com.dallevex.component.login.api.ILoginModule;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.LoginInterface;
import com.dallevex.component.login.api.OnThirdAuthCallback;
import com.dallevex.component.login.api.TokenInfo;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;

import app.core.ScreenLifecycle;

public class LiveSdkLoginModule extends ScreenLifecycle implements ILoginModule {
    /**
     * Fallback service used by getLgnJumpUrl when the caller passes a null or empty service.
     */
    public static final String BASE_JUMP_SERVICE = "lgn.example";
    public static final String TAG = "LiveSdkLoginModule";

    @Override // com.dallevex.component.login.api.ILoginModule
    public void checkSmsUp(LoginInterface.CheckSmsUp checkSmsUp) {
    }

    /**
     * Reads the user agent and guid from WupHelper on each call rather than caching them.
     */
    @Override // com.dallevex.component.login.api.ILoginModule
    public String getBusinessUrl(String businessName) {
        return LoginApi.getBusinessUrl(businessName, "UDB_APP_ID_PLACEHOLDER", WupHelper.getHuyaUA(), WupHelper.getGuid());
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public TokenInfo getDefaultToken() {
        return LoginApi.getDefaultToken();
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public String getH5Info() {
        return LoginApi.getH5Info();
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so either becomes
     * BASE_JUMP_SERVICE. The resolved service is passed as both the first and the last argument;
     * for example, service null and url "u" lead to LoginApi.getLgnJumpUrl("lgn.example", the
     * fixed app id, "u", "lgn.example").
     */
    @Override // com.dallevex.component.login.api.ILoginModule
    public String getLgnJumpUrl(String service, String url) {
        if (TextUtils.isEmpty(service)) {
            service = BASE_JUMP_SERVICE;
        }
        return LoginApi.getLgnJumpUrl(service, "UDB_APP_ID_PLACEHOLDER", url, service);
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public String getUdbVerifyAppId() {
        return LoginApi.getUdbVerifyAppId();
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public long getUid() {
        return LoginApi.getUid();
    }

    /**
     * Empty, like logOut, login and the SMS and picture-code handlers below; callers waiting on
     * any callback passed to them get no response.
     */
    @Override // com.dallevex.component.login.api.ILoginModule
    public void forceLogout() {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void logOut(LoginInterface.LogOut logOut) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void login(LoginInterface.Login login) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onLoginMobileQuick(LoginInterface.LoginMobileQuick login) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onLoginPhoneSms(LoginInterface.LoginPhoneSms login) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onRefreshSmsCode(LoginInterface.LoginSmsCode login) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void refreshPicCode(LoginInterface.RefreshPicCode refresh) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onSendLoginPhoneSms(LoginInterface.SendLoginPhoneSms login) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void onRefreshSmsCode(LoginInterface.RefreshSmsCode refresh) {
    }

    @Override // com.dallevex.component.login.api.ILoginModule
    public void verifySmsCode(LoginInterface.VerifySmsCode verify) {
    }

    /**
     * Supplies its own callback that only logs the outcome; the uid, passport, token and nickname
     * from a success are discarded. Nothing happens when the api lookup gives null.
     */
    @Override // com.dallevex.component.login.api.ILoginModule
    public void thirdLogin(Activity activity, LoginInfo.LoginType loginType) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.thirdLogin(activity, loginType, new OnThirdAuthCallback() {
                @Override // com.dallevex.component.login.api.OnThirdAuthCallback
                public void onAuthSuccess(String uid, String passportId, String token, String nickName, String the_others) {
                    L.info("LiveSdkLoginModule", "thirdLogin onAuthSuccess");
                }

                @Override // com.dallevex.component.login.api.OnThirdAuthCallback
                public void onAuthFailed() {
                    L.error("LiveSdkLoginModule", "thirdLogin onAuthFailed");
                }
            });
        }
    }

    /**
     * Passes the caller's callback straight through; when the api lookup gives null the callback
     * is never invoked, so callers cannot rely on hearing back.
     */
    @Override // com.dallevex.component.login.api.ILoginModule
    public void thirdLogin(Activity activity, LoginInfo.LoginType loginType, OnThirdAuthCallback thirdAuthCallback) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.thirdLogin(activity, loginType, thirdAuthCallback);
        }
    }
}
