/*
 * Binds a player supplied by a shared multiplexing manager to this view, fills a map of playback
 * properties from a video item, and starts or resumes playback. The path through start(item) is as
 * follows: it fills the props, picks a definition and calls initVideoPlayer, which acquires or
 * swaps the player keyed by vid and momId. It then calls startInner, which either starts the URL
 * or reuses a player already running the same ids, and records the URL and the item in the video
 * ticket. The ticket comes from initVideoTicket, which init calls, and the start paths dereference
 * it. The Bluetooth callback is registered while paused and unregistered in destroyPlayer, and two
 * flags gate touch interception, full-screen toggling and rotation.
 */
package com.duowan.kiwi.videocontroller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.anno.RefDynamicName;
import com.duowan.ark.util.ref.anno.RefTag;
import com.duowan.kiwi.bluetooth.BluetoothRegister;
import com.duowan.kiwi.bluetooth.IBluetoothPlayActionCallback;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.HYVideoView;
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.SeekTipNode;
import com.duowan.kiwi.videocontroller.barrage.BarragePanelNode;
import com.duowan.kiwi.videocontroller.biznode.AnchorInfoNode;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.BackgroundPlayManager;
import app.core.DensityUtil2;
import app.core.MapUtils;
import app.core.MediaGestureNode;
import app.core.MultiplexVideoManager;
import app.core.NodeBuilder;
import app.core.NodeBuilders;
import app.core.PlayUrlUtil;
import app.core.PlayerNodeConfig;
import app.core.PromptCompositeNode;
import app.core.ScreenUtil3;
import app.core.ServiceCenter2;
import app.core.ShareButtonNode;
import app.core.ShareVideoHelper;
import app.core.VideoFullScreenController;
import app.core.VideoPlaybackLifecycle;
import app.core.VideoPlayerHolder;
import app.core.VodDefinitionInfo;

/**
 * The view's name is resolved at runtime through getRichVideoName, so it changes with orientation.
 */
@RefTag(dynamicMethod = "getRichVideoName", type = 1, isDynamicName = true)
public class RichVideoView extends HYVideoView {

    public static final String TAG = "RichVideoView";
    /**
     * Default business nodes: playback lifecycle, anchor info and the full-screen controller,
     * built as a node list.
     */
    public static NodeBuilders buildDefaultBizNode() {
        NodeBuilder builder = new NodeBuilders.NodeListBuilderImpl();
        builder.addNodes(new VideoPlaybackLifecycle(),
                new AnchorInfoNode(),
                new VideoFullScreenController()
        );
        return (NodeBuilders) builder.build();
    }

    /**
     * The panel holds the half-screen bottom bar and share button, with landscape top and bottom
     * bars set as latent nodes; the gesture node wraps it and adds prompt, barrage and seek-tip
     * overlays.
     */
    public static CompositeNode buildDefaultRichController() {
        RichAdjustableNode gestureCompositeNode = new RichAdjustableNode(
                new HalfBottomBarNode(),
                new ShareButtonNode()
        );
        gestureCompositeNode.setLatentTopNode(new LandscapeTopBarNode());
        gestureCompositeNode.setLatentBottomNode(new LandscapeBottomBarNode());
        MediaGestureNode.Builder builder = new MediaGestureNode.Builder();
        builder.setPanelNode(gestureCompositeNode);
        builder.addNodes(new PromptCompositeNode(),
                new BarragePanelNode(),
                new SeekTipNode()
        );
        return builder.build();
    }


    /**
     * Returned by getProps and rebuilt by every initPropsIfNeed call; it is final, so callers of
     * getProps hold the same map instance that later calls refill.
     */
    public final Map<String, String> mProps = new HashMap<>();
    public IHYVideoTicket mHYVideoTicket;
    public OnBlueToothListener mOnBlueToothListener;
    /**
     * Together with mMomId, the key of the currently bound player; initVideoPlayer skips
     * re-acquiring when both match and a player exists, and destroy sets both to -1.
     */
    public long mVid;
    public long mMomId;
    /**
     * Defaults to true, so onInterceptTouchEvent asks the parent not to intercept on each gesture
     * unless this is turned off.
     */
    public boolean mDisallowIntercept = true;
    /**
     * When true, toggleFullScreen is forced to false and onRotationChanged is ignored.
     */
    public boolean mDisallowFullScreen = false;

    public RichVideoView(@NonNull Context context) {
        super(context);
    }

    public RichVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RichVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Acts only when the app is in the background or this view is visible; onPlay resumes only a
     * paused player, onPause pauses only a playing one, and the listener is told after each.
     */
    public IBluetoothPlayActionCallback mPlayActionCallback = new IBluetoothPlayActionCallback() {

        @Override
        public void onPlay() {
            if (isPause() && (!BaseApp.isForeGround() || isVideoViewVisible())) {
                KLog.info(TAG, "onBlueToothResume");
                resume();//fixme 是重新开始播放还是继续获取进度继续呢
                if (mOnBlueToothListener != null) {
                    mOnBlueToothListener.onBlueToothResume();
                }
            }
        }

        @Override
        public void onPause() {
            if (isPlaying() && (!BaseApp.isForeGround() || isVideoViewVisible())) {
                KLog.info(TAG, "onBlueToothPause");
                pause(false);
                if (mOnBlueToothListener != null) {
                    mOnBlueToothListener.onBlueToothPause();
                }
            }
        }
    };

    /**
     * 根据视频信息填充播放属性
     */
    private void initPropsIfNeed(Model.VideoShowItem videoInfo) {
        // Cleared before the null check, so a null item leaves mProps empty instead of holding the
        // previous video's values.
        MapUtils.clear(mProps);
        if (videoInfo == null) {
            KLog.error(TAG, "videoInfo is null");
            return;
        }
        // The item's own props are cleared and then receive the same entries as mProps, so both
        // end with identical keys.
        MapUtils.clear(videoInfo.props);
        Map<String, String> temp = new HashMap<>();
        // The source prop is serialized to JSON only when non-empty; otherwise the key is absent.
        if (!FP.empty(videoInfo.mSourceProp)) {
            MapUtils.put(temp, "sourceprop", JsonUtils.toJson(videoInfo.mSourceProp));
        }
        //视频类型
        MapUtils.put(temp, "videotype", String.valueOf(videoInfo.iVideoType));
        // The item's aid is stored under "uid" and its momId under "post".
        MapUtils.put(temp, "uid", String.valueOf(videoInfo.aid));
        MapUtils.put(temp, "post", String.valueOf(videoInfo.momId));
        //vid
        MapUtils.put(temp, "vid", String.valueOf(videoInfo.vid));
        //频道号
        MapUtils.put(temp, "channel", String.valueOf(videoInfo.channel));
        //网络类型
        MapUtils.put(temp, "network", NetworkUtils.getNetWorkType());
        //traceId
        MapUtils.put(temp, "traceid", videoInfo.traceId);
        MapUtils.put(temp, "server_context", videoInfo.sServerContext);
        MapUtils.put(temp, "enter_source", String.valueOf(videoInfo.enterSource));
        // Reads whatever definition the ticket recorded last; in the start paths startInner
        // records the new one only after this runs.
        VodDefinitionInfo vodDefinitionInfo = mHYVideoTicket.getPlayerUrl();
        if (vodDefinitionInfo != null) {
            MapUtils.put(temp, "quality", vodDefinitionInfo.getRateName());
        }
        MapUtils.putAll(videoInfo.props, temp);
        MapUtils.putAll(mProps, temp);
    }

    /**
     * Chooses a definition from the item through ResolutionStrategy, then delegates to the
     * two-argument start.
     */
    public void start(@NotNull Model.VideoShowItem videoInfo) {
        initPropsIfNeed(videoInfo);
        VodDefinitionInfo definitionInfo = ResolutionStrategy.findUrlFromDefinitions(videoInfo);
        start(videoInfo, definitionInfo);
    }


    /**
     * Order matters: props first, then the player is bound, because startInner reads
     * getIVideoPlayer as set by initVideoPlayer.
     */
    public void start(@NotNull Model.VideoShowItem videoInfo, VodDefinitionInfo definitionInfo) {
        initPropsIfNeed(videoInfo);
        initVideoPlayer(videoInfo.vid, videoInfo.momId);
        startInner(videoInfo, definitionInfo);

    }

    /**
     * 将mIVideoPlayer与当前View绑定，即可对当前视频进行操作
     *
     * @param videoId 视频id
     */
    public void initVideoPlayer(long videoId, long momId) {
        // The previous player is captured before switching so it can be released once the new one
        // is bound.
        IVideoPlayer videoPlayer = getIVideoPlayer();
        //vid 与 momId 均未变且播放器已存在时不再初始化
        if ((videoId == mVid && momId == mMomId) && videoPlayer != null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "initVideoPlayer has init");
            }
            return;
        }
        mVid = videoId;
        mMomId = momId;
        KLog.info(TAG, "createIVideoPlayer vid = %s, momId = %s, lastVideoPlayer=%s", videoId, momId, videoPlayer);
        PlayerNodeConfig config = mHyVideoConfig;
        IPlayerConfig.PlayerConfig playerConfig = config == null ? null : config.getPlayerConfig();

        // The manager returns the player for this vid and momId; it may be the same object as the
        // previous one, which the check below allows for.
        IVideoPlayer mediaPlayer = MultiplexVideoManager.getInstance().acquireVideoPlayer(videoId, momId, playerConfig, mActivity, this);
        switchVideoPlayer(mediaPlayer);
        // The old player is released only when it differs; if the manager declines to destroy it,
        // it is stopped, its loop is turned off and it is paused instead.
        if (videoPlayer != null && mediaPlayer != videoPlayer) {
            if (!MultiplexVideoManager.getInstance().destroyVideoPlayer(videoPlayer, mActivity, this)) {
                KLog.info(TAG, "createIVideoPlayer can destroy is false and pause");
                MultiplexVideoManager.getInstance().stopVideoPlayer(videoPlayer);
                videoPlayer.setLoop(false);
                videoPlayer.pause(false);
            }
        }
        // Attaching after the switch moves the new player's view into this container, and the
        // listeners route progress and render-start events to this view.
        attachToContainer(this);
        mediaPlayer.setOnProgressChangeListener(this);
        mediaPlayer.setOnVodRenderStartListener(this);
        setMediaPlayer();
    }

    public void startInner(@NotNull Model.VideoShowItem videoInfo, VodDefinitionInfo definitionInfo) {
        // A null definition skips starting and leaves the ticket's URL unchanged, but the video
        // info and screencast are still updated.
        if (definitionInfo != null) {

            // A non-multiplexed config restarts from the URL every time and resets the trick-play
            // speed to 1.0.
            if (mHyVideoConfig != null && mHyVideoConfig.getPlayerConfig() != null && !mHyVideoConfig.getPlayerConfig().isMultiplexed()) {
                KLog.info(TAG, "isMultiplexed : false");
                start(definitionInfo);
                mHYVideoTicket.setTrickPlaySpeed(1.0);
            } else {
                IVideoPlayer player = getIVideoPlayer();
                VideoPlayerHolder holder = MultiplexVideoManager.getInstance().findPlayerHolder(player);
                // Reuse path: the holder has the same ids, has a source URL and is not idle, so
                // the running stream is kept and its speed is copied into the ticket.
                if (holder != null && holder.matchesIds(videoInfo.momId, videoInfo.vid)
                        && !TextUtils.isEmpty(player.getSourceUrl()) && !isPlayerIdle()) {
                    KLog.info(TAG, "this url current VideoPlayer is playing url : " + PlayUrlUtil.isSameUrl(player.getSourceUrl(), definitionInfo.getPlayUrl()));
                    mHYVideoTicket.setTrickPlaySpeed(player.getTrickPlaySpeed());
                    if (isPause() || isPlayerIdle() || isCompletedStatus()) {
                        KLog.info(TAG, "this url current VideoPlayer is pause");
                        play();
                    }
                } else {
                    // Any other case restarts from the URL with normal speed.
                    start(definitionInfo);
                    mHYVideoTicket.setTrickPlaySpeed(1.0);
                }
            }
            mHYVideoTicket.setPlayerUrl(definitionInfo);
        }
        mHYVideoTicket.initialVideoInfo(videoInfo);

        // Passes mVid, the id set by the last initVideoPlayer, to the screencast module.
        ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).play(mVid);
        KLog.info(TAG, "start url = %s  videoInfo %s", definitionInfo, videoInfo);


    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean onBackPress() {
        // Returns false when the activity is invalid or already portrait, so the caller handles
        // back; in landscape the press is consumed by switching to portrait.
        if (ShareVideoHelper.isActivityInvalid(mActivity)) {
            KLog.info(TAG, "onKeyDown activity is null");
            return false;
        }
        boolean isHandle = false;
        if (ScreenUtil3.isLandscape(mActivity)) {
            isHandle = true;
            ShareVideoHelper.setOrientation(mActivity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return isHandle;
    }

    public void updateVideoShowItem(Model.VideoShowItem video) {
        initPropsIfNeed(video);
    }

    @RefDynamicName
    public String getRichVideoName() {
        // Returns the portrait player name in portrait orientation and the full-screen name
        // otherwise.
        if (DensityUtil2.isPortrait()) {
            return "视频播放器";
        }
        return "全屏视频播放器";
    }

    @Override
    public void toggleFullScreen(boolean landScape) {
        // With full screen disallowed, any request is turned into false.
        if (mDisallowFullScreen) {
            super.toggleFullScreen(false);
        } else {
            super.toggleFullScreen(landScape);
        }
    }

    /**
     * Turns off auto-resume and re-applies the current mute state to the player.
     */
    public void resetLooper() {
        IVideoPlayer player = getIVideoPlayer();
        if (player != null) {
            player.setAutoResume(false);
            mute(isMuted());
        }
    }

    /**
     * Reclaims a player that is shown in another container; the guards check a valid activity, a
     * bound player and a non-null container before comparing that container with this view.
     */
    public void tryResumePlayer() {
        if (ShareVideoHelper.isActivityInvalid(mActivity)) {
            KLog.info(TAG, "tryResumePlayer Activity is finishing");
            return;
        }
        IVideoPlayer videoPlayer = getIVideoPlayer();
        if (videoPlayer == null) {
            KLog.info(TAG, "tryResumePlayer mIVideoPlayer is null");
            return;
        }
        if (videoPlayer.getContainer() == null) {
            KLog.info(TAG, "tryResumePlayer IVideoPlayer getContainer is null");
            return;
        }
        if (videoPlayer.getContainer() != this) {
            KLog.info(TAG, "tryResumePlayer need resume");
            // Looping is enabled before resetLooper, which changes only auto-resume and mute.
            videoPlayer.setLoop(true);
            resetLooper();
            MultiplexVideoManager.getInstance().resumeVideoPlayer(videoPlayer, mActivity, this);
            //播放的布局与controller相挂载
            attachToContainer(this);
            //恢复播放
            if (mIPlayControllerAction != null && mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_RE_ATTACH_TO_CONTAINER, videoPlayer.getPlayerStatus())) {
                // A handler returning true takes over the reattach; otherwise play is called only
                // for paused, idle or completed states.
                KLog.info(TAG, "tryResumePlayer attachToContainer is be intercept");
            } else if (isPause() || isPlayerIdle() || isCompletedStatus()) {
                play();
            }
            if (mHYVideoTicket != null) {
                mHYVideoTicket.setTrickPlaySpeed(videoPlayer.getTrickPlaySpeed());
            }
            // Undoes any scaling and sets the pivot at the bottom centre.
            resetScaleVideoView(videoPlayer.getPlayerView());
        } else {
            KLog.info(TAG, "tryResumePlayer videoContainer = %s this = %s", videoPlayer.getContainer(), this);

        }
    }

    /**
     * Skips views not yet laid out, because the pivot comes from the size: a 1080x600 view gets
     * pivot (540, 600).
     */
    private void resetScaleVideoView(View mIVideoPlayer) {
        if (mIVideoPlayer == null || mIVideoPlayer.getHeight() <= 0) {
            return;
        }
        KLog.info(TAG, "resetScaleVideoView");
        mIVideoPlayer.setScaleX(1F);
        mIVideoPlayer.setScaleY(1F);
        mIVideoPlayer.setPivotY(mIVideoPlayer.getHeight() * 1F);
        mIVideoPlayer.setPivotX(mIVideoPlayer.getWidth() * 0.5F);
    }


    /**
     * Null when no player is bound.
     */
    public View getContentView() {
        IVideoPlayer videoPlayer = getIVideoPlayer();
        if (videoPlayer != null) {
            return videoPlayer.getPlayerView();
        }
        return null;
    }

    /**
     * After the base play, the screencast module and the manager are told; the cast means this
     * view must have an Activity as its context.
     */
    @Override
    public void play() {
        super.play();
        ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).play(mVid);
        MultiplexVideoManager.getInstance().resumeVideoPlayer(getIVideoPlayer(), (Activity) getContext(), this);
    }

    @Override
    public void pause(boolean isUser) {
        super.pause(isUser);
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void start(VodDefinitionInfo definitionInfo) {
        // A null definition is logged and ignored; a non-zero cache time selects the overload that
        // passes it on.
        if (definitionInfo == null) {
            KLog.error(TAG, "start url is null");
            return;
        }
        if (definitionInfo.getCacheTime() != 0) {
            super.start(definitionInfo,definitionInfo.getCacheTime());
        } else {
            super.start(definitionInfo);
        }
    }

    @Override
    public void preload(VodDefinitionInfo url, boolean definitionRespectDefinition) {
        super.preload(url, definitionRespectDefinition);
    }

    @Override
    public void destroyPlayer() {
        // The manager gets the first chance to destroy; if it declines, looping is turned off, the
        // player is paused through the manager and onSlightDestroy runs. The background player and
        // the Bluetooth callback are released in both cases.
        IVideoPlayer videoPlayer = getIVideoPlayer();
        if (!MultiplexVideoManager.getInstance().destroyVideoPlayer(videoPlayer, mActivity, this)) {
            if (videoPlayer != null) {
                KLog.info(TAG, "destroyPlayer can destroy is false and pause");
                videoPlayer.setLoop(false);
                MultiplexVideoManager.getInstance().pauseVideoPlayer(videoPlayer, mActivity, true, true);
                onSlightDestroy();
            }
        }
        BackgroundPlayManager.INSTANCE.releaseCurrentPlayer();
        BluetoothRegister.INSTANCE.unregisterPlayActionCallback(mPlayActionCallback);
    }

    @Override
    public void destroy() {
        // Removes the ticket for this context, and resets the ids so the next initVideoPlayer does
        // not match the old key.
        super.destroy();
        ServiceCenter2.getService(IHYVideoDataModule.class).removeVideoTicket(getContext());
        mVid = -1;
        mMomId = -1;

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Re-applies the parent-intercept request on each intercept check, using the current
        // mDisallowIntercept.
        getParent().requestDisallowInterceptTouchEvent(mDisallowIntercept);
        return super.onInterceptTouchEvent(event);
    }

    public void setDisallowIntercept(boolean intercept) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setDisallowIntercept intercept = %s", intercept);
        }
        mDisallowIntercept = intercept;
    }

    public void setDisallowFullScreen(boolean disallowFullScreen) {

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setDisallowFullScreen disallowFullScreen = %s", disallowFullScreen);
        }
        mDisallowFullScreen = disallowFullScreen;
    }


    /**
     * Delegates to the manager with this view's activity.
     */
    public boolean hasVideoPlayerHandledByOtherActivity(long vid, long momId) {
        return MultiplexVideoManager.getInstance().hasVideoPlayerHandled(vid, momId, mActivity);
    }


    public boolean isVideoPlayerExistByVid(long vid, long momId) {
        return MultiplexVideoManager.getInstance().hasWorkingPlayer(vid, momId);
    }

    /**
     * True when the bound player is displayed in another container, the same test tryResumePlayer
     * uses before reclaiming.
     */
    public boolean isVideoPlayerContainerChange() {
        IVideoPlayer videoPlayer = getIVideoPlayer();
        return videoPlayer != null && videoPlayer.getContainer() != this;
    }

    public void flushRecommendVideoList(List<Model.VideoShowItem> videoList) {
        mHYVideoTicket.initRecommendInfoTicket(videoList);
    }

    /**
     * When paused, the Bluetooth callback is registered so a remote play can resume; when playing,
     * the registered action is updated instead.
     */
    public void onPausePlayStateChanged(boolean isPause) {

        if (isPause) {
            BluetoothRegister.INSTANCE.registerPlayActionCallback(mPlayActionCallback);
        } else {
            BluetoothRegister.INSTANCE.updatePlayAction2Pause(mPlayActionCallback);
        }
    }

    @Override
    public void onForeGround() {
        // The player is reclaimed before the base foreground handling runs.
        tryResumePlayer();
        super.onForeGround();
    }

    @Override
    public void onBackground() {
        super.onBackground();
    }

    public void setOnBlueToothListener(OnBlueToothListener onBlueToothListener) {
        mOnBlueToothListener = onBlueToothListener;
    }

    /**
     * Both IDLE and ERROR_IDLE count as idle; with no player bound the result is false.
     */
    @Override
    public boolean isPlayerIdle() {
        IVideoPlayer videoPlayer = getIVideoPlayer();
        return videoPlayer != null && (videoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE || videoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE);
    }

    public boolean isVerticalStyle() {
        return mHYVideoTicket != null && mHYVideoTicket.isVerticalVideo();
    }

    /**
     * The ticket is keyed by this view's context, the same key destroy removes.
     */
    public void initVideoTicket() {
        mHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).initVideoTicket(getContext());
    }

    /**
     * Ignores the given config and uses the ids of the ticket's current video; it does nothing
     * when the ticket has no video.
     */
    @Override
    public void initVideoPlayer(IPlayerConfig.PlayerConfig playerConfig) {
        if (mHYVideoTicket.getHyVideoInfo() != null) {
            initVideoPlayer(mHYVideoTicket.getHyVideoInfo().vid, mHYVideoTicket.getHyVideoInfo().momId);
        }
    }

    @Override
    public Map<String, String> getProps() {
        return mProps;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        initVideoTicket();
    }

    /**
     * After the base handling, the action is forwarded to the manager's holder for the current
     * player, if there is one.
     */
    @Override
    public void notifyPlayActionChange(IPlayControllerAction.Action playAction, Object data) {
        super.notifyPlayActionChange(playAction, data);
        IVideoPlayer iVideoPlayer = getIVideoPlayer();
        if (iVideoPlayer != null) {
            VideoPlayerHolder playerHolder = MultiplexVideoManager.getInstance().findPlayerHolder(iVideoPlayer);
            if (playerHolder != null) {
                playerHolder.dispatchAction(playAction, data);
            }
        }
    }


    @Override
    public void onRotationChanged(Configuration newConfig) {
        // When full screen is disallowed, rotation changes are only logged.
        if (mDisallowFullScreen) {
            KLog.info(TAG, "onRotationChanged Disallow");
        } else {
            super.onRotationChanged(newConfig);
        }
    }

    /**
     * Notified after a Bluetooth-triggered pause or resume has been applied.
     */
    public interface OnBlueToothListener {
        void onBlueToothPause();

        void onBlueToothResume();

    }
}
