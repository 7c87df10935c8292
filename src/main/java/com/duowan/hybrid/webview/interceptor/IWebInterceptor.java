/*
 * Hook taking a web view, a URL and an outside flag, returning a boolean.
 */
package com.duowan.hybrid.webview.interceptor;

import com.duowan.hybrid.webview.ui.KiwiWeb;

public interface IWebInterceptor {
    boolean intercept(KiwiWeb webview, String url, boolean outside);
}
