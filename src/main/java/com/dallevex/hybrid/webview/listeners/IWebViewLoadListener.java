package com.dallevex.hybrid.webview.listeners;

import android.graphics.Bitmap;

/**
 * @category WebView Load监听器
 */
public interface IWebViewLoadListener {
    /**
     * 开始加载回调
     */
    void onPageStarted(String url, Bitmap favicon);
    /**
     * 进度改变回调
     */
    void onProgressChanged(int newProgress);
    /**
     * DomContentLoaded事件触发回调
     */
    void onDomContentLoaded(String url);
    /**
     * 加载结束回调
     */
    void onPageFinished(String url);
    /**
     * 错误回调
     */
    void onReceivedError(int errorCode, String description, String failingUrl);
}
