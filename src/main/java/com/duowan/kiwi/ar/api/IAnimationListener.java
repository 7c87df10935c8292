/*
 * Callbacks tracing a frame-sequence animation: its start, the swap to a static image, its
 * destruction, or load failure.
 */
package com.duowan.kiwi.ar.api;

public interface IAnimationListener {
    /**
     *
     * 开始展示动画
     */
    void onAnimationStart();

    /**
     *
     * 动画将要结束，替换成静态图
     */
    void onAnimationPreEnd();

    /**
     *
     * 动画被销毁
     */
    void onAnimationEnd();

    /**
     *
     * 序列帧加载失败，请替换成静态图
     */
    void onAnimationError();
}
