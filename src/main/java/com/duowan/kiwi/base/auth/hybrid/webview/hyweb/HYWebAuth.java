/*
 * JS bridge module, named "HYAuth", that exposes three face-verify calls to web pages. Each call
 * fails the JS callback at once when the web action is null. Otherwise it switches to the main
 * thread, looks up IAuthComponent and starts the account, face-id or teenager flow with the web
 * view's context and the licence key. Results then flow back through the same callback.
 */
package com.duowan.kiwi.base.auth.hybrid.webview.hyweb;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.auth.hybrid.R;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import app.core.JsCallbackUtils;
import app.core.ServiceCenter2;

public class HYWebAuth extends BaseJsModule {

    public static final String TAG = "HYWebAuth";
    /**
     * The value is read from a string resource when the class loads, so BaseApp.gContext must be
     * set before this module is first used.
     */
    public static final String KEY_LICENCE = BaseApp.gContext.getString(R.string.key_wz_risk_manage_licence);

    @JsApi(compatible = true)
    public void startWBFaceVerify(final Object webaction, final JsCallback jsCallback) {
        if (ArkValue.debuggable())
            KLog.debug(TAG, "startWBFaceVerify");
        if (webaction == null) {
            JsCallbackUtils.fail(jsCallback, null);
            return;
        }

        final IHYWebView webView = getWebView();
        // When the module has no web view, nothing starts and the callback is never answered.
        if (webView != null) {
            BaseApp.runOnMainThread(() -> {
                ServiceCenter2.getService(com.duowan.kiwi.base.auth.api.IAuthComponent.class)
                        .startAuthActionForAccount(webView.getContext(), webaction, KEY_LICENCE, jsCallback);
            });
        }
    }

    @JsApi(compatible = true)
    public void startWBFaceVerifyFaceId(final Object webaction, final JsCallback jsCallback) {
        if (ArkValue.debuggable())
            KLog.debug(TAG, "startWBFaceVerifyFaceId");
        if (webaction == null) {
            JsCallbackUtils.fail(jsCallback, null);
            return;
        }

        final IHYWebView webView = getWebView();
        if (webView != null) {
            // The service is looked up inside the posted task, on the main thread, each time a
            // call is made.
            BaseApp.runOnMainThread(() -> {
                ServiceCenter2.getService(com.duowan.kiwi.base.auth.api.IAuthComponent.class)
                        .startAuthActionForFaceId(webView.getContext(), webaction, KEY_LICENCE, jsCallback);
            });
        }
    }

    @JsApi(compatible = true)
    public void startWBFaceVerifyV2(final Object webaction, final JsCallback jsCallback) {
        if (ArkValue.debuggable())
            KLog.debug(TAG, "startWBFaceVerifyV2");
        if (webaction == null) {
            JsCallbackUtils.fail(jsCallback, null);
            return;
        }
        final IHYWebView webView = getWebView();
        if (webView != null) {
            BaseApp.runOnMainThread(() -> {
                // The V2 entry point starts the teenager flow.
                ServiceCenter2.getService(com.duowan.kiwi.base.auth.api.IAuthComponent.class)
                        .startAuthActionForTeenager(webView.getContext(), webaction, KEY_LICENCE, jsCallback);
            });
        }
    }

    @Override
    public String getName() {
        return "HYAuth";
    }
}
