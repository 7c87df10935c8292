/*
 * Serves login navigation requests by handing each one to the ILiveSdkLoginApi that BaseApi.getApi
 * returns at call time. All six overloads that take an Activity behave the same: they look up the
 * api, skip the call when the lookup gives null, and otherwise call startLogin with only the
 * activity. As a result, the shouldFinish, type, url, error and shouldAnim arguments have no
 * effect. The overload taking only a boolean does nothing.
 */
package com.dallevex.live.sdk.login.impl;

import android.app.Activity;

import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.sdk.login.ILiveSdkLoginApi;

import app.core.ScreenLifecycle;

public class AudienceSdkLoginNavigationService extends ScreenLifecycle implements ILoginNavigationService {
    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity, boolean shouldFinish) {
        // Looked up anew on every call; this class stores nothing between calls.
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        // With a null lookup the request is dropped silently; the caller gets no error and no
        // callback.
        if (api != null) {
            api.startLogin(activity);
        }
    }

    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (api != null) {
            api.startLogin(activity);
        }
    }

    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity, int type) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (api != null) {
            api.startLogin(activity);
        }
    }

    /**
     * The url and error values are not passed on, so this call ends up the same as
     * login(activity).
     */
    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity, String url, String error, boolean shouldAnim) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (api != null) {
            api.startLogin(activity);
        }
    }

    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity, boolean shouldFinish, int type) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (api != null) {
            api.startLogin(activity);
        }
    }

    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(Activity activity, boolean shouldFinish, boolean shouldAnim) {
        ILiveSdkLoginApi api = BaseApi.getApi(ILiveSdkLoginApi.class);
        if (api != null) {
            api.startLogin(activity);
        }
    }

    @Override // com.dallevex.component.login.api.ILoginNavigationService
    public void login(boolean useWup) {
    }
}
