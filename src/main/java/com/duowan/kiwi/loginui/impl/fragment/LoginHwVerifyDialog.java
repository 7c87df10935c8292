/*
 * Verification dialog that sends the typed code to the login module's hwVerify call for the
 * dialog's uid, shows its own title and hides the resend button.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;

import app.core.ServiceCenter2;

public class LoginHwVerifyDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginHwVerifyDialog";

    /**
     * mUid comes from the fragment arguments, which the base onCreate reads. The base onClick
     * calls this method before it dismisses the dialog.
     */
    @Override
    public void commit(String verifyCode) {
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        loginComponent.getLoginModule().hwVerify(mUid, verifyCode);
    }

    @Override
    public void initView(TextView title, Button reListedButton) {
        title.setText(2131826586);
        reListedButton.setVisibility(View.GONE);
    }

    @Override
    public String getVerifyTag() {
        return TAG;
    }
}
