/*
 * Plain holder for one bridge message: a type string, an event id, a callback id and arbitrary
 * params.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

/**
 * JS CALLBACK 回调的消息体
 */
public class JsCallbackModel implements NoProguard {
    public String __msg_type;
    public String __event_id;
    public String __callback_id;
    public Object __params;
}
