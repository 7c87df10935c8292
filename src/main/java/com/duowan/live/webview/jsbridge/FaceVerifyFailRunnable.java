/*
 * Carries a face-verification failure back to the web page. run builds a result JSON with status
 * 1, the failure message and code, then hands it to the bridge's jsCallback using the owning
 * callback's function and callback names.
 */
package com.duowan.live.webview.jsbridge;

import org.json.JSONObject;

import app.core.JsCallbackHelper;

public class FaceVerifyFailRunnable implements Runnable {
    public final FaceVerifyReportCallback callback;
    public final String message;
    public final int code;

    public FaceVerifyFailRunnable(FaceVerifyReportCallback callback, String message,
            int code) {
        this.callback = callback;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        final JSONObject jsJson = JsCallbackHelper.outputJsonObject(1, message, code);
        callback.bridge.jsCallback(callback.funcName, jsJson.toString(), callback.callbackName);
    }
}
