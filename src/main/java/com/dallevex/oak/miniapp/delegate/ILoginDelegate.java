/*
 * Declares a login-state check and a login dialog shown with a reason.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ILoginDelegate {
    boolean isLoggedIn();
    void showLoginDialog(@NonNull Activity activity, @NonNull String reason);
}
