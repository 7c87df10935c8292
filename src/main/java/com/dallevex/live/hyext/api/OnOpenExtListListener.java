/*
 * Success callback carrying two flags, isFindRunning and availableEmpty.
 */
package com.dallevex.live.hyext.api;

/**
 *  根据参数列表，打开符合要求的插件子活列表
 */
public interface OnOpenExtListListener {
    void onSuccess(boolean isFindRunning, boolean availableEmpty);
}
