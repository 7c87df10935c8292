/*
 * Converts a unionid supplied from React Native into a numeric uid through ReactUdbHelper and
 * resolves the promise with the result.
 */
package com.dallevex.live.hyext.nmmodule;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;

import app.core.ReactHelper2;
import app.core.ReactUdbHelper;

public class NMExtUserModule extends BaseHyExtModule {
    public static final String TAG = "NMExtUserModule";

    public NMExtUserModule(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @ReactMethod
    public void unionidToUid(ReadableMap configs, Promise promise) {
        String unionid = ReactHelper2.getStringOr(configs, "unionid", "");
        WritableMap writableMap = Arguments.createMap();
        WritableMap data = Arguments.createMap();
        // An empty or missing unionid is not rejected: the reply resolves with res 1 and an error
        // string, and carries no data map.
        if (unionid.isEmpty()) {
            writableMap.putInt("res", 1);
            writableMap.putString("error", "unionid is null");
        } else {
            // The uid is sent as a JavaScript number via putDouble, so whole values up to 2^53
            // stay exact.
            data.putDouble("uid", ReactUdbHelper.getUidByUnionId(unionid));
            writableMap.putMap("data", data);
            writableMap.putInt("res", 0);
        }
        promise.resolve(writableMap);
    }

    @Override
    public String getName() {
        return TAG;
    }
}
