/*
 * Receives a dialog's positive or negative button press.
 */
package com.dallevex.live.textwidget.api;

/**
 * Description:弹窗回调
 */
public interface IAlertListener {
    void onPositiveClick();

    void onNegativeClick();
}
