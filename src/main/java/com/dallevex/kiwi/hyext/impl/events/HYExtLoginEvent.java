/*
 * Relays login results from the ArkUtils bus to the React Native side as loginSuccess or
 * loginFailed events with empty payloads, while registered.
 */
package com.dallevex.kiwi.hyext.impl.events;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;

import app.core.LoginResult;

public class HYExtLoginEvent extends BaseReactEvent {
    public static final String EVENT_NAME_LOGIN_SUCCESS = "loginSuccess";
    public static final String EVENT_NAME_LOGIN_FAILED = "loginFailed";


    public HYExtLoginEvent(ReactApplicationContext reactContext) {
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

    /**
     * The login result itself is not read; only the event name tells the mini app what happened.
     */
    @Subscribe
    public void onLoginSuccess(LoginResult loginResult) {
        dispatchEvent(EVENT_NAME_LOGIN_SUCCESS, Arguments.createMap());
    }

    @Subscribe
    public void onLoginFailed(EventLogin.LoginFail loginFail) {
        dispatchEvent(EVENT_NAME_LOGIN_FAILED, Arguments.createMap());
    }


}
