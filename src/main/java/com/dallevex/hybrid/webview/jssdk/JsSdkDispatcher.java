/*
 * Bridge object exposed to page script: it answers module-info queries and receives posted JSON
 * messages, parses them into JsParamsModel and routes calls and event subscriptions to the web
 * view's JsSdkModuleManager. The web view is held weakly so the bridge does not keep it alive, and
 * each entry point does nothing once it has been collected.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.lang.ref.WeakReference;

/**
 * describe ：用于拦截JS SDK发送的信息，解析回调给对应的JS SDK实例
 */

public class JsSdkDispatcher {
    public final WeakReference<IHYWebView> mWebRef;

    public JsSdkDispatcher(IHYWebView webView) {
        mWebRef = new WeakReference<>(webView);
    }

    /**
     * Returns the JSON module list for the web view's business type, or an empty string when the
     * view is gone.
     */
    @JavascriptInterface
    public String getModuleInfo() {
        WebLog.info("[JSSDK]", "[getModuleInfo]");
        String moduleInfo = "";
        final IHYWebView webView = mWebRef.get();
        if (webView != null) {
            moduleInfo = JsSdkModuleInfoHolder.instance().getModuleInfo(webView.getBusiType());
            WebLog.debug("[JSSDK]", "getModuleInfo: %s", moduleInfo);
        }

        return moduleInfo;
    }

    @JavascriptInterface
    public void postMessage(final String params) {
        WebLog.info("[JSSDK]", "postMessage, params = %s", params);
        if (TextUtils.isEmpty(params)) {
            return;
        }

        final JsParamsModel paramsModel = JsonUtils.parseJson(params, JsParamsModel.class);
        final IHYWebView webView = mWebRef.get();
        // The web view may veto a message before dispatch; a null parse result is dropped later in
        // dispatchMessage.
        if (webView != null && webView.shouldDispatchMessage(paramsModel)) {
            dispatchMessage(paramsModel);
        }
    }

    /**
     * 将JS SDK的消息转发给对应的原生模块
     *
     * @param paramsModel Js端传入的数据
     */
    private void dispatchMessage(JsParamsModel paramsModel) {
        if (paramsModel == null) {
            return;
        }

        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }

        final IHYWebView webView = mWebRef.get();
        // A null message type is dropped here, since switching on a String dereferences
        // it.
        if (paramsModel.__msg_type == null) {
            return;
        }
        // For example {"__msg_type":"call","module":"m","func":"f","__callback_id":"1"} becomes
        // invoke("m", "f", params, "1"); unknown types are ignored.
        switch (paramsModel.__msg_type) {
            case "call":
                // 调用回调通信
                dispatchCall(webView, paramsModel);
                break;
            case "on":
            case "off":
                // 事件通信
                dispatchOnOff(webView, paramsModel);
                break;
            default:
                break;
        }
    }

    private void dispatchCall(IHYWebView webView, JsParamsModel paramsModel) {
        final JsSdkModuleManager moduleManager = webView.getJsSdkModuleManager();
        if (moduleManager != null) {
            moduleManager.invoke(paramsModel.module, paramsModel.func, paramsModel.params, paramsModel.__callback_id);
        }
    }

    private void dispatchOnOff(IHYWebView webView, JsParamsModel paramsModel) {
        final JsSdkModuleManager moduleManager = webView.getJsSdkModuleManager();
        if (moduleManager != null) {
            // Only the on branch passes params; any other type reaching here, which
            // dispatchMessage limits to off, unsubscribes.
            if ("on".equals(paramsModel.__msg_type)) {
                moduleManager.on(paramsModel.module, paramsModel.__event_id, paramsModel.params);
            } else {
                moduleManager.off(paramsModel.module, paramsModel.__event_id);
            }
        }
    }

}
