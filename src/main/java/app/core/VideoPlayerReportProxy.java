/*
 * Reports video play-start and play-end events for the view container the player is bound to.
 * Player state callbacks, render start, container attach and detach, and screen rotation all lead
 * to reportPlay and reportEndPlay, which pair through isReporting: a start sets it and stamps
 * playStartMillis, an end clears it and reports the elapsed duration. Each report carries getProps
 * values plus any the container adds, a session id cached per video and file name, and the page
 * reference captured at start. Subclasses supply getVideoPlayer and getPlaySource; the base
 * versions return null and an empty URL, so nothing is reported until they are overridden.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.param.EndPlayParams;
import com.duowan.base.report.param.PlayParams;
import com.duowan.kiwi.cache.LruMap;
import com.duowan.kiwi.videoplayer.kiwiplayer.AbstractKiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.IKiwiVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerReportListener;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 视频播放器事件上报代理类
 */
public abstract class VideoPlayerReportProxy extends AbstractKiwiVideoPlayerProxy {

    /**
     * 播放状态位标记
     */
    public boolean isReporting = false;

    /**
     * 开始播放的时间戳
     */
    public long playStartMillis = System.currentTimeMillis();

    /**
     * 绑定的容器
     */
    public WeakReference<View> containerRef = new WeakReference<>(null);

    /**
     * 当前生命周期状态
     */
    public IVideoPlayerConstance.PlayerStatus playerStatus2 = IVideoPlayerConstance.PlayerStatus.IDLE;

    /**
     * 屏幕旋转状态监听
     */
    public final ComponentCallbacks configCallbacks = new ConfigCallbacks(this);

    /**
     * 当前播放session id
     */
    public String sessionId = "";

    /**
     * Shared by all instances and keyed by vid and URL file name as built in createVideoSession,
     * so restarts of the same video reuse one session id until a COMPLETED state removes it.
     */
    public static final Map<String, String> sessionIdCache = new LruMap<>(100);

    /**
     * 屏幕旋转状态
     */
    public int orientation = -1;

    /**
     * 起播时容器的页面引用信息
     */
    public RefInfo pageRefInfo = new RefInfo();

    /**
     * Reused between getProps calls; each call overwrites its four keys and copies them into a
     * fresh map, so callers can change the returned map freely.
     */
    public final Map<String, String> propsCache = new HashMap<>();

    /**
     * 实际播放地址
     */
    public String playUrl = "";

    /**
     * 无法按视频区分时使用的默认session id
     */
    public final String defaultSessionId = DeviceInfo5.getAndroidId(BaseApp.gContext) + "_" + System.currentTimeMillis();

    /**
     * tag信息
     */
    public static final int TAG_KEY = R.id.start_report_tag;

    /**
     * 容器设置回调
     */
    @Override
    public void setParentContainer(ViewGroup container) {
        super.setParentContainer(container);
        if (container != null) {
            // Marks the container as preload-bound; attach, detach and reportPlay all return early
            // while a container carries this tag.
            container.setTag(TAG_KEY, "PRELOAD_TAG");
        }
    }

    /**
     * Rebinds reporting to a new container on the main thread. Null containers, preload-tagged
     * containers and pre-attach calls are ignored. When the player was playing, the old binding is
     * ended and a fresh start is reported for the new container.
     */
    public void attachToContainerInMainThread(ViewGroup container, boolean preAttach) {
        View lastContainer = containerRef.get();
        KLog.info("KiwiVideoPlayerReportProxy", "attachToContainerInMainThread: isPreAttach=%s, container=%s, lastContainer=%s", preAttach, container, lastContainer);
        // Re-attaching the current container does nothing, so an active report is not ended and
        // restarted.
        if (container == null || container.equals(lastContainer)) {
            return;
        }
        // 如果容器由预加载绑定则等待正常绑定由播放事件进行触发
        if ("PRELOAD_TAG".equals(container.getTag(TAG_KEY))) {
            KLog.info("KiwiVideoPlayerReportProxy", "attachToContainerInMainThread preload wait next");
            return;
        }
        if (preAttach) {
            KLog.info("KiwiVideoPlayerReportProxy", "attachToContainerInMainThread preload isPreAttach");
            return;
        }

        // 调试模式,发送绑定容器的信息
        if (PlayerDebugUtils.enabled) {
            try {
                RefInfo curRefInfo = RefManagerEx.getInstance().getViewRefWithoutTag(container);
                PlayerDebugUtils.PlayerMonitorParams params = new PlayerDebugUtils.PlayerMonitorParams(getPlayerType(), hashCode());
                params.setCurPage(curRefInfo.curpage);
                params.setCurLocation(curRefInfo.curlocation);
                params.setCurUrl(getSourceUrl());
                params.bindView(container);
                params.bindPlayer(this);
                ArkUtils.send(new PlayerDebugUtils.MonitorHolder(params, true));
            } catch (Exception e) {
                KLog.error("KiwiVideoPlayerReportProxy", "onBandWidthReport: " + e.getMessage());
            }
        }

        // Read once before any reporting so the end and the restart below act on the same
        // snapshot.
        boolean perPlayStatus = playerStatus2 == IVideoPlayerConstance.PlayerStatus.PLAY;
        // Unregistering first keeps the rotation callback registered only once even when attach
        // runs repeatedly.
        BaseApp.gContext.unregisterComponentCallbacks(configCallbacks);
        BaseApp.gContext.registerComponentCallbacks(configCallbacks);
        // 切换了播放容器当前处于播放状态，先发送结束播放
        if (perPlayStatus) {
            reportEndPlay();
        }
        // Replaced between the end and the start so the end reads the old view and the start reads
        // the new one.
        containerRef = new WeakReference<>(container);
        // 切换了播放容器当前处于播放状态，继续发送起播
        if (perPlayStatus) {
            reportPlay();
        }
    }

    /**
     * Ends an active report when the player leaves a container. The rotation callback is dropped
     * before any early return, so it is removed even for null or preload-tagged views;
     * containerRef is left as it was.
     */
    public void detachFromContainerInMainThread(View comp, boolean preDetach) {
        KLog.info("KiwiVideoPlayerReportProxy", "detachFromContainerInMainThread: " + comp);
        BaseApp.gContext.unregisterComponentCallbacks(configCallbacks);
        if (comp == null) {
            return;
        }
        // 如果容器由预加载绑定则等待正常绑定由播放事件进行触发
        if ("PRELOAD_TAG".equals(comp.getTag(TAG_KEY))) {
            KLog.info("KiwiVideoPlayerReportProxy", "attachToContainerInMainThread preload wait next");
            return;
        }
        if (preDetach) {
            KLog.info("KiwiVideoPlayerReportProxy", "attachToContainerInMainThread preload isPreAttach");
            return;
        }

        if (PlayerDebugUtils.enabled) {
            try {
                RefInfo lastReportInfo = RefManagerEx.getInstance().getViewRefWithoutTag(comp);
                PlayerDebugUtils.PlayerMonitorParams params = new PlayerDebugUtils.PlayerMonitorParams(getPlayerType(), hashCode());
                params.setCurPage(lastReportInfo.curpage);
                params.setCurLocation(lastReportInfo.curlocation);
                params.setCurUrl(getSourceUrl());
                params.bindView(comp);
                params.bindPlayer(this);

                ArkUtils.send(new PlayerDebugUtils.MonitorHolder(params, false));
            } catch (Exception e) {
                KLog.error("KiwiVideoPlayerReportProxy", "onBandWidthReport: " + e.getMessage());
            }
        }

        // reportEndPlay also returns early by itself unless a start is active.
        if (playerStatus2 == IVideoPlayerConstance.PlayerStatus.PLAY) {
            reportEndPlay();
        }
    }

    @Nullable
    public VodDefinitionInfo getPlaySource() {
        // Base value: a source with an empty URL, which makes reportPlay stop at its empty-URL
        // check until a subclass overrides this.
        return new VodDefinitionInfo("");
    }

    public final String createVideoSession(VodDefinitionInfo videoSource) {
        if (videoSource == null) {
            return defaultSessionId;
        }

        String urlName = parseUrlName(videoSource.getPlayUrl());
        String key = getVidByPlayer(videoSource) + "_" + urlName;
        if (!TextUtils.isEmpty(urlName)) {
            String sessionId = MapUtils.get(VideoPlayerReportProxy.sessionIdCache, key, "");
            if (TextUtils.isEmpty(sessionId)) {
                sessionId = DeviceInfo5.getAndroidId(BaseApp.gContext) + "_" + System.currentTimeMillis();
                MapUtils.put(VideoPlayerReportProxy.sessionIdCache, key, sessionId);

                KLog.info("KiwiVideoPlayerReportProxy", "[createVideoSession] key=%s, sessionId=%s", key, sessionId);
            }
            return sessionId;
        }
        return defaultSessionId;
    }

    /**
     * Drops the cached session id for a source, rebuilding the key exactly as createVideoSession
     * does so the same entry is found.
     */
    public final void removeVideoSession(VodDefinitionInfo videoSource) {
        if (videoSource == null) {
            return;
        }

        String urlName = parseUrlName(videoSource.getPlayUrl());
        String key = getVidByPlayer(videoSource) + "_" + urlName;
        if (!TextUtils.isEmpty(key)) {
            String sessionId = MapUtils.remove(VideoPlayerReportProxy.sessionIdCache, key);

            KLog.info("KiwiVideoPlayerReportProxy", "[removeVideoSession] urlName=%s, sessionId=%s", urlName, sessionId);
        }
    }

    /**
     * Sends a play-start event when the bound container is attached inside an Activity, the source
     * has a URL and no start is active. sessionId and playUrl are refreshed before the isReporting
     * check, so a repeated start still updates them for later property reads.
     */
    public final void reportPlay() {
        View viewContainer = containerRef.get();
        if (viewContainer == null) {
            KLog.info("KiwiVideoPlayerReportProxy", "view is null");
            return;
        }
        if (!viewContainer.isAttachedToWindow()) {
            KLog.info("KiwiVideoPlayerReportProxy", "view is not attached to window");
            return;
        }
        Context context = viewContainer.getContext();
        if (!(context instanceof Activity)) {
            KLog.info("KiwiVideoPlayerReportProxy", "view is single fly");
            return;
        }
        if (!viewContainer.isAttachedToWindow()) {
            KLog.info("KiwiVideoPlayerReportProxy", "view is not attached to window");
            return;
        }
        // 禁止空路径播放事件上报
        VodDefinitionInfo video = getPlaySource();
        if (video == null || TextUtils.isEmpty(video.getPlayUrl())) {
            KLog.info("KiwiVideoPlayerReportProxy", "player url is null");
            return;
        }

        sessionId = createVideoSession(video);
        playUrl = video.getPlayUrl();

        // 同一次起播多次消耗会多次发送
        if (isReporting) {
            return;
        }
        // Stamped only for a new start; reportEndPlay subtracts it to get the duration.
        playStartMillis = System.currentTimeMillis();
        IKiwiVideoPlayer videoPlayer = getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }
        VodDefinitionInfo videoSource = videoPlayer.getDataSource();
        if (videoSource == null) {
            return;
        }

        KLog.info("KiwiVideoPlayerReportProxy", "reportPlay: sessionId=%s sourceVid=%s, vid=%s, startMills=%s, " +
                "context=%s, view=%s, url=%s", sessionId, videoSource.vid, getVidByPlayer(null), playStartMillis, context, viewContainer, videoSource.getPlayUrl());
        if (viewContainer == null) {
            KLog.info("KiwiVideoPlayerReportProxy", "reportPlay by in valid view");
            return;
        }

        // 预加载时的尝试上报处理
        if ("PRELOAD_TAG".equals(viewContainer.getTag(TAG_KEY))) {
            KLog.info("KiwiVideoPlayerReportProxy", "reportPlay wait next");
            return;
        }
        // Set after every early return, so a start blocked above leaves the next call free to try
        // again.
        isReporting = true;

        RefInfo refInfo = RefManagerEx.getInstance().getViewRefWithoutTag(viewContainer);
        // Kept so reportEndPlay reports the page and location where playback began, not where the
        // container sits when it ends.
        pageRefInfo = (RefInfo) refInfo.clone();

        Map<String, String> props = getProps();
        if (viewContainer instanceof IVideoPlayerReportListener) {
            Map<String, String> elseProps = ((IVideoPlayerReportListener) viewContainer).getProps();
            if (!FP.empty(elseProps)) {
                MapUtils.putAll(props, elseProps);
            }
        }

        String playerType = getPlayerType();
        PlayParams playParams = getPlayParams(props);
        playParams.setPage(refInfo.curpage);
        playParams.setLocation(refInfo.curlocation);
        playParams.setPlayerType(playerType);

        // 直播播放器的起播不在这发送
        if (!(videoPlayer instanceof HYLivePlayerWrapper)) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("play_start/video", refInfo, props);
        }

        // The monitor report is sent for every player type, including the live player wrapper.
        ServiceCenter2.getService(IMonitorCenter.class).reportVodPlay(playParams);
    }

    /**
     * 渲染开始时尝试上报起播
     */
    @Override
    public void notifyRenderStart() {
        // Rendering the first frame is another trigger for the start report; isReporting keeps it
        // from repeating a start already sent on PLAY.
        super.notifyRenderStart();

        KLog.info("KiwiVideoPlayerReportProxy", "notifyPlayStateChangeInner: notifyRenderStart object=%s", this);

        reportPlay();
    }

    @Override
    public void notifyPlayStateChangeInner(IVideoPlayerConstance.PlayerStatus key, int extra) {
        super.notifyPlayStateChangeInner(key, extra);

        KLog.info("KiwiVideoPlayerReportProxy", "notifyPlayStateChangeInner: playerStatus=%s, extra=%s, object=%s", key, extra, this);
        // Stored before reporting so reportPlay, rotation handling and container switches all see
        // the new state.
        playerStatus2 = key;
        switch (key) {
            case PLAY: {
                reportPlay();
                break;
            }
            case ERROR_IDLE:
            case COMPLETED:
            case PAUSE: {
                // The source is fetched first so the same key is used to drop the session on
                // COMPLETED; after that the next play gets a new session id, while PAUSE and
                // ERROR_IDLE keep the current one.
                VodDefinitionInfo video = getPlaySource();
                reportEndPlay();
                if (key == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
                    removeVideoSession(video);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Handles updates from ConfigCallbacks. orientation starts at -1 and onReleaseHook resets it
     * to -1, and no Configuration orientation value is negative, so the first orientation seen
     * after either always counts as a change.
     */
    public final void handleConfigurationChanged(Configuration newConfig) {
        if (newConfig == null) {
            KLog.error("KiwiVideoPlayerReportProxy", "onConfigurationChanged: " + newConfig);
            return;
        }

        // Notifications that keep the same orientation, such as other configuration changes, stop
        // here.
        if (orientation == newConfig.orientation) {
            return;
        }

        orientation = newConfig.orientation;

        // 切换横竖屏重新发起数据上报
        IVideoPlayerConstance.PlayerStatus timeSnap = playerStatus2;
        boolean isPlay = (timeSnap == IVideoPlayerConstance.PlayerStatus.PLAY);
        KLog.info("KiwiVideoPlayerReportProxy", "onConfigurationChanged: orientation=%s, currentPlayState=%s", newConfig.orientation, timeSnap);
        if (isPlay) {
            // Runs 300 ms later on the main thread; the start is only re-sent if still playing.
            ThreadUtils.runOnMainThread(() -> {
                //先上报结束再发起
                reportEndPlay();
                if (playerStatus2 == IVideoPlayerConstance.PlayerStatus.PLAY) {
                    reportPlay();
                }
            }, 300L);
        }
    }

    public final String parseUrlName(String playUrl) {
        if (TextUtils.isEmpty(playUrl)) {
            return "";
        }
        try {
            URL url = new URL(playUrl);
            String path = url.getPath();
            String fileName = path.substring(path.lastIndexOf('/') + 1);
            String urlName = fileName.substring(0, fileName.lastIndexOf('.'));
            return urlName;

        } catch (Exception e) {
            KLog.info("KiwiVideoPlayerReportProxy", e.getMessage());
        }
        return "";
    }

    /**
     * Tries "vid" first, then "hyvid"; returns 0 when nothing positive is found.
     */
    public final long parseVidFromQuery(String playUrl) {
        // A vid that is not positive falls through to hyvid, e.g. "?vid=0&hyvid=7" gives 7; opaque
        // URIs have no query and give 0.
        if (!TextUtils.isEmpty(playUrl)) {
            Uri uri = Uri.parse(playUrl);
            if (uri != null && !uri.isOpaque()) {
                String vidString = uri.getQueryParameter("vid");
                if (!TextUtils.isEmpty(vidString)) {
                    long vid = ParseUtil2.parseLong(vidString, 0L);
                    if (vid > 0) {
                        return vid;
                    }
                }
                String hyVidString = uri.getQueryParameter("hyvid");
                if (!TextUtils.isEmpty(hyVidString)) {
                    long hyvid = ParseUtil2.parseLong(hyVidString, 0L);
                    if (hyvid > 0) {
                        return hyvid;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Same order as parseVidFromQuery, but returns the raw text without checking that it is
     * numeric, so "?vid=abc" gives "abc".
     */
    public String parseVidString(String playUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            Uri uri = Uri.parse(playUrl);
            if (uri != null && !uri.isOpaque()) {
                String vidString = uri.getQueryParameter("vid");
                if (!TextUtils.isEmpty(vidString)) {
                    return vidString;
                }
                String hyVidString = uri.getQueryParameter("hyvid");
                if (!TextUtils.isEmpty(hyVidString)) {
                    return hyVidString;
                }
            }
        }
        return "";
    }

    /**
     * Sends the play-end event for the last start. isReporting is cleared before the view and
     * player checks, so an end that cannot be sent still closes the start and the next reportPlay
     * begins a new one. Duration is now minus playStartMillis, e.g. a start at 10000 ms and an end
     * at 25000 ms report 15000.
     */
    public final void reportEndPlay() {
        // 防止记录未起播时结束播放
        if (!isReporting) {
            return;
        }

        isReporting = false;
        View viewContainer = containerRef.get();
        if (viewContainer == null) {
            return;
        }
        Context context = viewContainer.getContext();
        if (!(context instanceof Activity)) {
            KLog.info("KiwiVideoPlayerReportProxy", "view is single fly");
            return;
        }
        long startMillis = playStartMillis;
        long endMillis = System.currentTimeMillis();
        IKiwiVideoPlayer videoPlayer = getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }
        VodDefinitionInfo videoSource = videoPlayer.getDataSource();
        if (videoSource == null) {
            return;
        }
        KLog.info("KiwiVideoPlayerReportProxy", "reportEndPlay: sessionId=%s, sourceVid=%s, vid=%s, endMillis=%s, diff=%s, " +
                        "context=%s, view=%s",
                sessionId, videoSource.vid, getVidByPlayer(null), endMillis, endMillis - startMillis, context, viewContainer);
        if (viewContainer != null) {
            Map<String, String> props = getProps();
            long value = endMillis - startMillis;
            // The duration goes both into the event properties and into EndPlayParams below.
            MapUtils.put(props, "duration", String.valueOf(value));

            if (viewContainer instanceof IVideoPlayerReportListener) {
                Map<String, String> elseProps = ((IVideoPlayerReportListener) viewContainer).getProps();
                if (!FP.empty(elseProps)) {
                    MapUtils.putAll(props, elseProps);
                }
            }

            EndPlayParams endPlayParams = getEndPlayParams(props);
            endPlayParams.setDuration(value);
            if (pageRefInfo != null) {
                endPlayParams.setPage(pageRefInfo.curpage);
                endPlayParams.setLocation(pageRefInfo.curlocation);
            }

            // 直播播放器的结束播放不在这发送
            if (!(videoPlayer instanceof HYLivePlayerWrapper)) {
                // Uses pageRefInfo from the start, so both events of one playback name the same
                // page.
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("play_end/video", pageRefInfo, props);
            }

            ServiceCenter2.getService(IMonitorCenter.class).reportVodEndPlay(endPlayParams);
        } else {
            KLog.info("KiwiVideoPlayerReportProxy", "reportEndPlay by in valid view");
        }
    }

    @NonNull
    public Map<String, String> getProps() {
        Map<String, String> props = new HashMap<>();
        VodDefinitionInfo video = getPlaySource();
        if (video != null) {
            // 以实际播放并返回过来的url为准，否则用当前播放的源
            String url = TextUtils.isEmpty(playUrl) ? video.getPlayUrl() : playUrl;

            MapUtils.put(propsCache, "vid", getVidByPlayer(video) + "");
            MapUtils.put(propsCache, "url", url);
            MapUtils.put(propsCache, "ismute", isMute() ? "1" : "0");
            MapUtils.put(propsCache, "video_sessionid", sessionId);

            MapUtils.putAll(props, propsCache);
        }
        return props;
    }

    /**
     * 结束播放数据模型
     */
    private EndPlayParams getEndPlayParams(@NonNull Map<String, String> props) {
        // Missing keys fall back to vid "0", an empty url, ismute "0" and session "0"; vid is
        // parsed to a long with 0 as the fallback.
        if (props != null) {
            String vid = MapUtils.get(props, "vid", "0");
            String url = MapUtils.get(props, "url", "");
            String isMute = MapUtils.get(props, "ismute", "0");
            String videoSessionId = MapUtils.get(props, "video_sessionid", "0");

            EndPlayParams endPlayParams = new EndPlayParams();
            endPlayParams.setVid(ParseUtil2.parseLong(vid, 0L));
            endPlayParams.setUrl(url);
            endPlayParams.setMute(isMute);
            endPlayParams.setVideoSessionId(videoSessionId);
            return endPlayParams;
        } else {
            return new EndPlayParams();
        }

    }

    /**
     * Counterpart of getEndPlayParams for the start report, with the same keys and fallbacks.
     */
    private PlayParams getPlayParams(@NonNull Map<String, String> props) {
        if (props != null) {
            String vid = MapUtils.get(props, "vid", "0");
            String url = MapUtils.get(props, "url", "");
            String isMute = MapUtils.get(props, "ismute", "0");
            String videoSessionId = MapUtils.get(props, "video_sessionid", "0");

            PlayParams playParams = new PlayParams();
            playParams.setVid(ParseUtil2.parseLong(vid, 0L));
            playParams.setUrl(url);
            playParams.setMute(isMute);
            playParams.setVideoSessionId(videoSessionId);
            return playParams;
        } else {
            return new PlayParams();
        }
    }

    @Override
    public boolean isMute() {
        return false;
    }

    /**
     * 通过数据源优先级设置 {@link #getVidByPlayer} 返回
     *
     * @return 当前的播放器
     */
    @SuppressWarnings("unused")
    public IKiwiVideoPlayer getVideoPlayer() {
        // The base version has no player, so reportPlay and reportEndPlay stop at their player
        // check and getVidByPlayer can use only a passed source.
        return null;
    }

    /**
     * Finds a vid in priority order: the source's positive vid field, a numeric vid or hyvid in
     * its URL, one in the playUrl from the last start, then the raw vid text in its URL; "0" if
     * none is found. A null argument uses the player's current source.
     */
    public String getVidByPlayer(@Nullable VodDefinitionInfo video) {
        VodDefinitionInfo videoSource = video;
        if (videoSource == null) {
            IKiwiVideoPlayer videoPlayer = getVideoPlayer();
            if (videoPlayer != null) {
                videoSource = videoPlayer.getDataSource();
            }
        }
        // 各个播放器Source对应的Vid的数据源不同，优先级按前后排序
        if (videoSource != null) {
            // 查找数据源VodDefinitionInfo中的vid信息，不一定每次通知视频状态改是都能找到
            if (videoSource.vid > 0) {
                return String.valueOf(videoSource.vid);
            }
            // 从当前播放的链接中解析vid信息不一定每次通知视频状态改是都能找到
            long urlToVid = parseVidFromQuery(videoSource.getPlayUrl());
            if (urlToVid > 0) {
                return String.valueOf(urlToVid);
            }
            // 从上一次起播时记录的url中解析vid信息不一定每次通知视频状态改是都能找到
            long urlToVid2 = parseVidFromQuery(playUrl);
            if (urlToVid2 > 0) {
                return String.valueOf(urlToVid2);
            }
            // 从当前播放url获取vid的字符串形式
            String hyvString = parseVidString(videoSource.getPlayUrl());
            if (!TextUtils.isEmpty(hyvString)) {
                return hyvString;
            }
        }
        return "0";
    }

    @Override
    public void onReleaseHook() {
        super.onReleaseHook();
        KLog.info("KiwiVideoPlayerReportProxy", "reset ");
        // Reset to -1 so the next configuration change after release is always handled.
        orientation = -1;
    }

    @Override
    public abstract int getPlayerExtra();

    @SuppressWarnings("unused")
    @Override
    @Deprecated
    public abstract void destroy();

    @SuppressWarnings("unused")
    @Override
    @Deprecated
    public abstract void detachFromContainer();

    @SuppressWarnings("unused")
    @Override
    @Deprecated
    public abstract void updateSourceUri(String playUrl);

    @SuppressWarnings("unused")
    @Override
    public abstract void updateVideoDisplayScreenStyle(int displayStyle);

    @SuppressWarnings("unused")
    @Override
    @Deprecated
    public abstract boolean canSeek();

    @SuppressWarnings("unused")
    @Override
    @Deprecated
    public abstract boolean needRePlay();

    /**
     * Forwards configuration changes to the proxy; holding it weakly lets the proxy be collected
     * while this callback is still registered with the application context.
     */
    public static class ConfigCallbacks implements ComponentCallbacks {

        public final WeakReference<VideoPlayerReportProxy> playerRef;

        public ConfigCallbacks(@NonNull VideoPlayerReportProxy player) {
            playerRef = new WeakReference<>(player);
        }

        @Override
        public void onConfigurationChanged(@NonNull Configuration newConfig) {
            // Once the proxy has been collected, the callback does nothing.
            VideoPlayerReportProxy reportProxy = playerRef.get();
            if (reportProxy != null) {
                reportProxy.handleConfigurationChanged(newConfig);
            }
        }

        @Override
        public void onLowMemory() {
            // ignore
        }
    }
}
