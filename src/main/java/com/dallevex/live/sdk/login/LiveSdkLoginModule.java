/*
 * Implements the login module by delegating token, uid, H5 info, verify app id and URL queries to
 * static LoginApi methods, and by routing third-party login through an ILiveSdkLoginApi fetched
 * from BaseApi. Jump and business URLs are built with a fixed app id constant, and the business
 * URL also carries the user agent and GUID from WupHelper. The password, SMS, picture-code, logout
 * and forceLogout handlers have empty bodies, and onActivityResult only performs the API lookup.
 */
package com.dallevex.live.sdk.login;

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

import app.core.ScreenLifecycle;

public class LiveSdkLoginModule extends ScreenLifecycle implements ILoginModule{

    /**
     * Service used by getLgnJumpUrl whenever the caller passes a null or empty service.
     */
    public static final String BASE_JUMP_SERVICE = "lgn.host.example";
    /**
     * Log tag for the third-login auth callbacks below.
     */
    public static final String TAG = "LiveSdkLoginModule";

    @Override
    public String getLgnJumpUrl(String service, String url) {
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to
        // BASE_JUMP_SERVICE. The resolved service is then passed as both the first and the last
        // argument to LoginApi.
        if (TextUtils.isEmpty(service)) {
            service = BASE_JUMP_SERVICE;
        }
        return LoginApi.getLgnJumpUrl(service, "YOUR_APP_ID", url, service);
    }

    @Override
    public TokenInfo getDefaultToken() {
        return LoginApi.getDefaultToken();
    }

    @Override
    public long getUid() {
        return LoginApi.getUid();
    }

    @Override
    public String getH5Info() {
        return LoginApi.getH5Info();
    }

    @Override
    public String getUdbVerifyAppId() {
        return LoginApi.getUdbVerifyAppId();
    }

    @Override
    public String getBusinessUrl(String businessName) {
        // businessName is combined with the fixed app id plus the UA and GUID read from WupHelper
        // at call time, so the URL reflects those values as they are now.
        return LoginApi.getBusinessUrl(businessName, "YOUR_APP_ID", WupHelper.getHuyaUA(), WupHelper.getGuid());
    }

    @Override
    public void login(LoginInterface.Login login) {

    }

    @Override
    public void logOut(LoginInterface.LogOut logOut) {

    }

    @Override
    public void checkSmsUp(LoginInterface.CheckSmsUp checkSmsUp) {

    }

    @Override
    public void verifySmsCode(LoginInterface.VerifySmsCode verifySmsCode) {

    }

    @Override
    public void refreshPicCode(LoginInterface.RefreshPicCode refreshPicCode) {

    }

    @Override
    public void onSendLoginPhoneSms(LoginInterface.SendLoginPhoneSms sendLoginPhoneSms) {

    }

    @Override
    public void onLoginMobileQuick(LoginInterface.LoginMobileQuick loginMobileQuick) {

    }

    @Override
    public void onLoginPhoneSms(LoginInterface.LoginPhoneSms loginPhoneSms) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
    }

    @Override
    public void forceLogout() {

    }

    @Override
    public void onRefreshSmsCode(LoginInterface.RefreshSmsCode refreshSmsCode) {

    }

    @Override
    public void onRefreshSmsCode(LoginInterface.LoginSmsCode loginSmsCode) {

    }

    @Override
    public void thirdLogin(Activity activity, LoginInfo.LoginType loginType) {
        // This form supplies its own callback that only logs the outcome. The openId, token and
        // unionid from a successful auth go nowhere else, so callers who need them must use the
        // three-argument overload.
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.thirdLogin(activity, loginType, new OnThirdAuthCallback() {
                @Override
                public void onAuthSuccess(String type, String openId, String token, String origin, String unionid) {
                    L.info(TAG,"thirdLogin onAuthSuccess");
                }

                @Override
                public void onAuthFailed() {
                    L.error(TAG,"thirdLogin onAuthFailed");
                }
            });
        }
    }

    @Override
    public void thirdLogin(Activity activity, LoginInfo.LoginType loginType, OnThirdAuthCallback onThirdAuthCallback) {
        // Passes the caller's callback straight through. If no ILiveSdkLoginApi is registered,
        // that callback is never invoked, neither for success nor for failure.
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.thirdLogin(activity, loginType, onThirdAuthCallback);
        }
    }
}
