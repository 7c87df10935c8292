/*
 * Drives SMS-code phone login for React Native: sendMessage requests a code and login submits
 * phone plus code, while outcomes arrive later as event-bus events that settle the promises kept
 * in fields. Bus registration spans initialize to onCatalystInstanceDestroy. When sending needs a
 * security check, a verification page is opened, and once it closes with source captcha the code
 * request is sent again with the stored number and promise.
 */
package com.duowan.kiwi.base.login.hybrid.react;

import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LoginResult;
import app.core.RequestSmsSuccessEvent;
import app.core.ServiceCenter2;
import app.core.StatusResult;

@SuppressWarnings("unused")
public class HYRNMobileLogin extends ReactContextBaseJavaModule {
    public static final String TAG = "HYRNMobileLogin";
    public static final String EVENT_DISMISS_LOADING = "dismissLoading";

    /**
     * Phone number and promise of the pending code request; kept together so a resend after
     * verification can reuse both, and cleared together once the request is answered.
     */
    public String mPhoneNumber = null;
    public Promise mSmsPromise = null;

    /**
     * Promise of the pending login; only one is held, so a second login call replaces it and only
     * the latest caller is answered.
     */
    public Promise mLoginPromise = null;

    public HYRNMobileLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }


    /**
     * Every loading-related signal goes out on the single nativeEvent channel, with the name in
     * the eventName field for JS to switch on.
     */
    private void dispatch(String eventName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", eventName);
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("nativeEvent", writableMap);
    }

    /**
     * 验证码登录
     */
    @ReactMethod
    public void login(String phone, String smsCode, Promise promise) {
        ReactLog.debug(TAG, "login %s", phone);
        LoginProxy.getInstance().loginPhoneSms(phone, smsCode, false);
        mLoginPromise = promise;
    }

    /**
     * 发送验证码
     */
    @ReactMethod
    public void sendMessage(String phoneNumber, Promise promise) {
        ReactLog.debug(TAG, "sendMessage %s", phoneNumber);
        LoginProxy.getInstance().sendLoginPhoneSms(phoneNumber);
        mPhoneNumber = phoneNumber;
        mSmsPromise = promise;
    }

    @Subscribe
    public void onLoginSuccess(LoginResult result) {
        if (mLoginPromise != null) {
            ReactLog.debug(TAG, "onLoginSuccess");
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("result", true);
            mLoginPromise.resolve(writableMap);
            mLoginPromise = null;
        }
    }

    @Subscribe
    public void onLoginFailed(EventLogin.LoginFail e) {
        // Error 60043 only tells JS to dismiss its loading state and leaves the login promise
        // pending; other failures resolve it, not reject it, with result false, errCode and des.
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

    @Subscribe
    public void onSendSmsSuccess(RequestSmsSuccessEvent event) {
        if (mSmsPromise != null) {
            ReactLog.debug(TAG, "onSendSmsSuccess");
            // Success resolves with result true; failures use the same map plus errCode and des,
            // so JS checks the result flag rather than catching.
            WritableMap writableMap = Arguments.createMap();
            writableMap.putBoolean("result", true);
            mSmsPromise.resolve(writableMap);
            mPhoneNumber = null;
            mSmsPromise = null;
        }
    }

    @Subscribe
    public void onSendSmsFailed(StatusResult result) {
        if (result.code == 10030) { //需要安全验证，打开验证页面
            ReactLog.debug(TAG, "start safe_auth %s", this);
            // The status message is passed as the page target, and the promise is kept so
            // onWebQuit can retry the request.
            ServiceCenter2.getService(ISpringBoard.class).iStart(getCurrentActivity(), result.message, "安全验证");
            dispatch(EVENT_DISMISS_LOADING);
        } else {
            if (mSmsPromise != null) {
                ReactLog.debug(TAG, "onSendSmsFailed");
                WritableMap writableMap = Arguments.createMap();
                writableMap.putBoolean("result", false);
                writableMap.putInt("errCode", result.code);
                writableMap.putString("des", result.message);
                mSmsPromise.resolve(writableMap);
                mPhoneNumber = null;
                mSmsPromise = null;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWebQuit(Event_Web.WebQuitEvent2 event) {
        // Only a captcha page closing triggers a retry, and only while a code request is still
        // pending with a known number.
        if (event.getSource() != null && "captcha".equals(event.getSource())) {
            if (!TextUtils.isEmpty(mPhoneNumber) && mSmsPromise != null) {
                ReactLog.debug(TAG, "onWebQuit %s", this);
                sendMessage(mPhoneNumber, mSmsPromise);
            }
        }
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
}
