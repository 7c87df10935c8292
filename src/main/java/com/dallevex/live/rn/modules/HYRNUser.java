/*
 * Gives React Native the current user's data. getCurrentUserInfo resolves with the UserInfo struct
 * converted to a WritableMap, and getHuyaUserId resolves with the user id struct serialized and
 * Base64-encoded.
 */
package com.dallevex.live.rn.modules;

import com.duowan.taf.jce.JceStruct;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.Base64;

final public class HYRNUser extends ReactContextBaseJavaModule {

    public HYRNUser(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public String getName() {
        return "HYRNUser";
    }


    @ReactMethod
    public void getCurrentUserInfo(Promise promise) {
        WritableMap writableMap = UserInfo.getUserInfo().toWritableMap();
        promise.resolve(writableMap);
    }

    @ReactMethod
    public void getHuyaUserId(Promise promise) {
        JceStruct jce = BaseApi.getUserId();
        if (jce != null) {
            // The JCE struct is turned into bytes and then into a Base64 string so it can cross
            // the bridge as text.
            promise.resolve(Base64.encodeToString(jce.toByteArray()));
        } else {
            // Rejects with "userid is null" as the code and an empty message.
            promise.reject("userid is null", "");
        }
    }

    @ReactMethod
    public void queryMyHuyaUserInfo() {
    }

    @ReactMethod
    public void queryMyWallet() {

    }
}
