/*
 * Single callback that fires when an input view is closed.
 */
package com.dallevex.live.textwidget.api;

/**
 * @Description 输入视图相关回调
 */
public interface IInputViewCallback {
    void onViewClose();
}
