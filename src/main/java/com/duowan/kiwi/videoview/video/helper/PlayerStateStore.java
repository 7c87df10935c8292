/*
 * Central store for one playback session. It holds the player, the current and cached video, like
 * state, the orientation helper, the barrage model, and rate and subscription managers that are
 * created on first use. setCurrentVideo is the entry point: it refreshes definitions, barrage and
 * author info, then notifies data-change listeners. The player-facing add/remove methods forward
 * to the attached player and do nothing while none is attached; such listeners are not stored
 * here. Like and data listeners live in this store's own sets.
 */
package com.duowan.kiwi.videoview.video.helper;

import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.HUYA.VideoDefinition;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.duowan.kiwi.videoview.barrage.IVideoBarrageModel;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.dallevex.mtp.utils.FP;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import app.core.BarragePlayerListener;
import app.core.CollectionUtils;
import app.core.ParseUtil2;
import app.core.VodDefinitionInfo;

/**
 * 对一个视频播放相关的所有数属性都在这里保留, Model 层对数据的统一管理
 */
public class PlayerStateStore {

    /**
     * Created on the first loadSubscribeInfo call; until then getAuthorInfo returns null.
     */
    public VideoSubscribeManager subscribeManager;
    /**
     * Created on the first updateVideoDefinitions call; before that the rate getters fall back to
     * "", 0 or null.
     */
    public VideoSourceRateManager rateManager;

    /**
     * Both sets are HashSets, so adding the same listener twice registers it once, and
     * notification order is unspecified.
     */
    public Set<PlayStateStoreDataChangeListener> dataChangeListeners = new HashSet<>();
    public Set<OnLikeChangeListener> likeChangeListeners = new HashSet<>();

    // 播放器
    public IVideoPlayer player;

    /**
     * Created eagerly, so it stays non-null unless this public field is reassigned.
     */
    public PigmentsOrientationHelper orientationHelper = new PigmentsOrientationHelper();

    /**
     * Created by initBarrageModel with this store passed in. Until a video is set, the barrage
     * pause, resume, send and destroy calls do nothing.
     */
    public BarragePlayerListener barrageModel;

    // 正在播放的视频信息
    public Model.VideoShowItem currentVideo;
    public GetVideoRelatedAlbumRsp relatedAlbum;
    /**
     * Only setCachedVideo and getCachedVideo touch this field inside this class.
     */
    public Model.VideoShowItem cachedVideo;

    public boolean liked; // 是不是被赞
    public int likeCount; //视频被喜欢的数量

    /**
     * Requires currentVideo to be set, because its definition list is read directly.
     */
    public final void updateVideoDefinitions() {
        if (rateManager == null) {
            rateManager = new VideoSourceRateManager();
        }

        // The manager is reused across videos, so each new video replaces its definition list
        // instead of creating a new manager.
        rateManager.updateVideoDefinition(currentVideo.mVideoDefinitions);
    }

    public final void loadSubscribeInfo() {
        if (subscribeManager == null) {
            subscribeManager = new VideoSubscribeManager();
        }

        // Author info is reloaded only when none is held or the held uid differs from the video's
        // aid. Example: held authorUid 42 and new video aid 42 means no reload, only a log line.
        if (isAuthorInfoStale()) {
            subscribeManager.loadAuthorInfo(currentVideo.aid);
        } else {
            KLog.info("PlayerStateStore", "can not load author info");
        }
    }

    public boolean isPlayerActive() {
        return player == null ? false : player.isReady();
    }

    public boolean isPlayerInErrorIdle() {
        return player != null && player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE;
    }

    public boolean isPlayerIdle() {
        // ERROR_IDLE counts as idle too; isPlayerInErrorIdle separates the error case.
        return player != null && (player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE || player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE);
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isPlayerPaused() {
        return player == null ? false : player.isPause();
    }

    public boolean isPlayerReleased() {
        return player == null ? false : player.isStopped();
    }

    public boolean isPlayerPlaying() {
        return player == null ? false : player.isPlaying();
    }

    public boolean isPlayerPreparing() {
        // The ternary binds loosest, so a null player yields false before either status check
        // runs. Both PREPARED and PREPARING count as preparing.
        return player == null ? false : player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARED
                || player.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PREPARING;
    }

    public boolean isPortraitVideo() {
        // Only an mVideoDirection of exactly 1 yields true; with no current video the result is
        // false.
        return currentVideo == null ? false : currentVideo.mVideoDirection == 1;
    }

    /**
     * @return 作者信息是否需要重新加载
     */
    public final boolean isAuthorInfoStale() {
        // Reads currentVideo.aid, so currentVideo must be non-null whenever author info exists.
        return getAuthorInfo() == null || getAuthorInfo().authorUid != currentVideo.aid;
    }

    public void pauseBarrage() {
        if (barrageModel != null) {
            barrageModel.pause();
        }
    }

    /**
     * The barrage model is released, but the reference is kept. Resetting the orientation helper
     * restores portrait and drops its listeners.
     */
    public void releaseResources() {
        if (barrageModel != null) {
            barrageModel.release();
        }

        if (orientationHelper != null) {
            orientationHelper.reset();
        }
    }

    public void addLikeChangeListener(OnLikeChangeListener l) {
        if (l != null) {
            CollectionUtils.add(likeChangeListeners, l);
        }
    }

    public void addNetworkChangeListener(OnNetworkChangeListener l) {
        if (player != null) {
            player.setOnNetworkChangeListener(l);
        }
    }

    public void addPlayStateChangeListener(IVideoPlayer.IPlayStateChangeListener l) {
        if (player != null) {
            player.setPlayStateChangeListener(l);
        }
    }

    public void addDataChangeListener(PlayStateStoreDataChangeListener l) {
        if (l != null) {
            CollectionUtils.add(dataChangeListeners, l);
        }
    }

    public void addCacheTimeChangeListener(IVideoPlayer.IVideoCacheTimeChangeListener l) {
        if (player != null) {
            player.addVideoCacheTimeListener(l);
        }
    }

    public void addMetadataListener(IVideoPlayer.IVideoMetadataListener l) {
        if (player != null) {
            player.setMetadataListener(l);
        }
    }

    public void addProgressChangeListener(IVideoPlayer.IVideoProgressChangeListener l) {
        if (player != null) {
            player.setOnProgressChangeListener(l);
        }
    }

    public void addVodPlayTimeStatistic(IVideoPlayer.IVodPlayTimeStatistic l) {
        if (player != null) {
            player.setVodPlayTimeStatistic(l);
        }
    }

    public void resumeBarrage() {
        if (barrageModel != null) {
            barrageModel.resume();
        }
    }

    public void attachPlayer(IVideoPlayer newPlayer) {
        // The previous player is detached only if it is a different instance, so re-attaching the
        // same player leaves it in its container. Listeners set on the old player through this
        // store are not carried over to the new one.
        if (player != null && player != newPlayer) {
            player.detachFromContainer();
        }

        // A null newPlayer puts every player-backed getter back on its fallback value.
        this.player = newPlayer;
    }

    public void updateLikeState(boolean liked, int likeCount) {
        // Both values are stored before notifying, so listeners that read isLiked or getLikeCount
        // see the new state. Listeners are called even if nothing changed.
        this.liked = liked;
        this.likeCount = likeCount;

        Iterator<OnLikeChangeListener> iterator = likeChangeListeners.iterator();
        while (iterator.hasNext()) {
            OnLikeChangeListener listener = iterator.next();
            listener.onLikeStateChange(this.liked, this.likeCount);
        }
    }

    public void setCachedVideo(Model.VideoShowItem cachedVideo) {
        this.cachedVideo = cachedVideo;
    }

    public void destroyBarrage() {
        if (barrageModel != null) {
            barrageModel.destroy();
        }
    }

    /**
     * 设置当前正在播放的视频数据，然后进行数据的分配
     *
     * @param newVideo
     */
    public void setCurrentVideo(Model.VideoShowItem newVideo) {
        // Assigned first because the three helpers below all read currentVideo.
        this.currentVideo = newVideo;

        updateVideoDefinitions();
        initBarrageModel();
        loadSubscribeInfo();

        // Listeners fire last, after definitions, barrage and author loading have been updated for
        // the new video.
        Iterator<PlayStateStoreDataChangeListener> iterator = dataChangeListeners.iterator();
        while (iterator.hasNext()) {
            PlayStateStoreDataChangeListener listener = iterator.next();
            listener.notifyPlayDataChange();
        }
    }

    public boolean canSeek() {
        return player == null ? false : player.canSeek();
    }

    public void removeLikeChangeListener(OnLikeChangeListener l) {
        if (l != null) {
            CollectionUtils.remove(likeChangeListeners, l);
        }
    }

    public long getVideoId() {
        // Returns -1 without a current video. The value is the item's aid, the same field
        // isAuthorInfoStale compares with the author uid; getCurrentVid reads vid instead.
        return (currentVideo == null) ? -1 : currentVideo.aid;
    }

    public void removeNetworkChangeListener(OnNetworkChangeListener l) {
        if (player != null) {
            player.removeOnNetworkChangeListener(l);
        }
    }

    public long getCurrentPosition() {
        // -1 means no player is attached, as in getDuration.
        return player == null ? -1 : player.getCurrentPosition();
    }

    public void removePlayStateChangeListener(IVideoPlayer.IPlayStateChangeListener l) {
        if (player != null) {
            player.removePlayStateChangeListener(l);
        }
    }

    public Model.VideoShowItem getCurrentVideo() {
        return currentVideo;
    }

    public void removeDataChangeListener(PlayStateStoreDataChangeListener l) {
        if (l != null) {
            CollectionUtils.remove(dataChangeListeners, l);
        }
    }

    public String getCurrentRateName() {
        return rateManager == null ? "" : rateManager.getCurrentVideoSize();
    }

    public void removeCacheTimeChangeListener(IVideoPlayer.IVideoCacheTimeChangeListener l) {
        if (player != null) {
            player.removeVideoCacheTimeListener(l);
        }
    }

    public VideoDefinition getCurrentDefinition() {
        return rateManager == null ? null : rateManager.getCurrentVideoDefinition();
    }

    public void removeProgressChangeListener(IVideoPlayer.IVideoProgressChangeListener l) {
        if (player != null) {
            player.removeOnProgressChangeListener(l);
        }
    }

    public void getBarrageEditViewContent(IVideoBarrageModel.VideoBarrageCallBack<String> l) {
        if (barrageModel != null) {
            barrageModel.getBarrageEditViewContent(l);
        }
    }

    public TreeMap<VideoSourceRateManager.SourceRate, VideoDefinition> getRateUriMap() {
        return rateManager == null ? null : rateManager.getRateUriMap();
    }

    public VodDefinitionInfo buildRateUrl(long productId) {
        // Without a rate manager the info is built from an empty string; otherwise it uses the
        // current definition and productId.
        return rateManager == null ? new VodDefinitionInfo("") : new VodDefinitionInfo(rateManager.getCurrentVideoDefinition(), productId);
    }

    public void removeVodPlayTimeStatistic(IVideoPlayer.IVodPlayTimeStatistic l) {
        if (player != null) {
            player.removeVodPlayTimeStatistic(l);
        }
    }

    public String getCurrentRateDesc() {
        // Despite the method name, this returns the rate manager's current video URL.
        return rateManager == null ? "" : rateManager.getCurrentVideoUrl();
    }

    public void removeMetadataListener(IVideoPlayer.IVideoMetadataListener l) {
        if (player != null) {
            player.removeMetadataListener(l);
        }
    }

    public long getDuration() {
        return player == null ? -1 : player.getDuration();
    }

    public void selectRate(VideoSourceRateManager.SourceRate sourceRate) {
        if (rateManager != null) {
            rateManager.updateSourceRate(sourceRate);
        }
    }

    public long getDurationFromData() {
        long currentDuration = 0;
        // A missing video or an empty duration string leaves the result at 0.
        if (getCurrentVideo() != null && !FP.empty(getCurrentVideo().duration)) {
            try {
                // 0L is the fallback handed to ParseUtil2. Any exception is logged and 0 is
                // returned.
                currentDuration = ParseUtil2.parseLong(getCurrentVideo().duration, 0L);
            } catch (Exception e) {
                KLog.error("PlayerStateStore", "getDurationFromData is error %s", e);
                e.printStackTrace();
            }

        }

        return currentDuration;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public Model.VideoShowItem getCachedVideo() {
        return cachedVideo;
    }

    public IVideoPlayerConstance.PlayerStatus getPlayerStatus() {
        return player == null ? null : player.getPlayerStatus();
    }

    public VideoSourceRateManager.SourceRate getCurrentRate() {
        return rateManager == null ? null : rateManager.getSelectedSource();
    }

    public String getCurrentRateTag() {
        // Empty string when there is no manager or no selected source, so callers never get null.
        return rateManager == null || rateManager.getSelectedSource() == null ? "" : rateManager.getSelectedSource().name;
    }

    public int getCurrentRateValue() {
        // 0 when there is no manager or no selected source.
        return rateManager == null || rateManager.getSelectedSource() == null ? 0 : rateManager.getSelectedSource().rate;
    }

    public double getTrickPlaySpeed() {
        // -1 when no player is attached.
        return player == null ? -1 : player.getTrickPlaySpeed();
    }

    public PigmentsOrientationHelper getOrientationHelper() {
        return orientationHelper;
    }

    public void sendVideoMessage(IVideoBarrageModel.VideoBarrageMessage message, IVideoBarrageModel.VideoBarrageCallBack<IVideoBarrageModel.SendResponse> l) {
        if (barrageModel != null) {
            barrageModel.sendVideoMessage(message, l);
        }
    }

    public long getCurrentVid() {
        return currentVideo == null ? -1 : currentVideo.vid;
    }

    public VideoAuthorInfo getAuthorInfo() {
        // Null until the first loadSubscribeInfo creates the manager.
        return subscribeManager == null ? null : subscribeManager.getAuthorInfo();
    }

    public String getCoverUrl() {
        // Returns "" instead of failing when no video is set.
        if (currentVideo == null) {
            KLog.info("PlayerStateStore", "currentVideo imageUrl is null");
            return "";
        }

        return currentVideo.cover;
    }

    public VideoSourceRateManager getRateManager() {
        return rateManager;
    }

    public VideoSubscribeManager getSubscribeManager() {
        return subscribeManager;
    }

    public String getVideoTitle() {
        // Same fallback as getCoverUrl: log and return "" when no video is set.
        if (currentVideo == null) {
            KLog.info("PlayerStateStore", "currentVideo title is null");
            return "";
        }

        return currentVideo.video_title;
    }

    public final void initBarrageModel() {
        // Created once per store and reused; refresh runs on every new video set through
        // setCurrentVideo.
        if (barrageModel == null) {
            barrageModel = new BarragePlayerListener(this);
        }

        barrageModel.refresh();
    }

    public interface PlayStateStoreDataChangeListener {
        void notifyPlayDataChange();
    }

    public interface OnLikeChangeListener {
        void onLikeStateChange(boolean liked, int likeCount);
    }

}
