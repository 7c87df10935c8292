/*
 * Relays the app's logout event to a web page listener. From onStart to onStop it is registered on
 * the ArkUtils event bus, and a logout whose reason is KickOff triggers onChange with an empty
 * string.
 */
package com.duowan.kiwi.base.login.hybrid.webview;

import com.duowan.hybrid.webview.jssdk.base.BaseJsListener;
import com.duowan.kiwi.base.login.event.EventLogin;

import com.duowan.ark.ArkUtils;
import de.greenrobot.event.Subscribe;

/**
 * 用户被踢下线时通知页面
 */
public class KickOff extends BaseJsListener {
    @Override
    public void onStart() {
        ArkUtils.register(this);
    }

    @Override
    public void onStop() {
        ArkUtils.unregister(this);
    }

    /**
     * 用户从应用中退出。
     * 正常退出应用不用通知，用来处理被踢下线的情况
     */
    @Subscribe
    public void onLogOutFinished(EventLogin.LoginOut logOut) {
        if (logOut.reason.equals(EventLogin.LoginOut.Reason.KickOff)) {
            onChange("");
        }
    }
}
