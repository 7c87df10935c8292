/*
 * Measures how long a video jump takes, from the click to the start of playback, and reports it
 * through IMonitorCenter. startMonitor picks the player from MultiplexVideoManager and gives it a
 * fresh VodStat and a cached VodReportMonitor. It also registers this monitor as that player's
 * play-time listener. Player callbacks and updateVodPlayTimeStatistic then feed stage timestamps
 * into the stat through the handler thread, so stages apply in posting order. Once the stat has
 * ended and holds a click stage, reportStat sends the load time and the per-stage offsets, and
 * stopMonitor unbinds the player.
 */
package com.duowan.kiwi.videoplayer.monitor;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hardcoder.HardcoderManager;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.VodWmMgr;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.MultiplexVideoManager;
import app.core.VideoItemInfo;
import app.core.VideoPlayerHolder;
import app.core.VodDefinitionInfo;
import app.core.VodReportMonitor;

/**
 * Collects load-time stages for one video jump per player and reports them when the jump ends. Its
 * three maps are changed inside runnables posted to handler, so their order follows the order of
 * posting. stopMonitor runs directly on the handler thread and is posted there from other threads.
 */
public class VodJumpStepMonitor implements IVideoPlayer.IVodPlayTimeStatistic {
    private static final String TAG = "VodJumpStepMonitor";
    /**
     * Keys are written by buildKey as "vid_momId"; lookups go through iteratorFindKey, which also
     * tries the "0_momId" and "vid_0" forms.
     */
    public HashMap<String, IVideoPlayer> playerByKey = new HashMap<>();
    /**
     * Holds one live stat per player; startMonitor replaces it and stopMonitor removes it.
     */
    public HashMap<IVideoPlayer, VodStat> statByPlayer = new HashMap<>();
    /**
     * Backed by the single worker thread created in the constructor; startMonitor,
     * onVodPlayTimeStatistic and updateSourceAsync change the maps only inside runnables posted
     * here.
     */
    public Handler handler;
    /**
     * Written on the handler thread but read by rootViewRunnable on the main thread; stopMonitor
     * sets it back to null.
     */
    public IVideoPlayer currentPlayer;
    /**
     * No shown code removes entries, so a player keeps its VodReportMonitor across jumps and
     * startMonitor updates that same instance.
     */
    public HashMap<IVideoPlayer, VodReportMonitor> reportMonitorByPlayer = new HashMap<>();
    /**
     * Only read in the shown code; when it is true, startMonitor records no click stage and does
     * not attach the root view.
     */
    public AtomicBoolean activityCreated = new AtomicBoolean(false);
    public Runnable rootViewRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the main thread; it does nothing when there is no root view or when
            // currentPlayer has already been cleared.
            ViewGroup vodRootView = VodWmMgr.Companion.getRootView(BaseApp.gContext);
            if (vodRootView != null) {
                KLog.info(TAG,"VodRootView:%s",vodRootView);
                if (currentPlayer != null) {
                    currentPlayer.setParentContainer(vodRootView);
                }
            }
        }
    };

    public VodJumpStepMonitor(){
        handler = ThreadUtils.newThreadHandler(TAG);
    }

    /**
     * The holder class, and with it the handler thread, is created only on the first call.
     */
    public static VodJumpStepMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder{
        public static VodJumpStepMonitor instance = new VodJumpStepMonitor();
    }

    /**
     * Starts collecting the play-time statistics of a video.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void startMonitor(final long momId, final long vodId, final boolean someFlag, final String vodName, final String coverUrl, final int duration, final long skipStartTime, final long clickTime) {
        KLog.info(TAG, "startMonitor vid:%s, momId:%s", vodId, momId);
        // The body runs on the handler thread, after any work posted earlier, such as a pending
        // stopMonitor.
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String key = buildKey(vodId,momId);
                currentPlayer = MultiplexVideoManager.getInstance().getVideoPlayer(vodId,momId);

                if (activityCreated.get()) {
                    KLog.error(TAG, "ActivityHasCreated is true");
                } else {
                    // This posts a second runnable, which runs only after the current one ends; by
                    // then the new VodStat is in statByPlayer, so the click time lands in the
                    // fresh stat and not in the previous jump's.
                    onVodPlayTimeStatistic(100, clickTime, new HashMap<>(), currentPlayer);
                    // On API level 30 and below, the player is attached to the VodWmMgr root view
                    // on the main thread.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                        KLog.info(TAG, "startMonitor BaseApp.runOnMainThread");
                        BaseApp.runOnMainThread(rootViewRunnable);
                    }
                }

                if (currentPlayer instanceof KiwiVideoPlayerProxy) {
                    ((KiwiVideoPlayerProxy) currentPlayer).getPlayerConfig().setStatisticEnabled(true);
                    ((KiwiVideoPlayerProxy) currentPlayer).setSomeFlagInner(someFlag);
                }
                // From here on, the player's stage callbacks arrive through
                // onVodPlayTimeStatistic.
                currentPlayer.setVodPlayTimeStatistic(VodJumpStepMonitor.this);
                MapUtils.put(playerByKey, key, currentPlayer);
                // A new stat replaces any earlier one for this player, which drops the stages of
                // an unfinished earlier jump.
                final VodStat vodStat = new VodStat();
                vodStat.setIds(vodId, momId);
                MapUtils.put(statByPlayer, currentPlayer, vodStat);

                // An existing report monitor only receives the new item info; otherwise a new one
                // is created, its listeners are registered, and it is cached for the player.
                final VodReportMonitor vodReportMonitor = MapUtils.get(reportMonitorByPlayer, currentPlayer, null);
                if (vodReportMonitor != null) {
                    vodReportMonitor.updatePlayData(new VideoItemInfo(vodId, vodName, coverUrl, duration, skipStartTime));
                } else {
                    final VodReportMonitor newVodReportMonitor = new VodReportMonitor(currentPlayer, new VideoItemInfo(vodId, vodName, coverUrl, duration, skipStartTime), momId);
                    newVodReportMonitor.registerListeners();
                    MapUtils.put(reportMonitorByPlayer, currentPlayer, newVodReportMonitor);
                }
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void stopMonitor(final long vid, final long momId) {
        KLog.info(TAG, "stopMonitor, vid:%s, momId:%s", vid, momId);
        // Calls from any other thread are re-posted, so the removals below run in order with the
        // posted stat updates.
        if (Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    stopMonitor(vid, momId);
                }
            });
            return;
        }

        // The lookup uses the ids given to this call, and the stat that is removed below is the
        // one for the player found by that lookup.
        String existKey = iteratorFindKey(String.valueOf(vid), String.valueOf(momId));
        if (existKey == null) {
            return;
        }

        // Unregisters the listener and drops the key entry and the stat entry; the entry in
        // reportMonitorByPlayer is kept.
        IVideoPlayer videoPlayer = MapUtils.get(playerByKey, existKey, null);
        if (videoPlayer != null) {
            videoPlayer.removeVodPlayTimeStatistic(this);
        }
        MapUtils.remove(playerByKey, existKey);
        // This always runs on the handler thread; calls from other threads are posted first.
        MapUtils.remove(statByPlayer, videoPlayer);
        currentPlayer = null;
    }

    @Override
    public void onVodPlayTimeStatistic(final int vodStatKey, final long timeMs, final HashMap<String, String> extras, final IVideoPlayer player) {

        KLog.info(TAG, "onVodPlayTimeStatistic vodStatKey:%s", vodStatKey);

        // A null player is dropped before posting because statByPlayer needs a player as its key.
        if (player == null) {
            KLog.error(TAG, "VodStat onVodPlayTimeStatistic IVideoPlayer  null");
            return;
        }
        handler.post(new Runnable() {
            @SuppressLint("AvoidExMethodDefaultNull")
            @Override
            public void run() {
                // Events for a player that has no stat, because it was never started or has
                // already stopped, are ignored.
                final VodStat vodStat = MapUtils.get(statByPlayer, player, null);
                if (vodStat != null) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "VodStat onVodPlayTimeStatistic vodStatKey %s,time %s,%s", vodStat.getStateName(vodStatKey), System.currentTimeMillis(), player);
                    }
                    vodStat.updateState(vodStatKey, timeMs);
                    vodStat.updateExtras(extras);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG,"VodStat isStatEnd : %s",vodStat.isEnded());
                    }
                    // A report needs the stat ended, meaning stages 103 and 112 are both set, plus
                    // click stage 100. A stat that ended without 100 is neither reported nor
                    // reset, and it ignores further updates.
                    if (vodStat.isEnded()) {
                        if (MapUtils.containsKey(vodStat.getStatMap(), 100,false)) {
                            reportStat(vodStat);
                            // The dynamic config flag decides whether turbo is stopped once the
                            // report has been sent.
                            if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_android_start_video_turbo", false)) {
                                HardcoderManager.stopTurbo();
                            }
                        }
                    }
                }
            }
        });
    }

    public interface UpdateSourceCallBack{
        void onResult(boolean isSuccess);
    }

    public void updateSourceAsync(final long vodId, final long momId, final VodDefinitionInfo definitionInfo, final UpdateSourceCallBack callBack, final boolean selfAdaptive, final long startOffset) {
        // The result goes to callBack on the handler thread, not on the caller's thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateSourceInner(vodId,momId,definitionInfo,callBack, selfAdaptive, startOffset);
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateSourceInner(final long momId, final long vid, final VodDefinitionInfo definitionInfo, UpdateSourceCallBack callBack, boolean selfAdaptive, long startOffset) {

        // Each failure path calls callBack with false and returns before the player is touched.
        if (definitionInfo == null || FP.empty(definitionInfo.getPlayUrl())) {
            KLog.error(TAG, "updateSourceInner playeUrl empty [%s],[%s]", momId, vid);
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }

        /**
         * only hyPlayer is supported
         */
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getInt("vod_player_config", 2) != 2) {
            KLog.error(TAG, "updateSourceInner not hyPlayer [%s],[%s]", momId, vid);
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }

        // The lookup keys are built from this method's parameters, in the order vid then momId.
        final String existKey = iteratorFindKey(String.valueOf(vid), String.valueOf(momId));
        if (existKey == null) {
            KLog.error(TAG, "VodStat updateSource existKey null momId %s,vid %s", momId, vid);
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }

        final IVideoPlayer videoPlayer = MapUtils.get(playerByKey, existKey, null);
        if (videoPlayer == null) {
            KLog.error(TAG, "VodStat updateSource videoPlayer null momId %s,vid %s,time %s", momId, vid, System.currentTimeMillis());
            if (callBack != null) {
                callBack.onResult(false);
            }
            return;
        }

        final VodStat vodStat = MapUtils.get(statByPlayer, videoPlayer, null);
        if (vodStat != null) {

            final Long updatePlayTime = MapUtils.get(vodStat.getStatMap(), 110,null);

            // Stage 110 is set only once per stat, so only the first update for a video changes
            // the source. Later calls report failure to the callback.
            if (updatePlayTime == null || updatePlayTime <= 0) {
                KLog.info(TAG, "VodStat updateSource momId %s,vid %s,url %s,time %s", momId, vid, definitionInfo,System.currentTimeMillis());
                if (callBack != null) {
                    callBack.onResult(true);
                }

                // isSameVid is true only when the player's holder matches both ids and the player
                // already has a source URL; in that case playback is only resumed, not reloaded.
                final VideoPlayerHolder playerHolder = MultiplexVideoManager.getInstance().findPlayerHolder(videoPlayer);
                boolean isSameVid = false;
                if (playerHolder != null) {
                    if (playerHolder.matchesIds(momId,vid)) {
                        if (!TextUtils.isEmpty(videoPlayer.getSourceUrl())) {
                            isSameVid = true;
                        }
                    }
                }
                // This overwrites the ids that startMonitor gave the stat, so the later report and
                // stopMonitor use these ids.
                vodStat.setIds(vid,momId);
                vodStat.setSelfAdaptive(selfAdaptive);
                vodStat.setPlayUrl(definitionInfo.getRateName());
                vodStat.updateState(110, System.currentTimeMillis());
                // The offset is stored on definitionInfo, while setDataSourceWithPosition below is
                // given position 0.
                definitionInfo.setStartOffset(startOffset);

                if (isSameVid) {
                    KLog.info(TAG, "VodStat updateSource no need change, momId %s,vid %s", playerHolder.getMomentId(), playerHolder.getVid());
                    if (!videoPlayer.isPlaying()) {
                        videoPlayer.play();
                    }
                } else {
                    videoPlayer.setDataSourceWithPosition(definitionInfo,0L);
                }
            } else if (callBack != null) {
                callBack.onResult(false);
            }
        } else if (callBack != null) {
            callBack.onResult(false);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void reportStat(final VodStat vodStat) {
        KLog.info(TAG,"reportStat");
        final IMonitorCenter monitorCenter = ServiceCenter2.getService(IMonitorCenter.class);
        // With no monitor center, or with cancel stage 113 set, nothing is sent, but the stat is
        // still reset and unbound at the end.
        if (monitorCenter != null && vodStat != null && !vodStat.hasCancelReport()) {
            // Load time is stage 103 minus stage 100; for example, a click at 1000 and a play at
            // 3500 give 2500 ms. Both stages exist here because the caller checked for 100 and the
            // ended state requires 103.
            final int time = (int) ((long)MapUtils.get(vodStat.getStatMap(), 103,(long)0) -
                    (long)MapUtils.get(vodStat.getStatMap(), 100,(long)0));
            // Jumps of 10 s or more are dropped without a report. reset() clears the stages and
            // stopMonitor releases the entries before this path returns.
            if (time >= 10000) {
                vodStat.reset();
                stopMonitor(vodStat.getVodId(),vodStat.getMomId());
                KLog.error(TAG,"reportStat time is too long");
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "VodStat == %d", time);
            }

            final String vodMemoryPlay = vodStat.getExtra("vod_memory_play_key");
            // Absent extras fall back to the empty default of getExtra, so memory-play and
            // from-list become "0", while selfAdaptive is sent as it is.
            final String context = FP.empty(vodMemoryPlay) ? "0" : vodMemoryPlay;
            final String selfAdaptive = vodStat.getExtra("vod_self_adaptation");
            final String vodFromList = vodStat.getExtra("vod_from_list_key");
            final String fromList = FP.empty(vodFromList) ? "0" : vodFromList;

            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "VodStat memoryPlay== %s selfAdaptive = %s fromList = %s", context, selfAdaptive, fromList);
            }

            // Sends only when the network allows playback, or when the dynamic config forces
            // reports on other networks.
            if (canPlayWithNetwork() || ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_vod_not_wifi_force_report",false)) {
                final String existKey = iteratorFindKey(String.valueOf(vodStat.getVodId()), String.valueOf(vodStat.getMomId()));
                // The last argument is 1 unless a player is found for the stat's ids and that
                // player is not playing.
                boolean webp = true;
                if (existKey != null) {
                    final IVideoPlayer videoPlayer = MapUtils.get(playerByKey, existKey, null);
                    if (videoPlayer != null) {
                        webp = videoPlayer.isPlaying();
                    }
                }
                monitorCenter.reportTxVodLoadTime(time, String.valueOf(vodStat.getVodId()), vodStat.getExtra("vod_url"),
                    0, -1,
                    DecimalUtils.safelyParseInt(vodStat.getExtra("vod_duration"), 0), vodStat.getExtra("vod_play_type"),
                        context,selfAdaptive,fromList,webp?1:0);

                monitorCenter.reportVodLoadDetailTime(String.valueOf(vodStat.getVodId()), vodStat.getExtra("vod_url"),
                        vodStat.getPlayUrl(), vodStat.getExtra("vod_duration"), vodStat.getReportMap(),context,selfAdaptive);
            } else {
                KLog.info(TAG, "can not play return report");
            }
        }

        // reportStat runs on the handler thread, so stopMonitor acts at once and removes the stat
        // it just reset.
        if (vodStat != null) {
            vodStat.reset();
            stopMonitor(vodStat.getVodId(),vodStat.getMomId());
        }

    }



    public void updateVodPlayTimeStatistic(final int vodStatKey, final long timeMs, final HashMap<String, String> extras, final IVideoPlayer player) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                updateVodPlayTimeStatisticInner(vodStatKey, timeMs, extras, player);
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void updateVodPlayTimeStatisticInner(int vodStatKey, long timeMs, HashMap<String, String> extras, IVideoPlayer player) {
        // A caller without a player reference is resolved through the "vod_vid" and "vod_momId"
        // extras.
        if (player == null && extras != null) {
            final String existKey = iteratorFindKey(MapUtils.get(extras, "vod_vid", null), MapUtils.get(extras, "vod_momId", null));
            KLog.info(TAG, "updateVodPlayTimeStatisticInner existKey:%s", existKey);
            if (existKey == null) {
                KLog.error(TAG, "VodStat updateVodPlayTimeStatistic playerNull");
                return;
            }
            player = MapUtils.get(playerByKey, existKey, null);
        }
        // This posts once more, so the stage is applied in a later handler turn than this lookup.
        onVodPlayTimeStatistic(vodStatKey, timeMs, extras, player);
    }

    // tries "0_momId", then "vid_0", then "vid_momId"
    @SuppressLint("AvoidExMethodDefaultNull")
    private String iteratorFindKey(String vid, String momid) {

        // For vid "5" and momid "7", the checks are "0_7", then "5_0", then "5_7", and the first
        // key mapped to a non-null player wins. A startMonitor key with both ids non-zero only
        // matches the last form.
        String existKey = vid+"_0";
        String apiKey = "0_"+momid;
        String cacheKey = vid+"_"+momid;

        if (MapUtils.get(playerByKey, apiKey, null) != null) {
            existKey = apiKey;
        } else if (MapUtils.get(playerByKey, existKey, null) != null) {
        } else if (MapUtils.get(playerByKey, cacheKey, null) != null){
            existKey = cacheKey;
        } else {
            existKey = null;
        }

        if (existKey != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG,"iteratorFindKey key %s",existKey);
            }
            return existKey;
        }
        return null;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public VodReportMonitor getReportMonitorByPlayerKey(IVideoPlayer playerKey) {
        return MapUtils.get(reportMonitorByPlayer, playerKey, null);
    }


    /**
     * For example, ids 5 and 7 give "5_7", and a zero momId gives "5_0", the form that
     * iteratorFindKey tries second.
     */
    public String buildKey(long vodId,long momId){
        return vodId+"_"+momId;
    }

    /**
     * Runs on the caller's thread without posting. A given player takes precedence over extras,
     * and the method returns null when neither one leads to a stat.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public VodStat getVodStat(HashMap<String, String> extras, IVideoPlayer player) {

        if (extras == null && player == null) {
            return null;
        }

        if (player != null) {
            return MapUtils.get(statByPlayer, player, null);
        }

        final String vid = MapUtils.get(extras, "vod_vid", null);
        final String momId = MapUtils.get(extras, "vod_momId", null);

        final String existKey = iteratorFindKey(vid,momId);
        if (existKey != null) {
            return MapUtils.get(statByPlayer, MapUtils.get(playerByKey, existKey, null), null);
        }
        return null;
    }

    /**
     * Returns true only when a network is available and Wi-Fi is active, or the SIM is a free one,
     * or consent to play on 2G/3G has been given.
     */
    public boolean canPlayWithNetwork() {
        if (!ArkUtils.networkAvailable()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "video player net unavailable");
            }
            return false;
        }

        if (ArkUtils.networkAvailable()) {
            if (NetworkUtils.isWifiActive() || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) {
                return true;
            }
            boolean agree2g3g = ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer();
            if (agree2g3g) {
                return true;
            }
        }
        return false;
    }
}
