/*
 * Exposes a React Native module with one JS-callable API that sends a backend "common query". The
 * query is built from the current mini app's ExtMain identity, the host's live uid and the
 * JS-supplied key and param map. It goes out through NetService.commonBusiness, and the JS promise
 * is settled from the callback. The call proceeds only when tryCall accepts the API name and both
 * the mini app info and ExtMain are present.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import app.core.ReactConvertHelper2;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import org.json.JSONObject;

import app.core.MiniAppHostProxy;

/**
 * 主要实现后台常用的api
 *
 */
public class MiniAppBackend extends BaseMiniAppJavaModule {

    /**
     * Name returned by getName, under which JS reaches this module.
     */
    public static final String REACT_CLASS = "MiniAppBackend";

    public static final String TAG = "MiniAppBackend";

    public MiniAppBackend(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void commonQuery(ReadableMap param, final Promise promise) {
        // If tryCall returns false for this API name, the method returns at once and no request is
        // built or sent.
        if (!tryCall("extsdk.backend.commonQuery", promise)) return;
        MiniAppInfo info = getMiniAppInfo();
        ExtMain extMain = getExtMain();
        // Both objects are needed: info supplies the host id for routing and the live uid, and
        // ExtMain supplies the app id and uuid, so either being null rejects with code -1.
        if (info == null || extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        // A missing "key" yields null as the functionType, and a missing or unconvertible "param"
        // map leaves paramJson null rather than an empty JSON string.
        String key = ReactHelper.safelyParseString(param, "key", null);
        JSONObject json = ReactConvertHelper2.readableMapToJson(ReactHelper.safelyParseMap(param, "param"));

        CommonQueryReq pServerReq = new CommonQueryReq();
        ExtCommonRequest pRequest = new ExtCommonRequest();
        pRequest.componentTag = getExtType();
        pServerReq.request = pRequest;
        pServerReq.appId = extMain.authorAppId;
        pServerReq.extUuid = extMain.extUuid;
        // The pid is the live uid that the host proxy reports for this mini app's host id.
        pServerReq.pid = MiniAppHostProxy.getImpl(info.sHostId).getLiveInfo().getLiveUid();
        pServerReq.functionType = key;
        pServerReq.paramJson = json == null ? null : json.toString();
        NetService.commonBusiness(info.sHostId, pServerReq, new RequestCallback<CommonQueryReq, CommonQueryResp>() {
            @Override
            public void onError(@NonNull CommonQueryReq req, @Nullable Exception e) {
                // Transport failures always reject with code -1, using the exception message or a
                // fixed text when no exception is given.
                ReactPromiseUtils.reject(promise, -1, e == null ? "onError/unknown" : e.getMessage());
            }

            @Override
            public void onResponse(@NonNull CommonQueryReq req, @NonNull CommonQueryResp resp) {
                // Only a present response header with res 0 counts as success, and responseJson is
                // handed to JS as the raw string without being parsed.
                if (resp.response != null && resp.response.res == 0) {
                    try {
                        String data = resp.responseJson;
                        ReactPromiseUtils.resolve(promise, data);
                    } catch (Exception e) {
                        ReactPromiseUtils.reject(promise, -1, e.getMessage());
                    }
                } else {
                    // For example, a header with res 5 and a null msg rejects as (5,
                    // "onResponse/unknown"), and a missing header rejects as (-1,
                    // "onResponse/unknown").
                    ReactPromiseUtils.reject(promise,
                            resp.response == null ? -1 : resp.response.res,
                            resp.response == null || resp.response.msg == null ? "onResponse/unknown" : resp.response.msg);
                }
            }
        });

    }
}
