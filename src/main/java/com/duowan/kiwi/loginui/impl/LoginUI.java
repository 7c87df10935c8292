/*
 * Registered as a service that opens login-related screens for callers: the shared login dialog,
 * the area-code picker, the verify dialogs and the transfer pages. Most loginAlert variants first
 * ask the login module from ServiceCenter2 whether a user is logged in. If so they return true at
 * once; otherwise they show the dialog fetched from the activity's support fragment manager and
 * return false, so callers use the result to decide whether to proceed. The other methods only
 * build intents or forward to routers and dialog helpers, keeping no state of their own.
 */
package com.duowan.kiwi.loginui.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginDoneListener;
import com.duowan.kiwi.base.login.ui.ILoginActivity;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.common.helper.LoginRouter;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.loginui.impl.activity.ThirdLoginTransferActivity;
import com.duowan.kiwi.loginui.impl.fragment.LoginDialogFragment;
import com.duowan.kiwi.loginui.impl.fragment.LoginHwVerifyDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginMobileCodeVerifyDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginSmsVerifyDownDialog;
import com.duowan.kiwi.loginui.impl.fragment.LoginVerifyBaseDialog;
import com.duowan.kiwi.loginui.impl.pages.MobileAreaPickActivity;
import com.duowan.kiwi.oakweb.IOAKWebModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import app.core.ServiceCenter2;

@Service
public class LoginUI extends AbsXService implements ILoginUI {

    @Override
    public void showAreaPickActivity(Fragment fragment) {
        // Request code 1001 comes back to this fragment's onActivityResult with the picked area;
        // the Activity overload uses the same code, so callers match on 1001 either way.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MobileAreaPickActivity.class), 1001);
    }

    public void showAreaPickActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, MobileAreaPickActivity.class), 1001);
    }

    @Override
    public void alert(FragmentActivity activity, int reason) {
        if (activity == null) {
            return;
        }
        // A null activity is ignored; the dialog comes from getInstance on the support fragment
        // manager, and null here means no completion listener.
        LoginDialogFragment loginDialogFragment = LoginDialogFragment.getInstance(activity.getSupportFragmentManager());
        loginDialogFragment.show(activity, reason, null);
    }

    @Override
    public void alert(FragmentActivity activity, int reason, ILoginDoneListener loginDoneListener) {
        if (activity == null) {
            return;
        }
        LoginDialogFragment loginDialogFragment = LoginDialogFragment.getInstance(activity.getSupportFragmentManager());
        loginDialogFragment.show(activity, reason, loginDoneListener);
    }

    @Override
    public boolean loginAlert(FragmentActivity activity, int reason, String action) {
        // The action argument isn't read; when already logged in no dialog appears and true tells
        // the caller to go ahead.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return true;
        }
        alert(activity, reason);
        return false;
    }

    @Override
    public boolean loginAlert(Activity activity, int reason) {
        // The activity must be a FragmentActivity or null, since it is cast before alert checks
        // for null; with reason 5 and a logged-out user this shows the dialog for reason 5 and
        // returns false.
        return loginAlert((FragmentActivity) activity, reason, "");
    }

    @Override
    public boolean loginAlert(Activity activity, String action, ILoginDoneListener loginDoneListener) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return true;
        }
        // Unlike the reason-based overload, this passes the action string to the dialog; a null
        // activity still yields false.
        if (activity != null) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            LoginDialogFragment loginDialogFragment = LoginDialogFragment.getInstance(fragmentActivity.getSupportFragmentManager());
            loginDialogFragment.show(fragmentActivity, action, loginDoneListener);
        }
        return false;
    }

    @Override
    public boolean loginAlert(Activity activity, @Nullable Map<String, String> popReportParams) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return true;
        }
        // The instanceof test means a plain Activity gets no dialog, yet false is still returned;
        // popReportParams may be null.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            LoginDialogFragment loginDialogFragment = LoginDialogFragment.getInstance(fragmentActivity.getSupportFragmentManager());
            loginDialogFragment.show(fragmentActivity, popReportParams, null);
        }
        return false;
    }

    public void showLoginHwVerifyDialog(FragmentActivity fragmentActivity, long uid) {
        // Each verify dialog is chosen by passing its class to the shared base-class helper along
        // with the uid to verify.
        LoginVerifyBaseDialog.showDialog(LoginHwVerifyDialog.class, fragmentActivity, uid);
    }

    public void showLoginMobileCodeVerifyDialog(FragmentActivity fragmentActivity, long uid) {
        LoginVerifyBaseDialog.showDialog(LoginMobileCodeVerifyDialog.class, fragmentActivity, uid);
    }

    public void showLoginSmsVerifyDownDialog(FragmentActivity fragmentActivity, long uid) {
        LoginVerifyBaseDialog.showDialog(LoginSmsVerifyDownDialog.class, fragmentActivity, uid);
    }

    public boolean isFragmentExist(FragmentManager manager) {
        return LoginDialogFragment.exists(manager);
    }

    public boolean isLoginActivity(Activity activity) {
        // Login screens are recognized only by implementing the ILoginActivity marker.
        return activity instanceof ILoginActivity;
    }

    @Override
    public void startLoginPage(Activity activity) {
        LoginRouter.INSTANCE.toLoginPage(activity);
    }

    public Intent buildLoginVerifyIntent(Context context) {
        // The target class is asked of the web module on each call, so the intent follows whatever
        // verify page it reports.
        Class loginClz = ServiceCenter2.getService(IOAKWebModule.class).getLoginVerifyClz();
        return new Intent(context, loginClz);
    }

    @Override
    public void startLoginTransferActivity(Activity activity, int loginType) {
        Intent intent = new Intent(activity, ThirdLoginTransferActivity.class);
        // ThirdLoginTransferActivity reads this extra with a default of -1 and only starts a login
        // for the QQ, WeChat or Weibo type values.
        intent.putExtra(ThirdLoginTransferActivity.KEY_LOGIN_TYPE, loginType);
        activity.startActivity(intent);
    }

    public void accompanyComplaint(Context context, long presenterUid, String source, int complaintSource) {
        RouterHelper.accompanyComplaint(context, presenterUid, source, complaintSource);
    }

}
