/*
 * Exposes login actions to web pages through a JS bridge module and pushes login state changes
 * back to them. Page calls arrive as an untyped argument plus, for queries, a JsCallback; handlers
 * read the argument as a Map, delegate to login services fetched from ServiceCenter2, and answer
 * through JsCallbackUtils, usually wrapping the payload with WrapUtils.wrap. Carrier quick-login
 * calls go to IQuickLoginModule, whose listeners complete the callback later. In the other
 * direction, register subscribes this object to the event bus so the login success, failure and
 * kick-off handlers can emit the event ids listed in getCompatiableEventIds, and unregister undoes
 * both registrations.
 */
package com.duowan.kiwi.base.login.hybrid.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsCallbackUtils;
import app.core.LoginResult;
import app.core.ServiceCenter2;
import app.core.SharedStringCache;
import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.ParseUtil2;

public class HYWebLogin extends BaseJsEmitterModule {
    public static final String TAG = "HYWebLogin";

    /**
     * Argument key read by both showLogin and thirdAuthorize; in showLogin a value equal to
     * QUICK_LOGIN selects the alert-style login instead of the routed login page.
     */
    public static final String KEY_TYPE = "type";
    public static final int QUICK_LOGIN = 1;

    // 登录
    public static final String EVENT_ID_LOGIN_SUCCESS = "loginSuccess";
    public static final String EVENT_ID_LOGIN_FAILED = "loginFailed";
    // 被踢
    public static final String EVENT_ID_KICK_OFF = "kickOff";

    /**
     * Reads an int from a bridge argument map, converting only Double values; anything else,
     * including null or an Integer, yields defValue. Example: {"type": 2.0} gives 2, while
     * {"type": 2} as an Integer gives defValue.
     */
    public static int convertToI(@NonNull Map<String, Object> args, String key, int defValue) {
        Object value = MapUtils.get(args, key, defValue);
        if (value == null) {
            return defValue;
        }
        // intValue truncates toward zero, so 1.9 becomes 1 and -0.5 becomes 0.
        if (value instanceof Double) {
            return ((Double) value).intValue();
        }
        return defValue;
    }

    /**
     * 显示登录
     */
    @JsApi(compatible = true)
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showLogin(Object any) {
        KLog.info(TAG, "show login");
        // Without a web view or an activity, the call returns without showing any login UI and
        // without logging more than the first line.
        IHYWebView hyWebView = getWebView();
        if (hyWebView == null)
            return;
        Activity activity = AppUtils3.getActivity(hyWebView.getContext());
        if (activity == null) {
            return;
        }
        String source = null;
        try {
            // If the argument is not a Map, the cast throws ClassCastException, which the catch
            // below absorbs so the routed login still opens.
            Map<String, Object> inArgs = (Map<String, Object>) any;
            // 1 is passed as the fallback, which equals QUICK_LOGIN; the float is truncated by the
            // (int) cast below, so 1.5 also counts as quick login.
            float type = ParseUtil2.parseFloat(String.valueOf(MapUtils.get(inArgs, KEY_TYPE, null)), 1);
            // When MapUtils.get yields null, String.valueOf turns it into the text "null", which
            // is then passed on as the source.
            source = String.valueOf(MapUtils.get(inArgs, "source", null));
            KLog.info(TAG, "show login : giftId " + type + " source " + source);
            if ((int) type == QUICK_LOGIN) {
                // Casting to FragmentActivity throws for a plain Activity; the catch then falls
                // through to the routed login, keeping the source already read.
                ServiceCenter2.getService(ILoginUI.class).loginAlert((FragmentActivity) activity, 2131824307, source);
                return;
            }
        } catch (Exception e) {
            KLog.info(TAG, "parser error: e " + e);
        }
        // Reached for any type other than QUICK_LOGIN and after any exception above; source stays
        // null if the failure happened before it was read.
        RouterHelper.loginWithSource(activity, source);
    }

    /**
     * 判断是否登录：报告是否登录
     */
    @JsApi(compatible = true)
    public void isLogin(Object any, JsCallback jsCallback) {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        HashMap<String, Object> arg = new HashMap<>();
        // Reported as 1 or 0 rather than a boolean, unlike isThirdPartyLogin below.
        MapUtils.put(arg, "isLogin", isLogin ? 1 : 0);
        JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(arg, "ok"));
    }

    /**
     * 判断是否为联合登录
     */
    @JsApi(compatible = true)
    public void isThirdPartyLogin(Object any, JsCallback jsCallback) {
        boolean is3rdLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().is3rdLogin();
        HashMap<String, Object> arg = new HashMap<>();
        MapUtils.put(arg, "isThirdPartyLogin", is3rdLogin);
        JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(arg, "ok"));
    }

    /**
     * 登出
     */
    @JsApi(compatible = true)
    public void logout(Object any) {
        ServiceCenter2.getService(ILoginModule.class).logOut();
    }

    /**
     * 三方联合登录
     */
    @JsApi(compatible = true)
    public void thirdAuthorize(Object any, final JsCallback jsCallback) {
        if (any instanceof Map) {
            // A missing or non-Double type gives -1, which lands in the default branch.
            int type = convertToI((Map<String, Object>) any, KEY_TYPE, -1);

            LoginInfo.LoginType loginType = LoginInfo.LoginType.NO_LOGIN;
            String appId = null;
            switch (type) {
                case 0:
                    loginType = LoginInfo.LoginType.TYPE_WEI_BO;
                    appId = SharedStringCache.getValue("SINA_APP_ID", "");
                    break;
                case 1:
                    loginType = LoginInfo.LoginType.TYPE_WE_CHAT;
                    appId = SharedStringCache.getValue("WX_APP_ID", "");
                    break;
                case 2:
                    loginType = LoginInfo.LoginType.TYPE_QQ;
                    appId = SharedStringCache.getValue("QQ_APP_ID", "");
                    break;
                // Once crashIfDebug returns, execution continues with NO_LOGIN and appId null, so
                // the authorize call below still runs and result carries no appId.
                default:
                    ArkUtils.crashIfDebug("不支持此登录方式");
                    break;
            }
            // One map is shared by both outcomes, so an appId put here reaches the page on success
            // and on failure.
            final Map<String, Object> result = new HashMap<>(3);
            if (!TextUtils.isEmpty(appId)) {
                MapUtils.put(result, "appId", appId);
            }

            // Returning here never invokes jsCallback, so the page gets no answer at all.
            IHYWebView webView = getWebView();
            if (null == webView) {
                return;
            }
            Activity activity = AppUtils3.getActivity(webView.getContext());
            if (null == activity) {
                return;
            }

            ServiceCenter2.getService(ILoginModule.class).thirdAuthorize(activity, loginType, new ILoginModule.OnThirdAuthCallback() {
                @Override
                public void onAuthSuccess(String accessToken, String openId, String unionId, String expireIn, String expiration) {
                    WebLog.info(TAG, "onAuthSuccess");
                    HashMap<String, Object> authResult = new HashMap<>(4);

                    MapUtils.put(authResult, "accessToken", accessToken);
                    MapUtils.put(authResult, "openId", openId);
                    MapUtils.put(authResult, "unionId", unionId);
                    MapUtils.put(authResult, "refreshToken", expireIn);
                    MapUtils.put(authResult, "expiration", expiration);
                    // The auth fields are nested under thirdUser, and result is passed to the
                    // callback as is rather than through WrapUtils.wrap.
                    MapUtils.put(result, "thirdUser", authResult);
                    JsCallbackUtils.succeed(jsCallback, result);
                }

                @Override
                public void onAuthFailed() {
                    WebLog.info(TAG, "onAuthFailed");
                    // On failure the page receives only the appId, if one was found.
                    JsCallbackUtils.fail(jsCallback, result);
                }
            });
        } else {
            // A non-Map argument fails immediately with a wrapped null payload, before any service
            // is called.
            JsCallbackUtils.fail(jsCallback, WrapUtils.wrap(null, "fail"));
        }
    }

    /**
     * 获取秒登授权
     */
    @JsApi(compatible = true)
    public void getCarrierAuthorization(Object any, final JsCallback jsCallback) {
        // Filled by whichever listener method runs, so its keys depend on the outcome.
        final Map<String, Object> result = new HashMap<>();
        ServiceCenter2.getService(IQuickLoginModule.class).doAuthForWeb(new IQuickLoginModule.AuthForWebListener() {
            @Override
            public void onFail(JSONObject response) {
                WebLog.info(TAG, "getCarrierAuthorization fail");
                try {
                    // If the response lacks desc, getString throws before resultCode is added; the
                    // failure is still reported, with whatever was put so far.
                    MapUtils.put(result, "desc", response.getString("desc"));
                    MapUtils.put(result, "resultCode", response.getString("resultCode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsCallbackUtils.fail(jsCallback, WrapUtils.wrap(result, "fail"));
            }

            @Override
            public void onSuccess(int operatorType, String token) {
                WebLog.info(TAG, "getCarrierAuthorization success");
                MapUtils.put(result, "token", token);
                // The operator type is sent to the page as a string, for example 1 becomes "1".
                MapUtils.put(result, "operatortype", String.valueOf(operatorType));
                JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(result, "ok"));
            }
        });
    }

    /**
     * 获取手机号信息
     */
    @JsApi(compatible = true)
    public void getCarrierPhoneNumber(Object any, final JsCallback jsCallback) {
        final Map<String, Object> result = new HashMap<>(1);
        ServiceCenter2.getService(IQuickLoginModule.class).getPhoneInfo(new IQuickLoginModule.GetPhoneInfoListener() {
            @Override
            public void onFail(JSONObject response) {
                WebLog.info(TAG, "getCarrierPhoneNumber fail");
                try {
                    MapUtils.put(result, "desc", response.getString("desc"));
                    MapUtils.put(result, "resultCode", response.getString("resultCode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsCallbackUtils.fail(jsCallback, WrapUtils.wrap(result, "fail"));
            }

            @Override
            public void onSuccess(String phone) {
                WebLog.info(TAG, "getCarrierPhoneNumber success");
                // The page receives the masked number under securityPhone, while QuickLoginModule
                // reads it from the SDK under securityphone.
                MapUtils.put(result, "securityPhone", phone);
                JsCallbackUtils.succeed(jsCallback, WrapUtils.wrap(result, "ok"));
            }
        });
    }

    /**
     * 登录成功事件
     */
    @Subscribe
    public void onLoginSuccess(LoginResult event) {
        // onChanged from the emitter base is given the event id; the event payload itself is not
        // used.
        onChanged(EVENT_ID_LOGIN_SUCCESS);
    }

    /**
     * 登录失败事件
     *
     * @param loginFail 登录失败
     */
    @Subscribe
    public void onLoginFail(EventLogin.LoginFail loginFail) {
        onChanged(EVENT_ID_LOGIN_FAILED);
    }

    /**
     * 被踢
     */
    @Subscribe
    public void onLogOutFinished(EventLogin.LoginOut logout) {
        // Only a KickOff reason is forwarded; any other logout reason emits nothing.
        if (logout.reason.equals(EventLogin.LoginOut.Reason.KickOff)) {
            onChanged(EVENT_ID_KICK_OFF);
        }
    }

    @Override
    public List<String> getCompatiableEventIds() {
        // Lists exactly the three ids that the subscriber methods pass to onChanged.
        return Arrays.asList(EVENT_ID_LOGIN_SUCCESS, EVENT_ID_LOGIN_FAILED, EVENT_ID_KICK_OFF);
    }

    @Override
    public void register() {
        // Bus registration is what makes the @Subscribe methods receive events; unregister
        // reverses it so a discarded module stops emitting.
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    @Override
    public String getName() {
        // The module name returned here differs from TAG.
        return "HYLogin";
    }
}
