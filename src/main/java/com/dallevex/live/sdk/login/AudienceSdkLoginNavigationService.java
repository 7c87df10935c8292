/*
 * Bridges the login navigation service to ILiveSdkLoginApi. Each overload that receives an
 * Activity looks up that API through BaseApi and calls startLogin with only the activity, ignoring
 * its other arguments such as name, password, gotoType and the boolean flags. The overload without
 * an Activity has an empty body. When no ILiveSdkLoginApi is registered, each call returns without
 * effect.
 */
package com.dallevex.live.sdk.login;

import android.app.Activity;

import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.live.common.api.BaseApi;

import app.core.ScreenLifecycle;

public class AudienceSdkLoginNavigationService extends ScreenLifecycle implements ILoginNavigationService {
    /**
     * There is no Activity to start from here, and the body is empty, so this call starts no
     * login.
     */
    @Override
    public void login(boolean checkIsLoginSuccess) {

    }

    @Override
    public void login(Activity activity) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }

    @Override
    public void login(Activity activity, String name, String password, boolean needTrack) {
        // name, password and needTrack are not passed on, so this behaves the same as
        // login(Activity).
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }

    @Override
    public void login(Activity activity, int gotoType) {
        // gotoType is not passed on; only the activity reaches startLogin.
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }

    @Override
    public void login(Activity activity, boolean checkIsLoginSuccess) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }

    /**
     * Neither flag is passed on, so auto-login and success checking are not requested from
     * ILiveSdkLoginApi.
     */
    @Override
    public void login(Activity activity, boolean checkIsLoginSuccess, boolean needAutoLogin) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }

    @Override
    public void login(Activity activity, boolean checkIsLoginSuccess, int gotoType) {
        ILiveSdkLoginApi iLiveSdkLoginApi = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (iLiveSdkLoginApi != null) {
            iLiveSdkLoginApi.startLogin(activity);
        }
    }
}
