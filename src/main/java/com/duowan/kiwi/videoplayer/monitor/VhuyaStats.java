package com.duowan.kiwi.videoplayer.monitor;

import android.os.SystemClock;

import com.duowan.ark.util.KLog;

import app.core.VideoItemInfo;

/**
 * Start-up time of vod videos: loading marks when a video's loading began, and the first playing
 * state of that video logs how long it took to start.
 */
public class VhuyaStats {
    private static final String TAG = "VhuyaStats";

    private static long sLoadingVid;
    private static long sLoadingTime;

    public static synchronized void onVideoLoading(VideoItemInfo info) {
        sLoadingVid = info.vid;
        sLoadingTime = SystemClock.elapsedRealtime();
    }

    public static synchronized void onVideoPlaying(VideoItemInfo info) {
        if (info.vid != sLoadingVid) {
            return;
        }
        KLog.info(TAG, "vid %d started in %d ms", info.vid, SystemClock.elapsedRealtime() - sLoadingTime);
        sLoadingVid = 0;
    }
}
