/*
 * Callback contract for a start timeout carrying leftTimes, and push finish.
 */
package com.dallevex.live.tracker.base;

public interface LiveTrackerListener {
    void onLiveStartTimeOut(long leftTimes);
    void onLivePushFinish();
}
