/*
 * Callback contract for a push timeout carrying time, and its finish.
 */
package com.dallevex.live.tracker.base;

public interface PushTimeOutListener {
    void onPushTimeOut(int time);
    void onPushTimeOutFinish();
}
