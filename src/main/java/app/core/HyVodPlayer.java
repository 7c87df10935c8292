/*
 * Wraps one SDK video-on-demand player (HYVODPlayer) behind the AbstractKiwiVideoPlayer contract,
 * covering creation, start, replay, preload, pause, seek, release and drawing into a layout. The
 * anonymous event handler forwards SDK state, time, size, subtitle, statistic and error callbacks
 * to the base class notify methods. Errors go through KiwiHYVideoPlayerHandlerError, whose
 * callbacks may change decode or https choices and then reset and restart playback. Before a fresh
 * start, applyStreamConfig writes ts info, DNS IPs, source id and the loop flag into the current
 * player's stream config. Cache limits come from the video duration, using a table from dynamic
 * config or a built-in one. resetPlayer and updatePlayerIfNeeded both call release then
 * createPlayer, which replaces vodPlayer and registers on the event bus again.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.player.IPlayerModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.videoplayer.KiwiPreloadProxy;
import com.duowan.kiwi.videoplayer.PreloadBean;
import com.duowan.kiwi.videoplayer.kiwiplayer.ICaptureFrameCallback;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayerListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.IpListUtils;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiHYVideoPlayerHandlerError;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYSDK;
import com.dallevex.sdk.api.HyVodPlayerTsInfo;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerCreator;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYVODPlayer;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.IHYVodPlayerEventHandler;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class HyVodPlayer extends AbstractKiwiVideoPlayer {
    /**
     * Set by updateDnsIps: true when the DNS lookup for the play URL returned at least one IP,
     * false when it returned none. Exposed through isBingoDns.
     */
    public boolean bingoDns = false;
    public Context context;
    /**
     * Last multiplier passed to setTrickPlaySpeed. onStateChanged sends it again on Start and
     * Ready, so the chosen speed carries over to a restarted or recreated player.
     */
    public double trickPlaySpeed = 1.0D;
    /**
     * Passed to enableRender each time createPlayer builds a player. Nothing in this class changes
     * it.
     */
    public boolean enableRender = true;
    /**
     * Last layout given to addVideoLayout. It is kept so the view can be attached again after
     * resetPlayer recreates the player and when the state reaches Start or Ready. release detaches
     * the view from this layout.
     */
    public HYMVideoLayout addedVideoLayout;
    /**
     * Loaded by loadConfig from "vod_stream_use_https". When true, shouldUseHttps returns true
     * whatever its argument is, and start passes it to startPlayback as isForced.
     */
    public boolean forceHttps;

    /**
     * Set from the constructor's third argument and from setHardDecodeFlag. When true,
     * createPlayer turns hardware decoding off.
     */
    public boolean hardDecodeFlag;
    /**
     * The hardDecodeFlag value the current player was built with. updatePlayerIfNeeded rebuilds
     * the player whenever the two values differ.
     */
    public boolean previousHardDecode;

    /**
     * Set from the constructor's fifth argument and written into every new stream config through
     * setLiveVodMode.
     */
    public boolean liveVodMode = false;

    /**
     * Set from the constructor's fourth argument and from setLoopPlay. applyLoopPlay pushes it to
     * the SDK.
     */
    public boolean loopPlay;
    /**
     * Overwritten by loadConfig from "vod_cache_time" (default 150). It is only copied into a
     * stream config inside createPlayer, so a value reloaded when the state reaches Playing takes
     * effect only on the next player that is built.
     */
    public int minCacheTimeMs = 150;

    /**
     * Last mute state. createPlayer and startPlayback apply it to the SDK player, and
     * resetPlayer(true) sets it back to false.
     */
    public boolean muted;

    /**
     * Built-in table from duration range to cache time, used when dynamic config gives no table.
     * It is filled lazily by initDefaultCacheTable and has the same layout that match produces.
     */
    public SparseArray<Pair<Integer, Integer>> cacheTimeConfig = new SparseArray();
    /**
     * Subtitle URL the current player was created with. updatePlayerIfNeeded compares subtitleUrl
     * against it.
     */
    public String lastSubtitleUrl;
    /**
     * Loaded by loadConfig from "vod_stream_retry_https". Unless forceHttps is set, shouldUseHttps
     * needs it above 0 before it allows https. onRetryWithHttps lowers it by one, and each Playing
     * state reloads it.
     */
    public int retryHttpsCount;
    /**
     * Set from the constructor's long argument and written into every new stream config through
     * setSeekPosition.
     */
    public long seekPosition = 0L;
    public HYVODPlayer vodPlayer;
    public String subtitleUrl;

    /**
     * sceneId, globalCacheLimit and maxPreloadTime are used only together. The global cache config
     * and preload time are applied only when sceneId > -1, globalCacheLimit > 0 and maxPreloadTime
     * >= 0.
     */
    public final int sceneId;
    public final int globalCacheLimit;
    public final int maxPreloadTime;

    /**
     * When true, the player uses a TextureView as its view type; otherwise it uses a SurfaceView.
     */
    public final boolean useTextureView;

    /**
     * Last size reported by onVideoSizeChanged. Width and height stay 0 until the first report.
     */
    public int videoWidth = 0;
    public int videoHeight = 0;

    /**
     * Layout the player view is attached to. It is set on the main thread in addVideoLayoutOnUi
     * and cleared on the main thread in removeVideoLayout.
     */
    public HYMVideoLayout videoLayout;
    /**
     * Last value passed to setVolume, default 100. It is sent to the SDK again each time the state
     * reaches Playing.
     */
    public int volume = 100;

    /**
     * Static, so it is shared by every instance. onVodError and some error callbacks set it.
     * createPlayer reads it, so a change only affects players created afterwards, including those
     * of other instances.
     */
    public static boolean forceSoftDecode;
    /**
     * One handler per wrapper, installed on every player that createPlayer builds. Its callbacks
     * read the vodPlayer field when they run, so they always use whichever player is current at
     * that moment.
     */
    public IHYVodPlayerEventHandler playerEventHandler = new IHYVodPlayerEventHandler() {

        @Override
        public void onBufferingChanged(int percent) {
            HyVodPlayer.this.notifyBufferingUpdate(percent);
        }

        @Override
        public void onCacheRomTime(int cacheTime) {
            super.onCacheRomTime(cacheTime);

            if (ArkValue.debuggable()) {
                KLog.debug("KiwiHYVideoPlayer", "onCacheRomTime %s", new Object[]{Integer.valueOf(cacheTime)});
            }
            // Playback time and total time are read from the player when the callback runs, and
            // are passed along with the cache time.
            HyVodPlayer.this.notifyCacheTimeChanged(cacheTime, HyVodPlayer.this.vodPlayer.getPlaybackTime(), HyVodPlayer.this.vodPlayer.getTotalTime());
        }

        @Override
        public void onNeedUpdateM3u8(HYConstant.VodLiveM3u8UpdateDuration updateDuration) {
            KLog.info("KiwiHYVideoPlayer", "onNeedUpdateM3u8 %s", new Object[]{updateDuration.toString()});
            // APPEND is the default, so only VODLIVE_UPDATE_FULL maps to FULL. Every other update
            // duration is reported as APPEND.
            IVideoPlayerConstance.LiveVodUpdateDurationType liveVodUpdateDurationType = IVideoPlayerConstance.LiveVodUpdateDurationType.APPEND;
            if (updateDuration == HYConstant.VodLiveM3u8UpdateDuration.VODLIVE_UPDATE_FULL) {
                liveVodUpdateDurationType = IVideoPlayerConstance.LiveVodUpdateDurationType.FULL;
            }
            HyVodPlayer.this.notifyHyUpdateM3u8(liveVodUpdateDurationType);
        }

        @Override
        public void onPlayEvent(HYPlayer hyPlayer, HYConstant.LivePlayerPlayEventType eventType) {
            // Only VIDEO_RENDER_START is acted on; every other play event type is ignored.
            switch (eventType) {
                case VIDEO_RENDER_START:
                    KLog.info("KiwiHYVideoPlayer", "onRenderStart time = %s, %s", System.currentTimeMillis(), HyVodPlayer.this.getCurrentPosition());
                    HyVodPlayer.this.notifyRenderStart();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayRenderInfo(int renderCount) {
            super.onPlayRenderInfo(renderCount);
            // When there is no player, -1 is reported in place of the play state ordinal.
            HyVodPlayer.this.reportRenderStatistic(renderCount, HyVodPlayer.this.vodPlayer != null ? HyVodPlayer.this.vodPlayer.getPlayState().ordinal() : -1L);
        }

        @Override
        public void onPlaybackTimeChanged(long playbackTime) {
            // The total time goes first and the playback time second, matching the order of
            // notifyPlaybackTimeChanged.
            HyVodPlayer.this.notifyPlaybackTimeChanged(HyVodPlayer.this.vodPlayer.getTotalTime(), playbackTime);
        }

        @Override
        public void onPlaybackTotalTime(long totalTime) {
            // Once the total length is known, the cache limit is computed for it. Example with the
            // built-in table: 180000 ms gives 180 s, which falls in the 2 to 5 minute range under
            // key 1, so the limit is 60000 ms on Wi-Fi.
            HyVodPlayer.this.applyMaxCacheTime((int) HyVodPlayer.this.getCacheTimeForDuration(totalTime));
            HyVodPlayer.this.notifyDurationChanged(totalTime);
        }

        @Override
        public void onPlayerExitInfo(int exitReason, HyVodPlayerTsInfo tsInfo) {
            super.onPlayerExitInfo(exitReason, tsInfo);
        }

        @Override
        public void onPlayerFirstRenderTime(long renderTime) {
            if (ArkValue.debuggable())
                KLog.debug("KiwiHYVideoPlayer", "onPlayerFirstRenderTime renderTime %s currentTime= %s", new Object[]{Long.valueOf(renderTime), Long.valueOf(System.currentTimeMillis())});
        }

        @Override
        public HYConstant.ViewPathInfo onRequestViewPathInfo() {
            // Builds the view path from the listener's current RefInfo. With no listener, or a
            // null RefInfo, the SDK's default from super is returned.
            IKiwiVideoPlayerListener iKiwiVideoPlayerListener = HyVodPlayer.this.getKiwiVideoPlayerListener();
            if (iKiwiVideoPlayerListener != null) {
                RefInfo refInfo = iKiwiVideoPlayerListener.getCurrentPlayerRefInfo();
                if (refInfo != null) {
                    HYConstant.ViewPathInfo viewPathInfo = new HYConstant.ViewPathInfo();
                    viewPathInfo.curPage = refInfo.curpage;
                    viewPathInfo.curLocation = refInfo.curlocation;
                    viewPathInfo.prePage = refInfo.prepage;
                    viewPathInfo.preLocation = refInfo.prelocation;
                    return viewPathInfo;
                }
            }
            return super.onRequestViewPathInfo();
        }

        @Override
        public void onStateChanged(HYConstant.VodPlayState playState) {
            KLog.info("KiwiHYVideoPlayer", "onStateChanged [%s],[%s],[%s]", new Object[]{playState, HyVodPlayer.this.vodPlayer, HyVodPlayer.this.describeVid()});
            // Start and Ready share one branch, and both fall out of the switch to the end of the
            // method. Any state with no case is ignored.
            switch (playState) {
                case Ended:
                    HyVodPlayer.this.notifyCompletion();
                    return;
                case Start:
                case Ready:
                    // Sends the same info code as the Buffering case, but with extra 1 instead of
                    // 0.
                    HyVodPlayer.this.notifyInfo(701, 1);
                    HyVodPlayer.this.setTrickPlaySpeed(HyVodPlayer.this.trickPlaySpeed);
                    // A freshly created player has no view, so the stored layout is attached again
                    // once the state reaches Start or Ready.
                    if ((HyVodPlayer.this.addedVideoLayout != null) && (HyVodPlayer.this.context != null))
                        HyVodPlayer.this.addVideoLayout(HyVodPlayer.this.context, HyVodPlayer.this.addedVideoLayout);
                    break;
                case Paused:
                    HyVodPlayer.this.notifyInfo(-17, 0);
                    return;
                case Buffering:
                    HyVodPlayer.this.notifyInfo(701, 0);
                    return;
                case Playing:
                    HyVodPlayer.this.notifyInfo(-18, 0);
                    // Reloads the https flag, retry count and cache time from dynamic config. This
                    // also restores a retryHttpsCount that onRetryWithHttps had lowered.
                    HyVodPlayer.this.loadConfig();
                    HyVodPlayer.this.reportRenderStatistic(25L, playState.ordinal());
                    // Sends the stored volume again so that it carries over to a recreated player.
                    HyVodPlayer.this.setVolume(HyVodPlayer.this.volume);
                    return;
            }

        }

        @Override
        public void onStatistic(HYConstant.VodStatisticsKey statisticsKey, HashMap<String, Long> statistics) {
            // Passes the SDK statistics key with a null business key, the opposite of
            // reportRenderStatistic and reportPlayError.
            HyVodPlayer.this.notifyHyStatic(statisticsKey, null, statistics);
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // The size is stored before listeners are notified, so a listener that calls
            // getVideoWidth or getVideoHeight sees the new values.
            HyVodPlayer.this.videoWidth = width;
            HyVodPlayer.this.videoHeight = height;
            HyVodPlayer.this.notifyVideoSizeChanged(width, height);
        }

        @Override
        public void onVodError(HYConstant.VodErrorCode errorCode, int extra) {
            KLog.info("KiwiHYVideoPlayer", "onError [%s],[%s],[%s] %s", new Object[]{errorCode, Integer.valueOf(extra), HyVodPlayer.this.vodPlayer, HyVodPlayer.this.describeVid()});

            // Any of these five codec errors sets the shared soft-decode flag before handleError
            // runs. The final value depends on which handler callback is then chosen, since some
            // of them clear it again.
            if ((errorCode.equals(HYConstant.VodErrorCode.H264HardwareDecode)) ||
                    (errorCode.equals(HYConstant.VodErrorCode.H265HardwareDecode)) ||
                    (errorCode.equals(HYConstant.VodErrorCode.H264SoftwareDecode)) ||
                    (errorCode.equals(HYConstant.VodErrorCode.H265SoftwareDecode)) ||
                    (errorCode.equals(HYConstant.VodErrorCode.CodecException))) {
                forceSoftDecode = true;
            }

            // The enum ordinal is passed on as the numeric error code.
            HyVodPlayer.this.handleError(errorCode.ordinal(), extra);
        }

        @Override
        public void onVodLiveDomainChange(int seekTime) {
            KLog.info("KiwiHYVideoPlayer", "onVodLiveDomainChange seekTime:%s", new Object[]{Integer.valueOf(seekTime)});
            HyVodPlayer.this.notifyVodLiveCdnChanged(seekTime);
        }

        @Override
        public void onVodSubtitleContent(int index, String content, boolean display) {
            HyVodPlayer.this.notifySubtitleContent(index, content, display);
        }

        @Override
        public void onVodSubtitleState(int state, int code) {
            HyVodPlayer.this.notifySubtitleState(state, code);
        }

        @Override
        public void onVodSwitchComplete(boolean success, boolean autoSwitch, String message) {
            super.onVodSwitchComplete(success, autoSwitch, message);
            // Reports the current dataSource to the base class along with the two switch flags.
            HyVodPlayer.this.notifyVodSwitchStream(success, autoSwitch, dataSource);
        }

        // Empty: cache time changes from this callback are ignored. Cache time is forwarded from
        // onCacheRomTime instead.
        @Override
        public void onCacheTimeChanged(long cacheTime) {
        }
    };

    static {
        // Runs once when the class loads. If "key_customize_cache_path" is true (its default), the
        // player module's real-time cache path is set to getCacheDirectory.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_customize_cache_path", true))
            ServiceCenter2.getService(IPlayerModule.class).setRealTimeCachePath(getCacheDirectory());
    }

    public HyVodPlayer(Context context, boolean useTextureView, boolean isLiveOrVod, boolean isDisableMinioCache, boolean isForbiddenRTCCache,
        long useHYUrlLogic, int sceneId, int globalCacheLimit, int maxPreloadTime, String subtitleUrl) {
        this.context = context;
        // The constructor's third argument becomes both hard-decode flags, so updatePlayerIfNeeded
        // sees no change at first.
        previousHardDecode = isLiveOrVod;
        hardDecodeFlag = isLiveOrVod;
        this.useTextureView = useTextureView;
        loopPlay = isDisableMinioCache;
        liveVodMode = isForbiddenRTCCache;
        seekPosition = useHYUrlLogic;
        this.sceneId = sceneId;
        this.globalCacheLimit = globalCacheLimit;
        this.maxPreloadTime = maxPreloadTime;
        // Both subtitle fields start equal, so the first updatePlayerIfNeeded call does not
        // rebuild the player for the subtitle.
        lastSubtitleUrl = subtitleUrl;
        this.subtitleUrl = subtitleUrl;
        // loadConfig must run before createPlayer, because createPlayer copies minCacheTimeMs into
        // the stream config.
        loadConfig();
        createPlayer();
    }

    public final void initDefaultCacheTable() {
        // The table is filled only while it is empty, so repeated calls do nothing. Worked ranges:
        // up to 60 s caches the whole video, 120 to 300 s caches 60000 ms, and 360 s or more
        // caches 120000 ms. Durations of 61 to 119 s and 301 to 359 s match no entry and get 30000
        // ms.
        if (cacheTimeConfig.size() == 0) {
            cacheTimeConfig.put(-1, new Pair(Integer.valueOf(0), Integer.valueOf(1)));
            cacheTimeConfig.put(1, new Pair(Integer.valueOf(2), Integer.valueOf(5)));
            cacheTimeConfig.put(2, new Pair(Integer.valueOf(6), Integer.valueOf(10000)));
        }
    }

    /**
     * From Ended or Stop, the config is rebuilt and the stream started or replayed; from any other
     * state the player is just resumed. The first argument is passed on as the https request to
     * applyStreamConfig and then to startReplay or startPlayUrl. The second argument is passed on
     * as isForced.
     */
    public final void startPlayback(boolean isP2P, boolean isForced) {
        KLog.info("KiwiHYVideoPlayer", "start %s,%s", new Object[]{this.vodPlayer, describeVid()});
        // This may replace vodPlayer, so it must run before the play state is read.
        updatePlayerIfNeeded();
        try {
            if ((this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Ended) || (this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Stop)) {
                applyStreamConfig(isP2P);
                // stop is only called when the state is Ended, so a player already in Stop does
                // not get a second stop.
                if (this.vodPlayer.getPlayState() != HYConstant.VodPlayState.Stop) {
                    this.vodPlayer.stop();
                }

                // notifyPrepared is sent before the start call on both paths.
                notifyPrepared();


                // Resumes at lastPosition only when the first argument is true and lastPosition is
                // past PlayUrlUtil.getValidSeekTime(). Otherwise a fresh start is made, which uses
                // the start time that updateTlsConfig wrote.
                if ((isP2P) && (lastPosition > PlayUrlUtil.getValidSeekTime())) {
                    KLog.info("KiwiHYVideoPlayer", "startRePlay mLastPosition:%s,%s", new Object[]{Long.valueOf(lastPosition), describeVid()});
                    startReplay(false, isP2P, isForced, lastPosition);
                } else {
                    startPlayUrl(isP2P, isForced);
                }
                // Mute is applied again after the start call.
                this.vodPlayer.mute(this.muted);
            } else {
                // For Paused, Playing, Buffering and similar states, the existing stream is
                // resumed without any config changes.
                notifyPrepared();
                this.vodPlayer.resume();
            }
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    // Keys are cache times in minutes (-1 caches the whole duration); values are duration ranges in minutes.
    private long findCacheTime(long durationSeconds, SparseArray<Pair<Integer, Integer>> timeTable) {
        // Entries are checked in the SparseArray's ascending key order, and the first matching
        // range wins. Both ends are inclusive, in whole seconds compared with minutes times 60.
        // Example: 60 s matches key -1's range 0..1 because 60 <= 60.
        for (int i = 0; i < timeTable.size(); i++) {
            int cacheMinutes = timeTable.keyAt(i);
            Pair range = (Pair) timeTable.get(cacheMinutes);
            if ((range != null) &&
                    (durationSeconds <= 60 * ((Integer) range.second).intValue()) &&
                    (durationSeconds >= 60 * ((Integer) range.first).intValue())) {
                if (cacheMinutes == -1) {
                    // Key -1 returns the whole duration in milliseconds, for example 45 s becomes
                    // 45000.
                    return 1000L * durationSeconds;
                }

                // Any other key is a number of minutes converted to milliseconds, for example key
                // 2 becomes 120000.
                return 1000L * (60 * cacheMinutes);
            }
        }

        // When no range matches, for example 90 s in the built-in table, the limit is 30000 ms.
        return 30000L;
    }

    public final void startPlayUrl(boolean useHttps, boolean isForced) {
        HYConstant.HYVodStreamDefinition definition = this.dataSource.getVodStreamDefinition();
        // A finished preload for this vid and definition is started directly. That path also skips
        // the https rewriting.
        PreloadBean preloadBean = KiwiPreloadProxy.Companion.getInstance().getPreloadUrl(this.dataSource.vid, "", definition);

        if ((preloadBean != null) && (preloadBean.getDownload())
                && (!TextUtils.isEmpty(preloadBean.getKey().getUrl()))) {
            this.vodPlayer.start(preloadBean.getKey().getUrl(), HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            KLog.info("KiwiHYVideoPlayer", "[preload] startPlay has download " + preloadBean.getKey());
            return;
        }

        // With isForced alone, trySwitchHttps gets false, and shouldUseHttps(false) reduces to
        // forceHttps. The stream info URLs become https only when shouldUseHttps agrees.
        if ((isForced) || (useHttps)) {
            trySwitchHttps(useHttps, definition);
        }


        // With no definition, or a definition with no stream infos, the data source URL is started
        // after https handling.
        if ((definition == null) || (FP.empty(definition.videoStreamInfos))) {
            this.vodPlayer.start(getPlayUrl(useHttps), HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
        } else {

            // Video info is handed to the player only when the player does not have any yet.
            if (this.vodPlayer.getVodVideoInfo() == null) {
                this.vodPlayer.setVodVideoInfo(this.dataSource.getVideoInfo());
            }

            // When starting by definition reports CODEC_MIME_NONE, the plain data source URL is
            // started instead.
            if (HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE.equals(this.vodPlayer.startPlayVideoInfoWithDefinition(definition.definition))) {
                this.vodPlayer.start(getPlayUrl(useHttps), HYConstant.PULL_STREAM_REASON.DEFAULT_PULL_STREAM);
            }
        }
    }

    public final void startReplay(boolean isPreload, boolean useHttps, boolean isForced, long startTime) {
        HYConstant.HYVodStreamDefinition definition = this.dataSource.getVodStreamDefinition();
        // The preloaded file is only used when replaying from position 0.
        if (startTime == 0L) {
            PreloadBean preloadBean = KiwiPreloadProxy.Companion.getInstance().getPreloadUrl(this.dataSource.vid, "", definition);
            if ((preloadBean != null) && (preloadBean.getDownload()) && (!TextUtils.isEmpty(preloadBean.getKey().getUrl()))) {
                this.vodPlayer.replay(preloadBean.getKey().getUrl(), 0L);
                KLog.info("KiwiHYVideoPlayer", "[preload] startReplay has download " + preloadBean.getKey());
                return;
            }
        }

        if ((isForced) || (useHttps)) {
            trySwitchHttps(useHttps, definition);
        }

        if ((definition == null) || (FP.empty(definition.videoStreamInfos))) {
            // isPreload uses the data source URL exactly as stored, with no https rewriting. The
            // non-preload path goes through getPlayUrl(useHttps).
            if (isPreload) {
                this.vodPlayer.replay(this.dataSource.getPlayUrl(), startTime);
            } else {
                this.vodPlayer.replay(getPlayUrl(useHttps), startTime);
            }
        } else {

            if (this.vodPlayer.getVodVideoInfo() == null) {
                this.vodPlayer.setVodVideoInfo(this.dataSource.getVideoInfo());
            }

            // Same fallback as in startPlayUrl: a CODEC_MIME_NONE result from the definition
            // replay makes it replay by URL from startTime.
            if (HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE.equals(this.vodPlayer.startReplayVideoInfoWithDefinition(definition.definition, startTime))) {
                if (isPreload) {
                    this.vodPlayer.replay(this.dataSource.getPlayUrl(), startTime);
                } else {
                    this.vodPlayer.replay(getPlayUrl(useHttps), startTime);
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void trySwitchHttps(boolean useHttps, HYConstant.HYVodStreamDefinition definition) {
        // Rewrites the m3u8 and mp4 URL of each stream info in the given definition through
        // getRealPlayUrl. URLs only ever change from another scheme to https, never back.
        if ((definition != null) && (definition.videoStreamInfos != null)) {
            int size = definition.videoStreamInfos.size();
            for (int index = 0; index < size; index++) {
                // Entries that come back null are skipped.
                HYConstant.HYVodStreamInfo hyVodStreamInfo = ListUtils.get(definition.videoStreamInfos, index, null);
                if (hyVodStreamInfo != null) {
                    hyVodStreamInfo.m3u8Url = getRealPlayUrl(useHttps, hyVodStreamInfo.m3u8Url);
                    hyVodStreamInfo.mp4Url = getRealPlayUrl(useHttps, hyVodStreamInfo.mp4Url);
                }
            }
        }
    }

    /**
     * Uses exact double comparison, so only 1.25, 1.5 and 2.0 map to their percent presets. Any
     * other value, such as 0.75 or 1.3, gives 100.
     */
    public final int getSpeedPreset(double speed) {
        if (speed == 1.5D) {
            return 150;
        }
        if (speed == 2.0D) {
            return 200;
        }
        if (speed == 1.25D) {
            return 125;
        }
        return 100;
    }

    public final void handleError(final int what, final int aExtInt) {
        VodDefinitionInfo tmpData = this.dataSource;
        // Without a data source there is nothing to retry with, so the error is reported straight
        // away. The error statistic at the end is not sent in this case.
        if (tmpData == null) {
            KLog.info("KiwiHYVideoPlayer", "preNotifyError kUri is null");
            notifyError(what, aExtInt);
            reportPlayError();
            return;
        }

        KLog.info("KiwiHYVideoPlayer", "preNotifyError what=%s, extra=%s, mForceUseHttps=%s,mRetryHttpsCount=%s,%s", new Object[]{
                Integer.valueOf(what), Integer.valueOf(aExtInt), Boolean.valueOf(this.forceHttps), Integer.valueOf(this.retryHttpsCount), describeVid()
        });
        // The decision is delegated, given the play URL, the codes, forceHttps and the retry
        // count. Each recovery callback changes the decode choices, resets the player while
        // keeping the source, and restarts playback. onPlayError only reports the error.
        KiwiHYVideoPlayerHandlerError.handleError(tmpData.getPlayUrl(), what, aExtInt, this.forceHttps, this.retryHttpsCount, new KiwiHYVideoPlayerHandlerError.onErrorCallBack() {
            @Override
            public void onH264HardwareDecodeError(boolean isUseHttps) {
                KLog.info("KiwiHYVideoPlayer", "tryH264Hard isHttp=%s", new Object[]{Boolean.valueOf(isUseHttps)});
                // H.264 hardware recovery clears the shared soft-decode flag and forces H.264 in
                // the definition, if there is one.
                HyVodPlayer.forceSoftDecode = false;

                HYConstant.HYVodStreamDefinition tmpDef = dataSource.getVodStreamDefinition();
                if (tmpDef != null) {
                    tmpDef.forceH264 = true;
                }

                HyVodPlayer.this.resetPlayer(false);
                HyVodPlayer.this.startPlayback(false, HyVodPlayer.this.forceHttps);
            }

            @Override
            public void onH265HardwareDecodeError(boolean isUsehttps) {
                KLog.info("KiwiHYVideoPlayer", "tryH265Soft isHttp=%s", new Object[]{Boolean.valueOf(isUsehttps)});

                // This path allows H.265 again but forces software decoding for the player that is
                // rebuilt.
                HYConstant.HYVodStreamDefinition tmpDef = dataSource.getVodStreamDefinition();
                if (tmpDef != null) {
                    tmpDef.forceH264 = false;
                }

                HyVodPlayer.forceSoftDecode = true;
                HyVodPlayer.this.resetPlayer(false);
                HyVodPlayer.this.startPlayback(false, forceHttps);
            }

            @Override
            public void onH265SoftwareDecodeError(boolean isUseHttps) {
                KLog.info("KiwiHYVideoPlayer", "tryH264Soft isHttp=%s", new Object[]{Boolean.valueOf(isUseHttps)});
                // This path sets both software decoding and forced H.264.
                HyVodPlayer.forceSoftDecode = true;

                HYConstant.HYVodStreamDefinition tmpDef = dataSource.getVodStreamDefinition();
                if (tmpDef != null) {
                    tmpDef.forceH264 = true;
                }

                HyVodPlayer.this.resetPlayer(false);
                HyVodPlayer.this.startPlayback(false, forceHttps);
            }

            @Override
            public void onPlayError(int what, int aExtInt) {
                KLog.info("KiwiHYVideoPlayer", "showError what=%s, extra=%s", new Object[]{Integer.valueOf(what), Integer.valueOf(aExtInt)});
                // The error is passed to the listener and also recorded as an Error play-state
                // statistic.
                notifyError(what, aExtInt);
                reportPlayError();
            }

            @Override
            public void onRetryWithHttps(boolean isHttps, boolean isUseHttps) {
                Object[] logArgs = new Object[2];
                logArgs[0] = Boolean.valueOf(isHttps);
                logArgs[1] = Boolean.valueOf(isUseHttps);
                KLog.info("KiwiHYVideoPlayer", "tryH265Hard isHttp=%s, retry=%s", logArgs);
                // Clears forced H.264 and forced soft decoding, then restarts with https only when
                // both flags are true.
                HYConstant.HYVodStreamDefinition streamDefinition = dataSource.getVodStreamDefinition();
                if (streamDefinition != null) {
                    streamDefinition.forceH264 = false;
                }
                HyVodPlayer.forceSoftDecode = false;
                HyVodPlayer.this.resetPlayer(false);
                HyVodPlayer player = HyVodPlayer.this;
                boolean useHttps = false;
                if (isUseHttps && isHttps) {
                    useHttps = true;
                }
                player.startPlayback(useHttps, forceHttps);
                // The decrement comes after startPlayback, so the URL rewriting during the restart
                // still sees the old count. Example: a count of 1 allows https for this retry and
                // then drops to 0, so a later retry goes without https unless forceHttps is set or
                // Playing reloads the count.
                if (isUseHttps) {
                    HyVodPlayer.this.retryHttpsCount -= 1;
                }
            }
        });

        // Sent for every error that reaches this point, whichever callback was chosen.
        reportErrorStatistic(what, aExtInt);
    }

    /**
     * Called from the constructor and each time the state reaches Playing. The defaults are no
     * forced https, zero https retries and 150 ms cache time.
     */
    public final void loadConfig() {
        this.forceHttps = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("vod_stream_use_https", false);
        this.retryHttpsCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("vod_stream_retry_https", 0);
        this.minCacheTimeMs = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("vod_cache_time", 150);
        if (ArkValue.debuggable())
            KLog.debug("KiwiHYVideoPlayer", "updateConfig mForceUseHttps=%s,mRetryHttpsCount=%s,mMinCacheTimeInMs=%s", new Object[]{Boolean.valueOf(this.forceHttps), Integer.valueOf(this.retryHttpsCount), Integer.valueOf(this.minCacheTimeMs)});
    }

    public final boolean shouldUseHttps(boolean useHttps) {
        // Example: with forceHttps false and a retry count of 2, https is used only when asked
        // for; with a count of 0 it is never used.
        return (this.forceHttps) || ((useHttps) && (this.retryHttpsCount > 0));
    }

    public final void reportRenderStatistic(long renderCount, long playState) {
        // Only a render count of 0 is logged. The statistic itself is sent for every count.
        if (renderCount == 0L) {
            KLog.info("KiwiHYVideoPlayer", "onPlayRenderInfo renderCount%s,%s", Long.valueOf(renderCount), Long.valueOf(playState));
        }
        HashMap statistics = new HashMap();
        MapUtils.put(statistics, "renderCount", Long.valueOf(renderCount));
        MapUtils.put(statistics, "playState", Long.valueOf(playState));
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodRending, statistics);
    }

    public final void reportPlayError() {
        HashMap statistics = new HashMap();
        // The Error state's ordinal is reported as playState under the same business key as the
        // render statistics.
        MapUtils.put(statistics, "playState", Long.valueOf(HYConstant.VodPlayState.Error.ordinal()));
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodRending, statistics);
    }

    public final void resetPlayer(boolean clearSource) {
        KLog.info("KiwiHYVideoPlayer", "reset mHYVODPlayer:%s,%s", new Object[]{this.vodPlayer, describeVid()});
        try {
            // A full reset clears the URL, replaces the data source with an empty one and unmutes.
            if (clearSource) {
                this.currentUrl = "";
                this.dataSource = new VodDefinitionInfo(this.currentUrl);
                this.muted = false;
            }
            // The player is rebuilt only when it is not already stopped, so a player in Stop is
            // kept and reused. The layout has to be added again because release detached it.
            if ((this.vodPlayer != null) && (this.vodPlayer.getPlayState() != HYConstant.VodPlayState.Stop)) {
                release();
                createPlayer();
                if (this.addedVideoLayout != null) {
                    addVideoLayout(this.context, this.addedVideoLayout);
                }
            }
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    public final void reportErrorStatistic(long errorCode, long statusCode) {
        HashMap statistics = new HashMap();
        MapUtils.put(statistics, "errorCode", Long.valueOf(errorCode));
        MapUtils.put(statistics, "stausCode", Long.valueOf(statusCode));
        notifyHyStatic(null, IKiwiVideoPlayer.VodBsStatisticsKey.VodError, statistics);
    }

    public final long getCacheTimeForDuration(long duration) {
        // Duration is in milliseconds. An empty or missing config string falls back to the
        // built-in table.
        String c = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_vod_cache_time_setting", null);
        if (FP.empty(c)) {
            return getDefaultCacheTime(duration);
        }
        return getCacheTimeFromConfig(c, duration);
    }

    public static String getCacheDirectory() {
        String path = null;
        try {
            // Any failure, such as no external files directory, falls through to the fixed
            // relative path below.
            path = ArkValue.gContext.getExternalFilesDir("").getAbsolutePath() + "/hyVideoCache";
        } catch (Exception e) {
        }
        if (null == path) {
            return "sdcard/kiwi/hyVideoCache";
        }
        return path;
    }

    public final void applyMaxCacheTime(int maxCacheTimeMs) {
        // Nothing changes while offline. onNetworkAvailable applies the value again when the
        // connection returns.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        HYVodStreamConfig streamConfig = (HYVodStreamConfig) this.vodPlayer.getStreamConfig();
        if (streamConfig == null) {
            return;
        }
        // Only Wi-Fi gets the duration-based limit. Other networks always get 30000 ms, whatever
        // the video length.
        if (NetworkUtils.isWifiActive()) {
            streamConfig.setMaxCacheTimeInMs(maxCacheTimeMs);
        } else {
            streamConfig.setMaxCacheTimeInMs(30000);
        }
        this.vodPlayer.setStreamConfig(streamConfig);
    }

    public final void applyStreamConfig(boolean isP2P) {
        // Everything is written into the current player's stream config, so this runs after
        // updatePlayerIfNeeded in startPlayback. The steps are start time and ts info, then IP
        // list, then source and line id, then the loop flag.
        updateTlsConfig(isP2P);
        updateDnsIps();
        updatePlayInfo();
        applyLoopPlay();
    }

    public final void updateDnsIps() {
        try {
            List<String> ips = IpListUtils.updateDns(this.dataSource.getPlayUrl());
            HYVodStreamConfig streamConfig = (HYVodStreamConfig) this.vodPlayer.getStreamConfig();

            // A null or empty lookup result clears the IP list instead of leaving the previous one
            // in place.
            if (!FP.empty(ips)) {
                this.bingoDns = true;
                KLog.info("KiwiHYVideoPlayer", "mBingoDns,ips=%s", new Object[]{ips});

                streamConfig.setIpList(ips);
            } else {
                KLog.info("KiwiHYVideoPlayer", "BingoDns is false ");
                this.bingoDns = false;
                streamConfig.setIpList(new ArrayList());
            }
        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
    }

    public void updateLiveVodUrl(String primaryDomain, String backupDomain) {
        // A blank primary domain, or no player, is only logged and ignored.
        if (TextUtils.isEmpty(primaryDomain)) {
            KLog.warn("KiwiHYVideoPlayer", "updateLiveVodUrl url is null! ");
            return;
        }

        if (this.vodPlayer == null) {
            KLog.warn("KiwiHYVideoPlayer", "updateLiveVodUrl mHYVODPlayer is null! %s", describeVid());
            return;
        }

        this.vodPlayer.updateLiveVodUrl(primaryDomain, backupDomain);
    }

    public void setLoopPlay(boolean isLooping) {
        // Also stored for later, since applyStreamConfig applies it again before each fresh start.
        this.loopPlay = isLooping;
        applyLoopPlay();
    }

    public final void applyLoopPlay() {
        if (this.vodPlayer != null) {
            // Exceptions from the SDK go to ArkUtils.crashIfDebug and are not rethrown.
            try {
                this.vodPlayer.setLoopPlay(this.loopPlay);
            } catch (Exception ex) {
                ArkUtils.crashIfDebug("KiwiHYVideoPlayer", ex);
            }
        }
    }


    public final long getCacheTimeFromConfig(String config, long duration) {
        // If parsing yields an empty table, the built-in one is used.
        SparseArray configTable = match(config);
        if (FP.empty(configTable)) {
            return getDefaultCacheTime(duration);
        }

        // Milliseconds become whole seconds with truncation, for example 59999 ms gives 59 s,
        // which can decide between neighbouring ranges.
        long cacheTimeConfig = findCacheTime(duration / 1000L, configTable);
        if (ArkValue.debuggable()) {
            KLog.debug("KiwiHYVideoPlayer", "cacheTimeConfig parseConfig:%s,%s", new Object[]{Long.valueOf(cacheTimeConfig), Long.valueOf(duration)});
        }
        return cacheTimeConfig;
    }

    public final long getDefaultCacheTime(long duration) {
        initDefaultCacheTable();
        // Shares findCacheTime with the config path, but uses the lazily filled built-in table.
        long cacheTimeConfig = findCacheTime(duration / 1000L, this.cacheTimeConfig);
        if (ArkValue.debuggable()) {
            KLog.debug("KiwiHYVideoPlayer", "cacheTimeConfig :%s,%s", new Object[]{Long.valueOf(cacheTimeConfig), Long.valueOf(duration)});
        }
        return cacheTimeConfig;
    }

    /**
     * Expects entries "fromMin,toMin:cacheMin" separated by ';'. Example: "0,1:-1;2,5:1" gives key
     * -1 mapped to (0,1) and key 1 mapped to (2,5). Missing pieces default to the string "0". A
     * duplicate key replaces the earlier entry. An exception returns whatever was parsed up to
     * that point.
     */
    private SparseArray<Pair<Integer, Integer>> match(String config) {
        SparseArray configTable = new SparseArray();

        try {
            String[] configTmp = Pattern.compile("\\;").split(config.trim());
            for (int i = 0; i < configTmp.length; i++) {
                String[] timeTmp = Pattern.compile("\\:").split(ArrayUtils2.getString(configTmp, i, "").trim());
                if (FP.empty(timeTmp)) {
                    continue;
                }
                String[] durationTmp = Pattern.compile("\\,").split(ArrayUtils2.getString(timeTmp, 0, "0"));
                configTable.put(ParseUtil2.parseInt(ArrayUtils2.getString(timeTmp, 1, "0"), 0), new Pair(Integer.valueOf(ParseUtil2.parseInt(ArrayUtils2.getString(durationTmp, 0, "0"), 0)), Integer.valueOf(ParseUtil2.parseInt(ArrayUtils2.getString(durationTmp, 1, "0"), 0))));
            }

        } catch (Exception e) {
        }
        return configTable;
    }

    /**
     * Returns null when there is no player, no player info, or an exception occurs.
     */
    @Override
    public PlayerTsInfo getPlaybackState() {
        PlayerTsInfo playerTsInfo = null;
        try {
            if ((this.vodPlayer != null) && (this.vodPlayer.getPlayerInfo() != null)) {
                playerTsInfo = PlayerTsInfo.fromSdkInfo(this.vodPlayer.getPlayerInfo().vodPlayerTsInfo);
            }
            return playerTsInfo;
        } catch (Exception e) {
        }
        return playerTsInfo;
    }

    @Override
    public long getBufferPosition() {
        // Reports the player info's playedTime, or 0 when there is no player, no info, or an
        // exception occurs.
        long playedTime = 0L;

        try {
            if ((this.vodPlayer != null) && (this.vodPlayer.getPlayerInfo() != null)) {
                playedTime = this.vodPlayer.getPlayerInfo().playedTime;
            }

            return playedTime;
        } catch (Exception e) {
        }
        return playedTime;

    }

    public void addVideoLayout(Context context, HYMVideoLayout layout) {
        KLog.info("KiwiHYVideoPlayer", "addVideoLayout layout[%s],[%s]]", new Object[]{layout, describeVid()});
        try {
            // The layout is stored even when attaching is skipped, so later reattachments and
            // release still use it.
            this.addedVideoLayout = layout;

            // Debug builds skip attaching when AppConfig2.isHysdkLayoutRemoved() is true; release
            // builds always attach.
            if (ArkValue.debuggable()) {
                if (!AppConfig2.isHysdkLayoutRemoved()) {
                    addVideoLayoutOnUi(context, this.addedVideoLayout);
                }
            } else {
                addVideoLayoutOnUi(context, this.addedVideoLayout);
            }
        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
    }

    public final void addVideoLayoutOnUi(final Context context, final HYMVideoLayout layout) {
        KLog.info("KiwiHYVideoPlayer", "addVideoLayoutOnUI,layout[%s], [%s]", new Object[]{layout, describeVid()});
        if (layout != null) {
            // The view work is posted to the main thread. vodPlayer is read when the runnable
            // runs, so the view attaches to whichever player is current at that point.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    KLog.info("KiwiHYVideoPlayer", "addVideoLayoutOnUI [%s]", new Object[]{HyVodPlayer.this.describeVid()});
                    try {
                        if (HyVodPlayer.this.videoLayout != layout) {
                            HyVodPlayer.this.videoLayout = layout;
                        }
                        // A view is added only to an empty layout, so a layout that already holds
                        // a view is not given a second one.
                        if (layout.getChildCount() == 0) {
                            HyVodPlayer.this.vodPlayer.addVideoView(context, layout);
                        }
                    } catch (Exception ex) {
                        KLog.error("KiwiHYVideoPlayer", ex);
                    }
                }
            });
        }
    }

    public void captureFrame(final ICaptureFrameCallback callback) {
        // The callback receives null at once when there is no player. Otherwise it receives the
        // SDK screenshot. A null callback is allowed on both paths.
        if (this.vodPlayer != null) {
            this.vodPlayer.getScreenshot(new HYMediaPlayer.OnScreenshotListener() {
                @Override
                public void onScreenshot(Bitmap bitmap) {
                    if (callback != null) {
                        callback.onCaptureFrame(bitmap);
                    }
                }
            });
        } else if (callback != null) {
            callback.onCaptureFrame(null);
        }
    }

    public final void createPlayer() {
        // Hardware decoding, for both H.264 and HEVC, needs the app-level switch on, no shared
        // soft-decode request and hardDecodeFlag false.
        boolean isHardCode = (AppConfig2.isKeywordHardCode()) && (!forceSoftDecode) && (!this.hardDecodeFlag);
        KLog.info("KiwiHYVideoPlayer", "new KiwiHYVideoPlayer hardCode=%b,%s", new Object[]{Boolean.valueOf(isHardCode), describeVid()});
        HYVodStreamConfig streamConfig = new HYVodStreamConfig();

        if ((sceneId > -1) && (globalCacheLimit > 0) && (maxPreloadTime >= 0)) {
            HashMap gobalCacheConfig = new HashMap();
            MapUtils.put(gobalCacheConfig, this.sceneId, this.globalCacheLimit);
            // The global cache config is keyed by sceneId and set on the SDK singleton, so it
            // applies beyond this player.
            HYSDK.getInstance().setVodGlobalCacheConfig(gobalCacheConfig);
            streamConfig.setSceneId(this.sceneId);
            streamConfig.setMaxPreloadTime(this.maxPreloadTime);
        }

        streamConfig.minCacheTimeInMs = this.minCacheTimeMs;
        streamConfig.setForceIpv6(ServiceCenter2.getService(IPlayerModule.class).isForceIPV6PullStream());
        streamConfig.setLiveVodMode(this.liveVodMode);
        streamConfig.setSeekPosition(this.seekPosition);
        streamConfig.setSubtitleUrl(this.subtitleUrl);
        // Free data is flagged when either the SIM or a flow package qualifies.
        streamConfig.setIsFreeData((ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()) || (ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()));
        streamConfig.setAutoBitrate(KiwiVideoUtil.shouldUseAutoDefinition());
        KLog.info("KiwiHYVideoPlayer", "VodStat config cacheTime %s, isLiveVodMode:%s, forceIpv6:%s, config:%s", new Object[]{Integer.valueOf(this.minCacheTimeMs),
                Boolean.valueOf(this.liveVodMode),
                Boolean.valueOf(streamConfig.isForceIpv6()),
                streamConfig
        });

        HYPlayerInitParam initParam = new HYPlayerInitParam();
        initParam.enableHardwareDecoder = isHardCode;
        initParam.enableHevcHardwareDecoder = isHardCode;
        initParam.viewType = this.useTextureView ? HYConstant.PlayerViewType.TextureView : HYConstant.PlayerViewType.SurfaceView;
        // This overwrites vodPlayer. Callers that replace a running player, such as resetPlayer
        // and updatePlayerIfNeeded, call release first.
        this.vodPlayer = HYPlayerCreator.createVODPlayer(initParam);

        this.vodPlayer.setStreamConfig(streamConfig);
        this.vodPlayer.setPlayerConfig(new HYPlayerConfig());

        this.vodPlayer.enableRender(this.enableRender);
        this.vodPlayer.setPlayerEventHandler(this.playerEventHandler);
        // The stored mute state is applied to the new player.
        this.vodPlayer.mute(this.muted);

        // When this dynamic flag is on, the player starts at the mid audio level.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_vod_level_mid_volume", false)) {
            setAudioLevel(HYConstant.AudioVolumeLevel.mid.value, true);
        }
        KLog.info("KiwiHYVideoPlayer", "create HYMVODPlayer %s,%s", new Object[]{this.vodPlayer, describeVid()});
        // Paired with the unregister in release, which resetPlayer follows with a new player.
        ArkUtils.register(this);
    }

    @Override
    public long getCurrentPosition() {
        try {
            // Any exception, including a null player, makes the position 0.
            return this.vodPlayer.getPlaybackTime();
        } catch (Exception e) {
        }
        return 0L;
    }

    @Override
    public VodDefinitionInfo getDataSource() {
        return this.dataSource;
    }

    @Override
    public long getDuration() {
        try {
            return this.vodPlayer.getTotalTime();
        } catch (Exception e) {
        }
        return 0L;
    }

    @Override
    public int getVideoHeight() {
        return this.videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return this.videoWidth;
    }

    @Override
    public void mute(boolean isMute) {
        // If the state is unchanged, the SDK call is skipped. Any new player still gets the stored
        // state from createPlayer.
        if (this.muted == isMute) {
            KLog.info("KiwiHYVideoPlayer", "mute state not change mMute[%s],[%s]", new Object[]{Boolean.valueOf(this.muted), describeVid()});
            return;
        }
        this.muted = isMute;
        KLog.info("KiwiHYVideoPlayer", "mute %s,%s", new Object[]{Boolean.valueOf(isMute), describeVid()});
        try {
            this.vodPlayer.mute(isMute);
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    @Override
    public void onReset() {
        // Runs setLoop with false, which sets up a preload of the current data source and does not
        // use a finished preload file.
        setLoop(false);
    }

    @Override
    public void onSceneChanged() {
        super.onSceneChanged();
        if (this.vodPlayer != null) {
            this.vodPlayer.onSceneChanged();
        }
    }

    @Override
    public void pause(long lastPosition) throws IllegalStateException {
        try {
            KLog.info("KiwiHYVideoPlayer", "pause %s,%s,%s", new Object[]{this.vodPlayer, Long.valueOf(lastPosition), describeVid()});
            // The position is passed straight to the SDK pause.
            this.vodPlayer.pause(lastPosition);
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    @Override
    public void play() {
        try {
            KLog.info("KiwiHYVideoPlayer", "play %s,%s", new Object[]{this.vodPlayer, describeVid()});
            this.vodPlayer.resume();
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        // The no-argument pause uses MultiplexVideoManager.pausePreDownloadMs as its position.
        pause(MultiplexVideoManager.pausePreDownloadMs);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        KLog.info("KiwiHYVideoPlayer", "prepareAsync %s", new Object[]{describeVid()});
        // Starts playback right away through start, rather than only preparing.
        start();
    }

    public boolean isPlayEnded() {
        return (this.vodPlayer != null) && (this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Ended);
    }

    @Override
    public void release() {
        KLog.info("KiwiHYVideoPlayer", "release mHYVODPlayer:%s,%s", new Object[]{this.vodPlayer, describeVid()});
        // Unregisters from the event bus and detaches the view before releasing the SDK player.
        // vodPlayer itself is not cleared here.
        ArkUtils.unregister(this);
        removeVideoLayout(this.addedVideoLayout);
        try {
            this.vodPlayer.release();
        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
    }

    @Override
    public void reset() {
        // A full reset: the data source is cleared and the player rebuilt unless it is already
        // stopped.
        resetPlayer(true);
    }

    @Override
    public void seekTo(long position) throws IllegalStateException {
        // Negative positions, or a call with no player, are ignored.
        if ((position < 0L) || (this.vodPlayer == null)) {
            if (ArkValue.debuggable())
                KLog.debug("KiwiHYVideoPlayer", "seekTo fail position[%s] invalidate,%s", new Object[]{Long.valueOf(position), describeVid()});
            return;
        }

        try {
            KLog.info("KiwiHYVideoPlayer", "seekTo [%s],[%s],[%s]", new Object[]{Long.valueOf(position), this.vodPlayer.getPlayState(), describeVid()});

            // In Stop, Error or Start, a seek becomes start(position), which rebuilds the config
            // and replays from that point. In other states the SDK seeks in place.
            if ((this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Stop) ||
                    (this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Error) ||
                    (this.vodPlayer.getPlayState() == HYConstant.VodPlayState.Start)) {
                start(position);
            } else {
                this.vodPlayer.seekTo(position);
            }

            if (ArkValue.debuggable()) {
                Object[] objects = new Object[3];
                objects[0] = Long.valueOf(position);
                objects[1] = Long.valueOf(getDuration());
                objects[2] = Long.valueOf(getCurrentPosition());

                KLog.debug("KiwiHYVideoPlayer", "seekTo [%s],total[%s],current[%s]", objects);
            }
        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
    }

    public void setAudioLevel(int level, boolean enable) {
        try {
            // Exceptions, including one from a null player, are logged.
            this.vodPlayer.setAudioLevel(level, enable);
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    public void setHardDecodeFlag(boolean hardDecodeFlag) {
        // Takes effect at the next updatePlayerIfNeeded, in startPlayback or setLoop. Example:
        // with the flag false, setHardDecodeFlag(true) leaves previous false and current true, so
        // the next start rebuilds the player with hardware decoding off.
        this.previousHardDecode = this.hardDecodeFlag;
        this.hardDecodeFlag = hardDecodeFlag;
    }

    @Override
    public void setLoop(boolean isPreload) {
        KLog.info("KiwiHYVideoPlayer", "preload url %s,%s,%s", new Object[]{this.dataSource, Boolean.valueOf(isPreload), describeVid()});
        if (this.dataSource != null) {
            // setLoop sets up a preload of the data source. It may rebuild the player first, then
            // fills a stream config from the history record or the data source.
            updatePlayerIfNeeded();

            String playUrl = getPlayUrl(false);
            HYStreamConfig streamConfig = this.vodPlayer.getStreamConfig();
            HYVodStreamConfig tmpConfig = null;
            // The player's config is reused when it is a vod config; otherwise a new one is built.
            if ((streamConfig instanceof HYVodStreamConfig)) {
                tmpConfig = (HYVodStreamConfig) streamConfig;
            } else {
                tmpConfig = new HYVodStreamConfig();
            }
            if ((sceneId > -1) && (globalCacheLimit > 0) && (maxPreloadTime >= 0)) {
                HashMap gobalCacheConfig = new HashMap();
                MapUtils.put(gobalCacheConfig, sceneId, globalCacheLimit);
                HYSDK.getInstance().setVodGlobalCacheConfig(gobalCacheConfig);
                tmpConfig.setSceneId(sceneId);
                tmpConfig.setMaxPreloadTime(maxPreloadTime);
            }
            tmpConfig.setVideoSourceId(this.dataSource.vid);
            tmpConfig.setSubtitleUrl(subtitleUrl);
            tmpConfig.setForceIpv6(ServiceCenter2.getService(IPlayerModule.class).isForceIPV6PullStream());
            tmpConfig.setAutoBitrate(KiwiVideoUtil.shouldUseAutoDefinition());

            Model.PlayTimeRecord playTimeRecord = ServiceCenter2.getService(IHistoryUtilModule.class).getPlayTimeRecordId(dataSource.vid);

            // History is used only when it records a positive position.
            if ((playTimeRecord != null) && (playTimeRecord.recordPosition > 0L)) {
                HyVodPlayerTsInfo tsInfo = new HyVodPlayerTsInfo();
                tsInfo.firstTsPts = playTimeRecord.firstTsPts;
                tsInfo.tsIndex = playTimeRecord.tsIndex;
                tsInfo.tsOffset = playTimeRecord.tsOffset;
                tsInfo.tsLength = playTimeRecord.tsLength;
                String playHost = Uri.parse(playUrl).getHost();
                String recordHost = playTimeRecord.tsUrl != null ? Uri.parse(playTimeRecord.tsUrl).getHost() : null;
                // When the recorded ts URL's host differs from the play URL's host, the first
                // occurrence of the recorded host is removed from it. Otherwise the URL is kept as
                // recorded.
                if ((recordHost != null) && (!recordHost.equals(playHost))) {
                    tsInfo.tsUrl = playTimeRecord.tsUrl.replaceFirst(recordHost, "");
                } else {
                    tsInfo.tsUrl = playTimeRecord.tsUrl;
                }
                KLog.info("KiwiHYVideoPlayer", "tsUrl===%s", new Object[]{tsInfo.tsUrl});
                tsInfo.tsStartTime = playTimeRecord.startTime;
                tsInfo.vodCodec = playTimeRecord.vodCodec;
                tmpConfig.setTsInfo(tsInfo);
            } else {
                // Without history, ts info is built from the data source's ts1 offset and the
                // string from getBufferedDuration, passed through getRealPlayUrl with no https
                // request.
                tmpConfig.setTsInfo(VodDefinitionInfo.createTsInfo(this.dataSource.getTs1Offset(), getRealPlayUrl(false, this.dataSource.getBufferedDuration())));
            }

            updateDnsIps();
            HYConstant.HYVodStreamDefinition definition = this.dataSource.getVodStreamDefinition();

            PreloadBean preloadBean = KiwiPreloadProxy.Companion.getInstance().getPreloadUrl(this.dataSource.vid, this.dataSource.getPlayUrl(), definition);
            // A finished preload file is used only when isPreload is true.
            if ((preloadBean != null) && (isPreload) && (preloadBean.getDownload())
                    && (!TextUtils.isEmpty(preloadBean.getKey().getUrl()))) {
                KLog.info("KiwiHYVideoPlayer", "[preload] no need download " + preloadBean.getKey());
                this.vodPlayer.startPreload(preloadBean.getKey().getUrl(), tmpConfig, isPreload);
                return;
            }

            Object[] objects = new Object[3];
            objects[0] = Long.valueOf(this.dataSource.vid);
            objects[1] = tmpConfig.getTsInfo() != null ? tmpConfig.getTsInfo().toString() : "null";
            objects[2] = definition;
            KLog.info("KiwiHYVideoPlayer", "preload vid:%s, tsInfo:%s, url=%s", objects);
            // With no usable definition, the play URL is preloaded, or nothing happens when that
            // URL is empty. Otherwise the whole definition is preloaded.
            if ((definition == null) || (FP.empty(definition.videoStreamInfos))) {
                playUrl = getPlayUrl(false);
                KLog.info("KiwiHYVideoPlayer", "preload vid:%s, tsInfo:%s, url=%s", new Object[]{Long.valueOf(this.dataSource.vid), tmpConfig.getTsInfo() != null ? tmpConfig.getTsInfo().toString() : "null", playUrl});
                if (!TextUtils.isEmpty(playUrl)) {
                    this.vodPlayer.startPreload(playUrl, tmpConfig, isPreload);
                }
            } else {
                this.vodPlayer.startPreloadWithStreamDefinition(definition, tmpConfig, isPreload);
                return;
            }
        }
    }

    public void setTrickPlaySpeed(double speedMultiplier) {

        if (ArkValue.debuggable()) {
            KLog.debug("KiwiHYVideoPlayer", "setTrickPlaySpeed [%s],[%s]", new Object[]{Double.valueOf(speedMultiplier), describeVid()});
        }
        // The multiplier is stored even when it has no preset, so Start and Ready apply the same
        // 100 preset again. Example: 1.5 is sent as 150.
        this.trickPlaySpeed = speedMultiplier;
        int preset = getSpeedPreset(speedMultiplier);
        // No null check is made here, so a player must exist.
        this.vodPlayer.setTrickPlaySpeed(preset);
    }

    public void setVideoScaleMode(HYMVideoLayout layout, HYConstant.ScaleMode scaleMode) {
        try {
            KLog.info("KiwiHYVideoPlayer", "setVideoScaleMode mode:%s, %s", new Object[]{scaleMode, describeVid()});

            this.vodPlayer.setVideoScaleMode(layout, scaleMode);
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    @Override
    public void setVolume(int volume) {
        // The value is stored even without a player, and is sent again on Playing.
        this.volume = volume;
        if (this.vodPlayer != null) {
            this.vodPlayer.setVoiceVolume(volume);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        // Starts without an https request, with forceHttps as the forced flag.
        startPlayback(false, this.forceHttps);
    }

    @Override
    public void start(long startTime) throws IllegalStateException {
        KLog.info("KiwiHYVideoPlayer", "start position[%s],%s,%s", new Object[]{Long.valueOf(startTime), this.vodPlayer.getPlayState(), describeVid()});
        // Unlike startPlayback, this does not check updatePlayerIfNeeded. It replays with
        // isPreload true, so a URL fallback uses the data source URL without https rewriting.
        applyStreamConfig(false);
        startReplay(true, false, this.forceHttps, startTime);
    }

    @Override
    public void stop() throws IllegalStateException {
        try {
            KLog.info("KiwiHYVideoPlayer", "stop %s,%s", new Object[]{this.vodPlayer, describeVid()});
            this.vodPlayer.stop();
        } catch (Exception e) {
            KLog.error("KiwiHYVideoPlayer", e);
        }
    }

    @Override
    public void switchStreamWithStreamDefinition(boolean isHttps) throws IllegalStateException {
        KLog.info("KiwiHYVideoPlayer", "switchStreamWithStreamDefinition");
        applyStreamConfig(false);

        HYConstant.HYVodStreamDefinition definition = this.dataSource.getVodStreamDefinition();
        if (definition == null) {
            KLog.info("KiwiHYVideoPlayer", "switchStreamWithStreamDefinition null");
        } else {
            // trySwitchHttps(false) still switches the URLs here, because shouldUseHttps(false)
            // returns forceHttps, which is true on this branch.
            if (this.forceHttps) {
                trySwitchHttps(false, definition);
            }

            HYStreamConfig currentConfig = this.vodPlayer.getStreamConfig();
            HYVodStreamConfig streamConfig = (currentConfig instanceof HYVodStreamConfig) ? (HYVodStreamConfig) currentConfig : new HYVodStreamConfig();

            // The isHttps argument becomes the auto-bitrate setting passed with the switch.
            streamConfig.setAutoBitrate(isHttps);
            KLog.info("KiwiHYVideoPlayer", "switchStreamWithStreamDefinition return type:" + this.vodPlayer.switchVideoInfoWithDefinition(definition.definition, streamConfig));
        }
    }

    public void updatePlayerConfig(Map<String, Object> extras) {
        // Only the "liveVodDomain" entry is read, and only when its value is a String. It is
        // written into the object returned by getStreamConfig.
        if ((extras == null) || (extras.size() < 1)) {
            KLog.info("KiwiHYVideoPlayer", "updatePlayerConfig fail %s", new Object[]{describeVid()});
            return;
        }

        if (this.vodPlayer == null) {
            KLog.info("KiwiHYVideoPlayer", "updatePlayerConfig fail %s", new Object[]{describeVid()});
            return;
        }

        HYVodStreamConfig streamConfig = (HYVodStreamConfig) this.vodPlayer.getStreamConfig();


        Object obj = MapUtils.get(extras, "liveVodDomain", "");
        if ((obj instanceof String)) {
            streamConfig.setLiveVodDomain((String) obj);
        }

    }

    public final void updatePlayInfo() {
        // Writes the source id, line id and auto-bitrate setting into the current stream config.
        if (this.dataSource == null) {
            KLog.error("KiwiHYVideoPlayer", "updatePlayInfo url is null");
            return;
        }

        try {
            HYVodStreamConfig streamConfig = (HYVodStreamConfig) this.vodPlayer.getStreamConfig();
            if ((this.vodPlayer != null) && (streamConfig != null)) {
                streamConfig.setVideoSourceId(this.dataSource.vid);
                streamConfig.setLineId(this.dataSource.lineIndex);
                streamConfig.setAutoBitrate(KiwiVideoUtil.shouldUseAutoDefinition());
                KLog.info("KiwiHYVideoPlayer", "updatePlayConfigInner lineId = %s,%s", new Object[]{Long.valueOf(this.dataSource.lineIndex), describeVid()});
            }

        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
    }

    public final void updateTlsConfig(boolean isUseHttps) {
        if ((this.vodPlayer == null) || (this.dataSource == null)) {
            KLog.error("KiwiHYVideoPlayer", "updateTlsConfig mHYVODPlayer == null :%s", new Object[]{Boolean.valueOf(this.vodPlayer == null)});
            return;
        }

        try {
            HYVodStreamConfig streamConfig = (HYVodStreamConfig) this.vodPlayer.getStreamConfig();

            HyVodPlayerTsInfo hyVodPlayerTsInfo = null;
            // There are three cases. A ready data source passes on its fetch info. A source with a
            // ts1 URL builds ts info from it. A source with neither only logs. The start offset is
            // set in every case.
            if (this.dataSource.isReady()) {
                KLog.info("KiwiHYVideoPlayer", "has last tls = %s", new Object[]{this.dataSource.getFetchInfo()});
                hyVodPlayerTsInfo = PlayerTsInfo.toSdkInfo(this.dataSource.getFetchInfo());
                streamConfig.setTsInfo(hyVodPlayerTsInfo);
            } else if (this.dataSource.hasTs1Url()) {
                HYConstant.HYVodStreamInfoList streamInfoList = this.dataSource.getVodStreamDefinition();
                // The ts1 info is used when MultiplexVideoManager.useStreamPlayTs is set, or when
                // there are no stream infos. Otherwise the ts info is left unchanged and playback
                // goes by stream info.
                if ((MultiplexVideoManager.useStreamPlayTs) || (streamInfoList == null) || (FP.empty(streamInfoList.videoStreamInfos))) {
                    String url = getRealPlayUrl(isUseHttps, this.dataSource.getBufferedDuration());
                    hyVodPlayerTsInfo = VodDefinitionInfo.createTsInfo(this.dataSource.getTs1Offset(), url);
                    KLog.info("KiwiHYVideoPlayer", "has first tls needTs1=%s, ts = %s", new Object[]{Boolean.valueOf(MultiplexVideoManager.useStreamPlayTs), hyVodPlayerTsInfo});
                    streamConfig.setTsInfo(hyVodPlayerTsInfo);
                } else {
                    KLog.info("KiwiHYVideoPlayer", "use stream info play: " + streamInfoList);
                }
            } else {
                KLog.info("KiwiHYVideoPlayer", "no first tls ts, vid:%s", new Object[]{Long.valueOf(this.dataSource.vid)});
            }
            KLog.info("KiwiHYVideoPlayer", "updateTlsConfig startTime = %s,%s", new Object[]{Long.valueOf(this.dataSource.getStartOffset()), describeVid()});
            streamConfig.setStartTime(this.dataSource.getStartOffset());
        } catch (Exception ex) {
            // Exceptions go to ArkUtils.crashIfDebug together with the method name.
            ArkUtils.crashIfDebug("KiwiHYVideoPlayer", new Object[]{"updateTlsConfig", ex});
        }
    }

    public final void updatePlayerIfNeeded() {
        // The player is rebuilt when the hard-decode flag changed, or when subtitleUrl is non-null
        // and differs from the last one. A null subtitleUrl never triggers a rebuild.
        if ((this.previousHardDecode == this.hardDecodeFlag) && ((this.subtitleUrl == null) || (this.subtitleUrl.equals(this.lastSubtitleUrl)))) {
            return;
        }

        KLog.info("KiwiHYVideoPlayer", "update player");
        this.previousHardDecode = this.hardDecodeFlag;
        this.lastSubtitleUrl = this.subtitleUrl;
        // Unlike resetPlayer, the layout is not attached again here; the Start and Ready handler
        // does that once the new player gets there.
        release();
        createPlayer();
    }


    public final String describeVid() {
        // Returns an empty string when there is no data source; otherwise the vid and this
        // object's string form, for logs.
        if (this.dataSource != null) {
            return String.format(" vid:%s %s", new Object[]{Long.valueOf(this.dataSource.vid), this});
        }
        return "";
    }

    public final String getPlayUrl(boolean isHttps) {
        // Needs a non-null data source.
        return getRealPlayUrl(isHttps, this.dataSource.getPlayUrl());
    }

    public final String getRealPlayUrl(boolean isHttps, String originUrl) {
        if (FP.empty(originUrl)) {
            return originUrl;
        }
        String url = originUrl;
        try {
            URL urlTmp = new URL(url);
            if ((shouldUseHttps(isHttps)) && (!FP.empty(urlTmp.getProtocol()))) {
                url = url.replaceFirst(urlTmp.getProtocol(), "https");
            }
        } catch (Exception ex) {
            KLog.error("KiwiHYVideoPlayer", ex);
        }
        if (ArkValue.debuggable()) {
            KLog.debug("KiwiHYVideoPlayer", "getRealPlayUrl=%s", new Object[]{url});
        }
        return url;
    }

    public void removeVideoLayout(final HYMVideoLayout layout) {
        if (layout != null) {
            // The current player is captured before posting. The removal then acts on the player
            // being released, even if createPlayer replaces vodPlayer before the runnable runs.
            final HYVODPlayer player = this.vodPlayer;
            try {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info("KiwiHYVideoPlayer", "removeVideoLayout [%s]", new Object[]{HyVodPlayer.this.describeVid()});
                        player.removeVideoView(layout);
                        HyVodPlayer.this.videoLayout = null;
                    }
                });
            } catch (Exception ex) {
                KLog.error("KiwiHYVideoPlayer", ex);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkAvailable(ArkProperties.NetworkAvailableSet<Boolean> networkAvailableSet) {
        KLog.info("KiwiHYVideoPlayer", "on network available change, current %b", new Object[]{networkAvailableSet.newValue});
        if (networkAvailableSet.newValue.booleanValue()) {
            applyMaxCacheTime((int) getCacheTimeForDuration(getDuration()));
        }
    }

    public boolean isBingoDns() {
        return this.bingoDns;
    }

}
