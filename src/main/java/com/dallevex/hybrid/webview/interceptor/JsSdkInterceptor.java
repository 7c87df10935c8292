/*
 * Single shared interceptor that catches the page's DOM-ready signal URL and passes it to the web
 * view client; every other URL is left to the caller's normal loading.
 */
package com.dallevex.hybrid.webview.interceptor;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.utils.WebLog;

/**
 * describe ： 拦截器
 */
public class JsSdkInterceptor implements IWebInterceptor {
    public static volatile JsSdkInterceptor sInstance;

    /**
     * Double-checked locking on the volatile field creates one instance even when first reached
     * from several threads.
     */
    public static JsSdkInterceptor instance() {
        if (sInstance == null) {
            synchronized (JsSdkInterceptor.class) {
                if (sInstance == null) {
                    sInstance = new JsSdkInterceptor();
                }
            }
        }
        return sInstance;
    }

    @Override
    public boolean shouldInterceptURL(IHYWebView webView, String url) {
        // Only an exact match counts; returning true tells the caller the URL was consumed and
        // must not be loaded.
        if ("kiwi://DOMContentLoaded".equals(url)) {
            WebLog.info("[JSSDK]", "load jsbridge");
            webView.getWebViewClient().onDomContentLoaded(webView, url);
            return true;
        }
        return false;
    }
}
