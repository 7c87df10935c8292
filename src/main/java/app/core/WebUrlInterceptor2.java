package app.core;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;

/**
 * The live SDK's web url interceptor: a url carrying a hyaction the router knows opens through the
 * router instead of loading in the page.
 */
public class WebUrlInterceptor2 implements IWebInterceptor {

    @Override
    public boolean shouldInterceptURL(IHYWebView webView, String url) {
        if (webView == null || !RouterHelper2.tryRoute(url, "web")) {
            return false;
        }
        RouterHelper2.start(webView.getContext(), url, "web");
        return true;
    }
}
