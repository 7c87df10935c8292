/*
 * A FrameLayout that hosts a video player and two node trees, a media-controller tree and a
 * business content tree, and forwards playback calls to the player and activity lifecycle events
 * to the nodes. Construction finds the host activity and registers an app-wide lifecycle callback
 * that reacts only to that activity. updateHyConfig is the usual entry point: it creates the
 * player from the config, attaches the root and content nodes, and sets looping, and start must
 * come after it or a no-player event is reported. Pause or stop moves the view into a background
 * state and resume moves it back, pausing and resuming the player when the default background
 * strategy is on. destroy tears the nodes and listeners down and clears every reference, after
 * which a new config can rebuild the player.
 */
package com.duowan.kiwi.hyvideoview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.node.AdjustablePanelNode;
import com.duowan.kiwi.node.BottomLeafNode;
import com.duowan.kiwi.node.CompositeNode;
import com.duowan.kiwi.node.SeekTipNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerReportListener;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.IPlayControllerAction;

import com.duowan.ark.util.ref.manager.ActivityLifecycleCallbacks;
import app.core.KiwiVideoUtil;
import app.core.MapUtils;
import app.core.MediaGestureNode;
import app.core.PlayerNodeConfig;
import app.core.PromptCompositeNode;
import app.core.ServiceCenter2;
import app.core.TitleBarNode;
import app.core.VodDefinitionInfo;
import app.core.BindingHelper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The view registers itself with the player for progress and render-start callbacks and relays
 * each one to a single externally set listener, so callers never register with the player
 * directly.
 */
public class BaseVideoView extends FrameLayout implements IBaseVideoView, IVideoPlayer.IVideoProgressChangeListener, IVideoPlayer.IVodRenderStartListener, IVideoPlayerReportListener {
    public static final String TAG = "BaseVideoView";

    /**
     * Null until initVideoPlayer and nulled again by destroy; every forwarding method checks it
     * and logs instead of calling when it is null.
     */
    public IVideoPlayer mIVideoPlayer;
    /**
     * Set at most once by attachMediaController; it also sees every touch event before normal
     * dispatch.
     */
    public CompositeNode mHYMediaController;
    /**
     * Set at most once by attachBizNode with a non-null node; cleared only by destroy.
     */
    public CompositeNode mBizContainerNode;
    public PlayerNodeConfig mHyVideoConfig;

    public IPlayControllerAction mIPlayControllerAction;
    public Activity mActivity;
    public IVideoPlayer.IVideoProgressChangeListener mProgressChangeListener;
    public IVideoPlayer.IVodRenderStartListener mIVodRenderStartListener;

    /**
     * Written by onBackground from the player state just before pausing, or forced true by a
     * paused start; onForeGround resumes only when it is true.
     */
    public boolean mIsPlayingWhenPause = false;
    /**
     * Records whether mLifecycleAdapter is registered, so initVideoPlayer re-registers after
     * destroy without adding a second registration after init.
     */
    public boolean mIsLifecycleCallbackActive = true;
    /**
     * Guards onBackground and onForeGround so each acts once per transition: pause followed by
     * stop calls onBackground twice, and the second call returns at once. initVideoPlayer also
     * sets it by comparing the top activity with mActivity.
     */
    public boolean mOnBackGround = false;
    public boolean mIsMute = false;
    /**
     * Report properties returned by getProps; addReportPropOfPid writes the "uid" key.
     */
    public Map<String, String> mProps = new HashMap();

    /**
     * Observable holder; views bound through bindVideoShowItem are updated whenever
     * setVideoShowItem sets a new item.
     */
    public final DependencyProperty<Model.VideoShowItem> mDpVideoShowItem = new DependencyProperty<>(null);
    /**
     * When false, background and foreground transitions only flip mOnBackGround and log; the
     * player is neither paused nor resumed, and start never loads paused.
     */
    public boolean mDefaultBgStrategy = false;

    /**
     * Registered on the application, so it receives callbacks for every activity; each one
     * compares the activity by identity with mActivity and ignores the rest. The destroyed
     * callback runs the full destroy.
     */
    public ActivityLifecycleCallbacks mLifecycleAdapter = new ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity == mActivity) {
                BaseVideoView.this.onActivityCreate();
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity == mActivity) {
                BaseVideoView.this.onActivityStart();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (activity == mActivity) {
                BaseVideoView.this.onActivityResume();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (activity == mActivity) {
                BaseVideoView.this.onActivityPause();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity == mActivity) {
                BaseVideoView.this.onActivityStop();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mActivity) {
                BaseVideoView.this.destroy();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            super.onActivitySaveInstanceState(activity, outState);
        }
    };

    public BaseVideoView(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here and init runs inside the constructor, so a subclass override of
     * needInitKeepOnScreen or setPlayBackground runs before that subclass's own field
     * initializers.
     */
    public BaseVideoView(@NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    /**
     * Hook for subclasses; returning false skips the keep-screen-on request made during init.
     */
    public boolean needInitKeepOnScreen() {
        return true;
    }

    /**
     * Default back handling consumes nothing; subclasses return true to consume it.
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * mActivity may be null when the context does not resolve to an activity; isInValidActivity
     * then reports it invalid, so background handling destroys the view and start never loads
     * paused.
     */
    public void init(Context context) {
        mActivity = KiwiVideoUtil.findActivity(context);
        setPlayBackground();
        if (needInitKeepOnScreen()) {
            keepScreenOn(true);
        }
        BaseApp.gContext.registerActivityLifecycleCallbacks(mLifecycleAdapter);
        mIsLifecycleCallbackActive = true;
    }

    /**
     * The ViewGroup the player surface is attached to; attachToContainer, onWindowFocusChanged and
     * destroyPlayer all use it, so a subclass may return an inner child instead of the view
     * itself.
     */
    public ViewGroup getVideoContainer() {
        return this;
    }

    /**
     * Does nothing when a player already exists, so a later config cannot replace it. The player
     * is created, attached to the video container (which also reapplies the stored mute), handed
     * to any nodes attached earlier, and then gets this view as its listener.
     */
    public void initVideoPlayer(IPlayerConfig.PlayerConfig playbackConfig) {
        if (mIVideoPlayer == null) {
            mIVideoPlayer = new KiwiVideoPlayerProxy(getContext(), playbackConfig);
            attachToContainer(getVideoContainer());
            setMediaPlayer();

            // destroy unregisters the callback and clears the flag, so a player rebuilt after
            // destroy needs this to receive lifecycle events again.
            if (!mIsLifecycleCallbackActive) {
                BaseApp.gContext.registerActivityLifecycleCallbacks(mLifecycleAdapter);
                mIsLifecycleCallbackActive = true;
            }

            mIVideoPlayer.setOnProgressChangeListener(this);
            mIVideoPlayer.setOnVodRenderStartListener(this);

            // When another activity is on top at creation time, the view starts in background
            // state, so with the default strategy the next start loads the source paused.
            Context topActivity = BaseApp.gStack.getCurrentActivity();
            mOnBackGround = (topActivity != mActivity);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "initVideoPlayer: mOnBackGround = " + mOnBackGround + " mActivity" + mActivity + " topActivity " + topActivity);
            }
        }
    }

    /**
     * Only the first call takes effect, and a null argument builds the default tree. If the player
     * already exists it is handed over here; otherwise initVideoPlayer does it later through
     * setMediaPlayer, so either order works.
     */
    public void attachMediaController(CompositeNode baseMediaController) {
        if (null == mHYMediaController) {
            if (baseMediaController == null) {
                baseMediaController = buildDefaultMediaController();
            }
            mHYMediaController = baseMediaController;
            mHYMediaController.attachToContainer(this);
            if (mIVideoPlayer != null) {
                mHYMediaController.setMediaPlayer(mIVideoPlayer);
            }
            if (mHYMediaController != null) {
                mHYMediaController.setPlayControllerAction(mIPlayControllerAction);
            }
        }
    }

    /**
     * Only the first non-null node is kept; the player and controller action are handed over in
     * the same way as for the media controller.
     */
    public void attachBizNode(CompositeNode bizContainerNode) {
        if (mBizContainerNode == null && bizContainerNode != null) {
            mBizContainerNode = bizContainerNode;
            mBizContainerNode.attachToContainer(this);
            if (mIVideoPlayer != null) {
                mBizContainerNode.setMediaPlayer(mIVideoPlayer);
            }
            if (mBizContainerNode != null) {
                mBizContainerNode.setPlayControllerAction(mIPlayControllerAction);
            }
        }
    }

    /**
     * Hook with an empty default; subclasses override it to react to controller actions.
     */
    public void notifyPlayActionChange(IPlayControllerAction.Action action, Object data) {
    }

    /**
     * A title bar on top and a bottom leaf are combined into an adjustable panel, and the gesture
     * node builder wraps that panel together with a prompt node and a seek-tip node into one
     * composite.
     */
    public static CompositeNode buildDefaultMediaController() {
        TitleBarNode topContainerNode = new TitleBarNode();
        BottomLeafNode bottomContainerNode = new BottomLeafNode();
        AdjustablePanelNode controlBarPanelNode = new AdjustablePanelNode(bottomContainerNode, topContainerNode);
        MediaGestureNode.Builder gestureBuilder = new MediaGestureNode.Builder();
        gestureBuilder.setPanelNode(controlBarPanelNode);
        gestureBuilder.addNode(new PromptCompositeNode());
        gestureBuilder.addNode(new SeekTipNode());
        return gestureBuilder.build();
    }


    /**
     * True when the context yields no activity or its activity is finishing.
     */
    public static boolean isInValidActivity(Context context) {
        Activity activity = KiwiVideoUtil.findActivity(context);
        return activity == null || activity.isFinishing();
    }

    //是否要手动暂停
    private boolean needPauseAfterStart() {
        if (isInValidActivity(mActivity)) {
            KLog.error(TAG, "tryPauseIfNeed: activity isInValidActivity");
            return false;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "needPauseAfterStart: mOnBackGround " + mOnBackGround);
        }
        return mDefaultBgStrategy && mOnBackGround;
    }

    public boolean isPlaying() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.isPlaying();
    }

    /**
     * Visibility is forwarded to the media controller first and then to the business node,
     * skipping either when absent.
     */
    public void onVisible() {
        KLog.info(TAG, "onVisible");
        if (mHYMediaController != null) {
            mHYMediaController.onVisible();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onVisible();
        }
    }


    public void onInVisible() {
        KLog.info(TAG, "onInVisible");
        if (mHYMediaController != null) {
            mHYMediaController.onInVisible();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onInVisible();
        }
    }

    /**
     * Each lifecycle forwarder notifies the media controller before the business node, and skips
     * either when absent.
     */
    public void onActivityCreate() {
        KLog.info(TAG, "onCreate");
        if (mHYMediaController != null) {
            mHYMediaController.onActivityCreate();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityCreate();
        }

    }

    public void onActivityStart() {
        KLog.info(TAG, "onStart");
        if (mHYMediaController != null) {
            mHYMediaController.onActivityStart();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityStart();
        }
    }

    /**
     * Nodes are told about the resume before onForeGround can restart playback.
     */
    public void onActivityResume() {
        KLog.info(TAG, "onResume");
        if (mHYMediaController != null) {
            mHYMediaController.onActivityResume();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityResume();
        }
        onForeGround();
    }

    /**
     * Pause and stop both call onBackground; the guard flag makes the second call a no-op.
     */
    public void onActivityPause() {
        KLog.info(TAG, "onPause");
        if (mHYMediaController != null) {
            mHYMediaController.onActivityPause();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityPause();
        }
        onBackground();
    }

    public void onActivityStop() {
        KLog.info(TAG, "onStop");
        if (mHYMediaController != null) {
            mHYMediaController.onActivityStop();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityStop();
        }
        onBackground();
    }

    /**
     * app切换到后台，暂停播放
     */
    public void onBackground() {
        // The flag is set before the activity check, so a finishing activity also counts as
        // background and later transitions see a consistent state.
        if (mOnBackGround) {
            return;
        }
        mOnBackGround = true;


        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "onBackground Activity is finishing");
            // A finishing activity is treated as the end of the view: it is destroyed instead of
            // paused.
            destroy();
        } else {
            KLog.info(TAG, "onBackground mDefaultBgStrategy = %s", mDefaultBgStrategy);
            if (mDefaultBgStrategy && mIVideoPlayer != null) {
                // Replay on network change is turned off before pausing, and the playing state is
                // read before pause changes it. onForeGround re-enables it and resumes only
                // if this was true.
                mIVideoPlayer.setEnableRePlayNetChange(false);
                mIsPlayingWhenPause = mIVideoPlayer.isPlaying();
                mIVideoPlayer.pause(false);
                if (mIPlayControllerAction != null) {
                    // The action's data is true for going to background and false for coming back
                    // to front.
                    mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, true);
                }
            }
        }
    }

    /**
     * app切换到前台，恢复播放
     */
    public void onForeGround() {
        // Returns unless a background transition happened, so resuming without a prior pause or
        // stop does nothing.
        if (!mOnBackGround) {
            return;
        }
        mOnBackGround = false;

        if (isInValidActivity(mActivity)) {
            KLog.info(TAG, "onForeGround Activity is finishing");
        } else {
            KLog.info(TAG, "onForeGround mDefaultBgStrategy = %s", mDefaultBgStrategy);
            if (mDefaultBgStrategy && mIVideoPlayer != null) {
                mIVideoPlayer.setEnableRePlayNetChange(true);
                //这里注意判断一下之前暂停之前是否是播放的状态，只有是播放状态才能正常恢复
                if (mIsPlayingWhenPause) {
                    resume();
                }
                if (mIPlayControllerAction != null) {
                    mIPlayControllerAction.handleAction(IPlayControllerAction.Action.ACTION_BACKGROUND_OR_FRONT, false);
                }
            }
        }
    }

    /**
     * Wraps the bare URL in a definition info and follows the same path as the overload below.
     */
    public void start(String videoUrl) {
        start(new VodDefinitionInfo(videoUrl));
    }

    /**
     * Without a player it reports the no-player event and returns. For a paused start it disables
     * replay on network change and marks the video as playing, so the next onForeGround re-enables
     * replay and calls resume.
     */
    public void start(VodDefinitionInfo vodDefInfo) {
        if (mIVideoPlayer == null) {
            noPlayerReport(vodDefInfo, null);
            return;
        }
        boolean needPause = needPauseAfterStart();
        if (needPause) {
            mIVideoPlayer.setEnableRePlayNetChange(false);
            mIsPlayingWhenPause = true;
        }
        updateSourceAndPlay(needPause, vodDefInfo);
    }

    /**
     * Same flow as the overload above, but the player begins from the given position.
     */
    public void start(VodDefinitionInfo vodDefInfo, long position) {
        if (mIVideoPlayer == null) {
            noPlayerReport(vodDefInfo, null);
            return;
        }
        boolean needPause = needPauseAfterStart();
        if (needPause) {
            mIVideoPlayer.setEnableRePlayNetChange(false);
            mIsPlayingWhenPause = true;
        }
        updateSourceAndPlay(needPause, vodDefInfo, position);
    }

    @Override
    public void play() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.play();
        } else {
            KLog.info(TAG, "play videoPlayer is null");
        }
    }

    @Override
    public void pause(boolean clear) {
        if (mIVideoPlayer == null) {
            return;
        }
        mIVideoPlayer.pause(clear);
    }

    @Override
    public void resume() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.resume();
        } else {
            KLog.info(TAG, "resume videoPlayer is null ");
        }
    }

    @Override
    public void replay() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.rePlay();
        } else {
            KLog.info(TAG, "replay videoPlayer is null ");
            noPlayerReport(null, null);
        }
    }

    /**
     * Builds the report map: "vid" only when a definition info is given, "url" from that info's
     * play URL or else from playerUrl, the logged-in uid, and the stack trace of the current call.
     * It is sent as "adr_no_player" with the current reference info, and then crashIfDebug is
     * called.
     */
    public void noPlayerReport(VodDefinitionInfo vodDefInfo, String playerUrl) {
        String dbg = Log.getStackTraceString(new Throwable());
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        HashMap<String, String> hashMap = new HashMap<>();
        String url = playerUrl;
        if (vodDefInfo != null) {
            url = vodDefInfo.getPlayUrl();
            MapUtils.put(hashMap, "vid", vodDefInfo.vid + "");
        }
        MapUtils.put(hashMap, "url", url);
        MapUtils.put(hashMap, "uid", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() + "");
        MapUtils.put(hashMap, "stack", dbg);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("adr_no_player", refInfo, hashMap);
        ArkUtils.crashIfDebug(TAG, "you must init player before start %s", vodDefInfo);
    }

    /**
     * needPause is passed straight to the player, which loads the source without starting playback
     * when it is true.
     */
    @Override
    public void updateSourceAndPlay(boolean needPause, @Nullable VodDefinitionInfo vodDefInfo) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.updateSourceAndPlay(needPause, vodDefInfo);
        } else {
            KLog.info(TAG, "preload videoPlayer is null needPause=%s, url=%s", needPause, vodDefInfo);
        }
    }

    @Override
    public void updateSourceAndPlay(boolean needPause, @Nullable VodDefinitionInfo vodDefInfo, long position) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.updateSourceAndPlay(needPause, vodDefInfo, position);
        } else {
            KLog.info(TAG, "preload videoPlayer is null needPause=%s, position=%s, url=%s", needPause, position, vodDefInfo);
        }
    }

    @Override
    public void preload(@Nullable VodDefinitionInfo vodDefinitionInfo, boolean needPreDecode) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.preload(vodDefinitionInfo, needPreDecode);
        } else {
            KLog.info(TAG, "preload videoPlayer is null needPreDecode=%s, url=%s", needPreDecode, vodDefinitionInfo);
        }
    }

    @Override
    public void mute(boolean mute) {
        mIsMute = mute;
        if (mIVideoPlayer != null) {
            mIVideoPlayer.mute(mute);
        } else {
            KLog.info(TAG, "mute videoPlayer is null: " + mute);
        }
    }

    @Override
    public void release() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.release();
        } else {
            KLog.info(TAG, "release videoPlayer is null ");
        }
    }

    /**
     * 销毁播放器，同时释放播放器以及各种监听
     */
    public void destroy() {
        KLog.info(TAG, "real destroy %s", this);

        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            mIVideoPlayer.removeVodRenderStartListener(this);
        }
        mProgressChangeListener = null;
        mIVodRenderStartListener = null;
        if (mHYMediaController != null) {
            mHYMediaController.onActivityDestroy();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.onActivityDestroy();
        }
        removeAllViews();
        destroyPlayer();
        if (mHYMediaController != null) {
            mHYMediaController.releasePlayer();
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.releasePlayer();
        }
        mHYMediaController = null;
        mBizContainerNode = null;
        BaseApp.gContext.unregisterActivityLifecycleCallbacks(mLifecycleAdapter);
        mIsLifecycleCallbackActive = false;
        mIVideoPlayer = null;
        mHyVideoConfig = null;
    }

    /**
     * destroy内部调用
     */
    public void destroyPlayer() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setContainer(getVideoContainer());
        }
    }

    public void setVolume(int value) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setVolume(value);
        }
    }

    /**
     * This check and the status checks below it return false when there is no player.
     */
    public boolean isPause() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.PAUSE;
    }

    /**
     * Both the plain idle state and the idle-after-error state count as idle.
     */
    public boolean isPlayerIdle() {
        return mIVideoPlayer != null && (mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.ERROR_IDLE || mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.IDLE);
    }

    public boolean isCompletedStatus() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.COMPLETED;
    }

    public boolean isPlayBuffer() {
        if (mIVideoPlayer == null) {
            return false;
        }
        return mIVideoPlayer.getPlayerStatus() == IVideoPlayerConstance.PlayerStatus.BUFFERING_PLAY;
    }

    @Override
    public void updateVideoDisplayScreenStyle(int mode) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.updateVideoDisplayScreenStyle(mode);
        } else {
            KLog.info(TAG, "setVideoScaleMode videoPlayer is null");
        }

    }

    @Override
    public void ignoreNetCheck() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.ignoreNetCheck();
        } else {
            KLog.info(TAG, "ignoreNetCheck videoPlayer is null");
        }
    }

    @Override
    public void onSlightDestroy() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.onSlightDestroy();
        } else {
            KLog.info(TAG, "onSlightDestroy videoPlayer is null ");
        }
    }

    /**
     * The stored mute is reapplied after each attach, so a player moved between containers keeps
     * the caller's mute choice.
     */
    @Override
    public void attachToContainer(@Nullable ViewGroup container) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.attachToContainer(container);
            mute(isMuted());
        } else {
            KLog.info(TAG, "attachToContainer videoPlayer is null: " + container);
        }
    }

    public boolean isMuted() {
        return mIsMute;
    }

    @Override
    public void detachFromContainer(@Nullable ViewGroup container) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.detachFromContainer(container);
        } else {
            KLog.info(TAG, "detachFromContainer videoPlayer is null: " + container);
        }
    }

    /**
     * Reads the window flag rather than the view's own flag, and returns false when the context is
     * not an Activity. The test masks FLAG_KEEP_SCREEN_ON out of the window flags and compares the
     * result with the flag itself.
     */
    @Override
    public boolean getKeepScreenOn() {
        Context context = getContext();
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            return window != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        KLog.info(TAG, "onWindowFocusChanged: " + hasWindowFocus + "-" + this);
        if (hasWindowFocus) {
            if (mIVideoPlayer == null) {
                return;
            }
            ViewGroup container = mIVideoPlayer.getContainer();
            if (container == null) {
                return;
            }
            if (container != this) {
                attachToContainer(getVideoContainer());
                mute(isMuted());
            }
        }
    }

    /**
     * A null config clears the stored one and returns. The player is created only by the first
     * config, while looping is updated on every call.
     */
    public void updateHyConfig(PlayerNodeConfig hyVideoConfig) {
        KLog.info(TAG, "updateHyConfig hyVideoConfig:%s, %s", hyVideoConfig, this);
        mHyVideoConfig = hyVideoConfig;
        if (mHyVideoConfig == null) {
            return;
        }
        initVideoPlayer(mHyVideoConfig.getPlayerConfig());
        if (mHyVideoConfig.getRootNode() != null) {
            attachMediaController(mHyVideoConfig.getRootNode());
        }
        if (mHyVideoConfig.getContentNode() != null) {
            attachBizNode(mHyVideoConfig.getContentNode());
        }
        setLooper(mHyVideoConfig.isEnabled());
    }

    public void setVideoProgressUpdateListener(IVideoPlayer.IVideoProgressChangeListener listener) {
        mProgressChangeListener = listener;
    }

    @Override
    public void onProgressChange(long current, long duration, double bufferrPercent) {
        if (mProgressChangeListener != null) {
            mProgressChangeListener.onProgressChange(current, duration, bufferrPercent);
        }
    }


    public boolean fullScreenChangedContainer() {
        return false;
    }

    @Override
    public void enterFullScreen() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.enterFullScreen();
        } else {
            KLog.info(TAG, "enterFullScreen videoPlayer is null");
        }
    }

    /**
     * 退出全屏
     *
     * @return true 退出全屏成功
     */
    @Override
    public boolean exitFullScreen() {
        if (mIVideoPlayer != null) {
            return mIVideoPlayer.exitFullScreen();
        } else {
            KLog.info(TAG, "exitFullScreen videoPlayer is null");
            return false;
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mHYMediaController != null) {
            mHYMediaController.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dispatchConfigurationChanged(Configuration newConfig) {
        // Exceptions thrown while children handle a configuration change are logged and swallowed,
        // so they do not propagate from this view.
        try {
            super.dispatchConfigurationChanged(newConfig);
        } catch (Exception e) {
            KLog.info(TAG, "dispatchConfigurationChanged is error");
        }
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        super.setKeepScreenOn(keepScreenOn);
        KLog.info(TAG, "setKeepScreenOn: " + keepScreenOn);
    }

    /**
     * Adds a debug-only log line, then delegates to setKeepScreenOn, which logs in every build.
     */
    public void keepScreenOn(boolean screenOn) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "keepScreenOn %s  %s", screenOn, this);
        }
        setKeepScreenOn(screenOn);
    }

    @Override
    public void onRenderStart() {
        if (mIVodRenderStartListener != null) {
            mIVodRenderStartListener.onRenderStart();
        }

    }

    /**
     * Holds one listener at a time; a new one replaces the old.
     */
    public void setIVodRenderStartListener(IVideoPlayer.IVodRenderStartListener listener) {
        if (listener != mIVodRenderStartListener) {
            mIVodRenderStartListener = listener;
        }
    }

    public CompositeNode getBizContainerNode() {
        return mBizContainerNode;
    }

    public CompositeNode getMediaController() {
        return mHYMediaController;
    }

    /**
     * Overwrites any earlier "uid" value in the report properties.
     */
    public void addReportPropOfPid(long presenterUid) {
        MapUtils.put(mProps, "uid", String.valueOf(presenterUid));
    }


    @Override
    public Map<String, String> getProps() {
        return mProps;
    }

    public IVideoPlayer getIVideoPlayer() {
        return mIVideoPlayer;
    }

    /**
     * Pushes the current player, which may still be null, to whichever nodes are attached.
     */
    public void setMediaPlayer() {
        if (mHYMediaController != null) {
            mHYMediaController.setMediaPlayer(mIVideoPlayer);
        }

        if (mBizContainerNode != null) {
            mBizContainerNode.setMediaPlayer(mIVideoPlayer);
        }
    }

    /**
     * Only the reference is swapped: the listeners stay registered on the old player and the nodes
     * are not given the new one.
     */
    public void switchVideoPlayer(IVideoPlayer videoPlayer) {
        this.mIVideoPlayer = videoPlayer;
    }

    /**
     * Stored as well as forwarded, so nodes attached later receive the same action object.
     */
    public void setIPlayControllerAction(IPlayControllerAction iplayControllerAction) {
        mIPlayControllerAction = iplayControllerAction;

        if (mBizContainerNode != null) {
            mBizContainerNode.setPlayControllerAction(iplayControllerAction);
        }
        if (mHYMediaController != null) {
            mHYMediaController.setPlayControllerAction(iplayControllerAction);
        }
    }

    /**
     * Applies a background color from a resource; init calls it during construction.
     */
    public void setPlayBackground() {
        setBackgroundColor(getResources().getColor(2131099756));
    }

    /**
     * Updates the stored flag and the player, then tells both node trees about the new mute state.
     */
    public void setMute(boolean mute) {
        mute(mute);

        if (mIVideoPlayer != null) {
            mIVideoPlayer.mute(mute);
        }

        if (mHYMediaController != null) {
            mHYMediaController.setMute(mute);
        }
        if (mBizContainerNode != null) {
            mBizContainerNode.setMute(mute);
        }
    }

    /**
     * Maps onto the player's setLooper.
     */
    public void setLooper(boolean isEnableLoop) {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setLooper(isEnableLoop);
        }
    }

    public void setIgnoreNetwork() {
        if (mIVideoPlayer != null) {
            mIVideoPlayer.ignoreNetCheck();
        }
    }

    /**
     * Setting the item notifies every view bound through bindVideoShowItem.
     */
    public void setVideoShowItem(Model.VideoShowItem videoShowItem) {
        mDpVideoShowItem.set(videoShowItem);
    }

    /**
     * Binds the view to the show-item holder through the given binder, so the view is updated when
     * the item changes.
     */
    public <V> void bindVideoShowItem(V view, ViewBinder<V, Model.VideoShowItem> viewBinder) {
        BindingHelper.bindingView(view, mDpVideoShowItem, viewBinder);
    }

    /**
     * Unbinds the view from the show-item holder so it no longer receives updates.
     */
    public <V> void unbindVideoShowItem(V view) {
        BindingHelper.unbinding(view, mDpVideoShowItem);
    }

    /**
     * Read at the next background or foreground transition and at the next start; changing it does
     * not pause or resume by itself.
     */
    public void setDefaultBgStrategy(boolean defaultBgStrategy) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setDefaultBgStrategy defaultBgStrategy = %s", defaultBgStrategy);
        }
        mDefaultBgStrategy = defaultBgStrategy;
    }
}
