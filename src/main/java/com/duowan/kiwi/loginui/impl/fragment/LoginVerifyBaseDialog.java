/*
 * Base dialog for login verification steps. showDialog creates a subclass by reflection with the
 * uid in its arguments, and onCreate reads the uid back. onViewCreated wires the commit and cancel
 * buttons and hands the title and resend button to the subclass's initView. Confirming calls the
 * subclass's commit, then dismisses the dialog. Cancelling, or any other dismissal while
 * mNeedCancelLogin is still true, logs out in onDismiss. The login result events clear that flag
 * before they dismiss, so no logout happens on those paths.
 */
package com.duowan.kiwi.loginui.impl.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.helper.AutoExitTimer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import app.core.AppUtils3;
import app.core.LoginResult;
import app.core.ServiceCenter2;
import app.core.ViewInflater;

public abstract class LoginVerifyBaseDialog extends BaseDialogFragment implements View.OnClickListener {

    public static final String TAG = "LoginDynamicVerifyDialog";

    public static final String KEY_UID = "uid";

    /**
     * Stays true unless a commit or a login event clears it. While it is true, onDismiss logs the
     * user out and shows a toast.
     */
    public boolean mNeedCancelLogin = true;

    public long mUid;

    public EditText mVerifyCode;

    public Button mResendBtn;

    /**
     * Only subclasses that assign it, such as the SMS dialog, have a timer here. In the other two
     * dialogs shown it remains null.
     */
    public AutoExitTimer mTimer;

    private void setUid(long uid) {
        this.mUid = uid;
        if (getArguments() != null) {
            getArguments().putLong(KEY_UID, this.mUid);
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_UID, uid);
            setArguments(bundle);
        }
    }

    /**
     * A dialog already found under its simple class name is dismissed instead of a new one being
     * shown, so a call toggles rather than stacks. Subclasses are shown and looked up under their
     * simple class name, not under TAG.
     */
    public static void showDialog(Class<? extends LoginVerifyBaseDialog> dialogClass, Activity activity, long uid) {
        // The activity must be a FragmentActivity. The lookup uses the simple class name as the
        // tag, and each subclass's TAG holds that same name.
        LoginVerifyBaseDialog dialog = (LoginVerifyBaseDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag(dialogClass.getSimpleName());
        try {
            if (dialog != null) {
                if(shouldExecuteFragmentActions(activity)) {
                    dialog.dismiss();
                }
            } else {
                // newInstance needs an accessible no-arg constructor. If it fails, the exception
                // is printed and no dialog is shown.
                dialog = dialogClass.newInstance();
                Bundle bundle = new Bundle();
                bundle.putLong(KEY_UID, uid);
                dialog.setArguments(bundle);
                if(shouldExecuteFragmentActions(activity)) {
                    dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), dialogClass.getSimpleName());
                }
            }
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void dismiss(Activity activity) {
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        // The dialog is then looked up under getVerifyTag(), which matches the tag that showDialog
        // used. If no dialog is found, or the guard check fails, the failure is only logged.
        AppUtils3.executePendingSafely(getVerifyTag(), fragmentManager);
        LoginVerifyBaseDialog loginVerifyBaseDialog = (LoginVerifyBaseDialog) fragmentManager.findFragmentByTag(getVerifyTag());
        if (null != loginVerifyBaseDialog
                && shouldExecuteFragmentActions(activity)) {
            loginVerifyBaseDialog.dismissAllowingStateLoss();
        } else {
            KLog.error(getVerifyTag(), "dismiss dialog failure, dialog is null : %b", loginVerifyBaseDialog == null);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These ids are the ones bound to the commit and cancel buttons in onViewCreated. Commit
        // passes the trimmed text on, so input such as "  1234 " is sent as "1234".
        if (id == 2131297189) {
            commit(mVerifyCode.getText().toString().trim());
            ViewInflater.hideKeyboard(mVerifyCode);
            // The flag is cleared before dismissing, so this onDismiss does not log out after a
            // submitted code.
            mNeedCancelLogin = false;
            dismiss(getActivity());
        } else if (id == 2131297187) {
            ViewInflater.hideKeyboard(mVerifyCode);
            dismiss(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the arguments are missing or lack the key, mUid stays 0.
        if (getArguments() != null) {
            mUid = getArguments().getLong(KEY_UID, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131494946, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops any running countdown, so it does not keep ticking after the dialog is gone.
        if (mTimer != null) {
            mTimer.reset();
        }
        ViewInflater.hideKeyboard(mVerifyCode);

        if (mNeedCancelLogin) {
            ILoginComponent loginComponent = ServiceCenter2.getService(ILoginComponent.class);
            loginComponent.getLoginModule().logOut();
            ToastUtil.showLongToastResId(2131824282);
        }
    }

    /**
     * A login failure closes the dialog without the logout and toast that onDismiss would
     * otherwise trigger.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginFail(EventLogin.LoginFail event) {
        mNeedCancelLogin = false;
        dismiss();
    }

    /**
     * The same applies to a successful login: the flag is cleared first, so the dismissal only
     * closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginSuccess(LoginResult event) {
        mNeedCancelLogin = false;
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = (TextView) findViewById(R.id.title);
        mVerifyCode = (EditText) findViewById(2131304198);
        ViewInflater.showKeyboard(mVerifyCode);
        mResendBtn = (Button) findViewById(2131297103);
        Button commitButton = (Button) findViewById(2131297189);
        Button cancelButton = (Button) findViewById(2131297187);

        commitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // Called last, after the fields and click listeners are set, so the subclass receives
        // views that have already been found.
        initView(title, mResendBtn);

    }

    public abstract void initView(TextView title, Button reListedButton);

    public abstract void commit(String verifyCode);

    public abstract String getVerifyTag();


}
