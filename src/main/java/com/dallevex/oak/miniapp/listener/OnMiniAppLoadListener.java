package com.dallevex.oak.miniapp.listener;

/**
 * 小程序加载结果监听器.
 */
public interface OnMiniAppLoadListener {
    /**
     * 加载开始
     */
    void onMiniAppLoadStarted();

    /**
     * 加载成功.
     */
    void onMiniAppLoadFinished();

    /**
     * 加载失败.
     */
    void onMiniAppLoadFailed(String reason);
}
