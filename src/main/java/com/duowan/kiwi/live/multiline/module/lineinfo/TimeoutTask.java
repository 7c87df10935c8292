/*
 * After a failed token fetch, re-arms the schedule timeout with a fixed 5000 ms, under the same
 * auto-bitrate, live-begun and valid-bitrate conditions as BitrateConfigTask.
 */
package com.duowan.kiwi.live.multiline.module.lineinfo;

/**
 * 获取cdn线路token失败后重新调度超时的task
 */
public class TimeoutTask implements Runnable {

    private final CdnTokenCallback callback;

    public TimeoutTask(CdnTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.adapter.isAutoBitrate() && callback.adapter.isLiveBegin() && callback.adapter.hasValidBitrate()) {
            callback.adapter.applyScheduleTimeout(5000L);
        }
    }
}
