/*
 * Declares what a login UI implementation provides: asking the user to log in from an activity,
 * and opening login-related screens from an activity or fragment. The prompt can start from an
 * error code, optional parameters, or a title with a completion listener. No behavior is defined
 * here, so callers depend on whichever implementation is supplied.
 */
package com.duowan.kiwi.base.login.ui;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.duowan.kiwi.base.login.api.ILoginDoneListener;

import java.util.Map;

public interface ILoginUI {

    boolean loginAlert(Activity activity, int errorCode);

    boolean loginAlert(FragmentActivity activity, int errorCode, String account);

    boolean loginAlert(Activity activity, @Nullable Map<String, String> params);

    boolean loginAlert(Activity activity, String title, ILoginDoneListener listener);

    void alert(FragmentActivity activity, int errorCode);

    void alert(FragmentActivity activity, int errorCode, ILoginDoneListener listener);

    void startLoginPage(Activity context);

    void startLoginTransferActivity(Activity context, int loginMode);

    void showAreaPickActivity(Fragment fragment);

}
