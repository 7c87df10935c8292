/*
 * Declares host hooks to check authorization and show an authorization dialog whose outcome
 * arrives as Callback.onAuthorized or onRefuse.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

public interface IAuthUIDelegate {
    boolean isAuthorized();
    void showAuthDialog(@NonNull Activity activity, @NonNull MiniAppInfo miniAppInfo, @NonNull Callback callback);

    interface Callback {
        void onAuthorized();
        void onRefuse();
    }
}
