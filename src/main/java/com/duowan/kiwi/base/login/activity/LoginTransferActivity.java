/*
 * Sends the user on to a target screen that needs login. On each resume it reads the target intent
 * from the KEY_POST_INTENT extra; if the user is already logged in it starts that intent and
 * finishes, otherwise it opens the login page. When a result comes back it checks the login state
 * again, starts the target only on success, and always finishes. A logout event also closes it.
 */
package com.duowan.kiwi.base.login.activity;

import android.content.Intent;

import com.duowan.biz.ui.KiwiBaseActivity;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.helper.RouterHelper;

import de.greenrobot.event.ThreadMode;

import app.core.ServiceCenter2;
import de.greenrobot.event.Subscribe;

/**
 * 转发登录跳转
 * 使用方式:
 * Intent intent = (跳到登录页)
 * intent.putExtra(LoginTransferActivity.KEY_POST_INTENT, (登录后跳到的页面))
 */
public class LoginTransferActivity extends KiwiBaseActivity {

    public static final String KEY_POST_INTENT = "key_post_intent";

    private Intent mPostIntent;

    /**
     * Receives the logout event on a background thread and simply closes the transfer screen.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogOut(EventLogin.LoginOut event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the same target is used after returning from the login
        // page.
        mPostIntent = getIntent().getParcelableExtra(KEY_POST_INTENT);
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            startActivity(mPostIntent);
            finish();
        } else {
            RouterHelper.login(LoginTransferActivity.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            startActivity(mPostIntent);
        }
        // Finishes whether or not the login succeeded, so a cancelled login drops the target
        // screen.
        finish();
    }

}
