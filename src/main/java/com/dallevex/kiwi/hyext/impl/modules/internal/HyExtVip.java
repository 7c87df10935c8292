/*
 * Lets a mini app obtain a JSON Web Token through getJWT. getJWT hands REQUEST_CODE to
 * requestWhenAuthorized in the base class, which later calls success or failed with the same code.
 * success checks the MiniAppInfo and then asks JsonWebTokenManager for a token asynchronously,
 * resolving {jwt: token} or rejecting when the fetch fails. Callbacks carrying any other request
 * code are logged and ignored.
 */
package com.dallevex.kiwi.hyext.impl.modules.internal;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;

public class HyExtVip extends BaseAuthMiniAppModule<Void> {

    public static final String TAG = "HyExtVip";

    public static final String REACT_CLASS = "HYExtVip";

    /**
     * This number ties the authorization request made in getJWT to the callbacks it produces.
     */
    public static final int REQUEST_CODE = 54;

    public HyExtVip(ReactApplicationContext reactContext, ReactInstanceManager mReactInstanceManager) {
        super(reactContext, mReactInstanceManager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public void success(final Integer requestCode, final Object oParam, final Promise callerPromise, MiniAppInfo info) {
        // Missing app info or a missing oExtMain rejects with "-1" and 1999 before any token
        // request, and a null promise is tolerated.
        if (info == null || info.oExtMain == null) {
            if (callerPromise != null) {
                ReactPromiseUtils.reject(callerPromise, "-1", "ext info is null", 1999);
            }
            return;
        }

        // A callback with a different code is only logged, and the promise is left as it is.
        if (requestCode != REQUEST_CODE) {
            HyExtLogger.error(TAG, "request code %d not support",requestCode);
            return;
        }

        JsonWebTokenManager.getInstance().getJWT(info, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onError(int code, String message, Exception e) {
                // The error code and message are not forwarded: the caller gets "-1" with
                // secondary code 2000 and the exception attached.
                HyExtLogger.error(TAG, "[request jwt failed] %s", e);
                if (callerPromise != null) {
                    ReactPromiseUtils.reject(callerPromise, "-1", "request jwt failed", e, 2000);
                }
            }

            @Override
            public void onSuccess(String token) {
                if (callerPromise != null) {
                    WritableMap params = Arguments.createMap();
                    params.putString("jwt", token);
                    // Resolves directly with a map holding the single key "jwt".
                    callerPromise.resolve(params);
                }
            }
        });
    }

    @Override
    public void failed(Integer requestCode, Object oParam, Promise promise, int reason, String error) {
        if (requestCode != REQUEST_CODE) {
            HyExtLogger.error(TAG, "request code %d not support",requestCode);
            return;
        }
        // The reason and error from authorization are passed through unchanged, with secondary
        // code 1999.
        ReactPromiseUtils.reject(promise, reason, error, 1999);
    }

    /**
     * 获取 JsonWebToken 即 jwt
     * @param promise
     */
    @ReactMethod
    public void getJWT(Promise promise) {
        if (!tryCall("hyExt.vip.getJWT", promise)) {
            return;
        }
        // No extra parameter is needed, matching the Void type argument, so null is passed as
        // oParam.
        requestWhenAuthorized(REQUEST_CODE, null, promise);
    }
}
