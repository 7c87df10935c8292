/*
 * Hands a mini app a JSON Web Token only after the authorization flow of BaseAuthMiniAppModule.
 * getJWT calls requestWhenAuthorized with REQUEST_CODE, and success and failed, the base class
 * hooks keyed by request code, settle the promise. On success the token is fetched from
 * JsonWebTokenManager and resolved as a map with one jwt key; on failure the given error number
 * and message reject the promise.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

import app.core.HyLog;

public class MiniAppVip extends BaseAuthMiniAppModule<Void> {

    public static final String TAG = "MiniAppVip";

    public static final String REACT_CLASS = "MiniAppVip";

    public static final int REQUEST_CODE = 0x0036;

    public MiniAppVip(ReactApplicationContext reactContext, ReactInstanceManager reactManager) {
        super(reactContext, reactManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void success(Integer requestCode, Object params, final Promise promise, final MiniAppInfo miniAppInfo) {
        // Without ext info the promise is rejected directly with code -1 as a string, not through
        // ReactPromiseUtils; a null promise is skipped.
        if (miniAppInfo == null || miniAppInfo.oExtMain == null) {
            if (promise != null) {
                promise.reject(String.valueOf(-1), "ext info is null");
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE:
                // Token retrieval is asynchronous; the promise is settled only in one of these two
                // callbacks.
                JsonWebTokenManager.getInstance().getJWT(miniAppInfo, new JsonWebTokenManager.GetJwtCallback() {
                    @Override
                    public void onError(int errorNum, @Nullable String errorMessage, @Nullable Exception error) {
                        ReactPromiseUtils.reject(promise, errorNum, errorMessage, error);
                    }

                    @Override
                    public void onSuccess(@NonNull String token) {
                        WritableMap resultMap = Arguments.createMap();
                        // JavaScript receives an object such as {jwt: token} rather than the bare
                        // string.
                        resultMap.putString("jwt", token);
                        ReactPromiseUtils.resolve(promise, resultMap);
                    }
                });
                break;
            default:
                // Any other code is only logged, and this method leaves the promise unsettled.
                HyLog.errorTag(TAG, "request code %d not support", requestCode);
                break;
        }
    }

    @Override
    public void failed(Integer requestCode, Object params, Promise promise, int errorNum, String errorMsg) {
        switch (requestCode) {
            case REQUEST_CODE:
                // Forwards the authorization failure's number and message unchanged.
                ReactPromiseUtils.reject(promise, errorNum, errorMsg);
                break;
            default:
                HyLog.errorTag(TAG, "request code %d not support", requestCode);
                break;
        }
    }

    @ReactMethod
    public void getJWT(Promise promise) {
        if (!tryCall("extsdk.vip.getJWT", promise)) {
            return;
        }

        requestWhenAuthorized(REQUEST_CODE, null, promise);
    }
}
