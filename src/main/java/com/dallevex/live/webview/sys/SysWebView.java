/*
 * WebView whose four constructors all install the client returned by getWebViewClient, so every
 * instance gets a BaseWebViewClient unless a subclass overrides that method.
 */
package com.dallevex.live.webview.sys;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.BaseWebViewClient;

public class SysWebView extends WebView {
    public SysWebView(Context context) {
        super(context);
        initView();
    }

    public SysWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SysWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SysWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        setWebViewClient(getWebViewClient()); // 使用内置的WebViewClient, 子类通过覆写getWebViewClient改变行为
    }

    /**
     * Called during construction, so a subclass override runs before the subclass's own fields are
     * initialized. Each call builds a new client.
     */
    @Override
    public WebViewClient getWebViewClient() {
        return new BaseWebViewClient();
    }
}
