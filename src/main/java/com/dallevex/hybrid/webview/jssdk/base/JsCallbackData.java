/*
 * Pairs a result code with an arbitrary payload for a JavaScript callback; both fields are public
 * and mutable.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

/**
 * JS CALLBACK 回调的消息体
 */
public class JsCallbackData implements NoProguard {
    public int errorCode;
    public Object data;

    public JsCallbackData(int errorCode, Object data) {
        this.errorCode = errorCode;
        this.data = data;
    }
}
