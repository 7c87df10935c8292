/*
 * Base for bridge modules whose calls need the user's authorization. On initialize it gets the
 * shared AuthorizationManager for its mini app and acquires it with the current activity, and it
 * releases the manager when the React instance is destroyed. Each authorized call goes into the
 * manager's queue as an AuthRequest, with this module as its handler.
 */
package com.dallevex.kiwi.hyext.base;

import com.duowan.HUYA.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;

import ryxq.AuthRequest;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;

public abstract class BaseAuthHyExtModule<T> extends BaseEventHyExtModule implements AuthRequest.Handler {
    /**
     * Stays null when the ext info or type is missing at initialize. In that case every
     * requestWhenAuthorized call rejects.
     */
    private AuthorizationManager mAuthorizationManager = null;

    public BaseAuthHyExtModule(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            HyExtLogger.info(this, "ext info is null");
            return;
        }
        mAuthorizationManager = AuthorizationManager.getInstance(extInfo, getExtType(), getExtFrameType(), getExtTemplate());
        if (mAuthorizationManager != null) {
            // Paired with release in onCatalystInstanceDestroy. The manager keeps only the first
            // acquirer's activity.
            mAuthorizationManager.acquire(getCurrentActivity());
        }
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        if (mAuthorizationManager != null) {
            mAuthorizationManager.release();
        }
    }

    /**
     * Rejects the promise when no manager exists, for example when ext info was missing at
     * initialize.
     */
    protected void requestWhenAuthorized(int method, T args, Promise promise) {
        if (mAuthorizationManager != null) {
            mAuthorizationManager.enqueueRequest(new AuthRequest(method, args, promise, this));
        } else {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
        }
    }
}
