/*
 * Declares a single no-argument callback, onFinish, for implementers to receive.
 */
package com.duowan.kiwi.props.impl.optimize.view.listener;

public interface IGiftCircleTimeFinishListener {
    void onFinish();
}
