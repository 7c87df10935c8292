package app.core;

import android.text.TextUtils;

import com.dallevex.hybrid.webview.IHYWebView;

import org.json.JSONObject;

/**
 * Calls a JavaScript function of the page in a web view, handing it one string argument.
 */
public final class WebBridge {

    private WebBridge() {
    }

    /**
     * Runs {@code functionName(param)} in the page, with {@code param} passed as a quoted JavaScript
     * string; the web view itself moves the call to the UI thread when needed.
     */
    public static void callFunction(IHYWebView webView, String functionName, String param) {
        if (webView == null || TextUtils.isEmpty(functionName)) {
            return;
        }
        webView.evaluateJavascript(String.format("javascript:%s(%s)", functionName, JSONObject.quote(param == null ? "" : param)));
    }
}
