/*
 * Callback for push stream stages, connection state with bandwidth, errors by int code, and
 * retries.
 */
package com.dallevex.mint.common.apm;

public interface IPushTracker {

    /**
     * 推流阶段
     */
    void onPushStart();
    void onPushStop();

    void onPushState(boolean connected, int bandwidth);
    void onPushSuccess();
    void onPushError(int error);
    void onPushRetry(boolean async, int count);

    void onPushConnected(boolean connected);
}
