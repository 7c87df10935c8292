/*
 * Web page for login verification whose back key cancels a third-party login that is still in
 * progress, then closes the page.
 */
package com.duowan.kiwi.base.login.activity;

import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.ui.WebActivity;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;

import app.core.ServiceCenter2;

/**
 * 登陆验证用h5页面
 */
public class LoginVerifyWebActivity extends WebActivity {
    private static final String TAG = "LoginVerifyWebActivity";

    @Override
    public void onBackPressed() {
        KLog.info(TAG, "onBackPressed, verify cancel");

        ILoginModule loginModule = ServiceCenter2.getService(ILoginModule.class);
        // Cancels only when a login is running and it is a third-party one; otherwise back just
        // closes the page.
        if (loginModule.getLoginState() == EventLogin.LoginState.Logining
            && loginModule.is3rdLogin()) {
            KLog.info(TAG, "send login cancel msg");
            ServiceCenter2.getService(ILoginModule.class).cancelLogin();
        }
        // Used instead of super.onBackPressed, so the web view's own back navigation is not
        // consulted.
        finish();
    }
}
