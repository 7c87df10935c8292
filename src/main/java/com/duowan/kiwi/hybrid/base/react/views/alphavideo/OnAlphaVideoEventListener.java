/*
 * Receives playback start, end (also sent on cancel) and error notifications from
 * AlphaVideoContainerView.
 */
package com.duowan.kiwi.hybrid.base.react.views.alphavideo;

public interface OnAlphaVideoEventListener {
    void onStart();

    void onEnd();

    void onError(Throwable throwable);
}
