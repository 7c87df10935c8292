package com.dallevex.hybrid.framework.ui;

/**
 * 页面加载状态（加载中/完成/失败）的展示方
 */
public interface CrossPlatformFrameHost {

    void onLoadStart();

    void onLoadFinished();

    void onLoadError();
}
