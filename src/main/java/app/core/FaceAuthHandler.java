/*
 * Runs face verification for a JavaScript caller in stages that hand off through callbacks.
 * startAuthAction requests a face id with the caller's parameters, asks IDynamicResInterceptor for
 * the SDK resources, and initialises the WbCloudFaceVerifySdk login. On login success,
 * authenticate starts the verification itself. One result map travels through every stage,
 * collecting sign, orderNo and then the scores or error fields, and is sent back through
 * JsCallbackUtils as success or as failure with a code.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.base.auth.helper.AuthWebParams;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

import java.util.HashMap;
import java.util.Map;

public class FaceAuthHandler {

    /**
     * Entry point once the SDK login has succeeded; it only forwards to doAuthAction.
     */
    public static void authenticate(Context context, Map result, JsCallback callback) {
        doAuthAction(context, result, callback);
    }

    /**
     * On success, adds liveRate, similarity and err_code 0 to the shared map and reports it
     * through succeed; on failure, reports the SDK's error code instead.
     */
    public static void doAuthAction(Context context, final Map<String, Object> resultMap, final JsCallback callback) {
        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, (WbFaceVerifyResult result) -> {
            if (result != null) {
                if (result.isSuccess()) {
                    MapUtils.put(resultMap, "liveRate", result.getLiveRate());
                    MapUtils.put(resultMap, "similarity", result.getSimilarity());
                    MapUtils.put(resultMap, "err_code", 0);
                    KLog.info("AuthTeenagerJsSdkHandler", "face success: detail message->liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                    JsCallbackUtils.succeed(callback, resultMap);
                } else {
                    // The error details are only read when the SDK supplies an error object.
                    WbFaceError err = result.getError();
                    if (err != null) {
                        MapUtils.put(resultMap, "errMsg", err.getDesc());
                        MapUtils.put(resultMap, "err_code", err.getCode());
                        String error2 = "face fail！domain=" + err.getDomain() + " ;code= " + err.getCode() + " ;desc=" + err.getDesc() + ";reason=" + err.getReason();
                        // For comparison-server failures the log line carries the live rate and
                        // similarity; other domains log the full domain, code, description and
                        // reason.
                        if (err.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                            KLog.info("AuthTeenagerJsSdkHandler", "compare fail，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                        } else {
                            KLog.info("AuthTeenagerJsSdkHandler", error2);
                        }
                    } else {
                        KLog.error("AuthTeenagerJsSdkHandler", "sdk return the error message is null");
                    }
                    // The error code is a string parsed with fallback 0, so a non-numeric code
                    // reports 0, while a missing error object reports -1 through the literal -1
                    // default.
                    JsCallbackUtils.failWithCode(callback, ParseUtil2.parseInt(err != null ? err.getCode() : "-1", 0), resultMap);
                }
            } else {
                KLog.error("AuthTeenagerJsSdkHandler", "sdk return the error message is null");
            }
        });
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static void startAuthAction(Context context, Object jsonObject, String sourceId, final JsCallback callback) {
        // Shared by all later callbacks; it is filled stage by stage and handed to JsCallbackUtils
        // as the reply.
        final Map<Object, Object> resultMap = new HashMap<>();
        if (jsonObject instanceof Map) {
            Map<String, Object> paramMap = (Map) jsonObject;
            JSONObject inputJson = new JSONObject();
            // All caller parameters go into a fastjson JSONObject, which is what requestFaceId
            // receives; sign is echoed back in the reply map.
            MapUtils.putAll(inputJson, paramMap);
            MapUtils.put(resultMap, "sign", MapUtils.get(paramMap, "sign", (Object) null));
            // userId defaults to the string 0 when absent, and a value that does not parse as a
            // long falls back to 0, so uid is 0 rather than an exception.
            final long uid = ParseUtil2.parseLong(String.valueOf(MapUtils.get(paramMap, "userId", "0")), 0L);
            KLog.info("AuthTeenagerJsSdkHandler", "doWzAuth uid " + uid);
            AuthWebParams.requestFaceId(inputJson, uid, sourceId, data -> {
                // Missing face-id data ends the flow: the caller gets code -1 with a user-facing
                // message.
                if (data == null) {
                    KLog.error("AuthTeenagerJsSdkHandler", "inputData is null !!!");
                    MapUtils.put(resultMap, "err_code", -1);
                    MapUtils.put(resultMap, "errMsg", "信息不匹配，请检查后再试");
                    JsCallbackUtils.failWithCode(callback, -1, resultMap);
                    return;
                }
                // The bundle carries the face-id data under inputData plus fixed SDK options: a
                // success page, black colour mode, video upload without a video check, and
                // comparison against the ID card.
                Bundle inputData = new Bundle();
                MapUtils.put(resultMap, "orderNo", data.orderNo);
                inputData.putSerializable("inputData", data);
                inputData.putBoolean("showSuccessPage", true);
                inputData.putString("colorMode", "black");
                inputData.putBoolean("videoUpload", true);
                inputData.putBoolean("videoCheck", false);
                inputData.putString("compareType", "idCard");
                // SDK initialisation is deferred until goToAuth reports its download result.
                ServiceCenter2.getService(IDynamicResInterceptor.class).goToAuth(isDlSuccess -> {
                    // If the download fails, the callback gets error -1.
                    if (isDlSuccess) {
                        WbCloudFaceVerifySdk.getInstance().initSdk(context, inputData, new WbCloudFaceVerifyLoginListener() {

                            @Override
                            public void onLoginSuccess() {
                                KLog.info("AuthTeenagerJsSdkHandler", "wzAuthLogin onLoginSuccess uid" + uid);
                                FaceAuthHandler.authenticate(context, resultMap, callback);
                            }

                            // Params-domain errors and other login errors differ only in the
                            // logged text; both put the SDK's code and description in the map and
                            // reply with the code parsed as in doAuthAction.
                            @Override
                            public void onLoginFailed(WbFaceError err) {
                                KLog.info("AuthTeenagerJsSdkHandler", "onLoginFailed!");
                                String error = "sdk return the error message is null";
                                if (err != null) {
                                    KLog.info("AuthTeenagerJsSdkHandler", "onLoginFailed! domain=" + err.getDomain() + " ;code= " + err.getCode() + " ;desc=" + err.getDesc() + ";reason=" + err.getReason());
                                    if (err.getDomain().equals("WBFaceErrorDomainParams")) {
                                        error = "face error params " + err.getDesc();
                                    } else {
                                        error = "face login sdk fail " + err.getDesc();
                                    }
                                    MapUtils.put(resultMap, "err_code", err.getCode());
                                    MapUtils.put(resultMap, "errMsg", err.getDesc());
                                }
                                KLog.error("AuthTeenagerJsSdkHandler", error);
                                JsCallbackUtils.failWithCode(callback, ParseUtil2.parseInt(err != null ? err.getCode() : "-1", 0), resultMap);
                            }
                        });
                    } else {
                        KLog.error("AuthTeenagerJsSdkHandler", "face sdk resource download failed");
                        MapUtils.put(resultMap, "err_code", -1);
                        JsCallbackUtils.failWithCode(callback, -1, resultMap);
                    }
                });
            });
            return;
        }
        // Any input that is not a Map, null included, ends here with only this log line.
        KLog.error("AuthTeenagerJsSdkHandler", "startAuthAction, jsonObject is null");
    }
}
