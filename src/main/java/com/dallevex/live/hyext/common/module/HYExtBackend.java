/*
 * Bridges two generic backend calls from an extension's React Native code to the server.
 * commonOperate and commonQuery each take a function key and an optional param map, serialize the
 * map to JSON, and send it with the extension's app id, uuid, component tag and user ids.
 * commonOperate first obtains a JWT through requestJWT and builds its request only inside the
 * success callback, adding the token and a version tag. commonQuery sends right away, without a
 * token. Both run on the io scheduler, settle the promise on the main thread, and resolve with the
 * server's response JSON when the result code is 0.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonOperate.CommonOperateReq;
import com.duowan.MidExtCommonOperate.CommonOperateResp;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.OnRequestJwtListener;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.IReactCommonWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import app.core.PromiseErrors;
import app.core.ReactHelper2;
import app.core.LogUtil3;

public class HYExtBackend extends BaseHyExtModule {

    /**
     * Doubles as the module name returned by getName and as the log tag.
     */
    public static final String TAG = "HYExtBackend";

    public HYExtBackend(ReactApplicationContext reactContext, ReactInstanceManager rnMgr) {
        super(reactContext, rnMgr);
    }


    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void commonOperate(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        final ReadableMap finalParams;
        // Missing extension info and a null params map are both reported as an invalid parameter
        // here, not as unsupported.
        if (extInfo == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.backend.commonOperate", promise)) {
            return;
        }
        // key names the server function and must be nonempty; its emptiness is checked only after
        // param has been read.
        String functionType = ReactHelper2.getStringOr(params, "key", "");
        // finalParams is final so the anonymous JWT listener can capture it; an absent param stays
        // null here and becomes an empty map later.
        if (params.hasKey("param")) {
            finalParams = params.getMap("param");
        } else {
            finalParams = null;
        }
        if (TextUtils.isEmpty(functionType)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // Everything below runs only after the token arrives. A token failure rejects with code
        // "request jwt failed" and never reaches the server.
        requestJWT(extInfo, new OnRequestJwtListener() {
            @Override
            public void onSuccess(String jwt) {
                // A missing param is sent as the JSON of an empty map.
                Map<String, Object> map = new HashMap<>();
                if (finalParams != null) {
                    map = finalParams.toHashMap();
                }
                String componentTag = getExtType();

                ExtCommonRequest extCommonRequest = new ExtCommonRequest();
                extCommonRequest.componentTag = componentTag;
                extCommonRequest.jwt = jwt;
                // Joins the uuid, a fixed 0, the version type, version id and version with &
                // separators. For example, uuid u1, type 2, id 7 and version 1.0.0 give
                // "u1&0&2&7&1.0.0".
                extCommonRequest.extVersionTag = getExtInfo().extUuid + "&0&" + getExtInfo().extVersionType + "&"
                        + getExtInfo().extVersionDetail.extVersionId + "&" + getExtInfo().extVersion;

                CommonOperateReq commonOperateReq = new CommonOperateReq();
                commonOperateReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
                commonOperateReq.request = extCommonRequest;
                commonOperateReq.appId = extInfo.authorAppId;
                commonOperateReq.extUuid = extInfo.extUuid;
                commonOperateReq.pid = LoginApi.getUid();
                commonOperateReq.functionType = functionType;
                commonOperateReq.paramJson = JsonUtils.toJson(map);

                // Uses the same io-to-main threading as the other WUP calls, with RxLife binding
                // the subscription to this module.
                NS.get(IReactCommonWup.class)
                        .commonOperate(commonOperateReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(RxLife.as(HYExtBackend.this))
                        .subscribe(new WupObserver<CommonOperateResp>() {
                            @Override
                            public void onError(Throwable e) {
                                ReactLog.error(TAG, "commonOperate->onError:%s ", e.getMessage());
                                // Transport errors are not passed through; JS only sees an
                                // unsupported-operation rejection.
                                PromiseErrors.rejectUnsupportedOperation(promise);
                            }

                            @Override
                            public void onNext(CommonOperateResp response) {
                                if (response != null) {
                                    ReactLog.info(TAG, "commonOperate->onResponse... %s", response);
                                    // A result code of 0 resolves with responseJson. When the
                                    // server sends none, it resolves with the serialization of a
                                    // bare Object instead of an empty string.
                                    if (response.response.res == 0) {//成功
                                        if (!TextUtils.isEmpty(response.responseJson)) {
                                            promise.resolve(response.responseJson);
                                        } else {
                                            promise.resolve(JsonUtils.toJson(new Object()));
                                        }
                                    } else {
                                        // Other codes reject with a Throwable carrying only the
                                        // server message; the numeric code is not passed on.
                                        promise.reject(new Throwable(response.response.msg));
                                    }
                                } else {
                                    ReactLog.info(TAG, "commonOperate->onResponse... null");
                                    // A null response is folded into the same
                                    // unsupported-operation rejection as a transport error.
                                    PromiseErrors.rejectUnsupportedOperation(promise);
                                }
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                LogUtil3.debugf(TAG, "request jwt failed %s", e.toString());
                // The token error is passed on as the cause, so JS can see why the JWT request
                // failed.
                promise.reject("request jwt failed", e);
            }
        });

    }

    @ReactMethod
    public void commonQuery(ReadableMap params, final Promise promise) {
        final ExtMain extInfo = getExtInfo();
        if (extInfo == null || params == null) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        if (!canInvoke("hyExt.backend.commonQuery", promise)) {
            return;
        }
        String functionType = ReactHelper2.getStringOr(params, "key", "");
        ReadableMap finalParams = null;
        if (params.hasKey("param")) {
            finalParams = params.getMap("param");
        }
        if (TextUtils.isEmpty(functionType)) {
            PromiseErrors.rejectInvalidParam(promise);
            return;
        }
        // No JWT is requested here, so the request is built and sent right after validation and
        // carries neither a token nor a version tag.
        Map<String, Object> map = new HashMap<>();
        if (finalParams != null) {
            map = finalParams.toHashMap();
        }
        String componentTag = getExtType();

        ExtCommonRequest extCommonRequest = new ExtCommonRequest();
        // Only the component tag is set on the common request.
        extCommonRequest.componentTag = componentTag;

        CommonQueryReq commonQueryReq = new CommonQueryReq();
        commonQueryReq.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        commonQueryReq.request = extCommonRequest;
        commonQueryReq.appId = extInfo.authorAppId;
        commonQueryReq.extUuid = extInfo.extUuid;
        commonQueryReq.pid = LoginApi.getUid();
        commonQueryReq.functionType = functionType;
        commonQueryReq.paramJson = JsonUtils.toJson(map);

        // Goes out through commonBusiness with the same threading and lifecycle binding as
        // commonOperate.
        NS.get(IReactCommonWup.class)
                .commonBusiness(commonQueryReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(HYExtBackend.this))
                .subscribe(new WupObserver<CommonQueryResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ReactLog.error(TAG, "commonBusiness->onError:%s ", e.getMessage());
                        PromiseErrors.rejectUnsupportedOperation(promise);
                    }

                    @Override
                    public void onNext(CommonQueryResp response) {
                        if (response != null) {
                            ReactLog.info(TAG, "commonBusiness->onResponse... %s", response);
                            // A result code of 0 resolves with responseJson as given, even if it
                            // is empty. A nonzero code, a transport error and a null response all
                            // end in the same unsupported-operation rejection.
                            if (response.response.res == 0) {//成功
                                promise.resolve(response.responseJson);
                            } else {
                                PromiseErrors.rejectUnsupportedOperation(promise);
                            }
                        } else {
                            ReactLog.info(TAG, "commonBusiness->onResponse... null");
                            PromiseErrors.rejectUnsupportedOperation(promise);
                        }
                    }
                });
    }


}
