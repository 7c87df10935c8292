/*
 * Returns the cached report screenshot to the page as a Base64 string through a success callback,
 * ignoring the request data.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import app.core.CaptureCache;
import app.core.JsCallbackUtils;

public class HYWebTipOff extends BaseJsModule {
    @JsApi(compatible = true)
    public void getTipOffPicture(Object data, JsCallback callback) {
        String base64 = CaptureCache.loadTipOffCaptureAsBase64();
        JsCallbackUtils.succeed(callback, base64);
    }

    @Override
    public String getName() {
        return "HYTipOff";
    }
}
