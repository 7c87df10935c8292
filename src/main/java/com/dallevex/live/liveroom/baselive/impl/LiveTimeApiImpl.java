/*
 * Tracks how long the broadcast has run in milliseconds and shows it on a live view. setStartTime
 * turns a start stamp into an elapsed count. startLiveTimer schedules a one-second tick that posts
 * to the main thread; each tick pushes the current count to the view, adds 1000 ms and reports 10
 * s and 60 s duration statistics. stopLiveTimer cancels the tick. The view is held weakly, and
 * onDestroy drops it so later ticks update nothing.
 */
package com.dallevex.live.liveroom.baselive.impl;

import android.os.SystemClock;

import com.duowan.ark.ArkValue;
import app.core.EasyTimer2;
import com.dallevex.live.liveroom.baselive.IBaseLivingView;
import com.dallevex.live.liveroom.baselive.api.LiveTimeApi;
import com.dallevex.live.service.IManager;

import java.lang.ref.WeakReference;

import app.core.LiveConfigManager;
import app.core.StatReporter2;

/**
 * liveTimeApi实现
 */
public class LiveTimeApiImpl extends IManager implements LiveTimeApi {

    /**
     * Weak link to the view; pushLiveTimeToView checks both the reference and its target, since
     * either may be gone.
     */
    public WeakReference<IBaseLivingView> viewRef;

    public EasyTimer2 liveTimer = new EasyTimer2();

    /**
     * 开播时间 单位 毫秒（ms）
     */
    public long liveTimeMs;

    public LiveTimeApiImpl(WeakReference<IBaseLivingView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public int getLiveTime() {
        // The cast truncates the millisecond count to int, the same type setLiveTime receives.
        return (int) liveTimeMs;
    }

    public final void pushLiveTimeToView() {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        viewRef.get().setLiveTime((int) liveTimeMs);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewRef = null;
    }

    @Override
    public void setStartTime(long liveTimeMs) {
        // The argument is a start stamp on the elapsedRealtime clock; for example a clock of 50000
        // and a start of 20000 gives 30000 ms already live.
        this.liveTimeMs = SystemClock.elapsedRealtime() - liveTimeMs;
    }

    @Override
    public void startLiveTimer() {
        liveTimer.schedule(1000, new Runnable() {
            @Override
            public void run() {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view is pushed before the increment, so each tick shows the count as
                        // it stood before that second was added.
                        refreshLiveTime(LiveTimeApiImpl.this);
                        liveTimeMs += 1000;
                        // The 10 s and 60 s events fire on the tick that carries the counter
                        // across each threshold, whatever the start offset.
                        if (liveTimeMs >= 10000 && liveTimeMs - 1000 < 10000) {
                            // Whether the screen is on picks the preview-page or the settings-page
                            // event name.
                            boolean isScreenOn = LiveConfigManager.getInstance().isScreenOn();
                            if (isScreenOn) {
                                StatReporter2.event("Status/Preview/Play/10s", "状态/预览页/开始直播/开播时长10s");
                            } else {
                                StatReporter2.event("Status/Setting/Play/10s", "状态/配置页/开始直播/开播时长10s");
                            }
                        } else if (liveTimeMs >= 60000 && liveTimeMs - 1000 < 60000) {
                            boolean isScreenOn = LiveConfigManager.getInstance().isScreenOn();
                            if (isScreenOn) {
                                StatReporter2.event("Status/Preview/Play/60s", "状态/预览页/开始直播/开播时长60s");
                            } else {
                                StatReporter2.event("Status/Setting/Play/60s", "状态/配置页/开始直播/开播时长60s");
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void stopLiveTimer() {
        // startLiveTimer does not reset liveTimeMs, so after a stop the count continues from its
        // last value.
        if (liveTimer != null) {
            liveTimer.cancel();
        }
    }

    /*
     * 刷新开播时间，由定时器调用
     */
    public static void refreshLiveTime(LiveTimeApiImpl presenter) {
        presenter.pushLiveTimeToView();
    }

}
