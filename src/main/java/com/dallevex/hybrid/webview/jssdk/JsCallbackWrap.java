/*
 * Carries a call's callback id and whether the call named a module, which decides the reply's
 * shape.
 */
package com.dallevex.hybrid.webview.jssdk;

/**
 * describe ：携带额外参数的回调包装类
 */

public class JsCallbackWrap {
    public String mCallbackId;
    public boolean mHasModuleName;

    public JsCallbackWrap(String callbackId, boolean hasModuleName) {
        mHasModuleName = hasModuleName;
        mCallbackId = callbackId;
    }
}
