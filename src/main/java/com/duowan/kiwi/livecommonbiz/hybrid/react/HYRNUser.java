/*
 * Hands current-user data to React Native. Asynchronous methods answer through a Promise: they
 * resolve with a map or with a Base64 string of a serialized Jce struct, and reject when the user
 * is logged out or the struct is absent. The synchronous variants block the JS thread and return
 * the value directly. The query methods only start refreshes in the user-info module and return
 * nothing.
 */
package com.duowan.kiwi.livecommonbiz.hybrid.react;

import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.livecommonbiz.hybrid.jsx.UserInfo;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.taf.jce.JceStruct;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.Base64;

import app.core.ServiceCenter2;

public final class HYRNUser extends ReactContextBaseJavaModule {

    public HYRNUser(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @ReactMethod
    public void getCurrentUserInfo(Promise promise) {
        // The login check gates UserInfo. A logged-out caller gets a rejection with code
        // "not_login" instead of a map.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            UserInfo userInfo = UserInfo.getUserInfo();
            promise.resolve(userInfo.toWritableMap());
        } else {
            promise.reject("not_login", "can not get user info when not login");
        }
    }

    @ReactMethod
    public void getIPStack(Promise promise){
        promise.resolve(NS.get(NSNetUtilApi.class).getLocalIPStackFromCache().value());
    }

    @ReactMethod
    public void getHuyaUserId(Promise promise) {
        JceStruct userId = WupHelper.getUserId();
        if (userId != null) {
            // The struct's bytes are Base64-encoded so they cross the bridge as a string. The JS
            // side must decode them and parse them as the same Jce struct.
            promise.resolve(Base64.encodeToString(userId.toByteArray()));
        } else {
            promise.reject("userid is null", "");
        }
    }

    @ReactMethod
    public void getNobleInfo(Promise promise) {
        JceStruct nobleInfo = ServiceCenter2.getService(INobleInfo.class).getCurrentNobleInfo();
        if (nobleInfo != null) {
            promise.resolve(Base64.encodeToString(nobleInfo.toByteArray()));
        } else {
            promise.reject("nobleInfo is null", "");
        }
    }

    @ReactMethod
    public void queryMyHuyaUserInfo(){
        ServiceCenter2.getService(IUserInfoModule.class).queryUserInfo();
    }

    /**
     * Runs synchronously on the JS thread, so it reads the cached IP stack and returns its int
     * value directly.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    public int syncGetIPStack(){
        return NS.get(NSNetUtilApi.class).getLocalIPStackFromCache().value();
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public String syncGetHuyaUserId() {
        JceStruct userId = WupHelper.getUserId();
        // Unlike getHuyaUserId, which rejects when there is no user id, this returns an empty
        // string.
        String result = "";
        if (userId != null) {
            result = Base64.encodeToString(userId.toByteArray());
        }
        return result;
    }

    @ReactMethod
    public void queryMyWallet(){
        ServiceCenter2.getService(IUserInfoModule.class).queryGiftPackageAndProperty(false);
    }

    @Override
    public String getName() {
        return "HYRNUser";
    }
}
