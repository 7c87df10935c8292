/*
 * Verification dialog with a working resend button. A click asks the login module to send a new
 * SMS code, and a RequestSmsSuccessEvent starts a one-minute countdown that is shown on the
 * button. When the timer alerts, the button is enabled again. The typed code goes to smsDownVerify
 * together with the dialog's uid.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.helper.AutoExitTimer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.RequestSmsSuccessEvent;
import app.core.ServiceCenter2;

/**
 * alert dialog for dynamic verify code.
 */
public class LoginSmsVerifyDownDialog extends LoginVerifyBaseDialog {

    public static final String TAG = "LoginSmsVerifyDownDialog";

    /**
     * This field hides the base class field of the same name. Field initializers and instance
     * initializers run in textual order, so the block below copies this same timer into the base
     * field, and the base onDismiss then resets it.
     */
    public AutoExitTimer mTimer = new AutoExitTimer();

    {
        super.mTimer = mTimer;
    }

    /**
     * Disables the button before sending the request, so it stays inert until the timer's
     * onAlerted enables it again.
     */
    private void requestSmsCode(final Button reListedButton){
        reListedButton.setEnabled(false);
        reListedButton.setText(2131825739);
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        loginComponent.getLoginModule().requestSmsVerify(mUid, 1);
    }

    /**
     * Delivered on the main thread when the event reaches a bus this dialog is registered with.
     * The countdown starts only after a successful request, not on the click itself.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRequestSmsSuccess(RequestSmsSuccessEvent event) {
        mTimer.setTimerMinutes(1);
    }

    @Override
    public void commit(String verifyCode) {
        ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
        loginComponent.getLoginModule().smsDownVerify(mUid, verifyCode);
    }

    @Override
    public void initView(TextView title, final Button reListedButton) {
        title.setText(2131826589);
        reListedButton.setVisibility(View.VISIBLE);
        reListedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSmsCode(reListedButton);
            }
        });
        mTimer.setListener(new AutoExitTimer.TimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated. For example, 45,800 ms gives (int)
                // 45.8, which is 45.
                reListedButton.setText(getResourceSafely().getString(2131825736, (int) (millisUntilFinished / 1000)));
            }

            @Override
            public void onAlerted() {
                reListedButton.setEnabled(true);
                reListedButton.setText(2131825638);
            }

            @Override
            public void onExpired() {
            }
        });

    }

    @Override
    public String getVerifyTag() {
        return TAG;
    }
}
