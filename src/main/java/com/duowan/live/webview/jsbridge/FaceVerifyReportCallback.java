/*
 * Receives the outcome of a face verification started for the web page, records it in an end
 * report keyed by the task id, and then answers the page. Each outcome posts a runnable to the
 * main thread, and the runnables read this object's bridge, funcName and callbackName fields to
 * build the JavaScript callback.
 */
package com.duowan.live.webview.jsbridge;

import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.common.verify.api.FaceVerifyCallback;
import com.dallevex.live.verify.VerifyCode;
import com.duowan.ark.util.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public class FaceVerifyReportCallback implements FaceVerifyCallback {

    public final RemoteJsBridge bridge;
    public final String taskId;
    public final String funcName;
    public final String callbackName;

    public FaceVerifyReportCallback(RemoteJsBridge bridge, String taskId, String funcName, String callbackName) {
        this.bridge = bridge;
        this.taskId = taskId;
        this.funcName = funcName;
        this.callbackName = callbackName;
    }

    @Override
    public void onFailed(final String message, final int code) {
        Map<String, Object> map = new HashMap<>();
        MapUtils2.put(map, "taskId", taskId);
        MapUtils2.put(map, "err", message);
        MapUtils2.put(map, "errCode", code);
        Func.report(VerifyCode.Code.END_FAIL, map);
        // The report is sent on whatever thread calls this method; only the page reply is posted
        // to the main thread.
        ThreadUtils.runOnMainThread(new FaceVerifyFailRunnable(this, message, code));
    }

    @Override
    public void onVerifySuccess(String data) {
        Map<String, Object> map = new HashMap<>();
        MapUtils2.put(map, "taskId", taskId);
        Func.report(VerifyCode.Code.END_SUCCESS, map);
        // The data string from the SDK is not forwarded; the page receives only a fixed success
        // result.
        ThreadUtils.runOnMainThread(new FaceVerifySuccessRunnable(this));
    }
}
