/*
 * Lets the host react when a WebView's render process dies, returning a boolean as
 * WebViewClient.onRenderProcessGone does.
 */
package com.dallevex.hybrid.webview.core;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public interface IRenderProcessGoneHandler {
    boolean onRenderProcessGone(WebView webView, WebViewClient.RenderProcessGoneDetail detail);
}
