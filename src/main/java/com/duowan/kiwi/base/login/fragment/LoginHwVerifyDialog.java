/*
 * A hardware-verification variant of the shared verify dialog: it sets its own hint text, hides
 * the refresh button and sends the entered code through the login module's hwVerify.
 */
package com.duowan.kiwi.base.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.loginui.impl.fragment.LoginVerifyBaseDialog;

import app.core.ServiceCenter2;

public class LoginHwVerifyDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginHwVerifyDialog";

    @Override
    public void initView(TextView mCodeHintTv, Button mRefreshBtn) {
        mCodeHintTv.setText(R.string.verify_hardware);
        mRefreshBtn.setVisibility(View.GONE);
    }

    @Override
    public void commit(final String showVerifyCode) {
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().hwVerify(mUid, showVerifyCode);
    }

    @Override
    public String getVerifyTag() {
        return TAG;
    }
}
