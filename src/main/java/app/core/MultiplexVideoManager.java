/*
 * Pools video players keyed by vid and momentId so that a video opened again in another view
 * reuses its player. Holders sit in workingSet while in use and in idleSet after a reset, and
 * preloadList is searched as well. findVideoPlayerAndUseByKey tries the working set, then the
 * preload list, then an IDLE idle holder. Failing those, it creates a holder, first evicting one
 * working holder when the limit is reached. destroyVideoPlayer detaches a container and, once none
 * remain, releases configured holders or moves reset ones to the idle pool. Limits and cache sizes
 * are read once at class load.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.multiplex.IBaseViewPlayer;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 视频播放器复用 管理类
 * 一个存[使用中的复用播放器]，一个存[空闲的复用播放器]
 * 当获取一个可复用的播放器时，会通过videoId（vid和momentId）从[使用中的播放器列表]及预加载列表获取，如果没有则获取[空闲的播放器]
 * [使用中的播放器列表]有数量限制，如果超过会释放并移除一个其他视频的播放器
 */
public class MultiplexVideoManager {

    private static final String TAG = "MultiplexVideoManager";

    // 是否使用流模式播放
    public static final boolean useStreamPlayTs;
    // 工作视频播放器 和 空闲视频播放器 数量限制
    public final static int workingTotalSize;
    public final static int idleTotalSize;

    /**
     * The nested holder class defers construction until the first getInstance call, and JVM class
     * initialization makes that construction happen once even across threads.
     */
    public static class InstanceHolder{
        public static MultiplexVideoManager instance = new MultiplexVideoManager();
    }

    public static MultiplexVideoManager getInstance(){
        return InstanceHolder.instance;
    }

    //正在工作的播放器池
    public final Set<VideoPlayerHolder> workingSet = new HashSet<>();

    //空闲的播放池，主动将播放器转移于此，会限制数量
    public final Set<VideoPlayerHolder> idleSet = new HashSet<>();

    static {
        // Every value in this block is read through the dynamic config service during class
        // initialization, so that service must be reachable before the manager class is first
        // used.
        useStreamPlayTs = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_video_player_use_stream_play_need_ts1", false);
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_immersion_list_preinit_player_enable", true);
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_immersion_list_preplay_player_enable", true);
        ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_immersion_list_pre_init_item_count", 2);
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_multiplex_video_preload_decode", false);
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_immersion_video_preload_decode", true);
        // 沉浸式视频预加载 磁盘缓存空间大小
        immersionPreloadDiskSize = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_immersion_preload_disk_size", 1024 * 100);
        // 暂停时预下载的缓存时长（毫秒）
        pausePreDownloadMs = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_video_player_pause_pre_download_ms", 5 * 1000);
        // 预加载需要下载的时长（毫秒）
        preloadDownloadMs = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_video_player_preload_download_ms_ms", 10 * 1000);
        workingTotalSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_video_player_working_total_size", 8);
        idleTotalSize = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_video_player_idle_total_size", 8);
        //沉浸式上下滑列表，视频预加载
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_immersion_list_preload_enable", true);
        //沉浸式上下滑列表，是否预下载
        ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_immersion_list_pre_download_enable", false);
        ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_immersion_init_max_size", 6);
        ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_video_player_preload_total_size", 8);
        ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_video_player_immersive_preload_up_size", 0);
        ServiceCenter2.getService(IDynamicConfigModule.class).getInt("hyadr_video_player_immersive_preload_down_size", 2);
    }

    /**
     * Searched after workingSet; a holder found here is returned without being moved into
     * workingSet, so findPlayerHolder will not locate its player.
     */
    public final List<VideoPlayerHolder> preloadList = new LinkedList<>();
    public static final long immersionPreloadDiskSize;
    public static final long pausePreDownloadMs;
    public static final long preloadDownloadMs;

    /**
     * Each construction registers another lifecycle callback on the application context; only the
     * paused and resumed hooks do anything, and they only log in debuggable builds.
     */
    public MultiplexVideoManager(){
        BaseApp.gContext.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks(){
            @Override
            public void onActivityPaused(Activity activity) {
                super.onActivityPaused(activity);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityPaused [%s]", activity);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                super.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                super.onActivityDestroyed(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                super.onActivityResumed(activity);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onActivityResumed [%s]", activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                super.onActivitySaveInstanceState(activity, outState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                super.onActivityStarted(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                super.onActivityStopped(activity);
            }
        });
    }

    /**
     * 添加空闲的播放器
     * @param playerVideoHolder
     */
    public final synchronized void addToIdleSet(VideoPlayerHolder playerVideoHolder) {
        // Null holders and holders without a player proxy are ignored; this method locks on the
        // same instance as findVideoPlayerAndUseByKey.
        if (playerVideoHolder != null && playerVideoHolder.getPlayerProxy() != null) {
            int idleSetSize = FP.size(idleSet);
            // When full, one arbitrary entry is dropped (HashSet order is unspecified) to make
            // room; the dropped holder is released and removed.
            if (idleSetSize >= idleTotalSize) {
                Iterator<VideoPlayerHolder> iterator = CollectionUtils.iterator(idleSet);
                if (null != iterator) {
                    VideoPlayerHolder holder = iterator.next();
                    if (holder != null) {
                        holder.release(null);
                        iterator.remove();
                    }
                }
            }
            // Containers are dropped before pooling, so an idle holder keeps no references to old
            // views.
            playerVideoHolder.clearContainers();
            // Holders that are already idle skip the reset, so calling this right after reset, as
            // destroyVideoPlayer does, does not reset twice.
            if (!playerVideoHolder.isIdle()) {
                playerVideoHolder.reset();
            }
            CollectionUtils.add(idleSet, playerVideoHolder);
        }
    }

    /**
     * 停止播放器
     * @param videoPlayer
     */
    public void stopVideoPlayer(IVideoPlayer videoPlayer) {
        if (videoPlayer == null) {
            return;
        }
        // Only tracked players are affected, and only the monitor is reset; playback is not paused
        // here.
        VideoPlayerHolder videoPlayHolder = findPlayerHolder(videoPlayer);
        if (videoPlayHolder != null) {
            videoPlayHolder.resetMonitor();
        }
    }

    /**
     * 释放目前Holder
     *
     * @return true 本次操作视频播放器已经被释放
     */
    public boolean destroyVideoPlayer(IVideoPlayer videoPlayer, Activity activity, ViewGroup parent) {
        KLog.info(TAG, "destroyVideoPlayer videoPlayer = %s activity = %s", videoPlayer, activity);
        if (videoPlayer == null) {
            KLog.info(TAG, "destroyVideoPlayer videoPlayer is null");
            return false;
        }

        VideoPlayerHolder playerVideoHolder = findPlayerHolder(videoPlayer);
        // A player in neither pool, such as an unpooled one created from a non-multiplexed config,
        // is handed the parent through setContainer and counted as destroyed.
        if (playerVideoHolder == null) {
            videoPlayer.setContainer(parent);
            KLog.info(TAG, "destroyVideoPlayer playHolder is null");
            return true;
        }
        if (CollectionUtils.contains(workingSet, playerVideoHolder, false)) {
            KLog.info(TAG, "try destroy videoPlayer from work Set");
            playerVideoHolder.removeContainer(parent);
            // While other containers still use the player, it stays in workingSet and false is
            // returned.
            if (playerVideoHolder.isContainerEmpty()) {
                KLog.info(TAG, "real destroy videoPlayer from work Set");
                if (playerVideoHolder.hasConfig()) { //清除掉自定义配置项的播放器
                    playerVideoHolder.release(parent);//清除播放器
                    CollectionUtils.remove(workingSet, playerVideoHolder);
                    KLog.info(TAG, "destroyVideoPlayer workSet videoPlayer isTextView not multiplex");
                } else {
                    // The holder is reset before the move; addToIdleSet may then release one other
                    // idle holder if the idle pool is full.
                    playerVideoHolder.reset();
                    CollectionUtils.remove(workingSet, playerVideoHolder);
                    addToIdleSet(playerVideoHolder);
                }
                return true;
            } else {
                // If another container is still resumed and is a player view other than the one
                // being removed, the player is reattached to that view so playback continues
                // there.
                ViewGroup containerGroup = playerVideoHolder.findResumedContainer();
                if ((containerGroup instanceof IBaseViewPlayer) && parent != containerGroup) {
                    KLog.info(TAG, "has resumed video container viewGroup=%s, resumeContainer=%s", parent, containerGroup);
                    ((IBaseViewPlayer) containerGroup).attachToContainer(containerGroup);
                }
            }
        } else if (CollectionUtils.contains(idleSet, playerVideoHolder, false)) {
            KLog.info(TAG, "try destroy videoPlayer from Idle Set");
            playerVideoHolder.removeContainer(parent);
            if (playerVideoHolder.isContainerEmpty()) {
                KLog.info(TAG, "real destroy videoPlayer from Idle Set");
                if (playerVideoHolder.hasConfig()) { //清除掉自定义配置项的播放器
                    KLog.info(TAG, "destroyVideoPlayer mIdleSet videoPlayer isTextView not multiplex");
                    playerVideoHolder.release(parent);
                    CollectionUtils.remove(idleSet, playerVideoHolder);
                } else {
                    // An idle holder without custom config is reset but stays in idleSet.
                    playerVideoHolder.reset();
                }
                return true;
            }
        }
        // Reached when containers remain, or when the holder was found in neither set at the time
        // of the membership check.
        return false;
    }

    /**
     * No config, parent or activity is passed, so this path never reuses idle holders, and a miss
     * always creates a new holder.
     */
    public IVideoPlayer getVideoPlayer(long vid, long momentId) {
        return findVideoPlayerAndUseByKey(vid, momentId, null, null, null);
    }

    /**
     * 查找 & 获取
     */
    public synchronized IVideoPlayer findVideoPlayerAndUseByKey(long vid, long momentId, IPlayerConfig.PlayerConfig playerConfig, Activity activity, ViewGroup parent) {
        KLog.info(TAG, "findVideoPlayerAndUseByKey vid = %s momentId = %s activity =%s, playerConfig:%s", vid, momentId, activity, playerConfig == null ? "Null" : playerConfig.toString());
        // A non-multiplexed config gets a fresh proxy that is never stored, so later calls with
        // the same ids will not find it.
        if (null != playerConfig && !playerConfig.isMultiplexed()) {
            KLog.info(TAG, "==  Create a player that does not take");
            return new KiwiVideoPlayerProxy(BaseApp.gContext, playerConfig);
        }

        //首先在工作池中找出可复用的播放器
        VideoPlayerHolder playerVideoHolder = getVideoPlayerById(vid, momentId, workingSet);
        if(playerVideoHolder != null && playerVideoHolder.getPlayerProxy() != null){
            playerVideoHolder.addContainer(parent);
            playerVideoHolder.reportVideo();
            KLog.info(TAG, "findVideoPlayerAndUseByKey find videoPlayer from work Set " + playerVideoHolder);
            return playerVideoHolder.getPlayerProxy();
        }

        playerVideoHolder = getVideoPlayerById(vid, momentId, preloadList);//预加载的池子也在其中查找
        if(playerVideoHolder != null && playerVideoHolder.getPlayerProxy() != null){
            playerVideoHolder.addContainer(parent);
            playerVideoHolder.reportVideo();
            KLog.info(TAG, "findVideoPlayerAndUseByKey find videoPlayer from preload Set " + playerVideoHolder);
            return playerVideoHolder.getPlayerProxy();
        }

        //在空闲池中查找可用的
        if (null != playerConfig && playerConfig.isMultiplexed()) {
            KLog.info(TAG, "findVideoPlayerAndUseByKey from IdleSet when playerConfig is null");
            if (!FP.empty(idleSet)) {
                for (VideoPlayerHolder holder : idleSet) {
                    if (holder != null && holder.getPlayerProxy() != null) {
                        // Only holders whose player reports IDLE are reused; the others get
                        // onReleaseHook, remain in idleSet, and the scan moves on.
                        if (holder.getPlayerProxy().getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE) {
                            KLog.info(TAG, "create videoPlayer from Idle Set");
                            // The holder is rebound to the requested ids before it moves to
                            // workingSet; the return right after the removal ends the iteration
                            // over idleSet.
                            holder.setIds(vid, momentId);
                            holder.addContainer(parent);//追加到容器链接中
                            CollectionUtils.remove(idleSet, holder);
                            CollectionUtils.add(workingSet, holder);
                            holder.reportVideo();
                            return holder.getPlayerProxy();
                        } else {
                            holder.getPlayerProxy().onReleaseHook();
                        }
                        KLog.info(TAG, "IdleSet videoPlayer is not IDLE");
                    }
                }
            }
        }

        int workingSetSize = FP.size(workingSet);
        // Example with the default limit of 8: at 8 working holders, the first non-null holder in
        // iteration order whose ids differ from the request is released and removed, and adding
        // the new holder makes 8 again. If every holder matches the request, nothing is evicted.
        if (workingSetSize >= workingTotalSize) {
            // 释放池中的某一个对象
            Iterator<VideoPlayerHolder> iterator = CollectionUtils.iterator(workingSet);
            while (iterator != null && iterator.hasNext()) {
                VideoPlayerHolder subPlayVideoHolder = iterator.next();
                if (subPlayVideoHolder == null) {
                    continue;
                }

                if (subPlayVideoHolder.matchesVideo(vid, momentId)) {
                    continue;
                }

                KLog.info(TAG, "remove by working size too large vid=%s, momId=%s", vid, momentId);
                subPlayVideoHolder.release(parent);
                iterator.remove();
                break;
            }
        }

        // The new holder always uses the shared default config; from the caller's config, only the
        // source URL is carried over.
        IPlayerConfig.PlayerConfig newPlayerConfig = buildPlayerConfig();
        if (playerConfig != null) {
            newPlayerConfig.setSourceUrl(playerConfig.getSourceUrl());
        }
        playerVideoHolder = new VideoPlayerHolder(vid, momentId, newPlayerConfig);
        playerVideoHolder.addContainer(parent);//绑定容器
        KLog.info(TAG, "create videoPlayer init");

        CollectionUtils.add(workingSet, playerVideoHolder);
        playerVideoHolder.reportVideo();
        return playerVideoHolder.getPlayerProxy();
    }

    /**
     * 查找播放器所在的Holder，先查工作池，再查空闲池
     */
    public VideoPlayerHolder findPlayerHolder(IVideoPlayer videoPlayer) {
        // Holders are matched by reference identity on their proxy, with workingSet checked before
        // idleSet; preloadList is not searched.
        Iterator<VideoPlayerHolder> vrIterator = CollectionUtils.iterator(workingSet);
        while (vrIterator.hasNext()) {
            VideoPlayerHolder playerVideoHolder = vrIterator.next();
            if (playerVideoHolder.getPlayerProxy() == videoPlayer) {
                return playerVideoHolder;
            }
        }
        Iterator<VideoPlayerHolder> viIterator = CollectionUtils.iterator(idleSet);
        while (viIterator.hasNext()) {
            VideoPlayerHolder playerVideoHolder = viIterator.next();
            if (playerVideoHolder.getPlayerProxy() == videoPlayer) {
                return playerVideoHolder;
            }
        }
        return null;
    }

    /**
     * Returns the first non-null holder matching both ids in iteration order, or null when the set
     * is empty or nothing matches.
     */
    private VideoPlayerHolder getVideoPlayerById(long vid, long momentId, Set<VideoPlayerHolder> holderSet){
        if (!FP.empty(holderSet)) {
            for (VideoPlayerHolder holder : holderSet) {
                if (holder == null) {
                    continue;
                }
                if (holder.matchesVideo(vid, momentId)) {
                    return holder;
                }
            }
        }
        return null;
    }

    /**
     * List version of the same lookup, used for preloadList, where list order decides which match
     * wins.
     */
    private VideoPlayerHolder getVideoPlayerById(long vid, long momentId, List<VideoPlayerHolder> holderSet){
        if (!FP.empty(holderSet)) {
            for (VideoPlayerHolder holder : holderSet) {
                if (holder == null) {
                    continue;
                }
                if (holder.matchesVideo(vid, momentId)) {
                    return holder;
                }
            }
        }
        return null;
    }

    /**
     * Builds an unmuted, multiplexed, autoplaying config. The long cache values are narrowed to
     * int: the defaults 102400 and 10000 pass through unchanged, but values above
     * Integer.MAX_VALUE would wrap.
     */
    public final IPlayerConfig.PlayerConfig buildPlayerConfig(){
        IPlayerConfig.PlayerConfigBuilder playerConfigBuilder = new IPlayerConfig.PlayerConfigBuilder();
        playerConfigBuilder.setMute(false);
        playerConfigBuilder.setMultiplexed(true);
        playerConfigBuilder.setAutoPlay(true);
        return playerConfigBuilder.setCacheScene(new IPlayerConfig.CacheScene(IPlayerConfig.DEFAULT_PLAYER_TYPE, (int)immersionPreloadDiskSize, (int)preloadDownloadMs))
                .build();
    }

    /**
     * Returns true when the first working holder for these ids has a live container whose context
     * is an Activity other than the given one. Example: a container in activity A and a call with
     * activity B give true, while a call with A gives false.
     */
    public boolean hasVideoPlayerHandled(long vid, long momentId, Activity activity) {
        KLog.info(TAG, "hasVideoPlayerHandled vid = %s momentId = %s activity =%s", vid, momentId, activity);
        if (FP.empty(workingSet)) {
            return false;
        }

        Iterator<VideoPlayerHolder> vrIterator = workingSet.iterator();
        while (vrIterator.hasNext()) {
            VideoPlayerHolder playerVideoHolder = vrIterator.next();
            if (playerVideoHolder.matchesVideo(vid, momentId)) {
                IVideoPlayer videoPlayerProxy = playerVideoHolder.getPlayerProxy();
                if (videoPlayerProxy != null) {
                    Set<WeakReference<ViewGroup>> resumeViewRefs = playerVideoHolder.getContainerReference();
                    Iterator<WeakReference<ViewGroup>> resumeViewRefIterator = CollectionUtils.iterator(resumeViewRefs);
                    while (resumeViewRefIterator.hasNext()) {
                        WeakReference<ViewGroup> resumeViewRef = resumeViewRefIterator.next();
                        // Null entries, and references already cleared by garbage collection, are
                        // skipped.
                        if (resumeViewRef == null) {
                            continue;
                        }
                        ViewGroup parent = resumeViewRef.get();
                        if (parent != null) {
                            Context context = parent.getContext();
                            if ((context instanceof Activity) && context != activity) {
                                KLog.info(TAG, "hasVideoPlayerHandledByOtherActivity %s", context);
                                return true;
                            }
                        }
                    }
                }
                // 只检查第一个匹配的播放器
                break;
            }
        }
        return false;
    }

    /**
     * True when the player is tracked in either pool and its holder's container reference set is
     * non-empty; weak references that have been cleared still count toward that.
     */
    public boolean isPlayerHeld(IVideoPlayer videoPlayer) {
        if (videoPlayer == null) {
            KLog.info(TAG, "isBeHolder videoPlayer is null");
            return false;
        }

        VideoPlayerHolder playerVideoHolder = findPlayerHolder(videoPlayer);
        if (playerVideoHolder == null) {
            KLog.info(TAG, "isBeHolder PlayerVideoHolder is null");
            return false;
        }

        Set<WeakReference<ViewGroup>> containerRefs = playerVideoHolder.getContainerReference();
        if (FP.empty(containerRefs)) {
            KLog.info(TAG, "isBeHolder ActivityReference is empty");
            return false;
        }
        return true;
    }

    /**
     * Unlike hasVideoPlayerHandled, any matching holder that has a proxy counts, not only the
     * first match.
     */
    public boolean hasWorkingPlayer(long vid, long momentId) {
        if (FP.empty(workingSet)) {
            return false;
        }
        for (VideoPlayerHolder playerVideoHolder : workingSet) {
            if (playerVideoHolder.matchesVideo(vid, momentId) && playerVideoHolder.getPlayerProxy() != null) {
                KLog.info(TAG, "vid:%s videoPlayer exist", vid);
                return true;
            }
        }
        return false;
    }

    /**
     * 暂停
     *
     * @return true 本次操作播放器已经被暂停，false 本次操作未暂停播放器
     */
    public boolean pauseVideoPlayer(IVideoPlayer videoPlayer, Activity activity, boolean stopMonitor, boolean pauseVideo) {
        KLog.info(TAG, "pauseVideoPlayer");
        if (videoPlayer == null) {
            KLog.info(TAG, "pauseVideoPlayer videoPlayer is null");
            return false;
        }

        VideoPlayerHolder playerVideoHolder = findPlayerHolder(videoPlayer);
        // Untracked players, such as unpooled ones, are paused directly and reported as paused.
        if (playerVideoHolder == null) {
            videoPlayer.pause(false);
            KLog.info(TAG, "pauseVideoPlayer playerVideoHolder is null");
            return true;
        }

        Activity tagActivity = playerVideoHolder.getActivity();
        // For a holder tied to another activity, the player is normally left playing. The
        // exception is when pauseVideo is false and the caller's activity is the current top
        // activity; the player is then paused, though false is still returned.
        if ((null != tagActivity) && tagActivity != activity) {
            KLog.info(TAG, "pauseVideoPlayer current activity is changed: " + activity);
            if (!pauseVideo && BaseApp.gStack.getCurrentActivity() == activity) {
                videoPlayer.pause(false);
            }
            return false;
        } else {
            videoPlayer.pause(false);
            return true;
        }
    }

    /**
     * 恢复播放
     */
    public void resumeVideoPlayer(IVideoPlayer videoPlayer, Activity activity, ViewGroup parent) {
        // Does nothing for a null or finishing activity or an untracked player; otherwise it only
        // re-adds the container and does not start playback itself.
        if ((null == activity) || activity.isFinishing()) {
            KLog.info(TAG, "resumeVideoPlayer activity is finishing");
            return;
        }
        VideoPlayerHolder playerVideoHolder = findPlayerHolder(videoPlayer);
        if (playerVideoHolder == null) {
            KLog.info(TAG, "resumeVideoPlayer playerVideoHolder is null");
            return;
        }
        playerVideoHolder.addContainer(parent);
    }

    /**
     * 暂停其他视频
     */
    public void stopOtherPlayers(IVideoPlayer exclude) {
        // Every working player except exclude is paused with pause(true), including ones that are
        // not playing; idle holders are untouched. Vids of players that were playing beforehand
        // are collected only for the log line.
        if (exclude == null) {
            return;
        }
        Iterator<VideoPlayerHolder> iterator = CollectionUtils.iterator(workingSet);
        ArrayList<Long> playing = new ArrayList<>();
        ArrayList<Long> pauseVids = new ArrayList<>();
        while (iterator.hasNext()) {
            VideoPlayerHolder playerVideoHolder = iterator.next();
            IVideoPlayer videoPlayer = playerVideoHolder.getPlayerProxy();
            if ((null != videoPlayer) && videoPlayer != exclude) {
                if (videoPlayer.isPlaying()) {
                    ListUtils.add(playing, playerVideoHolder.getVid());
                }
                KLog.info(TAG, "stopOtherPlayer player:%s", videoPlayer);
                videoPlayer.pause(true);
                ListUtils.add(pauseVids, playerVideoHolder.getVid());
            }
        }
        if (ListUtils.size(pauseVids) > 0) {
            KLog.info(TAG, "stopOtherPlayer playings=%s, pause=%s", playing, pauseVids);
        }
    }

}
