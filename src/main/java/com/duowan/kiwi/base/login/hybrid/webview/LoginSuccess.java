/*
 * Registers on the ArkUtils event bus from onStart until onStop. On each LoginResult event,
 * whatever it holds, it calls onChange with an empty string.
 */
package com.duowan.kiwi.base.login.hybrid.webview;

import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;
import com.duowan.kiwi.base.login.event.EventLogin;

import com.duowan.ark.ArkUtils;
import de.greenrobot.event.Subscribe;

public class LoginSuccess extends BaseJsListener {
    @Override
    public void onStart() {
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }
    @Subscribe
    public void onLoginSuccess(EventLogin.LoginResult loginResult) {
        onChange("");
    }
}
