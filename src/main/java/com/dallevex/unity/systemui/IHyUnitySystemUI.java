package com.dallevex.unity.systemui;

/**
 * Implementations decide whether the flip between show and hide takes effect now or is posted to
 * the main thread.
 */
public interface IHyUnitySystemUI {
    /**
     * 横屏切换显示/隐藏系统UI（Decor View）
     *
     * @param visible
     * @param forceShow 立即执行
     */
    void toggleSystemUiVisible(boolean visible, boolean forceShow);

    /**
     * 非全屏模式竖屏，沉浸模式竖屏也是竖屏全屏
     *
     * @param fullScreen
     */
    void setFullScreen(boolean fullScreen);
}
