/*
 * Forwards native login and logout events to Flutter as kNotificationLoginSucceeded and
 * kNotificationDidLogout, each with an empty payload. The event-bus subscription lives only
 * between onStart and onStop, so events posted outside that window are not forwarded.
 */
package com.duowan.kiwi.base.login.hybrid.flutter;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;
import com.dallevex.hybrid.flutter.event.HYFlutterEventCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import app.core.LoginResult;

public class HYFLoginNotification extends BaseFlutterEvent {

    public static final String EVENT_LOGIN_SUCCESS = "kNotificationLoginSucceeded";
    public static final String EVENT_LOGIN_OUT = "kNotificationDidLogout";

    public HYFLoginNotification(HYFlutterEventCenter eventCenter) {
        super(eventCenter);
    }

    @Override
    public void onStart() {
        super.onStart();
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(LoginResult loginResult) {
        // The LoginResult is not inspected; Flutter only learns that a login happened and must
        // query any details itself.
        dispatchEvent(EVENT_LOGIN_SUCCESS, new HashMap<>());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut logOut) {
        dispatchEvent(EVENT_LOGIN_OUT, new HashMap<>());
    }
}
