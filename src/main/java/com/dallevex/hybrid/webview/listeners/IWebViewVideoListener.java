package com.dallevex.hybrid.webview.listeners;

/**
 * @category WebView 播放监听器
 */
public interface IWebViewVideoListener {

    /**
     * 视频播放回调
     */
    void onVideoPlay();
}
