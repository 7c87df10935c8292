/*
 * Runs face verification for a web page and sends the outcome back through the page's JsCallback.
 * doWzAuth copies the page payload into a JSON object, gets SDK input data from
 * AuthWebParams.requestFaceId, waits for IDynamicResInterceptor.goToAuth to report true, then logs
 * in to WbCloudFaceVerifySdk with initSdk. Only onLoginSuccess calls startAuth, which hands the
 * same response map to doAuthAction to launch the verify screen. That map gathers sign and orderNo
 * first, then either the result scores or the error fields, so each reply in this flow is built
 * from it.
 */
package com.duowan.kiwi.base.auth.hyweb.faceauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.api.OldInterceptorCallback;
import com.duowan.kiwi.base.auth.helper.AuthWebParams;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

public class AuthAccountJsSdkHandlerForHYWeb {

    /**
     * Same tag value as AuthFaceIdJsSdkHandlerForHYWeb, so both handlers log under one name.
     */
    private static final String TAG = "AuthAccountJsSdkHandler";

    /**
     * Second stage of doWzAuth, reached only from onLoginSuccess after initSdk; params is the
     * response map that doAuthAction fills and sends back.
     */
    public static void startAuth(Context context, Map params, JsCallback callback) {
        //人脸核身
        doAuthAction(context, params, callback);
    }


    // 人脸核身 静默登录后真的直接进行人脸核身
    public static void doWzAuth(final Context context, Object params, String from, final JsCallback callback) {

        // Read once and kept final so the nested listeners can use it for the request and log
        // lines.
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        KLog.info(TAG, "doWzAuth uid: " + uid);

        // Collects everything sent back to the page; every listener below writes into it, and on
        // login success it becomes doAuthAction's params.
        final Map respMap = new HashMap();
        // Only a Map payload is handled; anything else, null included, falls to the else branch.
        if (params instanceof Map) {
            Map m = (Map)params;
            final JSONObject jsonObject = new JSONObject();
            MapUtils.putAll(jsonObject, m);
            // The page's sign is echoed back, with "" passed as the fallback, so later replies
            // carry it.
            MapUtils.put(respMap, "sign", MapUtils.get(m, "sign", ""));

            // Everything after this, including the resource check and SDK login, runs inside this
            // callback once the input data arrives.
            AuthWebParams.requestFaceId(jsonObject, uid, from, new AuthWebParams.DataResultCallback() {
                @Override
                public void onResult(WbCloudFaceVerifySdk.InputData inputData) {
                    // No usable input data came back; the page gets code -1 with a message asking
                    // the user to check their information.
                    if (inputData == null) {
                        KLog.error(TAG, "inputData is null !!!");
                        MapUtils.put(respMap, "err_code", -1);
                        MapUtils.put(respMap, "errMsg", "信息不匹配，请检查后再试");
                        JsCallbackUtils.failWithCode(callback, -1, respMap);
                        return;
                    }
                    // initSdk reads the input data and these display and upload options from the
                    // Bundle; orderNo is also copied into the reply so the page can match the
                    // result to its order.
                    final Bundle bundle = new Bundle();
                    MapUtils.put(respMap, "orderNo", inputData.orderNo);
                    bundle.putSerializable("inputData", inputData);
                    bundle.putBoolean("showSuccessPage", true);
                    bundle.putString("colorMode", "black");
                    bundle.putBoolean("videoUpload", true);
                    bundle.putBoolean("videoCheck", false);
                    bundle.putString("compareType", "idCard");

                    // The SDK is only started when goToAuth reports true; on false the callback
                    // gets error -1.
                    ServiceCenter2.getService(IDynamicResInterceptor.class).goToAuth(new OldInterceptorCallback<Boolean>() {
                        @Override
                        public void onCallback(Boolean aBoolean) {
                            if (aBoolean) {
                                WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
                                    @Override
                                    public void onLoginFailed(WbFaceError wbFaceError) {
                                        String message;
                                        // Stays 0 when the SDK passes a null error, so that case
                                        // replies with code 0 and no err_code entry.
                                        int iRetCode = 0;
                                        KLog.info(TAG, "onLoginFailed!");
                                        if (wbFaceError != null) {
                                            KLog.info(TAG, "onLoginFailed! " + "domain=" + wbFaceError.getDomain()
                                                    + " ;code= " + wbFaceError.getCode()
                                                    + " ;desc=" + wbFaceError.getDesc()
                                                    + ";reason=" + wbFaceError.getReason());

                                            // The domain only picks the log text; both branches
                                            // reply the same way.
                                            if (wbFaceError.getDomain().equals("WBFaceErrorDomainParams")) {
                                                message = "face error params " + wbFaceError.getDesc();
                                            } else {
                                                message = "face login sdk fail " + wbFaceError.getDesc();
                                            }
                                            // The SDK code is a string: it is parsed for the
                                            // callback code with 0 as fallback, while the raw
                                            // string goes into err_code.
                                            iRetCode = ParseUtil2.parseInt(wbFaceError.getCode(), 0);
                                            MapUtils.put(respMap, "errMsg", wbFaceError.getDesc());
                                            MapUtils.put(respMap, "err_code", wbFaceError.getCode());
                                        } else {
                                            message = "sdk return the error message is null";
                                        }
                                        KLog.error(TAG, message);
                                        JsCallbackUtils.failWithCode(callback, iRetCode, respMap);
                                    }

                                    @Override
                                    public void onLoginSuccess() {

                                        KLog.info(TAG, "wzAuthLogin onLoginSuccess uid" + uid);
                                        // Passes respMap, already holding sign and orderNo, so the
                                        // verify result lands in the same map.
                                        startAuth(context, respMap, callback);
                                    }
                                });
                            } else {
                                KLog.error(TAG, "face sdk resource download failed");
                                MapUtils.put(respMap, "err_code", -1);
                                JsCallbackUtils.failWithCode(callback, -1, respMap);
                            }
                        }
                    });
                }
            });
        } else {
            // No reply reaches the page on this path.
            KLog.error(TAG, "doWzAuth uid: " + uid + ", jsonObject is null");
        }
    }

    /**
     * Launches the SDK's verify screen and answers the callback from onFinish; params is changed
     * in place and returned as the reply.
     */
    public static void doAuthAction(Context context, final Map<String, Object> params, JsCallback callback) {
        // A non-Activity context returns here without answering the callback.
        if (!(context instanceof Activity)) {
            KLog.error(TAG, "WbCloudFaceVerifySdk Context Must be activity");
            return;
        }

        //启动人脸识别活体检测页面
        try {
            // The try covers only this start call; a RuntimeException from it shows a toast and
            // leaves the callback unanswered.
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {

                @Override
                public void onFinish(WbFaceVerifyResult result) {
                    if (result != null) {
                        if (result.isSuccess()) {
                            MapUtils.put(params, "liveRate", result.getLiveRate());
                            MapUtils.put(params, "similarity", result.getSimilarity());
                            MapUtils.put(params, "err_code", 0);
                            KLog.info(TAG, "face success: detail message->liveRate=" + result.getLiveRate()
                                    + "; similarity=" + result.getSimilarity());
                            JsCallbackUtils.succeed(callback, params);
                        } else {
                            // On failure, the description and raw code string are copied into
                            // params when the SDK supplies an error.
                            WbFaceError error = result.getError();
                            if (error != null) {
                                MapUtils.put(params, "errMsg", error.getDesc());
                                MapUtils.put(params, "err_code", error.getCode());
                                String strTip = "face fail！domain=" + error.getDomain()
                                        + " ;code= " + error.getCode()
                                        + " ;desc=" + error.getDesc()
                                        + ";reason=" + error.getReason();
                                // For comparison-server failures the log records live rate and
                                // similarity instead of the error text.
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    KLog.info(TAG, "compare fail，liveRate=" + result.getLiveRate() + "; similarity="
                                            + result.getSimilarity());
                                } else {
                                    KLog.info(TAG, strTip);
                                }

                            } else {
                                KLog.error(TAG, "sdk return the error message is null");
                            }
                            // The code comes from the error's string, or from "-1" when the error
                            // is null, so a failure without an error object still replies -1.
                            JsCallbackUtils.failWithCode(callback, ParseUtil2.parseInt(error != null ? error.getCode() : "-1", 0), params);
                        }
                    } else {
                        // A null result is only logged; the page gets no reply.
                        KLog.error(TAG, "sdk return the error message is null");
                    }
                }
            });
        } catch (RuntimeException e) {
            ToastUtil.showToast("认证失败，请稍后重试");
        }
    }

}
