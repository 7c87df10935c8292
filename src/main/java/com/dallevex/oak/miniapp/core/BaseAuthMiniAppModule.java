/*
 * Base for React Native modules whose calls must wait for the user to authorize the mini app.
 * initialize fetches the shared AuthorizationManager for this module's MiniAppInfo and registers
 * this module, from which the manager reads the activity. requestWhenAuthorized wraps each call in
 * a MiniAppRequest that reports back through success or failed. onCatalystInstanceDestroy releases
 * the manager so its count of users drops.
 */
package com.dallevex.oak.miniapp.core;

import android.app.Activity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import app.core.HyLog;
import app.core.MiniAppRequest;

public abstract class BaseAuthMiniAppModule<T> extends BaseEventMiniAppModule implements MiniAppRequest.MiniAppCallback {

    /**
     * Null until initialize finds a MiniAppInfo, and stays null if none is found.
     */
    public AuthorizationManager mAuthorizationManager = null;

    public BaseAuthMiniAppModule(ReactApplicationContext ctx, ReactInstanceManager reactInstanceManager) {
        super(ctx, reactInstanceManager);
    }

    /**
     * If initialize() found no MiniAppInfo, the manager is null and the request is not run;
     * its promise is rejected.
     */
    public void requestWhenAuthorized(int requestId, T param, Promise promise) {
        if (null != mAuthorizationManager) {
            mAuthorizationManager.enqueueRequest(new MiniAppRequest(requestId, param, promise, this));
        } else {
            ReactPromiseUtils.reject(promise, -1, "mini app info is null");
        }
    }

    /**
     * AuthorizationManager.getActivity reads this; it is null when React has no current activity.
     */
    public Activity getActivity() {
        return getCurrentActivity();
    }

    @Override
    public abstract void success(Integer requestId, Object result, Promise promise, MiniAppInfo info);

    @Override
    public abstract void failed(Integer requestId, Object data, Promise promise, int errorCode, String errorMsg);

    @Override
    public void initialize() {
        super.initialize();
        MiniAppInfo info = getMiniAppInfo();
        if (null == info) {
            HyLog.error(this, "mini app info is null");
            return;
        }
        mAuthorizationManager = AuthorizationManager.get(info);
        mAuthorizationManager.initialize(getCurrentActivity(), this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (null != mAuthorizationManager) {
            mAuthorizationManager.release();
        }
    }
}
