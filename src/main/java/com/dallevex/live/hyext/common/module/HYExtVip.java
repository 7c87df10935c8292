/*
 * Hands script a JWT for the current extension. It requires extension info and the
 * "hyExt.vip.getJWT" permission, then asks the base class's requestJWT for a token. The promise
 * settles later in the listener: it resolves with {jwt} on success and is rejected as an
 * unsupported operation on error.
 */
package com.dallevex.live.hyext.common.module;

import com.duowan.MidExtAuth.GetJWTReq;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.OnRequestJwtListener;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.rn.api.IRNInfoProvider;

import app.core.PromiseErrors;

/**
 * 与身份相关的模块
 */
public class HYExtVip extends BaseHyExtModule {

    public static final String TAG = "HYExtVip";

    public HYExtVip(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public String getName() {
        return TAG;
    }


    /**
     * 从后台获取身份JWT token
     *
     * @param promise {jwt:String}
     */
    @ReactMethod
    public void getJWT(final Promise promise) {
        // The value is final so the listener below can capture it.
        final ExtMain extMain = getExtInfo();
        if (extMain == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        // On a failed check this method returns without settling the promise itself.
        if (!canInvoke("hyExt.vip.getJWT", promise)) {
            return;
        }
        GetJWTReq req = new GetJWTReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.tId= BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        req.pid = LoginApi.getUid();
        req.roomId = (int) BaseApi.getApi(IRNInfoProvider.class).getRoomId();
        // The promise settles asynchronously in whichever listener method runs.
        requestJWT(extMain, new OnRequestJwtListener() {
            @Override
            public void onError(Throwable e) {
                // The error detail goes only to the log; script sees a generic
                // unsupported-operation rejection.
                ReactLog.info(TAG, e.getMessage());
                PromiseErrors.rejectUnsupportedOperation(promise);
            }
            @Override
            public void onSuccess(String jwt) {
                WritableMap writableMap = Arguments.createMap();
                writableMap.putString("jwt", jwt);
                promise.resolve(writableMap);
            }
        });
    }
}
