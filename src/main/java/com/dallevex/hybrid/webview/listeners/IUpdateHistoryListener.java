package com.dallevex.hybrid.webview.listeners;

/**
 * @category 更新访问记录
 */
public interface IUpdateHistoryListener {
    /**
     * 更新访问记录的回调
     */
    void doUpdateVisitedHistory(String url,boolean isReload);
}
