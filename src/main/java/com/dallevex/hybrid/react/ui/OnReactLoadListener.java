/*
 * UI-thread callbacks reporting a React page's load start, finish and error.
 */
package com.dallevex.hybrid.react.ui;

import androidx.annotation.UiThread;

/**
 * react 加载状态监听器
 */
public interface OnReactLoadListener {
    @UiThread
    void onLoadStart();

    @UiThread
    void onLoadFinished();

    @UiThread
    void onLoadError(String errorTip);
}
