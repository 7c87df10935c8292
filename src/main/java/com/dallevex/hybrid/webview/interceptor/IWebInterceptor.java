/*
 * Contract for deciding whether a web view's URL load is handled natively instead of loaded.
 */
package com.dallevex.hybrid.webview.interceptor;

import com.dallevex.hybrid.webview.IHYWebView;

public interface IWebInterceptor {
    boolean shouldInterceptURL(IHYWebView webView, String url);
}
