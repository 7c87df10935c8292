/*
 * A web activity used for login verification. Pressing back cancels any third-party login still in
 * progress and then closes the page. The page name it reports comes from the inherited web page
 * name.
 */
package com.duowan.kiwi.hybrid.activity.webview.login;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.hybrid.activity.webview.KiwiOakWebActivity;

import app.core.ServiceCenter2;

@RefTag(dynamicMethod = "getWebSubClassPageName", isDynamicName = true, type = 0)
public class OakLoginVerifyWebActivity extends KiwiOakWebActivity {

    public static final String TAG = "OakLoginVerifyWebActivity";

    @RefDynamicName
    public String getWebSubClassPageName() {
        return mWebPageName;
    }

    @Override
    public void onBackPressed() {
        KLog.info(TAG, "onBackPressed, verify cancel");
        ILoginModule loginModule = ServiceCenter2.getService(ILoginModule.class);
        // The login is cancelled only when both conditions hold: a login is still running and it
        // is a third-party one. Otherwise back just closes the page.
        if (loginModule.getLoginState() == EventLogin.LoginState.Logining
                && loginModule.is3rdLogin()) {
            KLog.info(TAG, "send login cancel msg");
            ServiceCenter2.getService(ILoginModule.class).cancelLogin();
        }
        // This runs on every path, so back always leaves the page even when no login was
        // cancelled.
        finish();
    }
}
