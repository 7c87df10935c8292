package com.dallevex.hybrid.webview.fragment.view;

import android.view.ViewGroup;

/**
 * Builds the placeholder views shown while a page loads or after it fails.
 */
public interface IWebStateViewCreator {
    /**
     * 创建加載View
     * @param parent
     */
    void createLoadingView(ViewGroup parent);

    /**
     * 創建錯誤View
     * @param parent
     */
    void createErrorView(ViewGroup parent);
}
