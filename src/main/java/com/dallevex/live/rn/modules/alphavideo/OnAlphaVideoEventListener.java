/*
 * Callbacks the container sends to each registered listener when playback starts, ends or fails.
 */
package com.dallevex.live.rn.modules.alphavideo;

public interface OnAlphaVideoEventListener {
    void onStart();

    void onEnd();

    void onError(Throwable e);
}
