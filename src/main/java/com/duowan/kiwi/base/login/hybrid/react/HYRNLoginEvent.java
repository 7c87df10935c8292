/*
 * Relays native login and logout to React Native JS as device events named
 * kNotificationLoginSucceeded and kNotificationDidLogout, each with an empty map. The React host
 * calls register and unregister, which attach this object to and detach it from the event bus;
 * handlers run on the main thread.
 */
package com.duowan.kiwi.base.login.hybrid.react;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.LoginResult;

public class HYRNLoginEvent extends BaseReactEvent {

    public static final String TAG = "HYRNLoginEvent";
    public static final String EVENT_NAME_USER_LOGIN = "kNotificationLoginSucceeded";
    public static final String EVENT_NAME_USER_LOGIN_OUT = "kNotificationDidLogout";


    public HYRNLoginEvent(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(LoginResult result) {
        ReactLog.debug(TAG, "UserLogin");
        // The token cache is emptied on both login and logout, and before JS is notified, so a
        // listener reacting to the event cannot read an entry cached under the previous login
        // state.
        JsonWebTokenManager.getInstance().clearCache();
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME_USER_LOGIN, Arguments.createMap());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut logOut) {
        ReactLog.debug(TAG, "UserLoginOut");
        JsonWebTokenManager.getInstance().clearCache();
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(EVENT_NAME_USER_LOGIN_OUT, Arguments.createMap());
    }
}
