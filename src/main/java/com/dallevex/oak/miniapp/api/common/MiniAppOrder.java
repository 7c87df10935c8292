/*
 * Provides the "MiniAppOrder" React Native module, whose reportText call sends text from JS to the
 * text-report service through NetService. The request carries the ext ids, when present, and the
 * host's live uid. A reply with ret equal to 1 resolves the promise; any other ret, or a network
 * error, rejects it with code 9010.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import app.core.MiniAppHostProxy;
import app.core.HyLog;

public class MiniAppOrder extends BaseMiniAppJavaModule {
    public static final String REACT_CLASS = "MiniAppOrder";
    public static final String TAG = "MiniAppOrder";

    public MiniAppOrder(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }


    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void reportText(ReadableMap options, final Promise promise) {
        if (!tryCall("extsdk.order.reportText", promise)) {
            HyLog.debugTag(TAG, "[reportText] no permission");
            return;
        }

        // The host id from the mini app info selects both the live-info proxy and the NetService
        // host, so the call is rejected with -1 when that info is missing.
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        // Text is optional; a missing value leaves content null in the request.
        String text = ReactHelper.safelyParseString(options, "text", null);

        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        // Without ext info, appId and extUuid keep the request object's default values.
        if(getExtMain() != null) {
            req.appId = getExtMain().authorAppId;
            req.extUuid = getExtMain().extUuid;
        }
        req.pid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        req.content = text;

        NetService.textReportSDKFormExt(miniAppInfo.sHostId, req, new RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp>() {
            @Override
            public void onError(@NonNull TextReportSDKFormExtReq request, @Nullable Exception exception) {
                // The exception from NetService is attached to the 9010 rejection.
                ReactPromiseUtils.reject(promise, 9010, "failed request order api!", exception);
            }

            @Override
            public void onResponse(@NonNull TextReportSDKFormExtReq request, @NonNull TextReportSDKFormExtResp response) {
                if (promise != null) {
                    // Only ret equal to 1 counts as success; for example, ret 0 rejects with the
                    // server's msg.
                    if (response.ret == 1) {
                        ReactPromiseUtils.resolve(promise);
                    } else {
                        ReactPromiseUtils.reject(promise, 9010, response.msg);
                    }
                }
            }
        });

    }
}
