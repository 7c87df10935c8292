package com.dallevex.component.login.api;

import android.app.Activity;

/**
 * Opens the login page; registered with the service center.
 */
public interface ILoginNavigationService {
    void login(boolean checkIsLoginSuccess);

    void login(Activity activity);

    void login(Activity activity, String name, String password, boolean needTrack);

    void login(Activity activity, int gotoType);

    void login(Activity activity, boolean checkIsLoginSuccess);

    void login(Activity activity, boolean checkIsLoginSuccess, boolean needAutoLogin);

    void login(Activity activity, boolean checkIsLoginSuccess, int gotoType);
}
