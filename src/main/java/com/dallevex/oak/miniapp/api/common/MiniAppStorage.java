/*
 * Serves a mini app's key lookup from remote storage. getItem builds a GetStorageKeyReq from the
 * bound ext and the live uid, sends it through NetService and settles the JavaScript promise in
 * the asynchronous callback. A transport error rejects with -1, while a reply either resolves with
 * the stored value or rejects with its own nonzero result code.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;

import app.core.HyLog;
import app.core.MiniAppHostProxy;

public class MiniAppStorage extends BaseMiniAppJavaModule {

    public static final String TAG = "MiniAppStorage";

    public static final String REACT_CLASS = "MiniAppStorage";

    public MiniAppStorage(ReactApplicationContext reactContext, ReactInstanceManager reactManager) {
        super(reactContext, reactManager);
    }

    @ReactMethod
    public void getItem(String dataKey, final Promise promise) {
        if (!tryCall("extsdk.storage.getItem", promise)) {
            return;
        }

        final MiniAppInfo miniAppInfo = getMiniAppInfo();
        ExtMain extMain = getExtMain();
        // Either missing piece rejects with -1 before any request is built.
        if (miniAppInfo == null || extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "mini app info is null");
            return;
        }

        // The request is scoped by the ext's author app id and uuid plus the host's live uid, so
        // one key is looked up separately for each live uid.
        GetStorageKeyReq request = new GetStorageKeyReq();
        request.appId = extMain.authorAppId;
        request.extUuid = extMain.extUuid;
        // The host proxy is chosen by the mini app's host id, the same id passed to the network
        // call below.
        request.pid = MiniAppHostProxy.getImpl(miniAppInfo.sHostId).getLiveInfo().getLiveUid();
        request.dataKey = dataKey;

        NetService.getStorageKey(miniAppInfo.sHostId, request,
                new RequestCallback<GetStorageKeyReq, GetStorageKeyResp>() {
            @Override
            public void onError(@NonNull GetStorageKeyReq request, @Nullable Exception error) {
                HyLog.errorTag(TAG, "getItem onError %s", error);
                ReactPromiseUtils.reject(promise, -1, "request getStorageKey failed", error);
            }

            @Override
            public void onResponse(@NonNull GetStorageKeyReq request, @NonNull GetStorageKeyResp response) {
                HyLog.debugTag(TAG, "getItem onResponse %s", response);
                int resCode = response.response.res;
                // A result code of 0 resolves with dataValue as is. Any other code becomes the
                // rejection code; for example, 5 rejects with code 5.
                if (resCode == 0) {
                    ReactPromiseUtils.resolve(promise, response.dataValue);
                } else {
                    ReactPromiseUtils.reject(promise, resCode, "request getStorageKey failed");
                }
            }
        });
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
