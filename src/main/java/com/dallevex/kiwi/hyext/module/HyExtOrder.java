/*
 * Sends text that a mini-app submits in a server-side text report request and settles the
 * JavaScript promise from the reply. reportText checks the "hyExt.order.reportText" capability and
 * fills a TextReportSDKFormExtReq from the extension info, the current presenter and the "text"
 * field. It then runs an ExtInspectionUIWupFunction whose callbacks resolve or reject.
 */
package com.dallevex.kiwi.hyext.module;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.biz.wup.hyext.extinspection.ExtInspectionUIWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;

import app.core.ServiceCenter2;

public class HyExtOrder extends BaseMiniAppJavaModule {

    public static final String TAG = "HyExtOrder";

    public HyExtOrder(ReactApplicationContext reactContext,ReactInstanceManager reactInstanceManager) {
        super(reactContext,reactInstanceManager);
    }

    @ReactMethod
    public void reportText(ReadableMap configObj, final Promise promise) {
        if (!tryCall("hyExt.order.reportText", promise)) {
            HyExtLogger.debug(TAG, "[reportText] no permission");
            return;
        }

        // Null is passed as the default, so a missing "text" field sends null content.
        final String text = ReactHelper.safelyParseString(configObj, "text", null);
        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        if (getExtMain() != null) {
            req.appId = getExtMain().authorAppId;
            req.extUuid = getExtMain().extUuid;
        }

        //设置请求体中主播id
        req.pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // A presenter uid of 0 is replaced with 1, so the request never carries pid 0.
        if (req.pid == 0) {
            req.pid = 1;
        }

        //设置订单内容
        req.content = text;

        new ExtInspectionUIWupFunction(req) {
            @Override
            public void onResponse(TextReportSDKFormExtResp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (promise == null || response == null) {
                    return;
                }

                // Only ret 1 counts as success; any other value rejects with code 9010, the
                // server's msg and 1018.
                if (response.ret == 1) {
                    ReactPromiseUtils.resolve(promise);
                } else {
                    ReactPromiseUtils.reject(promise, 9010, response.msg, 1018);
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                // Transport errors reject with the same codes, using the exception text as the
                // message.
                ReactPromiseUtils.reject(promise, 9010, e.toString(), 1018);
            }
        }.execute();
    }


    @Override
    public String getName() {
        return "HYExtOrder";
    }

}
