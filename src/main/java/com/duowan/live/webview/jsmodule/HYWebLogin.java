/*
 * Exposes login state and login actions to the web page and pushes login events back to it.
 * showLogin opens the native login screen only when no user is logged in. isLogin and
 * isThirdPartyLogin answer from LoginProperties, and thirdAuthorize runs a third-party
 * authorization and returns its tokens with the app id. register and unregister attach and detach
 * the module on the ArkUtils bus, so the slot methods forward login success, failure and kick-off
 * to the page only while it is registered.
 */
package com.duowan.live.webview.jsmodule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.utils.WrapUtils;
import com.dallevex.component.login.LoginInfo;
import com.dallevex.component.login.LoginProperties;
import com.dallevex.component.login.api.ILoginModule;
import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.component.login.api.LoginEvent;
import com.dallevex.component.login.api.OnThirdAuthCallback;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import app.core.AppUtils3;
import com.dallevex.live.common.api.BaseApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ShareAppChecker;
import app.core.JsCallbackHelper;
import app.core.MapUtils2;
import app.core.ProcessUtils4;
import app.core.ServiceCenter;

public class HYWebLogin extends BaseJsEmitterModule {
    public static final String EVENT_ID_LOGIN_SUCCESS = "loginSuccess";
    public static final String EVENT_ID_LOGIN_FAILED = "loginFailed";
    public static final String EVENT_ID_KICK_OFF = "kickOff";

    @JsApi(compatible = true)
    public void showLogin(Object param) {
        // All three checks guard the activity lookup; without a web view, a context or an
        // activity, nothing happens and the page gets no reply.
        if (getWebView() != null && getWebView().getContext() != null &&
                AppUtils3.getActivity(getWebView().getContext()) != null) {
            // A uid of 0 or below means no user is logged in; an already logged-in user is not
            // shown the login screen.
            if (LoginProperties.uid.get() <= 0) {
                ILoginNavigationService loginService = ServiceCenter.getInstance().getService(ILoginNavigationService.class);
                if (loginService != null) {
                    loginService.login(AppUtils3.getActivity(getWebView().getContext()));
                }
            }
        }

    }


    @JsApi(compatible = true)
    public void isLogin(Object param, JsCallback callback) {
        Map<String, Object> checkResult = new HashMap<>();
        MapUtils2.put(checkResult, "isLogin", LoginProperties.uid.get() > 0);
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(checkResult, "ok"));
    }

    @JsApi(compatible = true)
    public void isThirdPartyLogin(Object param, JsCallback callback) {
        Integer loginType = LoginProperties.loginType.get();
        final Map<String, Object> checkResult = new HashMap<>();
        // Only a loginType of -1 counts as not third-party; any other value, including 0, is
        // reported as a third-party login.
        MapUtils2.put(checkResult, "isThirdPartyLogin", loginType.intValue() != -1);
        JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(checkResult, "ok"));
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // These ids are the events the page can receive through onChanged from the three slot
        // methods below.
        return Arrays.asList(
                EVENT_ID_LOGIN_SUCCESS, EVENT_ID_LOGIN_FAILED, EVENT_ID_KICK_OFF
        );
    }

    @IASlot
    public void onLoginSuccess(LoginEvent.LoginSuccess loginEvent) {
        onChanged(EVENT_ID_LOGIN_SUCCESS);
    }

    @IASlot
    public void onLoginFail(LoginEvent.LoginFail loginEvent) {
        onChanged(EVENT_ID_LOGIN_FAILED);
    }

    @IASlot
    public void onLogOutFinished(LoginEvent.LogOutFinished logOutFinished) {
        // Only a KickOff logout reaches the page; logouts with any other reason are not forwarded.
        if (logOutFinished.reason.equals(LoginEvent.LogOutFinished.Reason.KickOff)) {
            onChanged(EVENT_ID_KICK_OFF);
        }
    }

    @Override
    public void register() {
        super.register();
        // Registering on the bus is what lets the @IASlot methods receive login events, and
        // unregister mirrors it so a detached module stops being called.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @JsApi(compatible = true)
    public void thirdAuthorize(Object param, JsCallback callback) {
        L.info("ThirdAuthorize", "handlerCall:" + param);
        if (getWebView() == null) {
            L.info("ThirdAuthorize", "webview is null...");
            JsCallbackHelper.callFailure(callback, false);
            return;
        }
        Context context = getWebView().getContext();
        // Authorization needs a real Activity; if the context yields none, the call fails before
        // the param is even read.
        final Activity activity = ProcessUtils4.getActivity(context);
        if (activity == null) {
            JsCallbackHelper.callFailure(callback, false);
            return;
        }

        LoginInfo.LoginType loginType = null;
        final String appId;
        if (param instanceof Map) {
            final Map thirdLogin = (Map) param;
            // The type goes through convertToI, so a missing or non-Double type becomes -1 and
            // lands in the default case.
            final int type = convertToI(thirdLogin, "type", -1);
            switch (type) {
                case 1: {
                    loginType = LoginInfo.LoginType.TYPE_WE_CHAT;
                    //check wx is installed ?
                    if (!ShareAppChecker.isWeixinInstalled(context)) {
                        L.info("ThirdAuthorize", "wx is not installed...");
                        ToastUtil3.show(R.string.lp_wx_is_not_installed);
                        JsCallbackHelper.callFailure(callback, false);
                        return;
                    }
                    appId = BaseApi.getShareApi().getWxAppId();
                    break;
                }
                case 2: {
                    loginType = LoginInfo.LoginType.TYPE_QQ;

                    if (!ShareAppChecker.isQQInstalled(context)) {
                        L.info("ThirdAuthorize", "QQ is not installed...");
                        ToastUtil3.show(R.string.lp_qq_is_not_installed);
                        JsCallbackHelper.callFailure(callback, false);
                        return;
                    }
                    appId = BaseApi.getShareApi().getQQAppId();
                    break;
                }
                default:
                    L.info("ThirdAuthorize", "不支持此登录方式...");
                    ToastUtil3.show(R.string.lp_does_not_support_this_login);
                    JsCallbackHelper.callFailure(callback, false);
                    return;
            }

            // The callback below captures response; appId is added only when it is non-empty, and
            // thirdUser is added later, only on success.
            final Map<String, Object> response = new HashMap<>(2);
            if (!TextUtils.isEmpty(appId)) {
                MapUtils2.put(response, "appId", appId);
            }

            OnThirdAuthCallback authCallback = new OnThirdAuthCallback() {
                @Override
                public void onAuthSuccess(final String accessToken, final String openId, final String unionId, final String refreshToken, final String expiration) {
                    final String AUTH_FOR_LOG = "ThirdAuthorize";
                    L.info(AUTH_FOR_LOG, "onAuthSuccess openId %s,unionId %s,expiration %s", openId, unionId, expiration);
                    L.info(AUTH_FOR_LOG, "appId:" + MapUtils2.get(response, "appId", null));

                    //construct thrid user
                    Map<String, Object> thirdUser = new HashMap<>(5);
                    MapUtils2.put(thirdUser, "accessToken", accessToken);
                    MapUtils2.put(thirdUser, "openId", openId);
                    MapUtils2.put(thirdUser, "unionId", unionId);
                    MapUtils2.put(thirdUser, "refreshToken", refreshToken);
                    MapUtils2.put(thirdUser, "expiration", expiration);

                    //construct response back to HTML
                    MapUtils2.put(response, "thirdUser", thirdUser);

                    L.info(AUTH_FOR_LOG, "resp keys:" + response.keySet());
                    JsCallbackHelper.callSuccess(callback, WrapUtils.wrap(response, "ok"));
                }

                @Override
                public void onAuthFailed() {
                    L.info("ThirdAuthorize", "onAuthFailed");
                    ToastUtil3.show(R.string.lp_third_authorize_failed);
                    JsCallbackHelper.callFailure(callback, false);
                }
            };

            ILoginModule loginModule = ServiceCenter.getInstance().getService(ILoginModule.class);
            if (loginModule == null) {
                JsCallbackHelper.callFailure(callback, false);
                return;
            }
            // The page's callback is answered later from authCallback, not by this method.
            loginModule.thirdLogin(activity, loginType, authCallback);
            return;
        }
        // Reached only when param is not a Map.
        L.error("ThirdAuthorize", "ThirdAuthorize:" + param);
        JsCallbackHelper.callFailure(callback, false);
    }

    @Override
    public String getName() {
        return "HYLogin";
    }

    /**
     * Only a Double value is converted, and it is truncated: 2.0 gives 2 and 1.9 gives 1. An
     * Integer, a String or a missing key returns defaultValue.
     */
    private int convertToI(@NonNull Map<String, Object> object, String key, int defaultValue) {
        final Object value = MapUtils2.get(object, key, null);
        int returnInt = defaultValue;
        if (value instanceof Double) {
            returnInt = ((Double) value).intValue();
        }
        return returnInt;
    }
}
