/*
 * Bridge method the page's script calls with a URL key and window.performance as JSON text. It
 * parses that JSON into Performance and hands both to the view's onReceivedPerformanceData. The
 * view is held weakly, so the bridge does not keep it alive.
 */
package com.dallevex.hybrid.webview.report;

import android.webkit.JavascriptInterface;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;

/**
 * 接收Js注入的JavaScript返回的Web性能数据
 */

public class JsPerformanceReceiver {

    public static final String TAG = "JsPerformanceReceiver";

    public WeakReference<IHYWebView> mWebRef;

    public JsPerformanceReceiver(IHYWebView view) {
        mWebRef = new WeakReference<>(view);
    }

    @JavascriptInterface
    public void onReceived(final String currentUrl, final String jsPerformance) {
        WebLog.info(TAG, "url = %s, onReceived, performance = %s", currentUrl, jsPerformance);

        // Empty data or a view that has already been collected drops the callback without parsing.
        if (FP.empty(jsPerformance) || mWebRef == null || mWebRef.get() == null) {
            return;
        }
        IHYWebView webView = mWebRef.get();
        Performance performance = JsonUtils.parseJson(jsPerformance, Performance.class);
        webView.onReceivedPerformanceData(currentUrl, performance);
    }
}
