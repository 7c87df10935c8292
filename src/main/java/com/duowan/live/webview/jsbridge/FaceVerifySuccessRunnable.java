/*
 * Delivers a face-verification success to the web page by building a result JSON with status 0,
 * message "ok" and code 0, and passing it to the bridge's jsCallback with the owning callback's
 * names.
 */
package com.duowan.live.webview.jsbridge;

import org.json.JSONObject;

import app.core.JsCallbackHelper;

public class FaceVerifySuccessRunnable implements Runnable {
    public final FaceVerifyReportCallback callback;

    public FaceVerifySuccessRunnable(FaceVerifyReportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        final JSONObject jsJson = JsCallbackHelper.outputJsonObject(0, "ok", 0);
        callback.bridge.jsCallback(callback.funcName, jsJson.toString(), callback.callbackName);
    }
}
