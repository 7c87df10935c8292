/*
 * Single callback invoked when a React page's first content appears.
 */
package com.dallevex.hybrid.react.ui;

/**
 * 渲染首屏的回调
 */
public interface ReactRenderCallback {
    void onContentAppeared();
}
