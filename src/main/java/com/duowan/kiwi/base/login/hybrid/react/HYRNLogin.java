/*
 * React Native module named HYRNLogin that lets JS ask whether the user is logged in, through a
 * promise or synchronously, and open a login UI. Both status queries go through the login
 * component's login module, while showLogin picks the UI from the param map and settles the
 * promise according to the path taken.
 */
package com.duowan.kiwi.base.login.hybrid.react;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

import app.core.ServiceCenter2;

@SuppressWarnings("unused")
public final class HYRNLogin extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNLogin";

    public static final int TYPE_NORMAL_LOGIN = 0;
    public static final int TYPE_QUICK_LOGIN = 1;

    public HYRNLogin(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void isLoggedIn(Promise promise) {
        try {
            promise.resolve(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin());
        } catch (Exception e) {
            promise.reject("failed to get login info", TAG, e);
        }
    }

    /**
     * 登录
     */
    @ReactMethod
    public void showLogin(ReadableMap param,Promise promise) {
        // Missing fields fall back to defaults: type 0 (normal login) and a message read from the
        // app's string resources. For example {type: 1} shows the alert with the default message.
        int type = ReactHelper.safelyParseInt(param,"type",TYPE_NORMAL_LOGIN);
        String message = ReactHelper.safelyParseString(param,"message",BaseApp.gContext.getResources().getString(2131824307));
        // The quick-login path settles the promise once the alert callback fires. The normal path
        // resolves after opening login, and unsupported paths reject it.
        if (type== TYPE_NORMAL_LOGIN){
            RouterHelper.login(getCurrentActivity());
            ReactPromiseUtils.resolve(promise);
        } else if (type == TYPE_QUICK_LOGIN) {
            if (getCurrentActivity() instanceof FragmentActivity) {
                ILoginUI loginUI = ServiceCenter2.getService(ILoginUI.class);
                loginUI.loginAlert((FragmentActivity) getCurrentActivity(), message, () -> ReactPromiseUtils.resolve(promise));
            }else {
                KLog.error(TAG,"getCurrentActivity() not FragmentActivity");
                promise.reject("getCurrentActivity() not FragmentActivity", TAG);
            }
        }else {
            KLog.error(TAG,"not support type %d",type);
            promise.reject("not support type " + type, TAG);
        }
    }

    /**
     * Declared blocking-synchronous, so JS receives the boolean directly instead of a promise; on
     * any exception it reports false, meaning logged out.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean syncIsLoggedIn() {
        try {
            return ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        } catch (Exception e) {
            return false;
        }
    }
}
