/*
 * Rechecks login state on every resume and again when the login screen returns, forwards only once
 * a user is logged in, and closes itself on logout events.
 */
package com.duowan.kiwi.loginui.impl.activity;

import android.content.Intent;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.draviria.krouter.annotation.RouterPath;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;

/**
 * Sends the user to login if needed, then starts the intent passed under "key_post_intent".
 */
@RouterPath(path = "login/transfer")
public class LoginTransferActivity extends KiwiBaseActivity {

    public Intent mPostIntent;

    @Override
    public void onResume() {
        super.onResume();

        // Set on the first resume, before login is opened, so the field already holds the target
        // when the login screen's result arrives.
        mPostIntent = getIntent().getParcelableExtra("key_post_intent");
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            startActivity(mPostIntent);
            finish();
        } else {
            RouterHelper.login(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            startActivity(mPostIntent);
        }
        // Finishes whether or not login succeeded, so a cancelled login drops the forwarded intent
        // instead of reopening the login page on the next resume.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut event) {
        finish();
    }
}
