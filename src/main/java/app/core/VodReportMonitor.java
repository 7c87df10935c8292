/*
 * Listens to one video player's state changes and statistics callbacks and turns them into
 * monitoring and playback reports for the current video item. Each state change passes, in order,
 * through three stages: stall accounting driven by a one-second loading timer, then load-time and
 * no-picture checks driven by a delayed handler task and a black-screen timer, then play-duration
 * accounting based on position deltas. SDK statistic callbacks feed per-frame render counts, which
 * the black-screen timer later turns into reports, and also carry error and SDK quality reports.
 * The player is held weakly and may vanish, which isPlayerAlive and isPlayerIdle test.
 * registerListeners must be called before any callback arrives, and unregisterListeners flushes
 * play time and stops both timers.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.monitor.VhuyaStats;
import com.duowan.kiwi.videoplayer.util.TimerTool;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements both player listener interfaces so one instance receives state changes and
 * statistics; counters are atomics because both timer listeners and player callbacks update them.
 */
public class VodReportMonitor implements IVideoPlayer.IPlayStateChangeListener, IVideoPlayer.IHyStaticListener {
    private static final String TAG = "VodReportMonitor";
    /**
     * Weak so the monitor does not keep the player alive; get() may return null at any time, which
     * is why callers test isPlayerAlive before dereferencing it.
     */
    public WeakReference<IVideoPlayer> playerRef;
    public VideoItemInfo playData;

    public long loadStartTime;//加载开始时间，用于计算无图时间
    public AtomicBoolean loadPending = new AtomicBoolean();//等待加载结果

    public boolean hasReportedFirstLoad = false;//是否已上报首次加载

    public TimerTool loadingTimer;//卡顿上报
    public TimerTool.TimeListener loadingListener;//卡顿上报监听器
    public TimerTool blackScreenTimer;//检测播放黑屏
    public TimerTool.TimeListener blackScreenListener;//检测黑屏listener
    public String pageName;

    /**
     * Position at the start of the current unreported playing stretch; updatePlayPosition reports
     * the forward distance from it and then moves it.
     */
    public long lastPlayPosition = 0l;//监控上报累计时间

    /**
     * Ticks of the loading timer in the current stall window; the tick that finds 20 closes the
     * window.
     */
    public AtomicInteger tickCount = new AtomicInteger();//计时
    public AtomicInteger bufferingCount = new AtomicInteger();//缓冲次数
    public AtomicInteger bufferingDuration = new AtomicInteger();//缓冲时间
    /**
     * Counts black-screen timer ticks from 0 to 9; the tick that finds 9 resets it and runs
     * checkReportBlackScreen, so a check happens on every tenth tick.
     */
    public AtomicInteger blockingFlag = new AtomicInteger();//黑屏检测计时
    /**
     * Incremented for each VodRending statistic with renderCount 0 and cleared by any nonzero
     * render count.
     */
    public AtomicInteger blackRenderCount = new AtomicInteger(0);//渲染没有图像计数
    /**
     * Goes up by one each time blackRenderCount reaches 9; checkReportBlackScreen sends it as the
     * no-picture value and clears it.
     */
    public AtomicInteger blockRenderReportCount = new AtomicInteger(0);//渲染没有图像上报计数

    /**
     * Uses the given pageName with cacheMaxSize 0.
     */
    public VodReportMonitor(IVideoPlayer iVideoPlayer, final VideoItemInfo playData, String pageName) {
        this(iVideoPlayer, playData, 0, pageName);
    }

    /**
     * Uses the fixed detail-page name as pageName.
     */
    public VodReportMonitor(IVideoPlayer iVideoPlayer, final VideoItemInfo playData, long cacheMaxSize) {
        this(iVideoPlayer, playData, cacheMaxSize, "视频详情页");
    }

    /**
     * Fires the page-show event right away, which does nothing if the player reference is already
     * cleared or playData is null, then builds the loading timer and its listener and the
     * black-screen timer.
     */
    public VodReportMonitor(IVideoPlayer iVideoPlayer, final VideoItemInfo playData, long cacheMaxSize, String pageName) {
        this.pageName = pageName;
        this.playerRef = new WeakReference<>(iVideoPlayer);
        this.playData = playData;
        reportPageShow();

        loadingTimer = new TimerTool();
        loadingListener = new TimerTool.TimeListener() {
            @Override
            public void onStart() {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "Loading Report onStart");
                }
                resetBlockingStats();

            }

            @Override
            public void onIntervalArrive() {
                if (tickCount.compareAndSet(20, 0)) {
                    reportBadQuality(20, bufferingCount.get(), bufferingDuration.get());
                } else {
                    tickCount.incrementAndGet();

                    if (isPlayerAlive() && playerRef.get().isBuffering()) {
                        // Marks that at least one stall happened when no BUFFERING state change
                        // has raised the count yet, without adding one per tick.
                        bufferingCount.compareAndSet(0, 1);
                        bufferingDuration.incrementAndGet();
                    }
                }
            }

        };
        initTimers();

    }

    /**
     * Builds the black-screen timer and listener; the timer is only started from PLAY or from a
     * Playing/Buffering render statistic.
     */
    public final void initTimers() {
        blackScreenTimer = new TimerTool();
        blackScreenListener = new TimerTool.TimeListener() {
            @Override
            public void onStart() {
                KLog.info("BlackScreen","onStart mBlackCount %s",blackRenderCount.get());
                blockingFlag.set(0);
            }

            @Override
            public void onIntervalArrive() {
                String tag = "onIntervalArrive" + blockingFlag.get();
                if (blockingFlag.compareAndSet(9, 0)) {
                    checkReportBlackScreen(tag);
                } else {
                    blockingFlag.incrementAndGet();
                }
            }
        };
    }

    /**
     * Ignores null or zero-vid data. A different vid is treated as a new item: the first-load flag
     * is cleared, and play time for the old item is flushed with the position base reset to 0
     * before the swap. Page show then fires for the new item. The same vid only merges new fields
     * into the existing object.
     */
    public void updatePlayData(VideoItemInfo playData) {
        if (playData == null || playData.vid == 0) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updatePlayData playData is null or vid is zero");
            }
            return;
        }
        if (this.playData == null || playData.vid != this.playData.vid) {
            hasReportedFirstLoad = false;
            updatePlayPosition(true);
            this.playData = playData;
            reportPageShow();
        } else {
            this.playData.merge(playData);
        }
    }

    public final boolean isPlayerAlive() {
        return playerRef != null && playerRef.get() != null;
    }

    /**
     * True when there is no player or it sits in IDLE or ERROR_IDLE; checkReportBlackScreen uses
     * this to stop the timer instead of reporting.
     */
    public final boolean isPlayerIdle() {
        return playerRef == null ||
                playerRef.get() == null ||
                playerRef.get().getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE ||
                playerRef.get().getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    public final boolean hasPlayData() {
        return playData != null;
    }


    /**
     * Must be called for any callbacks to arrive; does nothing if the player is gone.
     */
    public void registerListeners() {
        if (isPlayerAlive()) {
            playerRef.get().setPlayStateChangeListener(this);
            playerRef.get().setHyStaticListener(this);

        }
    }

    /**
     * Flushes unreported play time and resets the position base while the player still exists,
     * then stops both timers even if it does not.
     */
    public void unregisterListeners() {
        if (isPlayerAlive()) {
            playerRef.get().removePlayStateChangeListener(this);
            playerRef.get().removeHyStaticListener(this);
            updatePlayPosition(true);
        }
        loadingTimer.stopTimer();
        blackScreenTimer.stopTimer();
    }

    /**
     * Order matters: stall accounting closes its window first, then the load and black-screen
     * checks run, and play-time accounting last reads and moves lastPlayPosition.
     */
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        processBlockReport(playerStatus, extra);
        processBlackScreenReport(playerStatus, extra);
        processPlayTimeReport(playerStatus, extra);

    }

    /**
     * PLAY records the position play resumes from. PAUSE and the buffering states report the
     * stretch played since then and move the base forward. IDLE, ERROR_IDLE and COMPLETED report
     * it and reset the base to 0 for the next start.
     */
    public final void processPlayTimeReport(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportPlayTime playerStatus[%s],extra[%s]", playerStatus, extra);
        }
        switch (playerStatus) {
            case PLAY:
                if (!isPlayerAlive() || !hasPlayData()) {
                    return;
                }
                VhuyaStats.onVideoPlaying(playData);
                lastPlayPosition = playerRef.get().getCurrentPosition();
                break;
            case PAUSE:
            case BUFFERING_PLAY:
            case BUFFERING_PAUSE:
                if (!isPlayerAlive()) {
                    return;
                }
                updatePlayPosition(false);
                // Reassigns the base even when updatePlayPosition skipped it because the position
                // was negative.
                lastPlayPosition = playerRef.get().getCurrentPosition();
                break;
            case IDLE:
            case ERROR_IDLE:
            case COMPLETED:
                if (!isPlayerAlive()) {
                    return;
                }
                updatePlayPosition(true);
                break;
            default:
                break;
        }
    }

    /**
     * Only reached from onStatistic after the player and playData were checked. Channel vhuyafans
     * is sent as 2, any other or null channel as 1. The map keys errorCode and stausCode default
     * to -1 when absent.
     */
    private void processVodErrorReport(HashMap<String, Long> dataMap) {
        ServiceCenter2.getService(IMonitorCenter.class).reportVodPlayError(String.valueOf(playData.vid),
                 ((playData.channel!=null&& playData.channel.equals("vhuyafans"))?2:1),
                playerRef.get().getSourceUrl(),
                (long) MapUtils.get(dataMap, "errorCode", -1L),
                (long) MapUtils.get(dataMap, "stausCode", -1L),
                playerRef.get().getPlayerType()
        );
    }

    /**
     * Tracks one load at a time: PREPARING opens it and schedules the no-picture task. The first
     * of PLAY, ERROR_IDLE or that task closes it through loadPending, so each load yields one
     * outcome report.
     */
    public final void processBlackScreenReport(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {
        switch (playerStatus) {
            case PREPARING:
                KLog.info(TAG, "processBlackScreenReport PREPARING %s", extra);
                if (hasPlayData()) {
                    reportVideoLoading();
                    loadPending.set(true);
                    loadStartTime = System.currentTimeMillis();
                    scheduleNoPictureCheck();
                }
                break;
            case ERROR_IDLE:
                if (isPlayerAlive() && hasPlayData()) {
                    if (loadPending.get()) {
                        loadPending.set(false);
                        // Elapsed time since PREPARING is reported as no-picture time; for
                        // example, PREPARING at t and ERROR_IDLE at t+3500 reports 3500.
                        reportNoPicture((int) (System.currentTimeMillis() - loadStartTime), "ERROR_IDLE:" + playerStatus.toString() + extra);
                    }

                }
                // Cancels the pending task so it cannot report a second outcome for this load.
                BaseApp.gStartupHandler.removeCallbacks(noPictureCheckTask);
                blackScreenTimer.stopTimer();
                break;
            case PLAY:

                if (isPlayerAlive() && hasPlayData()) {
                    if (loadPending.get()) {
                        loadPending.set(false);
                        // extra is passed through as the renderCount argument of reportLoadTime.
                        reportLoadTime(extra, (int) (System.currentTimeMillis() - loadStartTime), "PLAY" + playerStatus.toString() + extra);
                    }
                    // Starts the black-screen timer only if a render statistic has not already
                    // started it.
                    if (!blackScreenTimer.isRunning()) {
                        blackScreenTimer.startTimer(1000, blackScreenListener);
                    }

                }
                BaseApp.gStartupHandler.removeCallbacks(noPictureCheckTask);
                break;
            case PAUSE:
            case COMPLETED:
                BaseApp.gStartupHandler.removeCallbacks(noPictureCheckTask);
                blackScreenTimer.stopTimer();
                break;
            // IDLE stops the timer but leaves any scheduled no-picture task in place.
            case IDLE:
                blackScreenTimer.stopTimer();
                break;
            default:
                break;
        }
    }

    /**
     * Zero vid is skipped. The first-load event goes out once per item, because updatePlayData
     * clears the flag only when the vid changes.
     */
    public final void reportVideoLoading() {
        if (playData == null || playData.vid == 0l) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "reportVideoLoading vid is zero");
            }
            return;
        }
        VhuyaStats.onVideoLoading(playData);

        if (!hasReportedFirstLoad) {
            ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent("sys/fisrtload/video", pageName, ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef(), playData.videoType, playData.vid, playData.aid, playData.channel, 0, playData.traceId);
            hasReportedFirstLoad = true;
        }
    }

    /**
     * 无画面超时检测
     */
    public Runnable noPictureCheckTask = new Runnable() {
        @Override
        public void run() {
            // Runs only if none of PLAY, ERROR_IDLE, PAUSE or COMPLETED removed it first, meaning
            // the load showed no picture within the wait time.
            if (!isPlayerAlive() || !hasPlayData()) {
                return;
            }

            IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
            // Computed the same way as in scheduleNoPictureCheck: a configured wait of 0 falls
            // back to 10.
            long waitTime = monitorCenter.getVodNoPictureWaitTime() == 0 ? 10 : monitorCenter.getVodNoPictureWaitTime();

            // Player and playData are read once into locals so the report uses one consistent
            // pair.
            IVideoPlayer iVideoPlayer = playerRef.get();
            VideoItemInfo playData = VodReportMonitor.this.playData;
            if (iVideoPlayer != null && playData != null) {
                // Reports no picture with the wait time, followed by the constants 1 and -1;
                // channel vhuyafans maps to 2, others to 1.
                monitorCenter.reportVodNoPicture(true, String.valueOf(playData.vid),
                         ((playData.channel!=null&& playData.channel.equals("vhuyafans"))?2:1),
                        iVideoPlayer.getSourceUrl(),
                        waitTime,
                        1,
                        -1, iVideoPlayer.getPlayerType());
                KLog.info(TAG, "monitorCenter.reportVodNoPicture [%s],[%s],[%s]", playData.vid, iVideoPlayer.getSourceUrl(), waitTime);
            } else {
                KLog.info(TAG, "monitorCenter.reportVodNoPicture failed playData=%s, iVideoPlayer=%s", playData, iVideoPlayer);
            }


            // Closes the load so a later PLAY or ERROR_IDLE does not report it again.
            loadPending.set(false);
            loadStartTime = 0L;
        }
    };

    /**
     * Posts noPictureCheckTask on the shared handler with the configured wait, or 10 when the
     * config returns 0; postDelayed takes the value as milliseconds.
     */
    public final void scheduleNoPictureCheck() {
        IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        long waitTime = monitorCenter.getVodNoPictureWaitTime() == 0 ? 10 : monitorCenter.getVodNoPictureWaitTime();
        BaseApp.gStartupHandler.postDelayed(noPictureCheckTask, waitTime);
    }

    /**
     * Stall accounting: PLAY opens a new window and starts the loading timer; COMPLETED,
     * ERROR_IDLE and PAUSE report the partial window and stop the timer; each buffering state adds
     * one stall.
     */
    public final void processBlockReport(IVideoPlayerConstance.PlayerStatus playerStatus, int extra) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "processBlockReport playerStatus:[%s],extra:[%d]", playerStatus, extra);
        }
        // For extra values 15 or 22 the current window is reported and the timer stopped whatever
        // the status, before the switch runs.
        if (extra == 15 || extra == 22) {
            reportBadQuality(tickCount.get(), bufferingCount.get(), bufferingDuration.get());
            loadingTimer.stopTimer();
        }
        switch (playerStatus) {
            case PLAY:
                startBlockingTimer();

                break;
            case COMPLETED:
            case ERROR_IDLE:
            case PAUSE:
                reportBadQuality(tickCount.get(), bufferingCount.get(), bufferingDuration.get());
                loadingTimer.stopTimer();
                break;

            case BUFFERING_PAUSE:
            case BUFFERING_PLAY:
                bufferingCount.incrementAndGet();
                break;
            default:
                break;
        }
    }

    /**
     * Zeroes the window before starting so ticks from an earlier run are not counted.
     */
    public final void startBlockingTimer() {
        resetBlockingStats();
        loadingTimer.startTimer(1000, loadingListener);
    }

    public final void resetBlockingStats() {
        bufferingCount.set(0);
        tickCount.set(0);
        bufferingDuration.set(0);
    }

    /**
     * Sends the stall count and the fraction of ticks spent buffering. A zero tickCount skips the
     * send, since no ticks give no ratio, as when PAUSE follows a window that was just reported.
     * Counters are zeroed in every case so the next window starts fresh.
     */
    public final void reportBadQuality(int tickCount, int bufferCount, int bufferingDuration) {
        KLog.info(TAG, "Loading Report doReport time=[%d],blockingTimes=[%d],blockingDurations=[%d]", tickCount, bufferCount, bufferingDuration);
        if (tickCount != 0 && hasPlayData() && isPlayerAlive()) {
            ServiceCenter2.getService(IMonitorCenter.class).reportVodBadQuality(bufferCount, (double) bufferingDuration / (double) tickCount, String.valueOf(playData.vid),
                    playerRef.get().getSourceUrl(),
                    playerRef.get().getPlayerType());
        }

        resetBlockingStats();
    }

    /**
     * Reports a successful load: first a load-time event with the player's duration, then a
     * no-picture event flagged false with the load time and renderCount. Uses playerRef.get() and
     * playData without checks, so callers must ensure both exist.
     */
    public final void reportLoadTime(int renderCount, int loadTime, String tag) {
        IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        if (monitorCenter != null) {
            KLog.info(TAG, "monitorCenter.reportVodLoadT [%s],[%s],[%d],[%s],haspic", playData.vid, playerRef.get().getSourceUrl(), loadTime, tag);
            monitorCenter.reportVodLoadTime(loadTime,
                    String.valueOf(playData.vid),
                    playerRef.get().getSourceUrl(),
                    0, -1, (int) playerRef.get().getDuration(), playerRef.get().getPlayerType());

            monitorCenter.reportVodNoPicture(false, String.valueOf(playData.vid),
                    ((playData.channel!=null&& playData.channel.equals("vhuyafans"))?2:1),
                    playerRef.get().getSourceUrl(),
                    loadTime,
                    0,
                    renderCount,
                     playerRef.get().getPlayerType());
        }
    }

    /**
     * errorCode is -1 normally and -2 when the network is unavailable, so offline cases are kept
     * apart. noPicTime is elapsed milliseconds when called from processBlackScreenReport, and a
     * render-failure count when called from checkReportBlackScreen.
     */
    public final void reportNoPicture(int noPicTime, String tag) {
        IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        if (monitorCenter != null) {
            KLog.info(TAG, "monitorCenter.reportVodLoadT [%s],[%s],[%d],[%s] noPic", playData.vid, playerRef.get().getSourceUrl(), noPicTime, tag);
            int errorCode = -1;
            if (!NetworkUtils.isNetworkAvailable()) {
                errorCode = -2;
            }


            monitorCenter.reportVodNoPicture(true, String.valueOf(playData.vid),
                    ((playData.channel==null||!playData.channel.equals("vhuyafans"))?1:2),
                    playerRef.get().getSourceUrl(),
                    noPicTime,
                    2,
                    errorCode, playerRef.get().getPlayerType());
        }
    }

    /**
     * Forwards SDK statistics. Smoothness and VodVideoFirstDelta values are parsed to int, with 0
     * as fallback. For no-picture, a value of 100 means a picture was shown and anything else
     * means none; timeInterval defaults to 0.
     */
    private void processSdkReport(HYConstant.VodStatisticsKey statisticsKey, HashMap<String, Long> dataMap) {
        KLog.info(TAG, "notifyHyStatic statisticsKey [%s]", statisticsKey);
        IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        switch (statisticsKey) {
            case VodVideoSmoothness:
                Object value = MapUtils.get(dataMap, "value", 0L);
                monitorCenter.reportVodSdkBadQuality(ParseUtil2.parseInt(String.valueOf(value), 0), String.valueOf(playData.vid), playerRef.get().getSourceUrl());
                break;
            case VodVideoFirstDelta:
                Object value1 = MapUtils.get(dataMap, "value", 0L);
                monitorCenter.reportVodSdkLoadTime(ParseUtil2.parseInt(String.valueOf(value1), 0),
                        String.valueOf(playData.vid),
                        playerRef.get().getSourceUrl(),
                        0,
                        -1,
                        (int) playerRef.get().getDuration());
                break;
            case VodVideoNoPicture:
                long value2 = (long) MapUtils.get(dataMap, "value", 0L);
                boolean hasPic = value2 == 100;
                monitorCenter.reportVodSdkNoPicture(hasPic, String.valueOf(playData.vid),
                         ((playData.channel==null||!playData.channel.equals("vhuyafans"))?1:2),
                        playerRef.get().getSourceUrl(),
                        (long) MapUtils.get(dataMap, "timeInterval", 0L),
                        1,
                        -1);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the played duration, cast to int, with the item's identifiers; does nothing without
     * playData.
     */
    public final void reportPlayTime(long playBackTime) {
        if (!hasPlayData()) {
            return;
        }
        ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent("hysp/videoplay/playtimelength", pageName,(ServiceCenter2.getService(IReportToolModule.class)).getHuyaRefTracer().getCRef(),playData.videoType , playData.vid,
                playData.aid, playData.channel, (int) playBackTime,playData.traceId);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportPlayTime time [%s],[%s]", playBackTime, playData.vid);
        }
    }

    /**
     * Needs both a live player and playData; the constructor and updatePlayData call it for each
     * new item.
     */
    public final void reportPageShow() {
        if (!isPlayerAlive() || !hasPlayData()) {
            return;
        }
        ServiceCenter2.getService(IReportModule.class).huyaVideoPlayEvent("sys/pageshow/videopage", pageName,(ServiceCenter2.getService(IReportToolModule.class)).getHuyaRefTracer().getCRef(),playData.videoType, playData.vid,
                playData.aid, playData.channel, 0,playData.traceId);
    }

    /**
     * Reports forward progress since lastPlayPosition when it is at least 1000; backward jumps and
     * shorter gains are only logged. Example: base 5000 and current 8200 give playBackTime -3200,
     * so 3200 is reported; base 8200 and current 3000 after a seek back give 5200, and nothing is
     * sent. A negative current position leaves the base untouched, and isStart then resets the
     * base to 0.
     */
    public void updatePlayPosition(boolean isStart) {
        if (isPlayerAlive() && playerRef.get().getCurrentPosition() >= 0) {
            long playBackTime = lastPlayPosition - playerRef.get().getCurrentPosition();
            if (playBackTime < 0 && Math.abs(playBackTime) >= 1000) {
                reportPlayTime(-playBackTime);
            } else {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "reportPlayTime time filter[%s],[%s],[%s]", playerRef.get().getCurrentPosition(), lastPlayPosition, playBackTime);
                }
            }
            lastPlayPosition = playerRef.get().getCurrentPosition();
        }
        if (isStart) {
            lastPlayPosition = 0;
        }
    }

    /**
     * Returns early without a live player, playData or map. A business key takes precedence over
     * an SDK key; when both are null nothing happens.
     */
    @Override
    public void onStatistic(HYConstant.VodStatisticsKey statisticsKey, IKiwiVideoPlayer.VodBsStatisticsKey vodBsStatisticsKey, HashMap<String, Long> map) {

        if (!isPlayerAlive() || !hasPlayData() || map == null) {
            return;
        }

        if (vodBsStatisticsKey != null) {
            KLog.info(TAG, "notifyHyVodStatic statisticsKey [%s]", vodBsStatisticsKey);

            switch (vodBsStatisticsKey) {
                case VodError:
                    processVodErrorReport(map);
                    break;
                case VodRending:
                    processHyBlackScreenInner(map);
                    break;
                default:
                    break;
            }
        } else if (statisticsKey != null) {
            processSdkReport(statisticsKey, map);
        }

    }

    /**
     * 渲染黑屏检测
     */
    private void processHyBlackScreenInner(HashMap<String, Long> dataMap) {

        // playState is compared with ordinals of the SDK play-state enum; the default -1 matches
        // none and falls to the last branch.
        long state = (long) MapUtils.get(dataMap, "playState", -1L);
        if (state == HYConstant.VodPlayState.Paused.ordinal()) {
            KLog.info("BlackScreen", "VodRending Paused %s,status %s", blackRenderCount.get(), state);
            blackScreenTimer.stopTimer();
        } else if (state == HYConstant.VodPlayState.Stop.ordinal() || state == HYConstant.VodPlayState.Error.ordinal()) {
            // Stop or Error ends playback, so pending render failures are checked once right away.
            KLog.info("BlackScreen", "VodRending Stop %s,status %s", blackRenderCount.get(), state);
            blackScreenTimer.stopTimer();
            checkReportBlackScreen(String.valueOf(state));
        } else {
            // Playing or Buffering starts the black-screen timer if it is not running; other
            // states only update the render counts.
            if (!blackScreenTimer.isRunning() &&
                    (state == HYConstant.VodPlayState.Playing.ordinal() || state == HYConstant.VodPlayState.Buffering.ordinal())) {
                blackScreenTimer.startTimer(1000, blackScreenListener);
            }


            long rendingCount = (long) MapUtils.get(dataMap, "renderCount", 0L);
            // The threshold is checked before this sample is counted: nine zero-render samples in
            // a row raise blockRenderReportCount on the tenth sample, whatever that sample holds.
            if (blackRenderCount.get() >= 9) {//连续无画面达到阈值，计入上报次数
                blockRenderReportCount.getAndAdd(1);
                blackRenderCount.set(0);
            }
            if (ArkValue.debuggable()) {
                KLog.debug("BlackScreen", "VodRending mBlockRenderReportCount= %s,mBlackRenderCount= %s,rendingCount=%s",
                        blockRenderReportCount.get(), blackRenderCount.get(), rendingCount);
            }
            // Any rendered frame clears the streak.
            if (rendingCount == 0) {
                blackRenderCount.incrementAndGet();
            } else {
                blackRenderCount.set(0);
            }
        }

    }

    /**
     * Runs on every tenth black-screen tick and on Stop/Error. With an idle or missing player it
     * stops the timer and returns. Otherwise it reports accumulated render failures as a
     * no-picture event and clears them, or, when there were none, it sends a has-picture event
     * with renderCount -1 and load time 0.
     */
    public final void checkReportBlackScreen(String tag) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "checkReportBlackScreen tag=[%s],mBlockRenderReportCount.get()=[%s]", tag, blockRenderReportCount.get());
        }
        if (isPlayerIdle()) {
            if (blackScreenTimer != null) {
                blackScreenTimer.stopTimer();
            }
            KLog.error(TAG, "checkReportBlackScreen %s", playerRef == null ? "" : playerRef.get());
            return;
        }

        if (blockRenderReportCount.get() > 0) {
            reportNoPicture(blockRenderReportCount.get(), "checkReportBlackScreen");
            blockRenderReportCount.set(0);
        } else {
            reportLoadTime(-1, 0, "checkReportBlackScreen");
        }
    }

}
