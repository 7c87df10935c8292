/*
 * Forwards a request map from JavaScript to the IJceRequestHandler registered for the web view's
 * business type, and relays the outcome to the JsCallback. Response bytes go through
 * Base64.encodeToString before onSuccess, while both error forms end in onFailure.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.core.IJceRequestHandler;
import com.dallevex.hybrid.webview.core.JceError;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.Base64;

import java.util.Map;

public class HYWebDataCenter extends BaseJsModule {
    public static final String TAG = "HYWebDataCenter";

    @Override
    public String getName() {
        return "HYDataCenter";
    }

    @JsApi
    public void sendRequest(final Object params, final JsCallback callback) {
        WebLog.debug(TAG, "[sendWupRequest] param = %s", params);
        // If params is not a Map, or below if the web view or handler is missing, the method
        // returns without ever calling callback.
        if (!(params instanceof Map)) {
            return;
        }
        int       strategy = 0;
        Map map = (Map) params;
        try {
            // Example: a "strategy" of "2" gives 2, while a missing key, a non-numeric string or a
            // non-String value throws, is caught and leaves strategy at 0.
            strategy = Integer.parseInt((String) map.get("strategy"));
        } catch (Exception e) {
            WebLog.error(TAG, "sendRequest, parse strategy error, exception: %s", e);
        }
        IHYWebView webView = getWebView();
        if (webView != null) {
            IJceRequestHandler jceRequestHandler = OAKWebSdk.getJceRequestHandler(webView.getBusiType());
            if (jceRequestHandler != null) {
                // The whole params map is forwarded, strategy key included.
                jceRequestHandler.jceRequest(
                        (Map) params,
                        strategy,
                        new IJceRequestHandler.JceCallback() {
                            public void onError(JceError error) {
                                WebLog.debug(TAG, "error = %s", error);
                                if (callback != null) {
                                    // A null JceError is reported as code -1 with a fixed message.
                                    if (error != null) {
                                        callback.onFailure(error.getCode(), error.getMessage());
                                    } else {
                                        callback.onFailure(-1, "on error");
                                    }
                                }
                            }

                            public void onResponse(byte[] data) {
                                String rsp = Base64.encodeToString(data);
                                WebLog.debug(TAG, "error = %s", rsp);
                                if (callback != null) {
                                    callback.onSuccess(rsp);
                                }
                            }

                            // This error form carries a code and a body; the body is encoded the
                            // same way as a response and sent as the failure payload.
                            public void onError(int errorCode, byte[] data) {
                                String rsp = Base64.encodeToString(data);
                                WebLog.debug(TAG, "errorCode = %s, rsp = %s", errorCode, rsp);
                                if (callback != null) {
                                    callback.onFailure(errorCode, rsp);
                                }
                            }
                        });
            }
        }
    }
}
