/*
 * Answers login queries from JS: getTokenInfo resolves a map with the default token and its type,
 * and isLoggedIn resolves a fixed value.
 */
package com.dallevex.live.rn.modules.rnmodule;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.login.api.TokenInfo;

public final class HYRNLogin extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNLogin";

    public HYRNLogin(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void getTokenInfo(Promise promise) {
        WritableMap result = Arguments.createMap();
        TokenInfo tokenInfo = LoginApi.getDefaultToken();
        String token = tokenInfo.getToken();
        // The numeric token type is sent as a string under ticketType, so a type of 2 arrives as
        // "2".
        String type = String.valueOf(tokenInfo.getTokenType());
        result.putString("token", token);
        result.putString("ticketType", type);
        promise.resolve(result);
    }

    @ReactMethod
    public void isLoggedIn(Promise promise) {
        // Resolves the constant true; no login state is read here.
        promise.resolve(true);
    }
}
