/*
 * Starts a third-party login (QQ, WeChat or Weibo) chosen by an integer extra and passes the SDK's
 * activity result back to the login module. Both onCreate and onNewIntent go through handleIntent,
 * which compares the extra with each LoginType's value and calls thirdLogin with this activity as
 * host. Only the onNewIntent path also shows a cancelable "logging in" progress dialog, and
 * cancelling it logs out and shows a toast. onActivityResult forwards the request and result codes
 * and the data to ILoginModule, then dismisses the dialog tagged with TAG.
 */
package com.duowan.kiwi.base.login.activity;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment;
import com.brisaria.login.LoginInfo;

import app.core.ServiceCenter2;
import com.duowan.biz.util.ToastUtil;

/**
 * 三方登录转发Activity
 */
public class ThirdLoginTransferActivity extends BaseActivity {

    /**
     * Carries the numeric value of a LoginInfo.LoginType, not the enum itself.
     */
    public static final String KEY_LOGIN_TYPE = "key_login_type";
    /**
     * Also used as the progress dialog tag, so show and dismiss must use the same string.
     */
    private static final String TAG = "ThirdLoginTransferActiv";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_login_transfer);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        // Shown after handleIntent has started the login; the cancel listener undoes it by logging
        // out.
        ProgressDialogFragment.showProgress(TAG, ThirdLoginTransferActivity.this, getString(R.string.logining),
                true, false, new ProgressDialogFragment.OnDialogCancelListener() {
                    @Override
                    public void onCancel() {
                        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().logOut();
                        ToastUtil.showToastResId(R.string.login_cancel);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Must run so the login module receives the SDK's response; the dialog is dismissed after
        // it either way.
        ServiceCenter2.getService(ILoginModule.class).onThirdLoginActivityResult(requestCode, resultCode, data);
        KLog.info(TAG, "onActivityResult,requestCode:%s,resultCode:%s", requestCode, resultCode);
        ProgressDialogFragment.dismiss(TAG, ThirdLoginTransferActivity.this);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) return;
        // A missing extra gives -1, which matches no type and falls to the error log.
        int type = intent.getIntExtra(KEY_LOGIN_TYPE, -1);
        if (type == LoginInfo.LoginType.TYPE_QQ.value) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().thirdLogin(ThirdLoginTransferActivity.this,
                    LoginInfo.LoginType.TYPE_QQ);
        } else if (type == LoginInfo.LoginType.TYPE_WE_CHAT.value) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().thirdLogin(ThirdLoginTransferActivity.this,
                    LoginInfo.LoginType.TYPE_WE_CHAT);
        } else if (type == LoginInfo.LoginType.TYPE_WEI_BO.value) {
            ServiceCenter2.getService(ILoginComponent.class).getLoginModule().thirdLogin(ThirdLoginTransferActivity.this,
                    LoginInfo.LoginType.TYPE_WEI_BO);
        } else {
            // Unknown types only log; no login starts and the activity stays open.
            KLog.error(TAG, "handleIntent login type == " + type);
        }
    }

}
