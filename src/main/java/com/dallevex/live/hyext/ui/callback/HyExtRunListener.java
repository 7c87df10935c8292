/*
 * Declares a pair of callbacks, one fired when a run begins, one when it ends.
 */
package com.dallevex.live.hyext.ui.callback;

/**
 * 小程序运行回调监听
 */
public interface HyExtRunListener {
    void onRunBegin();

    void onRunEnd();
}
