/*
 * Tracks one moment video session in static state and reports three events: first play, first
 * buffering, and end of play with total watch time. initSession fills the shared params and clears
 * flags and timers; player status changes then drive timing and schedule reports on the main
 * thread. Play time is summed between a PLAY status and the next buffering, pause, completion or
 * idle. The end report sends the total only when it lies between 5 seconds and 6 hours, then
 * clears params, so further reports wait for the next initSession.
 */
package app.core;

import android.app.Activity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public class MomentVideoReportHelper {

    /**
     * Event properties for the current session; an empty map blocks all three reports.
     */
    public static final Map<String, String> params = new HashMap<>();
    /**
     * Wall-clock ms when playing last started; 0 means timing has not begun in this session.
     */
    public static volatile long beginPlayTime = 0;
    public static volatile long totalPlayTime = 0;

    /**
     * 首次播放是否已上报
     */
    public static volatile boolean firstPlayReported = false;

    /**
     * 首次缓冲是否已上报
     */
    public static volatile boolean firstLoadReported = false;

    /**
     * Guards the read-modify-write of beginPlayTime and totalPlayTime.
     */
    public static final Object timeLock = new Object();
    /**
     * Last status seen, used to drop repeated statuses and to know whether playback was running.
     */
    public static volatile IVideoPlayerConstance.PlayerStatus playerStatus = null;

    public static void runFirstAfterPlay() {
        reportFirstAfterPlay();
    }

    public static void runFirstBufferingPause() {
        reportFirstBufferingPause();
    }

    public static void runEndPlay() {
        reportEndPlay();
    }

    /**
     * Adds the time since beginPlayTime, e.g. a begin of 10000 and a current time of 14500 add
     * 4500 ms.
     */
    public static void accumulatePlayTime() {
        synchronized (timeLock) {
            final long end = System.currentTimeMillis();
            totalPlayTime += end - beginPlayTime;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "totalPlayTime = " + totalPlayTime);
        }
    }

    /**
     * "pid" : "PRODUCTOR_ID",
     * "momentid":"MOMENT_ID",
     * "identity":"MOMENT_IDENTITY", | 视频主身份
     * "length": VIDEO_LENGTH | 视频时长
     */
    public static void initSession(final long producerId, final long momentId, final String identity, final int length) {
        MapUtils.clear(params);
        playerStatus = null;

        MapUtils.put(params, "pid", String.valueOf(producerId));
        MapUtils.put(params, "momentid", String.valueOf(momentId));
        MapUtils.put(params, "identity", identity);
        MapUtils.put(params, "length", String.valueOf(length));

        firstPlayReported = false;
        firstLoadReported = false;
        beginPlayTime = 0;
        totalPlayTime = 0;
    }

    public static void onPlayerStatusChanged(IVideoPlayerConstance.PlayerStatus status, final int extra) {
        // A repeated status is ignored, so PLAY twice does not restart timing.
        if (status == null || status.equals(playerStatus)) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "status = " + status + " | extra = " + extra);
        }

        switch (status) {
            case PLAY:
                startPlayTiming();
                break;
            case BUFFERING_PLAY:
                // Timing stops only when the previous status was PLAY, so buffering straight after
                // a pause adds nothing.
                if (IVideoPlayerConstance.PlayerStatus.PLAY.equals(playerStatus)) {
                    stopPlayTiming();
                }
                scheduleFirstBufferingPause();
                break;
            case PAUSE:
            case COMPLETED:
                if (IVideoPlayerConstance.PlayerStatus.PLAY.equals(playerStatus)) {
                    stopPlayTiming();
                }
                break;
            case IDLE:
                if (IVideoPlayerConstance.PlayerStatus.PLAY.equals(playerStatus)) {
                    stopPlayTiming();
                }
                // The end report is scheduled only if first play was reported.
                scheduleEndPlay();
                break;

        }

        // Recorded last, because the cases above compare against the previous status.
        playerStatus = status;
    }

    public static void scheduleFirstBufferingPause() {
        if (!firstLoadReported) {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    runFirstBufferingPause();
                }
            });
        }
    }

    public static void stopPlayTiming() {
        // beginPlayTime is 0 only before the first PLAY of a session.
        if (beginPlayTime == 0) {
            return;
        }

        accumulatePlayTime();
    }

    public static void startPlayTiming() {
        markPlayBegin();
        if (!firstPlayReported) {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    runFirstAfterPlay();
                }
            });
        }
    }

    public static void scheduleEndPlay() {
        if (firstPlayReported) {
            ThreadUtils.runOnMainThread(new Runnable() {

                @Override
                public void run() {
                    runEndPlay();
                }
            });
        }
    }

    public static void markPlayBegin() {
        synchronized (timeLock) {
            beginPlayTime = System.currentTimeMillis();
        }
        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "perBeginPlayTime = " + beginPlayTime);
        }
    }

    public static void reportEndPlay() {
        // 21600000 ms is six hours; totals outside 5000..21600000 are dropped without a report.
        if (MapUtils.size(params) == 0 || totalPlayTime < 5000 || totalPlayTime > 21600000) {
            return;
        }

        MapUtils.put(params, "duration", String.valueOf(totalPlayTime));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/endplay/momentvideo", params);
        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "reportEndPlay = " + String.valueOf(MapUtils.entrySet(params)));
        }
        // Clearing params and status ends the session for reporting purposes.
        MapUtils.clear(params);
        playerStatus = null;
    }

    /**
     * 获取cref
     * 是哪个页面进入动态
     */
    private static String getCref(Activity activity) {
        // Maps the simple class name of the entry activity to a page label; unknown classes give
        // an empty string.
        String cref = "";
        switch (activity.getClass().getSimpleName()) {
            case "ChannelPage":
                cref = "直播间";
                break;
            case "PersonalPageActivity":
                cref = "个人主页";
                break;
            case "KeywordDetailActivity":
                cref = "话题页";
                break;
            case "SkillDetailActivity":
                cref = "组队技能页";
                break;
            case "Homepage":
                cref = "订阅Tab动态";
                break;
            case "ComplexMomentActivity":
                cref = "动态详情页";
                break;

        }
        return cref;
    }

    /**
     * 首次播放时上报当前动态信息
     */
    public static void reportFirstAfterPlay() {
        if (firstPlayReported || MapUtils.size(params) == 0) {
            return;
        }
        // Set before the activity lookup, so a missing activity means the first-play event is
        // skipped for the session, not retried.
        firstPlayReported = true;
        Activity activity = AppUtils3.getActivity(BaseApp.gStack.getBelowActivity(1));
        if (activity == null) {
            return;
        }
        String cref = getCref(activity);
        MapUtils.put(params, "cref", cref);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/play/momentvideo", params);
        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "reportFirstAfterPlay = " + String.valueOf(MapUtils.entrySet(params)));
        }
        // Removed again so cref is not sent with the first-load and end-play events.
        MapUtils.remove(params, "cref");
    }

    /**
     * 首次缓冲时上报当前动态信息
     */
    public static void reportFirstBufferingPause() {
        // No report while the network is down; the flag stays false, so a later buffering can
        // still report.
        if (!NetworkUtils.isNetworkAvailable() || firstLoadReported || MapUtils.size(params) == 0) {
            return;
        }

        firstLoadReported = true;
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/firstload/momentvideo", params);
        if (ArkValue.debuggable()) {
            KLog.debug("ShortVideoReportHelper", "reportFirstBufferingPause = " + String.valueOf(MapUtils.entrySet(params)));
        }
    }

}
