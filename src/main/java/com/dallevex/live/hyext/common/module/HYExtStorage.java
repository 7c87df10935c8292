/*
 * Gives an extension a key-value store backed by server calls, each keyed by the author app id,
 * the extension uuid and the login uid, with a local substitute. Each of the four methods first
 * asks ExtLocalStorage whether mock mode is on. If it is, the method works on that local store and
 * resolves at once, skipping the permission and extension checks. Otherwise the method checks
 * permission and extension info and builds the matching request. It then executes an
 * ExtCapabilityUIWupFunction call whose onResponse settles the promise from the common response
 * block and whose onError rejects with "failed".
 */
package com.dallevex.live.hyext.common.module;

import com.android.volley.VolleyError;
import com.duowan.MidExtCapability.DelStorageKeyReq;
import com.duowan.MidExtCapability.DelStorageKeyResp;
import com.duowan.MidExtCapability.GetStorageAllKeysReq;
import com.duowan.MidExtCapability.GetStorageAllKeysResp;
import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtCapability.SetStorageReq;
import com.duowan.MidExtCapability.SetStorageResp;
import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.ExtCapabilityUIWupFunction;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ExtLocalStorage;
import app.core.PromiseErrors;
import app.core.LogUtil3;

public class HYExtStorage extends BaseHyExtModule {
    public static final String REACT_CLASS = "HYExtStorage";
    public static final String TAG = "HyExtStorage";

    public static final String KEY_SP_EXT_KV_MOCK = "key_sp_ext_kv_mock";

    public HYExtStorage(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void setItem(final String dataKey, String dataValue, final Promise promise) {
        if (ExtLocalStorage.getInstance().isMockEnabled()) {
            ExtLocalStorage.getInstance().put(dataKey, dataValue);
            promise.resolve(true);
            return;
        }
        if (!canInvoke("hyExt.storage.setItem")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            promise.reject("ext info is null");
            return;
        }
        SetStorageReq req = new SetStorageReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        req.dataKey = dataKey;
        req.dataValue = dataValue;
        new ExtCapabilityUIWupFunction.setStorage(req) {
            @Override
            public void onResponse(SetStorageResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil3.debugf(TAG, "setItem onResponse %s", response);
                ExtCommonResponse r = response.response;
                if (r != null && r.res == 0) {
                    promise.resolve(true);
                } else {
                    promise.reject("failed");
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                LogUtil3.errorf(TAG, "setItem onError %s", error);
                promise.reject("failed");
            }
        }.execute();
    }

    @ReactMethod
    public void getItem(final String dataKey, final Promise promise) {
        if (ExtLocalStorage.getInstance().isMockEnabled()) {
            String result = ExtLocalStorage.getInstance().get(dataKey);
            promise.resolve(result == null ? "" : result);
            return;
        }
        if (!canInvoke("hyExt.storage.getItem")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            promise.reject("ext info is null");
            return;
        }
        GetStorageKeyReq req = new GetStorageKeyReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        req.dataKey = dataKey;
        new ExtCapabilityUIWupFunction.getStorageKey(req) {
            @Override
            public void onResponse(GetStorageKeyResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil3.debugf(TAG, "getItem onResponse %s", response);
                ExtCommonResponse r = response.response;
                if (r != null && r.res == 0) {
                    promise.resolve(response.dataValue);
                } else {
                    promise.reject("failed");
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                LogUtil3.errorf(TAG, "getItem onError %s", error);
                promise.reject("failed");
            }
        }.execute();
    }

    @ReactMethod
    public void removeItem(final String dataKey, final Promise promise) {
        if (ExtLocalStorage.getInstance().isMockEnabled()) {
            ExtLocalStorage.getInstance().remove(dataKey);
            promise.resolve(true);
            return;
        }
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            promise.reject("ext info is null");
            return;
        }
        if (!canInvoke("hyExt.storage.removeItem")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        DelStorageKeyReq req = new DelStorageKeyReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        req.dataKey = dataKey;
        new ExtCapabilityUIWupFunction.delStorageKey(req) {
            @Override
            public void onResponse(DelStorageKeyResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil3.debugf(TAG, "removeItem onResponse %s", response);
                // A missing response block rejects with "failed".
                if (response.response == null) {
                    promise.reject("failed");
                    return;
                }
                int res = response.response.res;
                if (res == 0) {
                    promise.resolve(true);
                } else {
                    // A nonzero result rejects with the result code as the error code and the
                    // server msg as the message, unlike setItem and getItem.
                    promise.reject(String.valueOf(res), response.response.msg);
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                LogUtil3.errorf(TAG, "removeItem onError %s", error);
                promise.reject("failed");
            }

        }.execute();
    }

    @ReactMethod
    public void getKeys(final Promise promise) {
        if (ExtLocalStorage.getInstance().isMockEnabled()) {
            List<String> keys = ExtLocalStorage.getInstance().getStorageKey();
            WritableMap writableMap = Arguments.createMap();
            WritableArray keyArray = Arguments.createArray();
            // When FP.empty reports the list empty, the loop is skipped and an empty array is
            // stored under "keys".
            if (!FP.empty(keys)) {
                for (String key : keys) {
                    keyArray.pushString(key);
                }
            }
            writableMap.putArray("keys", keyArray);
            promise.resolve(writableMap);
            return;
        }
        if (!canInvoke("hyExt.storage.getKeys")) {
            PromiseErrors.rejectWithCode(promise, "9015", "权限校验失败");
            return;
        }
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            promise.reject("ext info is null");
            return;
        }
        GetStorageAllKeysReq req = new GetStorageAllKeysReq();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        new ExtCapabilityUIWupFunction.getStorageAllKeys(req) {
            @Override
            public void onResponse(GetStorageAllKeysResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil3.debugf(TAG, "getKeys onResponse %s", response);
                ExtCommonResponse r = response.response;
                // On success each key from dataKeys is pushed in the order the server returned it,
                // and an empty list resolves an empty array.
                if (r != null && r.res == 0) {
                    WritableArray array = Arguments.createArray();
                    List<String> keys = response.dataKeys;
                    if (!FP.empty(keys)) {
                        for (String key : keys) {
                            array.pushString(key);
                        }
                    }
                    promise.resolve(array);
                } else {
                    // A null response block also reaches this branch and rejects with "failed".
                    if (r == null) {
                        promise.reject("failed");
                    } else {
                        // A nonzero result rejects with its code and message, matching removeItem.
                        promise.reject(String.valueOf(r.res), r.msg);
                    }
                }
            }

            @Override
            public void onError(VolleyError error) {
                super.onError(error);
                LogUtil3.errorf(TAG, "getKeys onError %s", error);
                promise.reject("failed");
            }
        }.execute();
    }
}
