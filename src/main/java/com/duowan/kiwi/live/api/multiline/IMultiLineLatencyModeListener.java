/*
 * Callbacks to acquire an int latency mode and to report a mode change with its description.
 */
package com.duowan.kiwi.live.api.multiline;

public interface IMultiLineLatencyModeListener {
    int onAcquireLatencyMode(int mode);

    void onChangeLatencyMode(int mode, String description);
}
