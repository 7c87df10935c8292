/*
 * Runs face verification from parameters the web page already holds and sends the outcome back
 * through its JsCallback. doFaceIdAuth builds the SDK input data directly from payload fields
 * faceId, orderNo, wbAppId, version, nonce and sign plus the logged-in uid, with no server
 * request. It then waits for IDynamicResInterceptor.goToAuth to report true, logs in with initSdk,
 * and on success calls startAuth, which passes one shared response map to doAuthAction to launch
 * the verify screen and fill in scores or error fields.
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
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

/**
 * 跟人脸核身接口不同的是 faceId orderNo 等参数都是前端传回来的
 */
public class AuthFaceIdJsSdkHandlerForHYWeb {

    /**
     * Same tag value as AuthAccountJsSdkHandlerForHYWeb, so logs from both handlers share one
     * name.
     */
    private static final String TAG = "AuthAccountJsSdkHandler";

    /**
     * Reached from onLoginSuccess after initSdk; params is the response map that doAuthAction
     * fills and returns.
     */
    public static void startAuth(Context context, Map params, JsCallback callback) {
        //人脸核身
        doAuthAction(context, params, callback);
    }


    // 人脸核身  login 成功后直接进行人脸核身
    public static void doFaceIdAuth(final Context context, Object params, String from, final JsCallback callback) {

        // Captured once and final so the nested listeners can use it; it also becomes the user id
        // inside InputData.
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        KLog.info(TAG, "doWzAuth uid: " + uid);

        // Collects everything returned to the page; it is handed to doAuthAction after login so
        // one map carries the whole reply.
        final Map respMap = new HashMap();
        // Non-Map payloads, null included, go to the else branch.
        if (params instanceof Map) {
            Map m = (Map)params;
            final JSONObject jsonObject = new JSONObject();
            MapUtils.putAll(jsonObject, m);
            // The page's sign is echoed back, with "" as fallback, so each later reply carries it.
            MapUtils.put(respMap, "sign", MapUtils.get(m, "sign", ""));

            // Each field comes straight from the page; fastjson's getString yields null for a
            // missing key, and that null is passed into InputData as is.
            WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                    jsonObject.getString("faceId"),
                    jsonObject.getString("orderNo"),
                    jsonObject.getString("wbAppId"),
                    jsonObject.getString("version"),
                    jsonObject.getString("nonce"),
                    String.valueOf(uid),
                    jsonObject.getString("sign"),
                    FaceVerifyStatus.Mode.GRADE,
                    from);
            // initSdk reads the input data and these display and upload options from the Bundle;
            // orderNo is copied into the reply so the page can match it.
            final Bundle bundle = new Bundle();
            MapUtils.put(respMap, "orderNo", inputData.orderNo);
            bundle.putSerializable("inputData", inputData);
            bundle.putBoolean("showSuccessPage", true);
            bundle.putString("colorMode", "black");
            bundle.putBoolean("videoUpload", true);
            bundle.putBoolean("videoCheck", false);
            bundle.putString("compareType", "idCard");

            ServiceCenter2.getService(IDynamicResInterceptor.class).goToAuth(new OldInterceptorCallback<Boolean>() {
                @Override
                public void onCallback(Boolean aBoolean) {
                    // Only a true result from goToAuth starts the SDK; false answers the page
                    // with error -1.
                    if (aBoolean) {
                        // SDK login comes first; the verify screen starts only from
                        // onLoginSuccess.
                        WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
                            @Override
                            public void onLoginFailed(WbFaceError wbFaceError) {
                                String message;
                                // Stays 0 when the SDK gives no error object, so that case replies
                                // with code 0 and no err_code.
                                int iRetCode = 0;
                                KLog.info(TAG, "onLoginFailed!");
                                if (wbFaceError != null) {
                                    KLog.info(TAG, "onLoginFailed! " + "domain=" + wbFaceError.getDomain()
                                            + " ;code= " + wbFaceError.getCode()
                                            + " ;desc=" + wbFaceError.getDesc()
                                            + ";reason=" + wbFaceError.getReason());

                                    // The domain changes only the log message; the reply is the
                                    // same in both branches.
                                    if (wbFaceError.getDomain().equals("WBFaceErrorDomainParams")) {
                                        message = "face error params " + wbFaceError.getDesc();
                                    } else {
                                        message =  "face login sdk fail " + wbFaceError.getDesc();
                                    }
                                    // Parsed from the SDK's string code with 0 as fallback for the
                                    // callback, while err_code keeps the raw string.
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
                                // Hands on respMap with sign and orderNo so the verify result is
                                // added to the same map.
                                startAuth(context, respMap, callback);
                            }
                        });
                    } else {
                        // goToAuth reported false; the log text treats this as failed face SDK
                        // resource download.
                        KLog.error(TAG, "face sdk resource download failed");
                        MapUtils.put(respMap, "err_code", -1);
                        JsCallbackUtils.failWithCode(callback, -1, respMap);
                    }
                }
            });

        } else {
            // The page receives no reply on this path.
            KLog.error(TAG, "doWzAuth uid: " + uid + ", jsonObject is null");
    }

    }

    /**
     * Starts the verify screen and replies from onFinish; params is mutated in place and sent
     * back.
     */
    public static void doAuthAction(Context context, final Map<String, Object> params, JsCallback callback) {
        // Without an Activity the method returns and the callback is never answered.
        if (!(context instanceof Activity)) {
            KLog.error(TAG, "WbCloudFaceVerifySdk Context Must be activity");
            return;
        }

        //启动人脸识别活体检测页面
        try {
            // Only this start call is inside the try; an Exception from it shows a toast and sends
            // no reply.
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
                            // When present, the error's description and raw code are written into
                            // params before replying.
                            WbFaceError error = result.getError();
                            if (error != null) {
                                MapUtils.put(params, "errMsg", error.getDesc());
                                MapUtils.put(params, "err_code", error.getCode());
                                String strTip = "face fail！domain=" + error.getDomain()
                                        + " ;code= " + error.getCode()
                                        + " ;desc=" + error.getDesc()
                                        + ";reason=" + error.getReason();
                                // Comparison-server failures log the live rate and similarity
                                // rather than the error details.
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    KLog.info(TAG, "compare fail，liveRate=" + result.getLiveRate() + "; similarity="
                                            + result.getSimilarity());
                                } else {
                                    KLog.info(TAG, strTip);
                                }

                            } else {
                                KLog.error(TAG, "sdk return the error message is null");
                            }
                            // A null error feeds "-1" to the parser, so such failures reply with
                            // code -1.
                            JsCallbackUtils.failWithCode(callback, ParseUtil2.parseInt(error != null ? error.getCode() : "-1", 0), params);
                        }
                    } else {
                        // A null result is logged without answering the page.
                        KLog.error(TAG, "sdk return the error message is null");
                    }
                }
            });
        }catch (Exception e) {
            ToastUtil.showToast("认证失败，请稍后重试");
        }
    }

}
