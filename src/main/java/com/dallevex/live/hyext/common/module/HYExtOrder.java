/*
 * Submits text supplied by an extension for a server-side audit and reports the verdict to
 * JavaScript. reportText reads the text field from the payload and checks extension info and
 * permission. It then sends a TextReportSDKFormExtReq through the IReactCommonWup service on an IO
 * thread and handles the reply on the main thread. The subscription is bound to this module's
 * lifecycle through RxLife.
 */
package com.dallevex.live.hyext.common.module;

import android.text.TextUtils;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.hyext.common.base.BaseHyExtModule;
import com.dallevex.live.hyext.common.wup.IReactCommonWup;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rn.api.IRNInfoProvider;
import com.dallevex.mtp.hyns.NS;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.PromiseErrors;

public class HYExtOrder extends BaseHyExtModule {

    public static final String TAG = "HYExtOrder";

    public HYExtOrder(ReactApplicationContext reactContext, ReactInstanceManager manager) {
        super(reactContext, manager);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void reportText(ReadableMap payload, final Promise promise) {
        String text = "";
        if (payload.hasKey("text")) {
            text = payload.getString("text");
        }
        if (TextUtils.isEmpty(text)) {
            promise.resolve(Boolean.TRUE);
            return;
        }
        ExtMain extInfo = getExtInfo();
        if (extInfo == null) {
            PromiseErrors.rejectUnsupportedOperation(promise);
            return;
        }
        if (!canInvoke("hyExt.order.reportText", promise)) {
            return;
        }
        // The request carries the RN info provider's user id, the extension's app id and uuid, the
        // login uid and the text as content.
        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        req.tId = BaseApi.getApi(IRNInfoProvider.class).getMidExtCommUserId();
        req.appId = extInfo.authorAppId;
        req.extUuid = extInfo.extUuid;
        req.pid = LoginApi.getUid();
        req.content = text;
        NS.get(IReactCommonWup.class).zhixuAudit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new WupObserver<TextReportSDKFormExtResp>() {
                    @Override
                    public void onError(Throwable e) {
                        ReactLog.error(TAG, "reportText->onError:%s ", e.getMessage());
                        PromiseErrors.rejectWithResult(promise, "9069", "秩序审核文本失败");
                    }

                    @Override
                    public void onNext(TextReportSDKFormExtResp respons) {
                        // The audit passes only when ret equals 1, which resolves with no value.
                        // Any other ret rejects with code 9010 and the server's msg.
                        if (promise != null && respons != null) {
                            if (respons.ret == 1) {
                                ReactPromiseUtils.resolve(promise);
                            } else {
                                ReactPromiseUtils.reject(promise, "9010", respons.msg);
                            }
                        }
                    }
                });
    }
}
