/*
 * Records one @JsApi method found by JsModuleHolder, with flags for whether it takes a JsCallback
 * and whether it takes any other parameter; invoke uses the flags to build the argument list.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import java.lang.reflect.Method;

/**
 * jssdk的method信息
 */
public class MethodInfo {
    public Method mMethod;
    public boolean mHasCallback;
    public boolean mHasParam;

    public MethodInfo(Method method, boolean hasParam, boolean hasCallback) {
        mMethod = method;
        mHasParam = hasParam;
        mHasCallback = hasCallback;
    }

    public Method getMethod() {
        return mMethod;
    }

    public boolean hasCallback() {
        return mHasCallback;
    }

    public boolean hasParam() {
        return mHasParam;
    }
}
