/*
 * Reads a mini-app's stored value for a key and returns it to React Native JavaScript. When
 * RNExtMockDataCenter reports mock mode, getItem answers from a local Config store named by
 * KEY_SP_EXT_KV_MOCK. Otherwise it builds a GetStorageKeyReq from the extension info and the
 * current presenter and resolves from the server reply.
 */
package com.dallevex.kiwi.hyext.module;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.kiwi.hyext.mock.RNExtMockDataCenter;
import com.dallevex.kiwi.hyext.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import app.core.ServiceCenter2;

public class HyExtStorage extends BaseMiniAppJavaModule {

    public static final String REACT_CLASS = "HYExtStorage";
    public static final String TAG = "HyExtStorage";
    /**
     * Name of the local Config store used for mock lookups in getItem.
     */
    public static final String KEY_SP_EXT_KV_MOCK = "key_sp_ext_kv_mock";

    public HyExtStorage(ReactApplicationContext reactContext,ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
    }

    @ReactMethod
    public void getItem(String dataKey, final Promise p) {
        // In mock mode an absent key resolves to an empty string, and no request is sent.
        if (RNExtMockDataCenter.isOpen()) {
            if (p != null) {
                p.resolve(Config.getInstance(BaseApp.gContext,KEY_SP_EXT_KV_MOCK).getString(dataKey, ""));
            }
            return;
        }
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            // Without ExtMain there is no appId or uuid for the request, so the call rejects
            // before anything is sent.
            p.reject("ext info is null");
            return;
        }

        //请求数据
        GetStorageKeyReq request = new GetStorageKeyReq();
        request.appId = extMain.authorAppId;
        request.extUuid = extMain.extUuid;
        request.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        request.dataKey = dataKey;
        new WupFunction.ExtCapabilityUIWupFunction.getStorageKey(request) {
            @Override
            public void onResponse(GetStorageKeyResp response, Transporter<?, ?> transporter) {
                super.onResponse(response, transporter);
                HyExtLogger.debug(TAG, "getItem onResponse %s", response);
                // A res of 0 in the nested response means success and resolves with dataValue; any
                // other res rejects with "failed".
                if (response.response.res == 0) {
                    p.resolve(response.dataValue);
                } else {
                    p.reject("failed");
                }
            }

            @Override
            public void onError(DataException error, Transporter<?, ?> transporter) {
                super.onError(error, transporter);
                HyExtLogger.error(TAG, "getItem onError %s", error);
                // Transport errors reject with the same "failed" message, so JavaScript cannot
                // tell them apart from a non-zero res.
                p.reject("failed");
            }
        }.execute();

    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
