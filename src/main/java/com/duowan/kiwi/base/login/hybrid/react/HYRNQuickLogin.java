/*
 * Bridges the quick-login module to React Native. getPhoneInfo and doAuth each resolve their
 * promise straight from the module's callback with its JSON converted to a map, while quickLogin
 * only starts the flow and stores its promise for the event-bus handlers to settle on login
 * success or failure. Bus registration spans initialize to onCatalystInstanceDestroy, and debug
 * logs are written only in debuggable builds.
 */
package com.duowan.kiwi.base.login.hybrid.react;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.IQuickLoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import app.core.ReactConvertHelper2;

import de.greenrobot.event.Subscribe;

import org.json.JSONObject;

import app.core.LoginResult;
import app.core.ServiceCenter2;

public class HYRNQuickLogin extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNQuickLogin";
    public static final String EVENT_DISMISS_LOADING = "dismissLoading";

    /**
     * Only the latest quickLogin promise is held; a new call replaces it, and it is cleared once
     * settled so a later unrelated login event is ignored.
     */
    public Promise mLoginPromise;

    public HYRNQuickLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public void initialize() {
        super.initialize();
        ArkUtils.register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ArkUtils.unregister(this);
    }

    /* 获取取号所需信息 */
    @ReactMethod
    public void getPhoneInfo(Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "getPhoneInfoForRN");
        }
        // The promise is settled only inside the callback and only by resolving, so any failure
        // has to be reported as data in the JSON.
        ServiceCenter2.getService(IQuickLoginModule.class).getPhoneInfoForRN(new IQuickLoginModule.GetPhoneInfoForRNListener() {
            @Override
            public void onCallback(JSONObject result) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getPhoneInfoForRN result:\n%s", result);
                }
                promise.resolve(ReactConvertHelper2.jsonToWritableMap(result));
            }
        });
    }

    /* 执行预取号 */
    @ReactMethod
    public void doAuth(Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "doAuthForRN");
        }
        ServiceCenter2.getService(IQuickLoginModule.class).doAuthForRN(new IQuickLoginModule.AuthForRNListener() {
            @Override
            public void onCallback(JSONObject result) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "doAuthForRN result:\n%s", result);
                }
                promise.resolve(ReactConvertHelper2.jsonToWritableMap(result));
            }
        });
    }

    /* 唤起授权页 */
    @ReactMethod
    public void quickLogin(String info, Promise promise) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "quickLoginForRN");
        }
        ServiceCenter2.getService(IQuickLoginModule.class).quickLoginForRN(info);
        // The promise is stored after the flow is started; the result comes back through
        // onLoginSuccess or onLoginFailed, not through this call.
        mLoginPromise = promise;
    }

    @Subscribe
    public void onLoginSuccess(LoginResult result) {
        // Login events from any source reach this handler, so the null check limits answers to a
        // pending quickLogin request.
        if (mLoginPromise != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onLoginSuccess");
            }
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("result", true);
            mLoginPromise.resolve(writableMap);
            mLoginPromise = null;
        }
    }

    @Subscribe
    public void onLoginFailed(EventLogin.LoginFail e) {
        // As in phone login, 60043 only asks JS to dismiss loading and leaves the promise pending;
        // other errors resolve it with result false, errCode and des.
        if (60043 == e.errorCode) {
            dispatch(EVENT_DISMISS_LOADING);
        } else {
            if (mLoginPromise != null) {
                ReactLog.debug(TAG, "onLoginFailed");
                WritableMap writableMap = Arguments.createMap();
                writableMap.putBoolean("result", false);
                writableMap.putInt("errCode", e.errorCode);
                writableMap.putString("des", e.description);
                mLoginPromise.resolve(writableMap);
                mLoginPromise = null;
            }

        }
    }

    /**
     * Same nativeEvent channel as the phone-login module, with the signal name under eventName.
     */
    private void dispatch(String eventName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", eventName);
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("nativeEvent", writableMap);
    }
}
