package com.dallevex.hybrid.webview.listeners;

/**
 * @category 接收标题改变的回调
 */
public interface ITitleListener {
    /**
     * 接收到标题的回调
     */
    void onReceivedTitle(String title);
}
