/*
 * Verification dialog that passes the typed code to the login module's mobileCodeVerify call for
 * the dialog's uid, sets its title and hides the resend button.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;

import app.core.ServiceCenter2;

public class LoginMobileCodeVerifyDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginMobileCodeVerifyDialog";

    /**
     * Runs from the base onClick with the trimmed input. The uid is the value read from the
     * arguments in the base onCreate.
     */
    @Override
    public void commit(String verifyCode) {
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        loginComponent.getLoginModule().mobileCodeVerify(mUid, verifyCode);
    }

    @Override
    public void initView(TextView title, Button reListedButton) {
        title.setText(2131826587);
        reListedButton.setVisibility(View.GONE);

    }

    /**
     * Returns TAG, which matches the simple class name that showDialog uses as the fragment tag.
     * The base dismiss(Activity) can therefore find this dialog.
     */
    @Override
    public String getVerifyTag() {
        return TAG;
    }
}
