/*
 * Contract for the hybrid web view that HYWebViewClient drives: it supplies context, script
 * evaluation, history control and a business-type key, and it receives lifecycle and
 * visited-history notifications.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;

import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.Map;

public interface IHYWebView {
    HYWebViewClient getWebViewClient();
    void setLayerType(int type);

    Context getContext();

    void loadUrl(String url);

    void stopLoading();

    String getUserAgentString();

    void setUserAgentString(String userAgentString);

    void onPause();

    void destroy();

    void onResume();

    void evaluateJavascript(String js);

    /**
     * HYWebViewClient passes a null callback here when it injects the bridge loader script.
     */
    void evaluateJavascript(String js, ValueCallback<String> callback);

    void onReceivedTitle(String title);

    void onReceivedPerformanceData(String url, Performance performance);

    void clearView();

    /**
     * HYWebViewClient calls this when the two newest history entries share a URL.
     */
    void clearHistory();

    JsSdkModuleManager getJsSdkModuleManager();

    void setRemoteId(long remoteId);

    long getRemoteId();

    boolean shouldDispatchMessage(JsParamsModel jsParamsModel);

    void setHYLoadListener(IWebViewLoadListenerAIDL webLoadListener);

    void setHYBackgroundColor(int color);

    void addJavascriptInterface(int i);

    String getOriginalUrl();

    void refresh();

    /**
     * HYWebViewClient calls this after the base class records the visit and before any history
     * clearing.
     */
    void doUpdateVisitedHistory(String url, boolean isReload);

    boolean postDelayed(Runnable runnable, long delayMillis);

    boolean post(Runnable runnable);

    boolean isDebuggable();

    boolean isJsAlertEnabled(String msg);

    boolean redboxEnabled();

    /**
     * Key under which OAKWebSdk looks up URL interceptors and render-process-gone handlers for
     * this view.
     */
    String getBusiType();

    Map<String, Object> getExtraData();
}
