/*
 * Receives push timeouts: per-attempt ones with the push type, and final ones.
 */
package com.dallevex.ciku.apm.tracker.base;

public interface PushTimeOutListener {
    void onPushTryTimeOut(int pushType);
    void onPushTimeOut();
}
