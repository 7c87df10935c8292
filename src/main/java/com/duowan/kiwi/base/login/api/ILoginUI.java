/*
 * Declares the entry points for presenting and dismissing login screens, keyed by an Activity, a
 * Fragment or a FragmentManager. Callers either get an Intent to start themselves or ask the
 * implementation to show a page directly; the two try methods return whether something was shown.
 */
package com.duowan.kiwi.base.login.api;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

public interface ILoginUI {
    Intent createLoginIntent(Context context);

    void showLoginPage(android.app.Activity activity);

    void showLoginPageWithMessage(android.app.Activity activity, int i);

    /**
     * LoginDialogFragment calls ILoginDoneListener.onLoginDone when a LoginResult event arrives,
     * which lets a caller chain work after login; the int argument is passed through unchanged.
     */
    void showLoginPageWithListener(android.app.Activity activity, int i, ILoginDoneListener listener);

    void showLoginPageForUid(android.app.Activity activity, long j);

    void showLoginPageThen(android.app.Activity activity, Runnable runnable);

    void showLoginFragment(android.app.Fragment fragment);

    boolean tryShowLoginDialog(FragmentManager fragmentManager);

    void dismissLoginPage(android.app.Activity activity);

    void showLoginFailPage(android.app.Activity activity, int i);

    void showRecordLogin(android.app.Activity activity, long j);

    void showReLoginForUid(android.app.Activity activity, long j);

    boolean tryShowLoginPage(android.app.Activity activity, int i);
}
