/*
 * A list-item video view that borrows a shared player from MultiplexVideoManager, keyed by video
 * id and moment id, instead of building its own. start(VideoShowItem) picks a definition and
 * copies any position cached in RecordCache. start(item, definition) then acquires and attaches
 * the player through initVideoPlayer(vid, momId), and either loads the URL or only resumes a
 * player that already holds that video. rnPlayInvisible/rnPlayVisible and
 * onBackground/onForeGround pause or reclaim the player, with mIsVisible gating the reclaim.
 * destroyPlayer hands the player back to the manager and pauses it when the manager keeps it.
 */
package com.duowan.kiwi.hyvideoview.simple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.BaseVideoView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import org.jetbrains.annotations.NotNull;

import app.core.PlayUrlUtil;
import app.core.BackgroundPlayManager;
import app.core.MultiplexVideoManager;
import app.core.CachedItem;
import app.core.VideoPlayerHolder;
import app.core.RecordCache;
import app.core.VodDefinitionInfo;
import app.core.ScreenUtil3;

/**
 * 列表页的VideoView
 */
public class SimpleListVideoView extends BaseVideoView {


    public static final String TAG = SimpleListVideoView.class.getSimpleName();

    /**
     * Loop setting kept across player swaps; setMediaPlayer and resetLooper reapply it to
     * whichever player is current.
     */
    public boolean mLooper;

    /**
     * Scene of the last item passed to start(VideoShowItem); destroyPlayer checks it for
     * "liveroomRecommend".
     */
    public String sIScene = "";

    /**
     * Boxed flag written only as true or false here; it is unboxed in onForeGround and passed to
     * pauseVideoPlayer. rnPlayInvisible clears it and rnPlayVisible sets it.
     */
    public Boolean mIsVisible = true;

    /**
     * When false, onBackground and onForeGround skip the base class handling.
     */
    public boolean mDefaultBgStrategy = false;

    public SimpleListVideoView(@NonNull Context context) {
        super(context);
    }

    public SimpleListVideoView(@NonNull Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public SimpleListVideoView(@NonNull Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    /* 播放器由initVideoPlayer(long, long)按视频获取 */
    @Override
    public void initVideoPlayer(IPlayerConfig.PlayerConfig playbackConfig) {
    }

    /**
     * 所属Activity是否为视频详情页或沉浸页
     */
    private boolean isBroadcastPage(Activity activity) {
        // Compares only the simple class name, so any activity class with one of these names
        // matches; a null activity yields false.
        if (activity != null) {
            final String currentActivityName = activity.getClass().getSimpleName();
            return "DetailVideoPageActivity".equals(currentActivityName)
                    || "ImmersePageActivity".equals(currentActivityName);
        }
        return false;
    }

    /**
     * 将缩放的播放器复原
     */
    private void resetScaleVideoView(View playerView) {
        // A view with no height is skipped because the pivot is computed from its size; for a
        // 400x300 view the pivot becomes (200, 300), bottom centre.
        if (null == playerView || playerView.getHeight() <= 0) {
            return;
        }
        KLog.info(TAG, "resetScaleVideoView");
        playerView.setScaleX(1.0f);
        playerView.setScaleY(1.0f);
        playerView.setPivotY(playerView.getHeight() * 1.0f);
        playerView.setPivotX(playerView.getWidth() * 0.5f);
    }

    private void tryResumePlayer() {
        // Takes the shared player back only when another container holds it; an invalid activity,
        // a missing player or a missing container each end the call early.
        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "tryResumePlayer Activity is finishing");
            return;
        }
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        if (iVideoPlayer == null) {
            KLog.info(TAG, "tryResumePlayer mIVideoPlayer is null");
            return;
        }
        if (iVideoPlayer.getContainer() == null) {
            KLog.info(TAG, "tryResumePlayer IVideoPlayer getContainer is null");
            return;
        }
        if (iVideoPlayer.getContainer() != this) {
            KLog.info(TAG, "tryResumePlayer need resume");
            iVideoPlayer.setEnableRePlayNetChange(true);
            // Reapplies this view's loop, mute and normal speed before resuming, replacing
            // whatever the previous holder set.
            resetLooper();
            MultiplexVideoManager.getInstance().resumeVideoPlayer(iVideoPlayer,
                    mActivity, this);
            attachToContainer(this);
            // If the controller action handles the re-attach, playback is left to it; otherwise a
            // paused, idle or completed player is started again.
            if (mIPlayControllerAction != null &&
                    mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_RE_ATTACH_TO_CONTAINER,
                            iVideoPlayer.getPlayerStatus())) {
                KLog.info(TAG, "tryResumePlayer attachToContainer is be intercept");
            } else if (isPause() || isPlayerIdle() || isCompletedStatus()) {
                play();
            }
            // Clears any scale the player view kept from the container that held it before.
            resetScaleVideoView(iVideoPlayer.getVideoView());
        } else {
            KLog.info(TAG, "tryResumePlayer videoContainer = %s this = %s", iVideoPlayer.getContainer(), this);
        }
    }

    @Override
    public void destroyPlayer() {
        KLog.info(TAG, "destroyPlayer");
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        boolean canDestroy;
        // The holder records which activity the player belongs to; the live-recommend check below
        // uses it.
        VideoPlayerHolder videoPlayerHolder = MultiplexVideoManager.getInstance().findPlayerHolder(iVideoPlayer);
        //if is live then don't destroy video
        if (videoPlayerHolder != null && "liveroomRecommend".equals(sIScene) && isBroadcastPage(videoPlayerHolder.getActivity())) {
            notifyPlayActionChange(IPlayControllerAction.Action.ACTION_LIVE_RECOMMEND, true);
            canDestroy = false;
        } else {
            canDestroy = MultiplexVideoManager.getInstance().destroyVideoPlayer(iVideoPlayer, mActivity, this);
        }
        // A player that was not destroyed but is still held by the manager is paused, passing true
        // and the current visibility, rather than left running.
        if (!canDestroy && MultiplexVideoManager.getInstance().isPlayerHeld(iVideoPlayer)) {
            KLog.info(TAG, "destroyPlayer is error than pause video");
            //if videoPlayers has iVideoPlayer,should pause it not destroy;
            MultiplexVideoManager.getInstance().pauseVideoPlayer(iVideoPlayer, mActivity, true, mIsVisible);
            onSlightDestroy();
        }
        //release the current background player
        BackgroundPlayManager.INSTANCE.releaseCurrentPlayer();
    }

    public View getContentView() {
        IVideoPlayer videoPlayer = getIVideoPlayer();
        return videoPlayer != null ? videoPlayer.getVideoView() : null;
    }

    /**
     * Order matters: the new player is switched in before the old one is handed back, so this view
     * no longer points at it. An old player the manager refuses to destroy is paused with
     * network-change replay off, so it cannot restart on its own. The call ends with
     * attachToContainer and setMediaPlayer, which reapplies mLooper.
     */
    public void initVideoPlayer(long vid, long momId) {
        IVideoPlayer oldVideoPlayer = getIVideoPlayer();
        KLog.info(TAG, "createIVideoPlayer vid = %s, momId = %s", vid, momId);
        // With no mHyVideoConfig the manager is given a null config.
        IPlayerConfig.PlayerConfig config = mHyVideoConfig != null ? mHyVideoConfig.getPlayerConfig() : null;
        final IVideoPlayer newVideoPlayer = MultiplexVideoManager.getInstance()
                .findVideoPlayerAndUseByKey(vid, momId, config, mActivity, this);
        switchVideoPlayer(newVideoPlayer);
        if (oldVideoPlayer != null && newVideoPlayer != oldVideoPlayer) {
            boolean canDestroy = MultiplexVideoManager.getInstance().destroyVideoPlayer(oldVideoPlayer, mActivity, this);
            if (!canDestroy) {
                KLog.info(TAG, "createIVideoPlayer can destroy is false and pause");
                oldVideoPlayer.setEnableRePlayNetChange(false);
                oldVideoPlayer.pause(false);
            }
        }
        attachToContainer(this);
        setMediaPlayer();
    }

    @Override
    public boolean isPlayerIdle() {
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        // Both ERROR_IDLE and IDLE count as idle; without a player the view is not idle.
        return iVideoPlayer != null &&
                (iVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE
                        || iVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE);
    }

    public boolean isVideoPlayerContainerChange() {
        final IVideoPlayer iVideoPlayer = getIVideoPlayer();
        // True when another view currently holds the shared player; false when there is no player.
        return iVideoPlayer != null && iVideoPlayer.getContainer() != this;
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
    }

    @Override
    public void onActivityStart() {
        super.onActivityStart();
    }

    @Override
    public void onActivityStop() {
        super.onActivityStop();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public boolean onBackPress() {
        // In landscape the back press is consumed by forcing portrait; otherwise false lets the
        // caller handle back.
        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "onKeyDown activity is null");
            return false;
        }
        if (ScreenUtil3.isLandscape(mActivity)) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return true;
        }
        return false;
    }

    @Override
    public void onBackground() {
        // Checks getContext() rather than mActivity; a finishing context destroys the view instead
        // of pausing it.
        if (isInValidActivity(getContext())) {
            KLog.info(TAG, "onPause activity is finish");
            destroy();
            return;
        }
        if (mDefaultBgStrategy) {
            super.onBackground();
        }
    }

    @Override
    public void onForeGround() {
        // Reclaims the player only while the view is marked visible; the base foreground handling
        // runs only under the default strategy.
        if (mIsVisible) {
            tryResumePlayer();
        }
        if (mDefaultBgStrategy) {
            super.onForeGround();
        }
    }

    @Override
    public void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void play() {
        // After the base play, the other players are stopped.
        super.play();
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        MultiplexVideoManager.getInstance().stopOtherPlayers(iVideoPlayer);
    }

    /**
     * mute(isMuted()) pushes the view's own mute state onto the current player, and the speed goes
     * back to 1.
     */
    public void resetLooper() {
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        if (null != iVideoPlayer) {
            iVideoPlayer.setLooper(mLooper);
            mute(isMuted());
            iVideoPlayer.setTrickPlaySpeed(1);
        }
    }

    /**
     * 标记为不可见并暂停播放器
     */
    public void rnPlayInvisible() {
        // The flag is cleared before the activity check, so it is recorded even when the call
        // returns early.
        mIsVisible = false;
        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "onBackground Activity is finishing");
            return;
        }
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        KLog.info(TAG, "rnPlayInvisible videoPlayer = %s activity = %s", iVideoPlayer, mActivity);
        onInVisible();
        if (iVideoPlayer != null) {
            iVideoPlayer.setEnableRePlayNetChange(false);
            // Pauses through the manager with false and the now-false visibility, and turns off
            // replay on network change while hidden.
            MultiplexVideoManager.getInstance().pauseVideoPlayer(iVideoPlayer, mActivity, false, mIsVisible);
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, true);
            }
        }
    }

    /**
     * 标记为可见并恢复播放器
     */
    public void rnPlayVisible() {
        // Setting the flag first lets onForeGround run tryResumePlayer, which reclaims the player
        // before resume() restarts it.
        mIsVisible = true;
        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "onForeGround Activity is finishing");
            return;
        }
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        KLog.info(TAG, "rnPlayVisible videoPlayer = %s activity = %s", iVideoPlayer, mActivity);
        onForeGround();
        onVisible();
        if (iVideoPlayer != null) {
            iVideoPlayer.setEnableRePlayNetChange(true);
            resume();
            if (mIPlayControllerAction != null) {
                mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, false);
            }
        }
    }

    @Override
    public void setDefaultBgStrategy(boolean defaultBgStrategy) {
        // Logging happens only in debuggable builds; the flag is stored in every case.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setDefaultBgStrategy defaultBgStrategy = %s", defaultBgStrategy);
        }
        mDefaultBgStrategy = defaultBgStrategy;
    }

    @Override
    public void setLooper(boolean looper) {
        // The value is stored after the base call so later player swaps can reapply it.
        super.setLooper(looper);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setLooper looper = %s", looper);
        }
        mLooper = looper;
    }

    @Override
    public void setMediaPlayer() {
        super.setMediaPlayer();
        setLooper(mLooper);
    }

    @Override
    public void setPlayBackground() {
        // Fills the view background with a colour from a fixed resource id.
        setBackgroundColor(getResources().getColor(2131101451));
    }

    public void start(@NotNull Model.VideoShowItem videoInfo) {
        if (videoInfo != null) {
            sIScene = videoInfo.scene;
        }
        // ResolutionStrategy chooses the definition; a RecordCache entry for the vid then supplies
        // the saved cacheTime and fetchInfo, so start(definition) resumes from that point.
        VodDefinitionInfo mVideoDefinitionInfo = ResolutionStrategy.findUrlFromDefinitions(videoInfo);
        CachedItem item = RecordCache.getInstance().get(videoInfo.vid);
        if (item != null && mVideoDefinitionInfo != null) {
            mVideoDefinitionInfo.setCacheTime(item.cacheTime);
            mVideoDefinitionInfo.setFetchInfo(item.fetchInfo);
            KLog.info(TAG, "start playInfo position = %s", item.cacheTime);
        }
        start(videoInfo, mVideoDefinitionInfo);
    }

    public void startAd(VodDefinitionInfo ad) {
        // Acquires the player under the key (-1, -1) instead of a video's ids.
        initVideoPlayer(-1L, -1L);
        if (ad != null) {
            IVideoPlayer iVideoPlayer = getIVideoPlayer();
            // The same URL on a player that is not idle is only resumed when paused or completed;
            // any other case loads the ad.
            if (PlayUrlUtil.isSameUrl(iVideoPlayer.getSourceUrl(), ad.getPlayUrl()) && !isPlayerIdle()) {
                KLog.info(TAG, "this url current VideoPlayer is playing");
                if (isPause() || isPlayerIdle() || isCompletedStatus()) {
                    KLog.info(TAG, "this url current VideoPlayer is pause");
                    play();
                    MultiplexVideoManager.getInstance().stopOtherPlayers(iVideoPlayer);
                }
            } else {
                this.start(ad);
            }
        }

        KLog.info(TAG, "start ad url = %s", ad);
    }

    public void start(@NotNull Model.VideoShowItem videoInfo, VodDefinitionInfo mVideoDefinitionInfo) {
        // This always acquires and attaches the player for the item's ids, even when no definition
        // is given.
        initVideoPlayer(videoInfo.vid, videoInfo.momId);

        if (mVideoDefinitionInfo != null) {
            IVideoPlayer iVideoPlayer = getIVideoPlayer();
            VideoPlayerHolder videoPlayerHolder = MultiplexVideoManager.getInstance().findPlayerHolder(iVideoPlayer);
            // Loads anew unless the holder matches both ids, the player has a source URL and it is
            // not idle. For example, a holder matching momId 5 and vid 9 with a URL and a paused
            // status only gets play().
            if (videoPlayerHolder == null || !videoPlayerHolder.matchesIds(videoInfo.momId, videoInfo.vid)
                    || TextUtils.isEmpty(iVideoPlayer.getSourceUrl()) || isPlayerIdle()) {
                this.start(mVideoDefinitionInfo);
                if (isPause()) {
                    play();
                }
            } else {
                KLog.info(TAG,"this url current VideoPlayer is playing url : " + PlayUrlUtil.isSameUrl(iVideoPlayer.getSourceUrl(), mVideoDefinitionInfo.getPlayUrl()));
                if (isPause() || isPlayerIdle() || isCompletedStatus()) {
                    KLog.info(TAG, "this url current VideoPlayer is pause");
                    play();
                }
            }
        }
        KLog.info(TAG, "start url = %s  videoInfo %s", mVideoDefinitionInfo, videoInfo);
    }

    @Override
    public void start(VodDefinitionInfo mVideoDefinitionInfo) {
        // A null definition is logged and ignored.
        if (null == mVideoDefinitionInfo) {
            KLog.error(TAG, "start url is null");
            return;
        }
        // A nonzero cacheTime, for example 15000, is passed to the base start as the start
        // position; 0 starts normally.
        if (mVideoDefinitionInfo.getCacheTime() != 0) {
            super.start(mVideoDefinitionInfo, mVideoDefinitionInfo.getCacheTime());
        } else {
            super.start(mVideoDefinitionInfo);
        }
    }

}
