/*
 * Declares three callbacks: login failure, login success, and a uid change carrying a long uid.
 */
package com.dallevex.live.sdk.login;

public interface ILoginCallbackApi {
    void onLoginFailed();

    void onLoginSuccess();

    void onUidChanged(long uid);
}
