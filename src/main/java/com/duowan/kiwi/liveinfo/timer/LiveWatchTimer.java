/*
 * Counts how long the viewer has watched the current presenter's live stream and reports each
 * configured threshold once. Thresholds in seconds are loaded from dynamic config into the sorted
 * reportTimes. joinChannel binds to the presenter uid, and each new uid restarts the count through
 * beginWatchTimer. watchTimerTask then runs once per second on its own handler thread, sending at
 * most one report per tick until the last threshold is sent. Live begin and end events pause and
 * restart the count. The binder and the tick synchronize on the singleton instance.
 */
package com.duowan.kiwi.liveinfo.timer;

import android.os.Handler;
import android.text.TextUtils;

import com.duowan.HUYA.ReportWatchLiveEventRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction.WupUIFunction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ServiceCenter2;
import app.core.ListUtils;

public class LiveWatchTimer {

    private static final String TAG = "LiveWatchTimer";

    public boolean joinedChannel = false;

    public boolean living = false;

    public long presenterUid = 0L;

    /**
     * Report thresholds in seconds since watchStartTime, kept ascending by loadReportTimes. When
     * the list is empty, joinChannel and leaveChannel do nothing.
     */
    public List<Long> reportTimes = new ArrayList<>();

    /**
     * The highest threshold already reported, in seconds; 0 means nothing has been reported yet.
     */
    public long lastReportTime = 0;

    /**
     * Wall-clock milliseconds when the current count began.
     */
    public long watchStartTime = 0;

    /**
     * Set once the last threshold has been reported. It stops the rescheduling and blocks
     * beginWatchTimer until a new presenter uid clears it.
     */
    public boolean reportFinished = false;

    public static class InstanceHolder {
        public static final LiveWatchTimer instance = new LiveWatchTimer();

        public static LiveWatchTimer getInstance() {
            return instance;
        }
    }

    public static LiveWatchTimer getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The constructor runs once, when InstanceHolder is first loaded, so the thresholds are read
     * only then.
     */
    private LiveWatchTimer() {
        ArkUtils.register(this);
        loadReportTimes();
    }

    public final ViewBinder<LiveWatchTimer, Long> presenterUidBinder = new ViewBinder<LiveWatchTimer, Long>() {
        @Override
        public boolean bindView(LiveWatchTimer viewHolder, Long uid) {
            synchronized (LiveWatchTimer.this) {
                // Only a different uid resets progress. leaveChannel sets presenterUid to 0, so
                // re-joining the same presenter also counts as a change.
                if (presenterUid != uid) {
                    presenterUid = uid;
                    KLog.info(TAG, "uid update : %s", presenterUid);
                    reportFinished = false;
                    living = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
                    stopWatchTimer();
                    beginWatchTimer();
                }
            }
            return true;
        }
    };

    public final Handler timerHandler = ThreadUtils.newThreadHandler("LiveWatchTimer");

    public final Runnable watchTimerTask = new Runnable() {
        @Override
        public void run() {
            synchronized (LiveWatchTimer.this) {
                long now = System.currentTimeMillis();
                // Elapsed whole seconds. For example, with thresholds [60, 300]: at diff 61 with
                // lastReportTime 0, 60 is reported and the loop breaks. At diff 62 the 60 is
                // skipped and the loop stops at 300, which is not passed yet. At diff 301, 300 is
                // reported, and being the last entry it sets reportFinished.
                long diff = (now - watchStartTime) / 1000;
                int i = 0;
                while (i < reportTimes.size()) {
                    long second = ListUtils.get(reportTimes, i, (long) 0);
                    if (second >= diff) {
                        break;
                    } else {
                        // Thresholds at or below lastReportTime count as done, so an entry of 0 is
                        // never reported.
                        if (lastReportTime >= second) {
                            i++;
                            continue;
                        } else {
                            doReport(second);
                            lastReportTime = second;
                            if (i == reportTimes.size() - 1) {
                                reportFinished = true;
                                KLog.info(TAG, "finish report !!! uid : %s", presenterUid);
                            }
                            // Reports at most one threshold per tick, so several passed thresholds
                            // go out on consecutive seconds.
                            break;
                        }
                    }
                }

                // The task checks membership only here, after it has reported. Leaving the channel
                // removes pending ticks, and this check keeps a running tick from rescheduling.
                if (!joinedChannel) {
                    KLog.info(TAG, "not in channel, just return !!!");
                    return;
                }
                // Ticks reschedule themselves every second until the last threshold has been
                // reported.
                if (!reportFinished) {
                    timerHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    public final void beginWatchTimer() {
        if (reportFinished) {
            KLog.info(TAG, "beginWatchTimer, already report finish !!!");
            return;
        }
        if (!living) {
            KLog.info(TAG, "beginWatchTimer, not begin living !!!");
            return;
        }
        // Restarting sets lastReportTime to 0, so the thresholds are counted again from the new
        // start time.
        watchStartTime = System.currentTimeMillis();
        lastReportTime = 0;
        KLog.info(TAG, "beginWatchTimer, time : %s", watchStartTime);
        timerHandler.postDelayed(watchTimerTask, 1000);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveBegin(LiveChannelEvent.OnLiveBegin event) {
        if (!joinedChannel) {
            return;
        }
        if (!living) {
            KLog.info(TAG, "onLiveBegin, begin watch timer");
            living = true;
            beginWatchTimer();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveEnd(LiveChannelEvent.OnLiveEnd liveEnd) {
        if (!joinedChannel) {
            return;
        }
        // Only the end of the bound presenter's stream pauses counting; progress is kept until
        // beginWatchTimer restarts the count.
        if (liveEnd != null && presenterUid == liveEnd.uid && living) {
            KLog.info(TAG, "onLiveEnd, stop watch timer");
            living = false;
            stopWatchTimer();
        }
    }

    public final void doReport(long second) {
        KLog.info(TAG, "doReport second: %s, uid: %s", second, presenterUid);
        WupUIFunction.ReportWatchLiveEvent reportWatchLiveEvent = new WupUIFunction.ReportWatchLiveEvent(second, presenterUid) {
            @Override
            public void onResponse(ReportWatchLiveEventRsp reportWatchLiveEventRsp, boolean fromCache) {
                super.onResponse(reportWatchLiveEventRsp, fromCache);
                KLog.info(TAG, "doReport, onResponse");
            }

            @Override
            public void onError(DataException cause, boolean fromCache) {
                super.onError(cause, fromCache);
                if (cause != null) {
                    KLog.error(TAG, "doReport, onError message: ", cause.getMessage());
                    KLog.error(TAG, cause);
                } else {
                    KLog.error(TAG, "doReport, onError null");
                }
            }
        };
        reportWatchLiveEvent.execute();
    }

    public void joinChannel() {
        if (reportTimes.isEmpty()) {
            return;
        }
        KLog.info(TAG, "onJoinChannel !!");
        joinedChannel = true;
        // Binding the presenter uid is what starts counting, through presenterUidBinder.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket().bindingPresenterUid(this, presenterUidBinder);
    }

    public void leaveChannel() {
        if (reportTimes.isEmpty()) {
            return;
        }
        KLog.info(TAG, "onLeaveChannel !!");
        joinedChannel = false;
        stopWatchTimer();
        presenterUid = 0;
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket().unbindingPresenterUid(this);
    }

    /**
     * Expects a JSON array of seconds, such as [300, 60], which becomes [60, 300] after sorting.
     * The task depends on ascending order because it stops scanning at the first threshold not yet
     * passed. If parsing fails, the list built in the field initializer is kept; if parsing yields
     * null, an empty list replaces it.
     */
    public final void loadReportTimes() {
        String jsonStr = ServiceCenter2.getService(IDynamicConfigModule.class).getString("live_watch_report_times", "");
        if (TextUtils.isEmpty(jsonStr)) {
            KLog.info(TAG, "json is null, just return !!!");
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Long>>() {
        }.getType();
        try {
            reportTimes = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        if (reportTimes == null) {
            reportTimes = new ArrayList<>();
        }
        Collections.sort(reportTimes);
        KLog.info(TAG, "reportTimeList is %s !!!", reportTimes);
    }

    public final void stopWatchTimer() {
        KLog.info(TAG, "stopWatchTimer");
        // Removes only pending ticks. A tick that is already running checks joinedChannel and
        // reportFinished before rescheduling.
        timerHandler.removeCallbacks(watchTimerTask);
    }
}
