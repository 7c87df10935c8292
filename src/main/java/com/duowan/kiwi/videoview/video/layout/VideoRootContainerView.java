/*
 * Hosts a video player inside a FrameLayout and connects it to a PlayerController (user actions)
 * and a PlayerStateStore (shared playback data), both created in initView. The view registers
 * itself with the store, the store's orientation helper, the controller and a HomeWatcher, and
 * forwards their callbacks to the optional external listeners held in its public fields.
 * setVideoShowContent obtains or reuses a player, points the store and controller at it, updates
 * the current item and starts playback. Orientation changes move the view between its portrait
 * parent and the activity's content view. LifeCycleListener connects host activity events to
 * BackgroundPlayManager; initialize must run before setVideoShowContent, releaseResources or
 * destroy, because those read mControllerConfig without a null check.
 */
package com.duowan.kiwi.videoview.video.layout;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.duowan.HUYA.GetVideoRelatedAlbumRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.SystemUI;
import com.duowan.biz.util.homewatcher.OnHomePressedListener;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleView;
import com.duowan.kiwi.ui.widget.core.AbsLifeCycleViewActivity;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.kiwi.videoview.video.bean.VideoAuthorInfo;
import com.duowan.kiwi.videoview.video.contract.IPlayControllerAction;
import com.duowan.kiwi.videoview.video.contract.IVideoViewControllerConfig;
import com.duowan.kiwi.videoview.video.helper.PigmentsOrientationHelper;
import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import app.core.KiwiMediaPlayerManager;
import app.core.MathUtils2;
import app.core.ViewInflater;
import app.core.BackgroundPlayManager;
import app.core.PlayerEvents;
import app.core.PlayerController;
import app.core.BaseLifeCycleLogic;
import app.core.BlurUtils;
import app.core.HomeWatcher;
import app.core.AppUtils3;
import app.core.MapUtils;
import app.core.VodDefinitionInfo;
import app.core.ScreenUtil3;

/**
 * The view is itself the play action target, metadata, progress and state listener, orientation
 * listener and home listener, so one instance serves as the hub between player, store and UI.
 */
public class VideoRootContainerView extends FrameLayout implements AbsLifeCycleView, IVideoPlayer.IVideoProgressChangeListener,
        IVideoPlayer.IPlayStateChangeListener, IPlayControllerAction, PigmentsOrientationHelper.PigmentsOrientationChange,
        PlayerStateStore.PlayStateStoreDataChangeListener, IVideoPlayer.IVideoMetadataListener, OnHomePressedListener {

    public static final String TAG = VideoRootContainerView.class.getSimpleName();
    public IPlayProgressChangeListener mIPlayProgressChangeListener;
    public IPlayStateChangeListener mIPlayStateChangeListener;
    public IVerticalSizeChangeListener mIVerticalSizeChangeListener;
    public IPlayMetadataChangeListener mIPlayMetadataChangeListener;
    public IPlayControllerAction mIPlayControllerAction;
    public IPlayInfoSetUpListener mPlayInfoSetUpListener;
    public IVideoPlayer.IVodPlayTimeStatistic mIVodPlayTimeStatistic;
    /**
     * Zero means no scale has been chosen; updateDefaultScale sets 1.0 or 1.77, and
     * initDefaultHeight divides the screen width by it.
     */
    public float mDefaultScale = 0.0f;
    public LifeCycleListener mLifeCycleImpl = null;//生命周期
    public PlayerController mPlayActionCreator;//创建action分发
    public PlayerStateStore mPlayStateStore;//数据
    public IVideoViewControllerConfig.Config mControllerConfig;//控制配置
    /**
     * Gates destroyVideoPlayer, so a caller can keep a shared player alive after this view is torn
     * down.
     */
    public boolean mDestroyPlayerOnDestroy = true;
    public InteractContainerVideoView mInteractContainerView;
    public IVideoPlayer mIVideoPlayer;//视频播放器
    /**
     * Stays -1 until the first global layout or initDefaultHeight fills it; it is the height used
     * when the view is put back into mViewGroup. -1 equals MATCH_PARENT, so an uncaptured height
     * fills the parent.
     */
    public int mPortraitHeight = -1;//记录竖屏的高度
    /**
     * Set in onResume when no player exists yet; setVideoShowContent consumes it once a player is
     * created and then calls BackgroundPlayManager.onViewResume.
     */
    public boolean mVideoBackGroundPlayManagerNeedResume;
    /**
     * Last Configuration orientation handled, so onRotationChanged skips repeated configs with the
     * same orientation.
     */
    public int mCurrentOrientation;
    /**
     * Only set when the constructing context is an AbsLifeCycleViewActivity; otherwise it stays
     * null, and several methods return early.
     */
    public AbsLifeCycleViewActivity mActivity;
    /**
     * Taken from the store in initView. For portrait ("pigment") videos its landscape flag, not
     * the device orientation, decides full screen.
     */
    public PigmentsOrientationHelper mPigmentsOrientaionHelper;
    /**
     * Portrait parent to which the view returns when leaving full screen; captured at first layout
     * or replaced through updatePortraitParentView.
     */
    public ViewGroup mViewGroup;
    public HomeWatcher mHomeWatcher;

    public VideoRootContainerView(@NonNull Context context) {
        this(context, null);
    }

    public VideoRootContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so initView runs exactly once per instance.
     */
    public VideoRootContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Builds the config and applies it; call this before content is set so that createVideoPlayer
     * and the scene-key lookups see the origin.
     */
    public void initialize(@NotNull IVideoViewControllerConfig.Builder configInterface) {
        applyControllerConfig(configInterface.build());
    }

    /**
     * Only creates the player and attaches it to this container; unlike setVideoShowContent, it
     * does not point the store or controller at the new player.
     */
    public void attachVideoView(Model.VideoShowItem videoShowItem) {
        mIVideoPlayer = createVideoPlayer(videoShowItem.vid, videoShowItem.momId);
        mIVideoPlayer.attachToContainer(this);
    }

    /**
     * Without layout params (for example before being added to a parent) nothing is sized and
     * mPortraitHeight keeps its previous value.
     */
    public void initDefaultHeight(boolean isFullScreen) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "layout params is null");
            }
            return;
        }

        if (!isFullScreen) {
            int width = SystemUI.getScreenRealWidth(AppUtils3.getActivity(getContext()));
            // Height comes from width divided by the scale; with a 1080 px width and scale 1.77,
            // 1080 / 1.77 = 610.17, which truncates to 610.
            layoutParams.height = mPortraitHeight = (int) (width / MathUtils2.valueOrDefault(mDefaultScale, 1.0f));
            layoutParams.width = width;
        } else {
            // In full screen the view fills its parent, but a portrait height is still derived
            // from the real screen height for later use.
            mPortraitHeight = (int) (SystemUI.getScreenRealHeight(AppUtils3.getActivity(getContext())) / MathUtils2.valueOrDefault(mDefaultScale, 1.0f));
            layoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Style 0 is used in portrait. A non-portrait state on a landscape device uses the full-screen
     * style. A portrait video that the helper marks landscape while the device stays portrait uses
     * the pigment full-screen style.
     */
    public final void updateScreenStyle() {
        if (mIVideoPlayer == null) {
            KLog.info(TAG, "setUpVideoScreenStyle videoPlayer is null");
            return;
        }
        if (isPortrait()) {
            mIVideoPlayer.updateVideoDisplayScreenStyle(0);
        } else {
            if (ScreenUtil3.isLandscape(getContext())) {
                mIVideoPlayer.updateVideoDisplayScreenStyle(MediaPlayerConfig.getFullScreenStyle());
            } else {
                mIVideoPlayer.updateVideoDisplayScreenStyle(MediaPlayerConfig.getPigmentFullScreenStyle());
            }
        }
    }

    /**
     * AdVideo always gets a fresh proxy, and Immerse reuses the current player when one exists.
     * Every other origin gets a player from KiwiMediaPlayerManager keyed by vid and the second id
     * (callers pass momId). That player is marked reusable and reset to 1.0 speed unless the
     * manager reports it frozen.
     */
    public final IVideoPlayer createVideoPlayer(long vid, long aid) {
        IVideoPlayer videoPlayer;
        if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.AdVideo) {
            videoPlayer = new KiwiVideoPlayerProxy(getContext());
        } else if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.Immerse) {
            videoPlayer = mIVideoPlayer != null ? mIVideoPlayer : new KiwiVideoPlayerProxy(getContext());
        } else {
            videoPlayer = KiwiMediaPlayerManager.getInstance().obtainPlayer(vid, aid);
            if (videoPlayer instanceof KiwiVideoPlayerProxy) {
                ((KiwiVideoPlayerProxy) videoPlayer).getPlayerConfig().setReusable(true);
            }
            if (!KiwiMediaPlayerManager.getInstance().isFrozen(videoPlayer)) {
                videoPlayer.setTrickPlaySpeed(1.0);
            }
        }
        return videoPlayer;
    }

    /**
     * Releases both the player and BackgroundPlayManager's current player, but only when
     * mDestroyPlayerOnDestroy is true.
     */
    public void destroyVideoPlayer() {
        if (mDestroyPlayerOnDestroy) {
            releasePlayer();
            BackgroundPlayManager.INSTANCE.releaseCurrentPlayer();
        }
    }

    /**
     * Ad and Immerse players are destroyed directly, matching the proxies built in
     * createVideoPlayer. Managed players are handed back to KiwiMediaPlayerManager with this view
     * as the owner.
     */
    public final void releasePlayer() {
        if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.AdVideo) {
            if (mIVideoPlayer != null) {
                mIVideoPlayer.destroy();
            }
        } else if (mControllerConfig != null && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.Immerse) {
            if (mIVideoPlayer != null) {
                mIVideoPlayer.destroy();
            }
        } else {
            KiwiMediaPlayerManager.getInstance().destroyPlayer(getIVideoPlayer(), this);
        }
    }

    /**
     * Exceptions thrown while children handle a configuration change are caught, so rotation does
     * not crash the host; they are logged only in debuggable builds.
     */
    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        try {
            super.dispatchConfigurationChanged(newConfig);
        } catch (Exception e) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "dispatchConfigurationChanged is error");
            }
        }
    }

    /**
     * Only applies when the config enables scaling by direction. Direction 1 gives scale 1.0 and
     * any other value gives 1.77. Height is recomputed only when the scale actually changes, with
     * the current device landscape state used as the full-screen flag.
     */
    public final void updateDefaultScale(int videoDirection) {
        if (mControllerConfig == null || !mControllerConfig.isScaleByDirection()) {
            return;
        }
        float defaultScale;
        if (videoDirection == 1) {
            defaultScale = 1.0f;
        } else {
            defaultScale = 1.77f;
        }
        if (mDefaultScale != defaultScale) {
            mDefaultScale = defaultScale;
            initDefaultHeight(ScreenUtil3.isLandscape(getContext()));
        }
    }

    /**
     * config must be non-null. The interaction layer is added unless disabled, and an existing
     * layer from an earlier config still receives the new config.
     */
    public final void applyControllerConfig(IVideoViewControllerConfig.Config config) {
        mControllerConfig = config;
        if (!mControllerConfig.isInteractDisabled()) {
            addInteractContainerLayout();
        }
        if (mInteractContainerView != null) {
            mInteractContainerView.updateConfigChange(mControllerConfig);
        }
    }

    /**
     * Expects mIVideoPlayer to be set; both IDLE and ERROR_IDLE count as idle.
     */
    public final boolean isPlayerIdle() {
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE
                || mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE;
    }

    /**
     * videoShowContent 新的播放视频内容
     *
     * @param old 老的播放视频内容
     */
    public final void updateSourceAndPlayIfNeed(Model.VideoShowItem videoShowContent, Model.VideoShowItem old) {
        // A null new item is ignored. A null old item means first load; otherwise the vid, momId
        // and URL comparisons below decide whether to restart.
        if (videoShowContent == null) {
            KLog.info(TAG, "updateSourceAndPlayIfNeed videoShowContent is null");
            return;
        }
        if (old == null) {
            // A frozen player is left untouched on first load.
            if (KiwiMediaPlayerManager.getInstance().isFrozen(mIVideoPlayer)) {
                KLog.info(TAG, "updateSourceAndPlayIfNeed old is isFrozen");
                return;
            }
            // A shared player that is already active on the store's URL keeps playing instead of
            // restarting from zero.
            if (!isPlayerIdle()) {
                if (TextUtils.equals(mIVideoPlayer.getSourceUrl(), mPlayStateStore.getPlayUrl())) {
                    KLog.info(TAG, "updateSourceAndPlayIfNeed initial same url ");
                    return;
                }
            }
            KLog.info(TAG, "updateSourceAndPlayIfNeed videoShowContent initial");
            // First load starts from position 0 with a refreshed URL, because the record argument
            // is null.
            startPlayback(videoShowContent, true, null);
            return;
        }
        // Playback restarts with a refreshed CDN URL when either vid or momId differs from the
        // old item. Otherwise it restarts only if the player's URL no longer matches the store's
        // URL, and in that case it keeps the current position.
        if (videoShowContent.vid != old.vid || videoShowContent.momId != old.momId) {
            KLog.info(TAG, "updateSourceAndPlayIfNeed videoShowContent not same");
            startPlayback(videoShowContent, true, null);
            return;
        }
        KLog.info(TAG, "updateSourceAndPlayIfNeed same vid playUrl = %s contentUrl%s", mIVideoPlayer.getSourceUrl(), mPlayStateStore.getPlayUrl());
        // Same vid and momId: nothing is restarted while the player and store URLs agree.
        if (TextUtils.equals(mIVideoPlayer.getSourceUrl(), mPlayStateStore.getPlayUrl())) {
            KLog.info(TAG, "updateSourceAndPlayIfNeed same vid same url");
        } else {
            KLog.info(TAG, "updateSourceAndPlayIfNeed same vid not same url");
            // refreshCdnUrl false with a null record keeps the player's current position; for
            // example a player at 42000 ms restarts its source at 42000.
            startPlayback(videoShowContent, false, null);
        }
    }

    /**
     * Reports a play-time statistic event tagged with vid and momId when a statistic listener is
     * set. It then sets the data source: a record with a nonzero position builds definition info
     * from the item's definitions and the store's selected definition and seeks there. Without
     * such a record it uses the store's definition info at 0 or at the current position, depending
     * on refreshCdnUrl.
     */
    public final void startPlayback(Model.VideoShowItem videoShowContent, boolean refreshCdnUrl, Model.PlayTimeRecord record) {
        if (mIVodPlayTimeStatistic != null) {
            HashMap<String, String> reportMap = new HashMap<>();
            MapUtils.put(reportMap, "vod_vid", String.valueOf(videoShowContent.vid));
            MapUtils.put(reportMap, "vod_momId", String.valueOf(videoShowContent.momId));
            mIVodPlayTimeStatistic.onVodPlayTimeStatistic(105,
                    System.currentTimeMillis(), reportMap, null);
        }

        if (refreshCdnUrl) {
            if (record != null && record.recordPosition != 0) {
                VodDefinitionInfo definitionInfo = new VodDefinitionInfo(videoShowContent.mVideoDefinitions,
                        mPlayStateStore.getSelectedDefinition(),
                        videoShowContent.vid);
                mIVideoPlayer.setDataSourceWithPosition(definitionInfo, record.recordPosition);
            } else {
                mIVideoPlayer.setDataSourceWithPosition(mPlayStateStore.getDefinitionInfo(videoShowContent.vid), 0L);
            }
        } else {
            if (record != null && record.recordPosition != 0) {
                VodDefinitionInfo definitionInfo = new VodDefinitionInfo(videoShowContent.mVideoDefinitions,
                        mPlayStateStore.getSelectedDefinition(),
                        videoShowContent.vid);
                mIVideoPlayer.setDataSourceWithPosition(definitionInfo, record.recordPosition);
            } else {
                mIVideoPlayer.setDataSourceWithPosition(mPlayStateStore.getDefinitionInfo(videoShowContent.vid), mIVideoPlayer.getCurrentPosition());
            }
        }
    }

    /**
     * Inflated at most once, with no root, then added to fill this container. The store and
     * controller are passed in only if the store already holds a video; otherwise
     * setVideoShowContent passes them later.
     */
    public void addInteractContainerLayout() {
        if (mInteractContainerView == null) {
            mInteractContainerView = (InteractContainerVideoView) LayoutInflater.from(getContext()).inflate(R.layout.view_video_interact_container, null);
            mInteractContainerView.updateConfigChange(mControllerConfig);
            if (mPlayStateStore != null && mPlayStateStore.getCurrentVideo() != null) {
                mInteractContainerView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mInteractContainerView, layoutParams);
        }
    }

    /**
     * Called by the orientation helper. Only portrait videos react: the size listener is told
     * first, then the view is re-parented, the interaction layer is updated and the background is
     * redrawn for the new state.
     */
    @Override
    public void notifyWindowStateChange() {
        if (!isPigmentVideo()) {
            KLog.info(TAG, "notify window state change is not pigment video");
            return;
        }
        if (mIVerticalSizeChangeListener != null) {
            mIVerticalSizeChangeListener.onVerticalSizeChange(mPigmentsOrientaionHelper.isLandscape());
        }
        setUpSizeByOrientation(mPigmentsOrientaionHelper.isLandscape());
        if (mInteractContainerView != null) {
            mInteractContainerView.notifWindowStateChange(mPigmentsOrientaionHelper.isLandscape());
        }
        updateBackground();
    }

    /**
     * Delegates to the controller; does nothing before the controller exists.
     */
    public void onVideoPause(boolean showAnimator) {
        if (mPlayActionCreator != null) {
            mPlayActionCreator.pause(showAnimator);
        }
    }

    public PlayerController getPlayActionCreator() {
        return mPlayActionCreator;
    }

    //更新消息 是否需要点赞
    public void onLikeChangeState(boolean isLike, int likeNum) {
        // Like and count are only recorded in the store, and its listeners pick them up.
        if (mPlayStateStore != null) {
            mPlayStateStore.updateLikeState(isLike, likeNum);
        }
    }

    /**
     * A null parent is ignored, so the previous portrait parent is kept.
     */
    public void updatePortraitParentView(ViewGroup viewGroup) {
        if (viewGroup != null) {
            mViewGroup = viewGroup;
        } else {
            KLog.info(TAG, "viewGroup is null");
        }
    }

    /**
     * Writes directly into the store, which initView always creates.
     */
    public void updateVideoRelatedAlbum(GetVideoRelatedAlbumRsp videoRelatedAlbum) {
        mPlayStateStore.relatedAlbum = videoRelatedAlbum;
    }

    public void updateSubscribeStatus(long author, boolean b) {
        // With no author info loaded, the state is passed to the subscribe manager whatever author
        // id was given.
        if (mPlayStateStore.getAuthorInfo() == null) {
            KLog.info(TAG, "current Author Info is null");
            if (mPlayStateStore.getSubscribeManager() != null) {
                mPlayStateStore.getSubscribeManager().updateSubscribeState(b);
            }
            return;
        }
        VideoAuthorInfo videoAuthorInfo = mPlayStateStore.getAuthorInfo();
        // With author info present, only a matching author uid updates both the cached flag and
        // the manager.
        if (videoAuthorInfo != null && videoAuthorInfo.authorUid == author) {
            videoAuthorInfo.subscribe_state = b;
            mPlayStateStore.getSubscribeManager().updateSubscribeState(b);
        }
    }

    /**
     * 更新直播推送状态
     */
    public void updateLivePushStatus(long author, boolean b) {
        // Same rule as updateSubscribeStatus, applied to the live push flag instead of the
        // subscribe state.
        if (mPlayStateStore.getAuthorInfo() == null) {
            KLog.info(TAG, "current Author Info is null");
            if (mPlayStateStore.getSubscribeManager() != null) {
                mPlayStateStore.getSubscribeManager().updateLivePushState(b);
            }
            return;
        }
        VideoAuthorInfo videoAuthorInfo = mPlayStateStore.getAuthorInfo();
        if (videoAuthorInfo != null && videoAuthorInfo.authorUid == author) {
            videoAuthorInfo.isOpenLivePush = b;
            mPlayStateStore.getSubscribeManager().updateLivePushState(b);
        }
    }

    /**
     * The controller reports actions here because initView registers this view as its play action;
     * they are forwarded to the external listener.
     */
    @Override
    public void notifyPlayActionChange(IPlayControllerAction.Action action) {
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.notifyPlayActionChange(action);
        }
    }

    @Override
    public void notifyPlayDataChange() {
        //空处理  不用实现
    }

    /**
     * The screen stays on for every status except COMPLETED, including paused and error states.
     * This uses mActivity without a check, so the view must live in an AbsLifeCycleViewActivity.
     */
    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerState, int windowState) {
        if (mIPlayStateChangeListener != null) {
            mIPlayStateChangeListener.notifyPlayStateChange(playerState, windowState);
        }
        if (playerState == IVideoPlayerConstance.PlayerStatus.COMPLETED) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Progress from the store is passed through unchanged.
     */
    @Override
    public void onProgressChange(long currentDuration, long totalDuration, double percent) {
        if (mIPlayProgressChangeListener != null) {
            mIPlayProgressChangeListener.onPlayProgressChange(currentDuration, totalDuration, percent);
        }
    }

    /**
     * For portrait videos only the stored orientation is updated, because their full screen
     * follows the orientation helper. Otherwise a change to landscape moves the view into the
     * activity content and a change back returns it to the portrait parent.
     */
    public void onRotationChanged(Configuration config) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onRotationChanged [%d]", config.orientation);
        }

        if (config.orientation == mCurrentOrientation) {
            //不用相应
            return;
        }

        mCurrentOrientation = config.orientation;

        if (isPigmentVideo()) {
            return;
        }

        if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setUpSizeByOrientation(true);
        } else {
            setUpSizeByOrientation(false);
        }
        if (mInteractContainerView != null) {
            mInteractContainerView.configChange(config);
        }
    }

    /**
     * The second argument passed on is the store's current rate value.
     */
    @Override
    public void onMetadataChange(long duration) {
        if (mIPlayMetadataChangeListener != null) {
            mIPlayMetadataChangeListener.onPlayMetadataChange(duration, mPlayStateStore.getCurrentRateValue());
        }
    }

    /**
     * Entering full screen detaches the view and adds it to android.R.id.content at full size.
     * Leaving it re-adds the view to mViewGroup with mPortraitHeight; if no parent was captured,
     * the view stays where it is. The screen style and the external action listener are updated in
     * both cases.
     */
    private void setUpSizeByOrientation(boolean isFullScreen) {
        if (isFullScreen) {
            ViewInflater.removeFromParent(this);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            content.addView(this, layoutParams);
            if (mPlayActionCreator.getPlayer() != null) {
                mPlayActionCreator.getPlayer().enterFullScreen();
            }
        } else {
            if (mViewGroup != null) {
                ViewInflater.removeFromParent(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPortraitHeight);
                mViewGroup.addView(this, layoutParams);
            }
            if (mPlayActionCreator.getPlayer() != null) {
                mPlayActionCreator.getPlayer().exitFullScreen();
            }
        }
        updateScreenStyle();
        if (mIPlayControllerAction != null) {
            mIPlayControllerAction.notifyPlayActionChange(isFullScreen ? Action.ACTION_ENTER_FULLSCREEN : Action.ACTION_EXIT_FULLSCREEN);
        }
    }

    /**
     * -1 means no store exists.
     */
    public long getVid() {
        return mPlayStateStore == null ? -1 : mPlayStateStore.getCurrentVid();
    }

    public boolean isPlaying() {
        if (mPlayStateStore == null) {
            return false;
        }
        return mPlayStateStore.isPlayerPlaying();
    }

    public boolean isPause() {
        if (mPlayStateStore == null) {
            return false;
        }
        return mPlayStateStore.isPlayerPaused();
    }

    /**
     * True only while the store reports BUFFERING_PLAY.
     */
    public boolean isPlayBuffer() {
        return mPlayStateStore != null && mPlayStateStore.getPlayerStatus() != null
                && mPlayStateStore.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY;
    }

    /**
     * Returns the item cached through setNextVideoShowContent, or null without a store.
     */
    public Model.VideoShowItem getNextVideoShowItem() {
        if (mPlayStateStore != null) {
            return mPlayStateStore.getCachedVideo();
        }
        return null;
    }

    /**
     * 更新视频信息
     */
    public void setVideoShowContent(@NonNull Model.VideoShowItem videoShowContent, @Nullable Model.VideoShowItem nextVideoShowContent) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setVideoShowContent ");
        }
        if (videoShowContent == null) {
            KLog.info(TAG, "setVideoShowContent  is null");
            return;
        }
        // Work is done only when the item differs in vid, aid, type or definitions. The player is
        // created and given to the store and controller before prepareVideoShowContent, so screen
        // style and background read the new player.
        if (needRefreshData(videoShowContent)) {
            mIVideoPlayer = createVideoPlayer(videoShowContent.vid, videoShowContent.momId);
            mPlayStateStore.attachPlayer(mIVideoPlayer);
            mPlayActionCreator.setPlayer(mIVideoPlayer);
            // Captured before prepareVideoShowContent replaces the store's current video, so
            // updateSourceAndPlayIfNeed can compare the old item with the new one.
            Model.VideoShowItem old = mPlayStateStore.getCurrentVideo();
            prepareVideoShowContent(videoShowContent);
            mIVideoPlayer.attachToContainer(this);
            if (mPlayInfoSetUpListener != null) {
                mPlayInfoSetUpListener.onPlayInfoSetUp(mIVideoPlayer, videoShowContent);
            }
            updateSourceAndPlayIfNeed(videoShowContent, old);
            if (mInteractContainerView != null) {
                mInteractContainerView.setPlayCreateAndStore(mPlayActionCreator, mPlayStateStore);
            }
            updateDefaultScale(videoShowContent.mVideoDirection);
            // Listener registration follows playback start; onCreate registers the same three, so
            // the store decides what a second add does.
            attachStorePlayListener();
            attachStoreDataListener();
            attachStoreStateListener();
            attachVodPlayTimeStatistic();
            // Resumes the background hand-off that onResume deferred because no player existed
            // then.
            if (mVideoBackGroundPlayManagerNeedResume) {
                mVideoBackGroundPlayManagerNeedResume = false;
                BackgroundPlayManager.INSTANCE.onViewResume(mIVideoPlayer);
            }
        }
        // The next item is cached even when the current item needed no refresh.
        setNextVideoShowContent(nextVideoShowContent);
    }

    /**
     * With no previous video or a null item, the content, background and style are just set.
     * Otherwise the previous video's portrait flag is compared with the new one. Leaving a
     * portrait video requests landscape if the helper was landscape, then resets the helper.
     * Entering one registers the helper listener and, on a landscape device, requests portrait and
     * sets the helper orientation to 1, the value isNeedTurnPortrait also uses.
     */
    public final void prepareVideoShowContent(Model.VideoShowItem newContent) {
        if (mPlayStateStore.getCurrentVideo() == null || newContent == null) {
            setVideoShowContent(newContent);
            updateBackground();
            updateScreenStyle();
            KLog.info(TAG, "playStateStore or videoContent is null");
            return;
        }
        Boolean isPortrait = PlayerEvents.isPortraitVideo(mPlayStateStore.getCurrentVideo());
        setVideoShowContent(newContent);
        updateBackground();
        updateScreenStyle();
        if (mPlayStateStore.isPortraitVideo() == isPortrait) {
            KLog.info(TAG, "not need turn Interact Style");
            return;
        }
        if (isPortrait) {
            if (mPigmentsOrientaionHelper.isLandscape()) {
                PlayerEvents.requestOrientation((Activity) mActivity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mControllerConfig.getSceneKey());
            }
            mPigmentsOrientaionHelper.reset();
        } else {
            mPigmentsOrientaionHelper.addListener(this);
            if (ScreenUtil3.isLandscape((Activity) mActivity)) {
                PlayerEvents.requestOrientation((Activity) mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mControllerConfig.getSceneKey());
                mPigmentsOrientaionHelper.setOrientation(1);
            }
        }
    }

    /**
     * Besides storing the item, enables device rotation only for non-portrait videos within this
     * config's scene key.
     */
    private void setVideoShowContent(Model.VideoShowItem videoShowItem) {
        if (mPlayStateStore != null) {
            mPlayStateStore.setCurrentVideo(videoShowItem);
            PlayerEvents.setRotationEnabled(!PlayerEvents.isPortraitVideo(videoShowItem), mControllerConfig.getSceneKey());
        }
    }

    /**
     * needRefreshNextData rejects null, so a null next item leaves the cache unchanged.
     */
    public void setNextVideoShowContent(final Model.VideoShowItem next) {
        if (needRefreshNextData(next)) {
            mPlayStateStore.setCachedVideo(next);
        }
    }

    /**
     * Compares vid, actorUid, type and definitions; the equals call needs the cached item's
     * definition list to be non-null.
     */
    private boolean needRefreshNextData(@NonNull Model.VideoShowItem newContent) {
        return newContent != null && mPlayStateStore != null && (
                mPlayStateStore.getCachedVideo() == null
                        || mPlayStateStore.getCachedVideo().vid != newContent.vid
                        || mPlayStateStore.getCachedVideo().actorUid != newContent.actorUid
                        || mPlayStateStore.getCachedVideo().iVideoType != newContent.iVideoType
                        || (!mPlayStateStore.getCachedVideo().mVideoDefinitions.equals(newContent.mVideoDefinitions))
        );
    }

    /**
     * Unlike the next-item check, this compares aid rather than actorUid. Without a store it
     * returns false, so setVideoShowContent only touches the next-item cache.
     */
    public boolean needRefreshData(@NonNull Model.VideoShowItem newContent) {
        if (mPlayStateStore == null) {
            return false;
        }
        return mPlayStateStore.getCurrentVideo() == null
                || mPlayStateStore.getCurrentVideo().vid != newContent.vid
                || mPlayStateStore.getCurrentVideo().aid != newContent.aid
                || mPlayStateStore.getCurrentVideo().iVideoType != newContent.iVideoType
                || (!mPlayStateStore.getCurrentVideo().mVideoDefinitions.equals(newContent.mVideoDefinitions));
    }

    public PlayerStateStore getPlayStateStore() {
        return mPlayStateStore;
    }

    public IVideoPlayer getIVideoPlayer() {
        return mIVideoPlayer;
    }

    public int getPortraitHeight() {
        return mPortraitHeight;
    }

    /**
     * Portrait videos count as full screen when the helper is landscape, other videos when the
     * device is landscape. Expects the store to exist.
     */
    public boolean isFullscreen() {
        if (mActivity == null || mActivity.isFinishing()) {
            return false;
        }
        if (mPlayStateStore.isPortraitVideo()) {
            if (mPigmentsOrientaionHelper.isLandscape()) {
                return true;
            }
        } else {
            if (ScreenUtil3.isLandscape(((Activity) mActivity))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Not only a query: when in full screen it also starts the turn back, through the helper for
     * portrait videos or an orientation request otherwise, and returns true.
     */
    public boolean isNeedTurnPortrait() {
        if (mActivity == null || mActivity.isFinishing()) {
            return false;
        }
        if (mPlayStateStore == null) {
            KLog.info(TAG, "onClickZoom playStateStore is null");
            return false;
        }
        if (mPlayStateStore.isPortraitVideo()) {
            if (mPigmentsOrientaionHelper.isLandscape()) {
                mPlayStateStore.getOrientationHelper().setOrientation(1);
                return true;
            }
        } else {
            if (ScreenUtil3.isLandscape(((Activity) mActivity))) {
                PlayerEvents.requestOrientation((Activity) mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, mControllerConfig.getSceneKey());
                return true;
            }
        }
        return false;
    }


    public BaseLifeCycleLogic getLifeCycle() {
        return mLifeCycleImpl;
    }

    //释放所有的资源
    public final void releaseResources() {
        // Full teardown, run from LifeCycleListener.onDestroy. Compared with destroy, it also
        // unregisters this view from store data and orientation callbacks, clears the controller's
        // action, removes child views and detaches the play-time statistic.
        KLog.info(TAG, "gc DestroyPlayerOnDestroy = %b", mDestroyPlayerOnDestroy);
        if (mInteractContainerView != null) {
            mInteractContainerView.onActivityDestroy();
        }
        PlayerEvents.reset(mControllerConfig.getSceneKey());
        if (mPlayStateStore != null) {
            mPlayStateStore.releaseResources();
            mPlayStateStore.removeDataChangeListener(this);
        }
        if (mPlayActionCreator != null) {
            mPlayActionCreator.setPlayAction(null);
            mPlayActionCreator.onDetach();
        }
        mPigmentsOrientaionHelper.removeListener(this);
        destroyVideoPlayer();
        removeAllViews();
        detachStoreStateListener();
        detachStorePlayListener();
        detachStoreDataListener();
        detachVodPlayTimeStatistic();
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
            mHomeWatcher = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * A one-shot listener that removes itself on the first layout pass. It records the initial
     * height and parent as the portrait state before any re-parenting, and moves straight into
     * full screen when started in landscape.
     */
    private void getPrimitiveParentView() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = 16)
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mPortraitHeight = getLayoutParams().height;
                mViewGroup = (ViewGroup) getParent();
                if (ScreenUtil3.isLandscape(getContext())) {
                    setUpSizeByOrientation(true);
                }
            }
        });
    }

    /**
     * Setup order: the activity and lifecycle bridge when available, starting orientation, black
     * background, then the controller with this as action and the store. The orientation helper
     * comes from the store, so both share one orientation state. The home watcher uses the
     * application context.
     */
    public final void initView(Context context) {
        if (context instanceof AbsLifeCycleViewActivity) {
            mActivity = ((AbsLifeCycleViewActivity) context);
            mLifeCycleImpl = new LifeCycleListener(mActivity);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        if (ScreenUtil3.isLandscape(context)) {
            mCurrentOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            mCurrentOrientation = Configuration.ORIENTATION_PORTRAIT;
        }
        setBackgroundColor(getResources().getColor(R.color.black));
        mPlayActionCreator = new PlayerController();
        mPlayActionCreator.setPlayAction(this);
        mPlayStateStore = new PlayerStateStore();
        mPigmentsOrientaionHelper = mPlayStateStore.getOrientationHelper();
        mPigmentsOrientaionHelper.addListener(VideoRootContainerView.this);
        mPlayStateStore.addDataChangeListener(this);
        getPrimitiveParentView();
        mHomeWatcher = new HomeWatcher(BaseApp.gContext);
        mHomeWatcher.setOnHomePressedListener(this);
        mHomeWatcher.startWatch();
    }

    /**
     * A blurred cover is shown only for a portrait video in helper-landscape. The state is checked
     * again when the image arrives because the load is asynchronous and orientation may have
     * changed; failures and every other state fall back to black.
     */
    public final void updateBackground() {
        if (isPigmentVideo() && mPigmentsOrientaionHelper.isLandscape()) {
            ImageLoader.getInstance().loaderImage(this, mPlayStateStore.getCurrentVideo().cover, null, new IImageLoaderStrategy.BitmapLoadListener() {
                @Override
                public void onLoadingComplete(Bitmap bitmap) {
                    if (isPigmentVideo() && mPigmentsOrientaionHelper.isLandscape()) {
                        VideoRootContainerView.this.setBackgroundDrawable(
                                new BitmapDrawable(BlurUtils.blurBitmap(BaseApp.gContext, bitmap, 16.0f)));
                    } else {
                        VideoRootContainerView.this.setBackgroundColor(
                                getResources().getColor(R.color.black));
                    }
                }

                @Override
                public void onLoadingFail(String message) {
                    setBackgroundColor(getResources().getColor(R.color.black));
                }
            });
        } else {
            setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * Portrait videos follow the helper's landscape flag and other videos follow the device
     * orientation.
     */
    public boolean isPortrait() {
        return (isPigmentVideo() && !mPigmentsOrientaionHelper.isLandscape())
                || (!isPigmentVideo() && !ScreenUtil3.isLandscape(getContext()));
    }

    /**
     * False when no store exists.
     */
    public final boolean isPigmentVideo() {
        return (mPlayStateStore != null && mPlayStateStore.isPortraitVideo());
    }

    //设置消息监听
    public final void attachStorePlayListener() {
        if (mPlayStateStore != null) {
            // Registers for metadata callbacks, which reach onMetadataChange.
            mPlayStateStore.addMetadataListener(this);
        }
    }

    //设置数据监听
    public final void attachStoreDataListener() {
        if (mPlayStateStore != null) {
            // Registers for progress callbacks, which reach onProgressChange.
            mPlayStateStore.addProgressChangeListener(this);
        }
    }

    //绑定播放器监听
    public final void attachStoreStateListener() {
        if (mPlayStateStore != null) {
            // Registers for player status callbacks, which reach notifyPlayStateChange.
            mPlayStateStore.addPlayStateChangeListener(this);
        }
    }

    //绑定VodPlay统计
    public final void attachVodPlayTimeStatistic() {
        // Needs both a statistic listener and a store, so it is attempted again from
        // setIVodPlayTimeStatistic and setVideoShowContent.
        if (mIVodPlayTimeStatistic != null && mPlayStateStore != null) {
            mPlayStateStore.addVodPlayTimeStatistic(mIVodPlayTimeStatistic);
        }
    }

    public final void detachStoreStateListener() {
        if (mPlayStateStore != null) {
            // Each detach method below undoes the matching attach method; all are null-safe on the
            // store.
            mPlayStateStore.removePlayStateChangeListener(this);
        }
    }

    public final void detachStorePlayListener() {
        if (mPlayStateStore != null) {
            mPlayStateStore.removeMetadataListener(this);
        }
    }

    public final void detachStoreDataListener() {
        if (mPlayStateStore != null) {
            mPlayStateStore.removeProgressChangeListener(this);
        }
    }

    public final void detachVodPlayTimeStatistic() {
        if (mPlayStateStore != null && mIVodPlayTimeStatistic != null) {
            mPlayStateStore.removeVodPlayTimeStatistic(mIVodPlayTimeStatistic);
        }
    }

    /**
     * 手动调用开始播放
     */
    public void play() {
        if (mPlayActionCreator == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "play playActionCreator is null");
            }
            return;
        }
        //检查网络
        if (!AppUtils3.checkNetworkAndToast(R.string.network_unavailable) && !mPlayActionCreator.isPlaying()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "replay is network unavailable");
            }
            return;
        }
        mPlayActionCreator.play();
    }

    /**
     * Pauses barrage, attaches the controller and registers the store listeners; destroy undoes
     * the controller and listener parts.
     */
    public void onCreate() {
        if (mPlayStateStore != null) {
            mPlayStateStore.pauseBarrage();
        }
        if (mPlayActionCreator != null) {
            mPlayActionCreator.onAttach();
        }
        attachStorePlayListener();
        attachStoreDataListener();
        attachStoreStateListener();
    }

    /**
     * 释放资源
     */
    public void destroy() {
        // Lighter teardown than releaseResources: views, store data and orientation registrations,
        // the controller's action and the play-time statistic are left in place.
        if (mInteractContainerView != null) {
            mInteractContainerView.onActivityDestroy();
        }
        if (mPlayStateStore != null) {
            mPlayStateStore.releaseResources();
        }
        if (mPlayActionCreator != null) {
            mPlayActionCreator.onDetach();
        }
        PlayerEvents.reset(mControllerConfig.getSceneKey());
        //销毁播放器
        destroyVideoPlayer();
        detachStoreStateListener();
        detachStorePlayListener();
        detachStoreDataListener();
        if (mHomeWatcher != null) {
            mHomeWatcher.stopWatch();
            mHomeWatcher = null;
        }
    }

    public void setIPlayProgressChangeListener(IPlayProgressChangeListener listener) {
        mIPlayProgressChangeListener = listener;
    }

    public void setIPlayStateChangeListener(IPlayStateChangeListener listener) {
        mIPlayStateChangeListener = listener;
    }

    public void setIPlayControllerAction(IPlayControllerAction playControllerAction) {
        mIPlayControllerAction = playControllerAction;
    }

    public void setIVerticalSizeChangeListener(IVerticalSizeChangeListener listener) {
        mIVerticalSizeChangeListener = listener;
    }

    public void setIPlayMetadataChangeListener(IPlayMetadataChangeListener listener) {
        mIPlayMetadataChangeListener = listener;
    }

    public void setIPlayInfoSetUpListener(IPlayInfoSetUpListener listener) {
        mPlayInfoSetUpListener = listener;
    }

    /**
     * Attaches at once when the store exists, so it can be set before or after content.
     */
    public void setIVodPlayTimeStatistic(IVideoPlayer.IVodPlayTimeStatistic listener) {
        mIVodPlayTimeStatistic = listener;
        attachVodPlayTimeStatistic();
    }

    //是否在onDestroy 的时候进行播放器回收
    public void setDestroyPlayerOnDestroy(boolean destroy) {
        mDestroyPlayerOnDestroy = destroy;
    }

    /**
     * Passes direction 0, which gives the 1.77 scale when scaling by direction is enabled.
     */
    public void setDefaultHeight() {
        updateDefaultScale(0);
    }

    public interface IPlayMetadataChangeListener {
        void onPlayMetadataChange(long duration, int width);
    }

    public interface IPlayProgressChangeListener {
        void onPlayProgressChange(long currentDuration, long totalDuration, double percent);

    }

    public interface IPlayStateChangeListener {
        void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerState, int windowState);
    }

    public interface IVerticalSizeChangeListener {
        void onVerticalSizeChange(boolean isVertical);
    }

    public interface IPlayInfoSetUpListener {
        void onPlayInfoSetUp(IVideoPlayer videoPlayer, Model.VideoShowItem videoShowItem);
    }

    /**
     * Bridges host activity lifecycle events to the interaction layer, the player and
     * BackgroundPlayManager. It accesses the outer view's fields directly.
     */
    public class LifeCycleListener extends BaseLifeCycleLogic {

        public LifeCycleListener(AbsLifeCycleViewActivity activity) {
            super(activity);
        }

        /**
         * Used only for Immerse players, to decide whether onResume restarts playback.
         */
        public boolean wasPlayingBeforePause = false; // Playback state before pause

        @Override
        public void onCreate() {
            KLog.info(TAG, "onCreate");
        }

        @Override
        public void onStop() {
            KLog.info(TAG, "onStop");
            if (mInteractContainerView != null) {
                mInteractContainerView.onStop();
            }
        }

        /**
         * Compares simple class names, so another instance of the host's activity class on top
         * also counts as the host.
         */
        public final boolean isTopActivitySameAsHost() {
            Context topActivity = BaseApp.gStack.getCurrentActivity();
            if (null == topActivity) {
                return false;
            }
            if (mActivity == null) {
                return false;
            }
            String topName = topActivity.getClass().getSimpleName();
            String hostClassName = mActivity.getClass().getSimpleName();
            return topName.equals(hostClassName);
        }

        /**
         * True when the top activity does not extend BaseActivity; false when there is no top
         * activity.
         */
        public final boolean isTopActivityNonBase() {
            Context topActivity = BaseApp.gStack.getCurrentActivity();
            if (null == topActivity) {
                return false;
            }
            return BaseActivity.class.isAssignableFrom(topActivity.getClass()) == false;
        }

        @Override
        public void onResume() {
            KLog.info(TAG, "onResume");
            if (mInteractContainerView != null) {
                mInteractContainerView.onResume();
            }
            // Immerse players skip BackgroundPlayManager entirely: loop is turned back on and
            // playback resumes only if it was running at pause time.
            if (mControllerConfig != null
                    && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.Immerse) {
                if (mIVideoPlayer != null) {
                    mIVideoPlayer.setLoop(true);
                    if (wasPlayingBeforePause) {
                        mIVideoPlayer.resume();
                    }
                }
                return;
            }
            // Taken when the top activity is a different BaseActivity subclass, and also when no
            // top activity is known, because both checks then return false.
            if (!isTopActivitySameAsHost() && !isTopActivityNonBase()) {
                BackgroundPlayManager.INSTANCE.dismissNotification();
                BackgroundPlayManager.INSTANCE.onBackgroundResume(mIVideoPlayer);
                KLog.info(TAG, "current activity is not top");
            } else {
                BackgroundPlayManager.INSTANCE.dismissNotification();
                if (mIVideoPlayer != null) {
                    mVideoBackGroundPlayManagerNeedResume = false;
                    if (mPlayStateStore != null) {
                        BackgroundPlayManager.INSTANCE.onViewResume(mIVideoPlayer);
                    }
                    mIVideoPlayer.setLoop(true);
                } else {
                    // No player yet, so the resume is deferred until setVideoShowContent creates
                    // one.
                    mVideoBackGroundPlayManagerNeedResume = true;
                }
            }
        }

        @Override
        public void onDestroy() {
            KLog.info(TAG, "onDestroy");
            releaseResources();
        }

        @Override
        public void onStart() {
            if (mInteractContainerView != null) {
                mInteractContainerView.onStart();
            }
        }

        @Override
        public void onPause() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onPause");
            }
            if (mInteractContainerView != null) {
                mInteractContainerView.onPause();
            }
            // Immerse players record whether they were playing before pausing, so onResume can
            // restore exactly that state.
            if (mControllerConfig != null
                    && mControllerConfig.getOriginate() == IVideoViewControllerConfig.Originate.Immerse) {
                if (mIVideoPlayer != null) {
                    mIVideoPlayer.setLoop(false);
                    wasPlayingBeforePause = mIVideoPlayer.isPlaying(); // Store current playback state
                    mIVideoPlayer.pause(false);
                }
                return;
            }
            // Other players are handed to BackgroundPlayManager with the current video, and
            // looping is turned off.
            if (mIVideoPlayer != null && mPlayStateStore != null) {
                BackgroundPlayManager.INSTANCE.onViewPause(mIVideoPlayer, mPlayStateStore.getCurrentVideo());
                mIVideoPlayer.setLoop(false);
            }
        }

        @Override
        public void onConfigurationChanged(final Configuration config) {
            // Ignored while the host is finishing; otherwise routed into the shared rotation
            // handling.
            if (mActivity == null || mActivity.isFinishing()) {
                return;
            }
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onConfigurationChanged config orientation= %d", config.orientation);
            }
            onRotationChanged(config);
        }
    }

    @Override
    public void onHomeLongPressed() {
        // Hands the player to background play as in onPause, with no Immerse special case.
        if (mIVideoPlayer != null && mPlayStateStore != null) {
            BackgroundPlayManager.INSTANCE.onViewPause(mIVideoPlayer, mPlayStateStore.getCurrentVideo());
            mIVideoPlayer.setLoop(false);
        }
    }

    @Override
    public void onHomePressed() {
        KLog.info(TAG, "onHomePressed");
        // Same hand-off as onHomeLongPressed; both run whenever the watcher reports a home press.
        if (mIVideoPlayer != null && mPlayStateStore != null) {
            BackgroundPlayManager.INSTANCE.onViewPause(mIVideoPlayer, mPlayStateStore.getCurrentVideo());
            mIVideoPlayer.setLoop(false);
        }
    }
}
