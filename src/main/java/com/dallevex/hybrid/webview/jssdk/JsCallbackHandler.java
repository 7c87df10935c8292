/*
 * Receives a finished native call's result code and data for its callback.
 */
package com.dallevex.hybrid.webview.jssdk;

public interface JsCallbackHandler {
    void onCallback(JsCallbackWrap callbackWrap, int code, Object data);
}
