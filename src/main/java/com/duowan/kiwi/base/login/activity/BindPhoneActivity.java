/*
 * Shows the bind-phone web page and reacts when the page navigates to one of two marker URLs. At
 * creation it registers the bind-success URL for interception and reports a click event. When a
 * watched URL is hit, bind success reports an event, posts BindPhoneSuccess, shows a toast and
 * sets RESULT_OK, while the change-password URL logs the user out and shows its own toast. The
 * activity then closes, and on destroy it asks the login module to notify the server.
 */
package com.duowan.kiwi.base.login.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.duowan.hybrid.webview.ui.KiwiWeb;
import com.duowan.hybrid.webview.ui.WebActivity;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.base.report.generalinterface.IReportModule;

import ryxq.BindPhoneSuccess;
import com.duowan.ark.ArkUtils;
import ryxq.Route;
import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

@Route(path = "login/bindPhone")
public class BindPhoneActivity extends WebActivity implements KiwiWeb.OnTargetUrlListener {
    /**
     * Matched by substring in onIntercept; only the bind-success URL is registered in onCreate.
     */
    public static final String SUCCESS_CHG_PWD_URL = "https://chgpwdsucc.example/";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //事件统计
        if(null == mWeb) return;
        mWeb.setOnTargetUrlListener(this);
        mWeb.addInterceptTargetUrl("https://bindphonesucc.example/");
        ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/BindingPhone");
    }

    @Override
    public boolean isExtraOptionEnabled() {
        return false;
    }

    @Override
    public void onIntercept(@NonNull String url) {
        if (url.contains("https://bindphonesucc.example/")) {
            ServiceCenter2.getService(IReportModule.class).event("Click/My/PersonalInfo/BindingYY/Success");
            ArkUtils.send(new BindPhoneSuccess());
            ToastUtil.showSuccess(R.string.bind_sucess);
            // Only the bind-success path sets RESULT_OK, so callers waiting for a result see
            // success only there.
            setResult(RESULT_OK);
        } else if (url.contains(SUCCESS_CHG_PWD_URL)) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().logOut();
            ToastUtil.showSuccess(R.string.chg_pwd_sucess);
        }
        // Runs after either branch and also for any other intercepted URL, so every interception
        // ends the page.
        finish();
    }

    @Override
    public void onDestroy() {
        // Called before super.onDestroy so the login module is notified while the activity is
        // still alive.
        ServiceCenter2.getService(ILoginModule.class).loginNotifyServer();
        super.onDestroy();
    }
}
