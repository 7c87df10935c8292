package com.duowan.kiwi.floatingvideo.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.barrage.api.BarrageGLSurfaceViewForFloating;
import com.duowan.kiwi.biz.paylive.api.IPayLiveModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.floatingvideo.audioplay.VoiceHelper;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.utils.FloatingPreferences;
import com.duowan.kiwi.floatingvideo.utils.FloatingVideoHelper;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.floatingvideo.widget.FloatingOnlyVoiceView;
import com.duowan.kiwi.floatingvideo.widget.PayLiveFloatingView;
import com.duowan.kiwi.floatingvideo.widget.WatchTogetherLiveFloatingView;
import com.duowan.kiwi.helper.AdPlayerHelper;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.live.api.voiceplay.IVoiceModule;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.model.StreamInfoPack;
import com.duowan.kiwi.livecommonbiz.api.view.copyright.CopyRightLimitStatusView;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.ILivePlayerStateChangedListener;
import com.duowan.kiwi.status.api.AlertHelperStatusListener;
import com.duowan.kiwi.status.api.AlertHelperType;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenModule;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.duowan.kiwi.ui.widget.KiwiAnimationView;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import app.core.LivePlayStatusEvent;
import app.core.MultiStreamInfo2;
import app.core.ForceAnimatorListener;
import app.core.LiveVodSwitchEvent;
import com.dallevex.messageboard.adapter.ViewHolder;
import app.core.MultiStreamInfoHelper;
import app.core.ChannelConfigHelper;
import app.core.CaptureCache;
import app.core.BarrageConfig;
import app.core.ReturnLivingRoomEvent;
import app.core.ServiceCenter2;
import app.core.MapUtils;
import app.core.ColorUtils3;

/**
 * Each override of a base-class hook sends its work to the per-presenter player when
 * mMultiLiveInfo is set, and to the main live controller and player otherwise.
 */
public class FloatingLayout extends BaseFloatingLayout {

    /**
     * Both the main player's video view (createVideoView) and the per-presenter video player
     * (createVideoPlayer) are created inside this container.
     */
    public ViewGroup mPlayerContainer;  //播放器容器
    /**
     * Shared text prompt used by both the refresh prompt and the plain tips; its tap triggers a
     * refresh only while mPromptClickable is true.
     */
    public TextView mPrompt;
    /**
     * Inflated lazily from a ViewStub by ensurePayView and null until the first pay wall, so every
     * other use checks it for null first.
     */
    public PayLiveFloatingView mPayView;
    /**
     * Inflated lazily by ensureWatchTogetherView; it stays null until the first watch-together
     * wall, hence the null checks everywhere else.
     */
    public WatchTogetherLiveFloatingView mWatchTogetherLiveFloatingView;

    /**
     * Loading spinner; it gets the same scale-and-return gesture handling as the touch area so
     * taps on it still work while loading.
     */
    public ImageView mLoading;
    public ImageView mFloatingBg;
    public ImageView mFloatingScaleTip;
    /**
     * Voice button. Its selected flag is the window's mute state, read by isMute, isDisabledVoice,
     * switchVoice and startKeepVideo.
     */
    public ImageView mFloatingVoiceClose;
    public ImageView mFloatingFullScreen;
    /**
     * Transparent surface over the video that receives double taps (scale the window) and single
     * taps (return to the room).
     */
    public ImageView mToucheArea;
    public ImageView mFloatingCloseIV;
    public Button mOpenPictureBtn;
    public View mFloatingSliderToClose;
    public boolean mFloatingVoiceSelect;
    public View mReplayView; //回放
    public CopyRightLimitStatusView mCopyRightLimitStatusView;

    //强制展示
    public View mForceLayout;
    /**
     * Animation played when fixed mode is switched on; it temporarily replaces mForceView.
     */
    public KiwiAnimationView mForceFloatingAnimation;
    public View mForceView;
    public View mForceTextView;

    /**
     * Last alert state passed to applyAlertState. It starts as InValid and is read by
     * connectLiveState to choose the overlay, and again when the fixed toggle re-applies state.
     */
    public AlertId mAlertId = AlertId.InValid;

    /**
     * Number of animated fixed-tip shows left before startFixedTipAnimation stores the fixed-tip
     * preference. Starting from 3, the first three animated shows decrement it to 0, and the
     * fourth stores the preference.
     */
    public int mFixedTipCount = 3;
    /**
     * Set by doReturnLivingRoom just before stopping the window, then read and cleared by
     * hideFloatUi so that a hide caused by returning does not reset the list cover mute flag.
     */
    public boolean doReturnLivingRoom;
    /**
     * Remembers the mute choice the user last made by tapping the voice button. forceSetMute falls
     * back to it when it is not told to mute, and resetVoice clears it.
     */
    public boolean isClickedMuteBtnBefore;
    /**
     * Inflated lazily by ensurePauseFrameView when the paused frame is first shown.
     */
    public FloatingPauseFrameView mPauseFrameView;
    /**
     * Main-looper handler that shows the refresh prompt for any message it receives. It is only
     * fed MSG_DELAY_STOP, as the loading timeout.
     */
    public Handler mHandler;

    public static final String TAG = "FloatingLayout";

    public static final int VIEW_TYPE_SURFACE = 0;

    /**
     * The `what` code of the loading-timeout message. Every overlay that replaces loading removes
     * it, so the refresh prompt does not appear over it later.
     */
    public static final int MSG_DELAY_STOP = 100;
    public static final int MULTI_LIVE_INTERVAL = 1000;
    /**
     * Loading timeout in milliseconds. If nothing removes the message within 10 s of showLoading,
     * the handler switches the window to the refresh prompt.
     */
    public static final int SLEEP_LOADING_DURATIOM = 10000;

    //提示文字是否可点击刷新
    public boolean mPromptClickable = false;
    public ColorDrawable mColorDrawable = new ColorDrawable(ColorUtils3.getColor(R.color.color_000000));
    /**
     * When non-null, the window is playing a per-presenter stream. Its presenter uid keys the
     * multi-line module, the video player and the alert helper. It is built in
     * setupMultiLivePlayer and cleared by startVideoState and destroy.
     */
    public MultiStreamInfo2 mMultiLiveInfo;
    /**
     * Wall-clock milliseconds when the per-presenter stream was last seen playing. 0 means no
     * period is open, so reportPlayLength does nothing.
     */
    public long mFixedStartTime;
    /**
     * Edge flag for updateMultiLivePlayState, so each play period is started and reported exactly
     * once.
     */
    public boolean mIsMultiLivePlaying = false;

    //缓存的主播名、直播描述、视频截图
    public String mPresenterName;
    public String mLiveDesc;
    public String mLiveScreenShot;

    /**
     * True from construction until the first animated fixed tip. It makes startVideo animate the
     * fixed tip on the first start even when the window is already shown.
     */
    public boolean mFirstStart;
    public FloatingOnlyVoiceView mAlertOnlyVoice;

    /**
     * Inflated lazily by showBarrageView when the video starts.
     */
    public BarrageGLSurfaceViewForFloating mGLFloatingBarrage;
    /**
     * The requested state is kept here as well, so a barrage view inflated later opens in the last
     * state switchBarrage asked for.
     */
    public boolean mIsGLFloatingBarrageOpen; //默认关闭弹幕
    public boolean mIsGameRoom;

    /**
     * Chooses the scale-tip icon, the background artwork, whether the full-screen button shows,
     * the player scale mode (2 for SJ_ROOM) and whether fixed mode is offered.
     */
    public LiveRoomType mLiveRoomType;

    /**
     * Play-time polling timer. It is replaced by startPlayTimer and set to null by
     * cancelPlayTimer.
     */
    public Timer mTimer;

    /**
     * Every callback acts only when its pid equals getCurrentPlayId(). That is the cached
     * presenter uid, or 0 without a cache, which matches the helper created with pid 0 for the
     * main player. For example, with no cached stream, an onLoading(0, true) shows loading, while
     * an onLoading for any other pid is ignored.
     */
    public AlertHelperStatusListener mAlertHelperStatusListener = new AlertHelperStatusListener() {
        @Override
        public void onLoading(long pid, boolean on) {
            if (getCurrentPlayId() == pid) {
                showLoading(on);
            }
        }

        @Override
        public void onHideAll(long pid) {
            if (getCurrentPlayId() == pid) {
                hideAll();
            }
        }

        @Override
        public void onVideoStarting(long pid) {
            if (getCurrentPlayId() == pid) {
                hideAll();
                showBarrageView();
            }
        }

        // Voice-only mode applies only to the room shown here; when it is on, the pending loading
        // timeout is also removed so the refresh prompt does not replace the voice-only view 10 s
        // later.
        @Override
        public void toggleOnlyVoice(long pid) {
            if (getCurrentPlayId() == pid) {
                //悬浮窗中，对于只有声音模式仅对当前房间生效
                if (VoiceHelper.getInstance().isOnlyVoicePlayOpen()) {
                    showOnlyVoice();
                    mHandler.removeMessages(MSG_DELAY_STOP);
                } else {
                    hideOnlyVoice();
                }
            }
        }

        @Override
        public void onNetWorkUnavailable(long pid) {
            if (getCurrentPlayId() == pid) {
                showRefresh();
            }
        }

        @Override
        public void onNeedPayLive(long pid) {
            if (getCurrentPlayId() == pid) {
                showPayLive();
            }
        }

        @Override
        public void onNeedAlertWatchTogetherLive(long pid) {
            if (getCurrentPlayId() == pid) {
                showWatchTogetherLive();
            }
        }

        @Override
        public void onLiveStoped(long pid) {
            if (getCurrentPlayId() == pid) {
                showLiveStop();
            }
        }

        // Intentionally left without an effect: a started live is handled by onVideoStarting once
        // frames arrive.
        @Override
        public void onLiveStarted(long pid) {

        }

        // The timeout is removed first, because showTip itself does not remove it and the refresh
        // prompt would otherwise replace the failure tip.
        @Override
        public void onGetLineFailed(long pid) {
            if (getCurrentPlayId() == pid) {
                mHandler.removeMessages(MSG_DELAY_STOP);
                showTip(BaseApp.gContext.getString(R.string.c2j));
            }
        }
    };

    /**
     * Same value as getPid but without logging, since it runs for every alert callback.
     */
    private long getCurrentPlayId() {
        return mMultiLiveInfo != null ? mMultiLiveInfo.getPresenterUid() : 0;
    }

    /**
     * The room type is stored before initView because initView reads it to choose the scale icon
     * and background. mFirstStart makes the first startVideo animate the fixed tip.
     */
    public FloatingLayout(Context context, WindowManager.LayoutParams params, IFloatingVideoCallback cb, LiveRoomType liveRoomType) {
        super(context, params, cb);
        mLiveRoomType = liveRoomType;
        mFirstStart = true;
        initView(context);
    }

    /**
     * Layout inflated directly into this view by initView.
     */
    public int getLayoutId() {
        return R.layout.xq;
    }

    /**
     * Cleared in stopVideo; set by setNoVoiceMode.
     */
    public boolean mNoVoiceMode = false;// 是否是无声模式，为true时，声音总是关闭，点击声音按钮有toast提示，此时点击声音和悬浮颜色均无作用

    /**
     * Binds every child view, installs the gesture and click handlers, resets the voice state and
     * creates the timeout handler. super.initView runs last, after all of these fields are bound.
     */
    @Override
    public void initView(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mlayout = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), this);
        mPrompt = (TextView) mlayout.findViewById(R.id.prompt);
        mLoading = (ImageView) mlayout.findViewById(R.id.loading);
        mFloatingBg = (ImageView) mlayout.findViewById(R.id.backGroud);
        mFloatingScaleTip = (ImageView) mlayout.findViewById(R.id.floating_scale_tip);
        mFloatingSliderToClose = mlayout.findViewById(R.id.floating_slider_to_close);
        mFloatingHideBar = (ViewGroup) mlayout.findViewById(R.id.floating_window_hide_bar);

        // Game and immersive rooms use the white scale icon; every other room type uses the
        // default one.
        if (mLiveRoomType == LiveRoomType.GAME_ROOM || mLiveRoomType == LiveRoomType.IMMERSE_ROOM) {
            mFloatingScaleTip.setImageResource(R.drawable.icon_scale_white);
        } else {
            mFloatingScaleTip.setImageResource(R.drawable.icon_scale);
        }

        updateBackground();

        mOpenPictureBtn = (Button) mlayout.findViewById(R.id.prompt_open_picture);

        showScaleTip();

        mReplayView = mlayout.findViewById(R.id.replay);
        mFloatingVoiceClose = (ImageView) mlayout.findViewById(R.id.lbtn);
        mFloatingFullScreen = (ImageView) mlayout.findViewById(R.id.floating_full_screen);
        mToucheArea = (ImageView) mlayout.findViewById(R.id.frame_surface_touch_view);
        mFloatingCloseIV = (ImageView) mlayout.findViewById(R.id.floating_close_btn);
        mPlayerContainer = (ViewGroup) mlayout.findViewById(R.id.player_container);

        // The touch area and the loading view share ScaleAndReturnListener (double tap scales the
        // window, single tap returns to the room). The prompt uses RefreshTapListener instead, so
        // taps on it can trigger a refresh.
        GestureDetector gestureToucer = new GestureDetector(BaseApp.gContext, new ScaleAndReturnListener());
        mToucheArea.setOnTouchListener(new FloatingTouchListener(gestureToucer));

        GestureDetector gesture = new GestureDetector(BaseApp.gContext, new RefreshTapListener());
        mPrompt.setOnTouchListener(new FloatingTouchListener(gesture));

        GestureDetector gestureLoading = new GestureDetector(BaseApp.gContext, new ScaleAndReturnListener());
        mLoading.setOnTouchListener(new FloatingTouchListener(gestureLoading));

        // After replaying, the last forced mute state is applied again to the per-presenter player
        // so the replay keeps the mute state.
        mReplayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "replay clicked");
                rePlay();
                if (mMultiLiveInfo != null) {
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(mMultiLiveInfo.getPresenterUid(), mLastMute);
                }
            }
        });

        mFloatingCloseIV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // After closing, if the living activity is still running underneath with the same
                // room but is not on top, an event is broadcast asking it to return to the front.
                closeByUser();
                if (!isLivingActivityOnTop() && isLivingActivityRunning() && isTheSameLiveRoom()) {
                    ArkUtils.send(new ReturnLivingRoomEvent());
                }
            }
        });

        mFloatingFullScreen.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // While the pay or watch-together wall is visible, the window returns to the room
                // without full screen and skips the report.
                if ((mWatchTogetherLiveFloatingView != null && mWatchTogetherLiveFloatingView.getVisibility() == VISIBLE)
                        || (mPayView != null && mPayView.getVisibility() == VISIBLE)) {
                    //return living room
                    KLog.info(TAG, "enter onClick, fullscreen return, cause: invalid state");
                    returnLivingRoom(false);
                    return;
                }

                KLog.info(TAG, "enter onClick, fullscreen");
                // The uid is read before returnLivingRoom runs, so the report carries the
                // presenter the window showed when it was tapped.
                String liveUid = getPresenterUid();
                returnLivingRoom(true);
                //直接全屏
                Map<String, String> map = new HashMap<>();
                MapUtils.put(map, "uid", liveUid);
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/fullscreen", refInfo, map);
            }
        });

        mFloatingVoiceClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // In no-voice mode the button only shows a toast and leaves the mute state
                // unchanged.
                if (!mNoVoiceMode) {
                    switchVoice(true);
                } else {
                    ToastUtil.showToast(BaseApp.gContext.getString(R.string.clj));
                }
            }
        });


        mForceLayout = mlayout.findViewById(R.id.force_floating_layout);
        mForceFloatingAnimation = mlayout.findViewById(R.id.iv_force_floating_anim);
        mForceView = mlayout.findViewById(R.id.iv_force_floating);
        mForceTextView = mlayout.findViewById(R.id.tv_basic_bullscreen);
        // Toggles fixed mode. The mute state is captured first and applied again afterwards,
        // because applyAlertState with needkeep true calls resetVoice, which clears the voice
        // button's selection.
        mForceLayout.setOnClickListener(
                v -> {
                    if (!isShown()) {
                        return;
                    }

                    boolean isMute = isMute();

                    // Stores the fixed-tip preference; startFixedTipAnimation makes the same call
                    // once its counter is spent.
                    FloatingPreferences.saveFixedFloatingTip();
                    mFixed = !mFixed;

                    // With no cached stream, switching fixed mode on builds the per-presenter
                    // player (initPlayerView takes its mFixed branch) and re-applies the last
                    // alert. This runs with needkeep true, so startKeepVideo starts the stream;
                    // nothing happens while an ad is playing.
                    if (mMultiLiveInfo == null) {
                        if (mFixed && !AdPlayerHelper.INSTANCE.isAdPlaying()) {
                            initPlayerView();
                            applyAlertState(mAlertId, true, true);
                        }
                    }

                    //强制悬浮状态要通知播放器
                    if (!BaseApp.isForeGround()) {
                        ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(mFixed);
                    }

                    setMute(isMute);

                    mForceView.setSelected(mFixed);
                    // Turning fixed mode on plays the toggle animation in place of the static
                    // icon, and brings a same-room living activity that is not on top back to the
                    // front.
                    if (mFixed) {
                        mForceFloatingAnimation.setVisibility(VISIBLE);
                        mForceView.setVisibility(GONE);
                        mForceFloatingAnimation.playAnimation();
                        mForceFloatingAnimation.addAnimatorListener(new ForceAnimatorListener(this));
                        if (!isLivingActivityOnTop() && isLivingActivityRunning() && isTheSameLiveRoom()) {
                            ArkUtils.send(new ReturnLivingRoomEvent());
                        }
                    } else {
                        mForceView.setSelected(false);
                    }

                    // Reports the toggle with the new state and the presenter uid.
                    Map<String, String> map = new HashMap<>();
                    MapUtils.put(map, "action", mFixed ? "open" : "close");
                    MapUtils.put(map, "uid", getPresenterUid());
                    RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                    ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/fix/minilive", refInfo, map);
                }
        );

        // The voice state is reset and voice-only is hidden before the handler exists, so no
        // overlay call here touches mHandler.
        resetVoice();
        hideOnlyVoice();

        setKeepScreenOn(true);
        // The timeout handler is bound to the main looper so that showRefresh always changes views
        // on the UI thread.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                showRefresh();
            }
        };

        super.initView(context);
    }
    /**
     * Called when video frames start. The first call inflates the barrage stub; later calls reuse
     * the field. Each call applies the remembered open state and registers the barrage view.
     */
    public final void showBarrageView() {
        if(mGLFloatingBarrage == null) {
            ViewStub vs = findViewById(R.id.gl_floating_barrage);
            mGLFloatingBarrage = (BarrageGLSurfaceViewForFloating) vs.inflate();
        }

        if (mGLFloatingBarrage != null) {
            mGLFloatingBarrage.setVisibility(View.VISIBLE);
            mGLFloatingBarrage.openOrNot(mIsGLFloatingBarrageOpen);
            mGLFloatingBarrage.register();
        }
    }

    public final void showCopyRightView() {
        if (mCopyRightLimitStatusView == null) {
            ViewStub vs = findViewById(R.id.vs_copy_right_limit);
            mCopyRightLimitStatusView = (CopyRightLimitStatusView) vs.inflate();
        }
        mCopyRightLimitStatusView.setVisibility(View.VISIBLE);
        mCopyRightLimitStatusView.setFloatingMode();
    }

    public void showCopyRightLimitStatusView() {
        if (isNeedKeep() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != getPid()) {
            KLog.info(TAG, "showCopyRightLimitStatusView, but current liveRoom != cache liveRoom");
            return;
        }
        KLog.info(TAG, "showCopyRightLimitStatusView");
        mHandler.removeMessages(MSG_DELAY_STOP);
        mFloatingBg.setVisibility(VISIBLE);
        updateBackground();
        hideOnlyVoice();
        mLoading.setVisibility(GONE);
        mPrompt.setVisibility(GONE);
        showCopyRightView();
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(VISIBLE);
        }
        mFloatingVoiceClose.setVisibility(INVISIBLE);
        mReplayView.setVisibility(GONE);
        mForceLayout.setVisibility(GONE);
        hideOnlyVoice();
    }

    /**
     * Shows the voice-only view over the background. The voice button reappears only when the
     * window was not last force-muted. It does not touch the loading timeout; toggleOnlyVoice
     * removes it.
     */
    public final void showOnlyVoice() {
        KLog.info(TAG, "enter showOnlyVoice");
        ensureOnlyVoiceView();
        mPrompt.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mLoading.setVisibility(GONE);
        mFloatingBg.setVisibility(VISIBLE);
        updateBackground();
    }

    /**
     * The open-picture callback is wired once, when the stub is inflated; every call makes the
     * view visible.
     */
    public final void ensureOnlyVoiceView() {
        if (mAlertOnlyVoice == null) {
            ViewStub vs = findViewById(R.id.open_live_picture_only_voice);
            mAlertOnlyVoice = (FloatingOnlyVoiceView) vs.inflate();
            mAlertOnlyVoice.setOnOpenPictureLister(() -> handleOpenPicture());
        }

        mAlertOnlyVoice.setVisibility(VISIBLE);
    }

    public final void hideOnlyVoice() {
        KLog.info(TAG, "enter hideOnlyVoice");
        if (mAlertOnlyVoice != null) {
            mAlertOnlyVoice.setVisibility(GONE);
        }
    }

    public final void showLiveStop() {
        if (isCopyRightLimited()) {
            KLog.info(TAG, "isCopyRightLimited");
            return;
        }
        KLog.info(TAG, "enter liveStop");
        mHandler.removeMessages(MSG_DELAY_STOP);
        showTip(BaseApp.gContext.getString(R.string.ci8));
        setPauseFrameViewVisibility(View.GONE);
    }

    public final void updateBackground() {
        if (isCopyRightLimited()) {
            mFloatingBg.setImageDrawable(mColorDrawable);
        } else {
            if (mLiveRoomType == LiveRoomType.GAME_ROOM || mLiveRoomType == LiveRoomType.IMMERSE_ROOM) {
                mFloatingBg.setImageResource(R.drawable.byo);
            } else {
                mFloatingBg.setImageResource(R.drawable.byn);
            }
        }
    }

    public final void showLoading(boolean init) {
        if (isCopyRightLimited()) {
            KLog.info(TAG, "isCopyRightLimited");
            return;
        }

        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            KLog.info(TAG, "enter showRefresh hasPauseMedia");
            return;
        }
        KLog.info(TAG, "enter loading");
        mPrompt.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mFloatingBg.setVisibility(VISIBLE);
        updateBackground();
        mLoading.setVisibility(VISIBLE);
        hideOnlyVoice();
        mHandler.removeMessages(MSG_DELAY_STOP);
        mHandler.sendEmptyMessageDelayed(MSG_DELAY_STOP, SLEEP_LOADING_DURATIOM);
    }

    /**
     * When the preference check returns true, the scale tip shows for 3000 ms and the preference
     * is saved. The delayed hide checks the field for null because it can run after teardown.
     */
    public final void showScaleTip() {
        if (FloatingPreferences.isShownFloatingScaleTip()) {
            mFloatingScaleTip.setVisibility(VISIBLE);
            BaseApp.runOnMainThreadDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mFloatingScaleTip != null) {
                        mFloatingScaleTip.setVisibility(GONE);
                    }
                }
            }, 3000);

            FloatingPreferences.saveShownFloatingScaleTip();
        } else {
            mFloatingScaleTip.setVisibility(GONE);
        }
    }

    /**
     * Reports the open play period in whole seconds and closes it. For example, a start at
     * 1,000,000 ms and a report at 1,065,500 ms gives 65,500 / 1000 = 65 after integer truncation.
     * Resetting mFixedStartTime to 0 makes a second call report nothing.
     */
    public void reportPlayLength() {
        MultiStreamInfo2 multiLiveInfo = mMultiLiveInfo;
        if (mFixedStartTime <= 0 || multiLiveInfo == null) {
            return;
        }

        JsonObject obj = new JsonObject();
        obj.addProperty("duration", (System.currentTimeMillis() - mFixedStartTime) / 1000);
        obj.addProperty("uid", multiLiveInfo.getPresenterUid());
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/multipletime/minilive", obj);
        mFixedStartTime = 0;
    }

    public void setFixedStartTime() {
        mFixedStartTime = System.currentTimeMillis();
        KLog.info(TAG, "setFixedStartTime ： " + mFixedStartTime);
    }

    /**
     * True when the main media is paused, play is not allowed, or the main player is playing;
     * false only when none of these holds.
     */
    @Override
    public boolean getPlayStatus() {
        return ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotAllowPlay()
                || ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying();
    }

    /**
     * Runs on the Timer thread every second and once from cancelPlayTimer. A period opens when
     * both the main player and the per-presenter video report playing, and closes and is reported
     * as soon as either stops. Because of the edge flag, repeated polls in the same state do
     * nothing.
     */
    public final void updateMultiLivePlayState() {
        boolean play = ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlaying();
        boolean multiPlay = false;

        MultiStreamInfo2 multiLiveInfo = mMultiLiveInfo;
        if (multiLiveInfo != null) {
            multiPlay = ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isVideoPlaying(multiLiveInfo.getPresenterUid());
        }

        if (!mIsMultiLivePlaying && play && multiPlay) {
            mIsMultiLivePlaying = true;
            setFixedStartTime();
        }

        if (mIsMultiLivePlaying && (!play || !multiPlay)) {
            mIsMultiLivePlaying = false;
            reportPlayLength();
        }
    }

    /**
     * Removes the paused frame before showing loading, so the frame from a previous pause does not
     * cover the spinner.
     */
    @Override
    public void loading() {
        releasePauseFrameView();
        showLoading(true);
    }

    public final void showRefresh() {
        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            KLog.info(TAG, "enter showRefresh hasPauseMedia");
            return;
        }
        if (isCopyRightLimited()) {
            KLog.info(TAG, "isCopyRightLimited");
            return;
        }
        KLog.info(TAG, "enter showRefresh");
        mFloatingBg.setVisibility(VISIBLE);
        updateBackground();
        hideOnlyVoice();
        mLoading.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        mPrompt.setVisibility(VISIBLE);
        mPrompt.setCompoundDrawablesWithIntrinsicBounds(null, BaseApp.gContext.getResources().getDrawable(R.drawable.on),
                null, null);
        mPrompt.setText(BaseApp.gContext.getString(R.string.cc9));
        mPromptClickable = true;
    }


    public final void showPayLive() {
        if (isNeedKeep() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != getPid()) {
            KLog.info(TAG, "showPayLive, but current liveRoom != cache liveRoom");
            return;
        }
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
            KLog.info(TAG, "showPayLive return, cause: isNotPaid is false");
            if (mPayView != null) {
                mPayView.setVisibility(GONE);
            }
            return;
        }
        if (isCopyRightLimited()) {
            KLog.info(TAG, "showPayLive return, cause: isCopyRightLimited");
            return;
        }
        KLog.info(TAG, "onNeedPayLive");
        mHandler.removeMessages(MSG_DELAY_STOP);
        mFloatingBg.setVisibility(GONE);
        hideOnlyVoice();
        mLoading.setVisibility(GONE);
        mPrompt.setVisibility(GONE);
        ensurePayView();
        if (mPayView != null) {
            mPayView.setVisibility(VISIBLE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        mReplayView.setVisibility(GONE);
        mForceLayout.setVisibility(GONE);
        hideOnlyVoice();
    }

    /**
     * Inflates the stub hidden; callers decide when it becomes visible.
     */
    public final void ensureWatchTogetherView() {
        if (mWatchTogetherLiveFloatingView == null) {
            ViewStub vs = findViewById(R.id.watch_together_vs);
            mWatchTogetherLiveFloatingView = (WatchTogetherLiveFloatingView) vs.inflate();
            mWatchTogetherLiveFloatingView.setVisibility(View.GONE);
        }
    }

    /**
     * On first inflation, the pay button is wired to return to the room without full screen and
     * the view's info is filled once. Every call leaves the view visible.
     */
    public final void ensurePayView() {
        if (mPayView == null) {
            ViewStub vs = (ViewStub) findViewById(R.id.pay_vs);
            mPayView = (PayLiveFloatingView) vs.inflate();
            mPayView.setBtnClickListener(view -> {
                KLog.info(TAG, "enter onClick, pay live");
                returnLivingRoom(false);
            });
            mPayView.updateInfo();
        }
        mPayView.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same three gates as showPayLive, with no-privilege in place of unpaid. The show
     * event is reported only while the widget's isShowing flag is false; hideFloatUi clears that
     * flag.
     */
    public final void showWatchTogetherLive() {
        if (isNeedKeep() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != getPid()) {
            KLog.info(TAG, "showWatchTogetherLive, but current liveRoom != cache liveRoom");
            return;
        }
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
            KLog.info(TAG, "showWatchTogetherLive return, cause: isNoPrivilege is false");
            if (mWatchTogetherLiveFloatingView != null) {
                mWatchTogetherLiveFloatingView.setVisibility(GONE);
            }
            return;
        }
        if (isCopyRightLimited()) {
            KLog.info(TAG, "showWatchTogetherLive return, cause: isCopyRightLimited");
            return;
        }
        KLog.info(TAG, "showWatchTogetherLive");
        mHandler.removeMessages(MSG_DELAY_STOP);
        mFloatingBg.setVisibility(GONE);
        hideOnlyVoice();
        mLoading.setVisibility(GONE);
        mPrompt.setVisibility(GONE);
        ensureWatchTogetherView();
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            if (!mWatchTogetherLiveFloatingView.isShowing) {
                mWatchTogetherLiveFloatingView.reportShowEvent();
            }
            mWatchTogetherLiveFloatingView.setVisibility(VISIBLE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        mReplayView.setVisibility(GONE);
        mForceLayout.setVisibility(GONE);
        hideOnlyVoice();
    }

    /**
     * Clears every overlay and the loading timeout so only the video shows. The voice button is
     * restored unless the window was last force-muted.
     */
    public final void hideAll() {
        KLog.info(TAG, "enter hideAll");
        mHandler.removeMessages(MSG_DELAY_STOP);
        mPrompt.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mLoading.setVisibility(GONE);
        mFloatingBg.setVisibility(GONE);
        hideOnlyVoice();
    }

    //同时控制暂停画面与回放按钮的显隐
    private void setPauseFrameViewVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            ensurePauseFrameView();
        }

        if (mPauseFrameView != null) {
            mPauseFrameView.setVisibility(visibility);
        }

        mReplayView.setVisibility(visibility);
    }

    public final void ensurePauseFrameView() {
        if (mPauseFrameView == null) {
            ViewStub vs = findViewById(R.id.vs_pause_preview);
            mPauseFrameView = (FloatingPauseFrameView) vs.inflate();
        }
    }

    public final boolean isCopyRightLimited() {
        return ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit();
    }

    /**
     * Shows a non-clickable prompt with the close icon and hides every other overlay. It leaves
     * the loading timeout alone, so callers remove it first.
     */
    private void showTip(@NonNull String tip) {
        mLoading.setVisibility(GONE);
        mPrompt.setVisibility(VISIBLE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mFloatingBg.setVisibility(VISIBLE);
        updateBackground();
        hideOnlyVoice();
        mPrompt.setCompoundDrawablesWithIntrinsicBounds(null, BaseApp.gContext.getResources().getDrawable(R.drawable.live_close_tips),
                null, null);
        mPrompt.setText(tip);
        mPromptClickable = false;
    }

    /**
     * Shows the paused frame and the replay button over the video, with the background and spinner
     * hidden.
     */
    public final void showPausedState() {
        setPauseFrameViewVisibility(View.VISIBLE);
        mPrompt.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mFloatingBg.setVisibility(GONE);
        mLoading.setVisibility(GONE);
    }

    /**
     * Chooses the overlay for the current alert. While the main media is paused, the order is: pay
     * wall if the alert is PayLive or the room is unpaid; then the watch-together wall if the
     * alert is WatchTogetherLive or the room has no privilege; otherwise the paused frame, with
     * loading as well when not in keep mode.
     */
    public final void connectLiveState(boolean needkeep) {
        KLog.info(TAG, "connect");
        mHandler.removeMessages(MSG_DELAY_STOP);

        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            if (mAlertId != AlertId.PayLive && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
                if (mAlertId != AlertId.WatchTogetherLive && !ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
                    showPausedState();
                    if (!needkeep) {
                        showLoading(true);
                    }
                } else {
                    showWatchTogetherLive();
                }
            } else {
                showPayLive();
            }
            return;
        }

        // Not paused: the paused frame is hidden, and no network always wins with the refresh
        // prompt before any alert is examined.
        setPauseFrameViewVisibility(View.GONE);
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.info(TAG, "network unavailable");
            showRefresh();
        } else {
            KLog.info(TAG, "connect, alertId : %s, typeDef : %s", mAlertId, mAlertId.getType());
            if (mAlertId == AlertId.PayLive || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
                showPayLive();
            } else if (mAlertId == AlertId.WatchTogetherLive || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
                showWatchTogetherLive();
            } else {
                // For example, an alert of VideoLoadingNetWorkChangedTenSec on a paid room with
                // privilege reaches this branch and shows the refresh prompt. Any alert that is
                // not matched by these cases falls through to the final branch, which shows
                // background and spinner without arming the timeout.
                if (mAlertId == AlertId.VideoLoadingNetWorkChangedTenSec
                        || mAlertId == AlertId.NetWorkUnavailable) {
                    showRefresh();
                } else if (mAlertId.isLoadingType()) {
                    showLoading(false);
                } else if (mAlertId == AlertId.OnlyVoicePlaying) {
                    showOnlyVoice();
                } else if (mAlertId.isStopType()) {
                    showLiveStop();
                } else {
                    mPrompt.setVisibility(GONE);
                    if (mPayView != null) {
                        mPayView.setVisibility(GONE);
                    }
                    if (mWatchTogetherLiveFloatingView != null) {
                        mWatchTogetherLiveFloatingView.setVisibility(GONE);
                    }
                    if (mCopyRightLimitStatusView != null) {
                        mCopyRightLimitStatusView.setVisibility(GONE);
                    }
                    mFloatingBg.setVisibility(VISIBLE);
                    updateBackground();
                    mLoading.setVisibility(VISIBLE);
                    if (!mLastMute) {
                        mFloatingVoiceClose.setVisibility(VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Starts the cached per-presenter stream and returns false, except when there is a valid line
     * and switchLine is set, where it returns switchToFreeLine's result and skips the mute,
     * barrage and timer steps. The third parameter shares the field's name, so the later mute
     * check reads this argument.
     */
    public final boolean startKeepVideo(boolean needkeep, boolean switchLine, boolean mLastMute) {
        if (mMultiLiveInfo == null) {
            KLog.error(TAG, "startVideoIfNeedKeep failed  : mMultiLiveInfo == null!!!");
            return false;
        }

        //如果用户点击的直播间跟当前缓存的直播间为同一直播间，并且当前处于异常状态
        if (needkeep && ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getPid()) {
            KLog.error(TAG, "hasPauseMedia");
            return false;
        }
        IMultiLineModule multiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(mMultiLiveInfo.getPresenterUid());

        boolean isValid = multiLineModule.hasValidLine();

        KLog.info(TAG, "hasValidLine : " + isValid);
        //重新进一次频道
        multiLineModule.setInChannel(mMultiLiveInfo.getPresenterUid(), true);

        // With a valid line, it either switches to a free line or re-selects the module's current
        // line index and bitrate. Without one, the line info is zeroed and a new normal-tag stream
        // pack with a fixed label is installed.
        if (isValid) {
            if (switchLine) {
                return multiLineModule.switchToFreeLine();
            } else {
                multiLineModule.switchLineTo(multiLineModule.getLiveInfo().lineIndex, multiLineModule.getLiveInfo().bitrate, false);
            }
        } else {
            MultiStreamInfoHelper.updateLineInfo(mMultiLiveInfo, 0, 0, 0, false);
            multiLineModule.setMultiLiveInfo(new StreamInfoPack(mMultiLiveInfo.getPresenterUid(), "\u666e\u901a\u76f4\u64ad",
                    StreamInfoTag.NORMAL_STREAM.mValue, mMultiLiveInfo, false, false, true, true));
        }

        // In the foreground, the check is simply whether the channel page is current. In the
        // background, it also needs background audio to be on and the room to show a different
        // presenter than the cache.
        boolean isLivingForegroud;
        if (BaseApp.isForeGround()) {
            isLivingForegroud = isLivingRoom();
        } else {
            isLivingForegroud = isLivingRoom() && ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio()
                    && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != getPid();
        }

        // A false argument forces the flag true, which keeps the player muted below. For example,
        // from applyAlertState (argument true), in the foreground on another page, not in no-voice
        // mode and with the button unselected, mutePlayer becomes false and sound plays.
        if (!mLastMute) {
            isLivingForegroud = true;
        }

        boolean mutePlayer = true;

        //无声模式、直播间内或已关闭声音时保持静音
        if (!mNoVoiceMode && !isLivingForegroud && !mFloatingVoiceClose.isSelected()) {
            mutePlayer = false;
        }

        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(mMultiLiveInfo.getPresenterUid(), mutePlayer);

        // The barrage is closed and the play-time polling restarts for the new stream.
        switchBarrage(false);
        startPlayTimer();

        return false;
    }

    /**
     * With a cached stream, fixed mode is cleared as a side effect, and the channel is kept while
     * the living activity runs. Otherwise every non-null callback is asked in order, and the first
     * refusal ends the loop and keeps the channel.
     */
    @Override
    public boolean getNeedLeaveChannel() {
        boolean shouldLeave = true;
        if (mMultiLiveInfo != null) {
            setFixed(false); //当退出频道的时候，如果是多直播流，需要修改固定模式为false
            if (isLivingActivityRunning()) {
                shouldLeave = false;
            } else {
                shouldLeave = true;
            }
        }
        if (!shouldLeave) {
            return false;
        }

        long pid = getPid();
        for (LeaveChannelCallback callback : leaveChannelCallbackList) {
            if (callback == null) {
                continue;
            }

            shouldLeave = callback.canLeaveChannel(pid);
            if (!shouldLeave) {
                KLog.info(TAG, "callback %s, pid %s, canLeaveChannel false", callback, pid);
                break;
            }
        }

        return shouldLeave;
    }

    /**
     * With a cache, and when not on the channel page, global media is unpaused, the resume event
     * is broadcast, capture files are cleared, and the main player and audio strategy resume
     * before the per-presenter stream restarts. Without a cache, the last alert is applied again
     * with needkeep false.
     */
    @Override
    public void rePlay() {
        if (mMultiLiveInfo != null) {
            if (!isLivingRoom()) {
                ServiceCenter2.getService(ILiveStatusModule.class).toogleMediaPause(0, false, false);

                ArkUtils.send(new LivePlayStatusEvent(false));
                CaptureCache.clearCaptureFiles();
                ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().resumePlay(false);
                ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().resumePlay(false);
            }

            // The flag is true when no callbacks are registered. Each non-null callback overwrites
            // it, so the last one decides. It is passed as startVideoOnly's mute argument.
            boolean isMainStreamForbidden = true;

            for (LeaveChannelCallback callback : leaveChannelCallbackList) {
                if (callback == null) {
                    continue;
                }
                isMainStreamForbidden = !callback.personPageHasLiveStream();
            }

            startVideoOnly(false, false, isMainStreamForbidden);
        } else {
            applyAlertState(mAlertId, true, false);
        }
        releasePauseFrameView();
        super.rePlay();
    }

    /**
     * Any earlier timer is cancelled first, so only one polling thread exists. The first poll runs
     * after 1000 ms and then every 1000 ms.
     */
    public final void startPlayTimer() {
        cancelPlayTimer();
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                updateMultiLivePlayState();
            }
        };

        mTimer.schedule(task, 1000, 1000);
    }

    public final void cancelPlayTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        //cancel之后需要修复mMultiLivePlaying状态
        updateMultiLivePlayState();
    }

    @Override
    public void doReturnLivingRoom(boolean fullscreen) {
        KLog.info(TAG, "doReturnLivingRoom");
        resetVoice();
        boolean isSameLiveRoom = isTheSameLiveRoom();
        doReturnLivingRoom = true;
        FloatingVideoMgr.getInstance().stop(FloatingPreferences.isFromLinkMic());
        FloatingPreferences.setIsFromLinkMIc(false);

        //小窗回直播间如果用户此时是看一起看VIP，执行上报
        reportWatchTogetherTimeUp();

        // When the personal page is on top over a running living activity of the same room, the
        // current activity is finished instead of calling the base return.
        if (FloatingWindowMgr.isPersonalPageActivityOnTop() && isLivingActivityRunning() && isSameLiveRoom) {
            ((Activity) (BaseApp.gStack.getCurrentActivity())).finish();
        } else {
            super.doReturnLivingRoom(fullscreen);
        }
    }

    /**
     * 一起看时间到还没有开通VIP, 在小窗时点击跳转才需要上报
     */
    public final void reportWatchTogetherTimeUp() {
        // Reports only when the watch-together wall is visible, the VIP play state is stopped for
        // lack of privilege, and a jump URL exists.
        if (mWatchTogetherLiveFloatingView == null || mWatchTogetherLiveFloatingView.getVisibility() != VISIBLE
                || ServiceCenter2.getService(IWatchTogetherVipModule.class).getPlayState() != IWatchTogetherVipModule.VipPlayState.STATE_STOP_NO_PRIVILEGE
                || TextUtils.isEmpty(ServiceCenter2.getService(IWatchTogetherVipModule.class).getVipJumpUrl())) {
            return;
        }
        HashMap<String, String> properties = new HashMap<>(2);
        MapUtils.put(properties, "roomtype", "minilive");
        String liveUid = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        MapUtils.put(properties, "roomid", liveUid);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/timeup-becomevip/room", properties);
    }

    @Override
    public void hideFloatUi() {
        KLog.info(TAG, "hideFloatUi");
        super.hideFloatUi();
        // Hiding over the personal page for the same room restores the list cover mute flag,
        // unless the hide came from returning to the room. The return flag is then cleared for the
        // next hide.
        if (isTheSameLiveRoom() && FloatingWindowMgr.isPersonalPageActivityOnTop()) {
            if (!doReturnLivingRoom) {
                FloatingVideoHelper.setListCoverNodeMute(false);
            }
        }
        doReturnLivingRoom = false;

        // Clearing isShowing lets the watch-together wall report its show event again the next
        // time it appears.
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.isShowing = false;
        }
    }

    @Override
    public void startVideo(LiveRoomType liveRoomType, AlertId alertId, boolean isShowAndPlay, boolean needkeep) {
        // Starting from a list long-press clears fixed mode and skips the fixed UI. Other sources
        // also show the fixed toggle. Both animate only on the first start or when the window is
        // not yet shown.
        KLog.info(TAG, "enter startVideo, liveRoomType=%s, isShowAndPlay=%b, isAuto=%b", liveRoomType, isShowAndPlay, needkeep);
        if (FloatingVideoMgr.getInstance().getFromType() == FromType.LONG_CLICK_FROM_LIST) {
            mFixed = false;
            registerPayListeners(liveRoomType, mFirstStart || !isShown());
        } else {
            registerPayListeners(liveRoomType, mFirstStart || !isShown());
            showFixedUi(liveRoomType, mFirstStart || !isShown());
        }

        if (isShowAndPlay) {
            showMainLayout();
        }
        // In keep mode, when the cached presenter's video is already playing, nothing is
        // restarted; the window is only shown.
        if (isNeedKeep() && mMultiLiveInfo != null && ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isVideoPlaying(mMultiLiveInfo.getPresenterUid())) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "Keep Floating, do not need start stream again!");
            }
            return;
        }

        // A fresh helper id from the current milliseconds separates this start's alert helper from
        // earlier ones. The room type is stored before initPlayerView, which reads it for the
        // scale mode.
        mAlertHelperId = System.currentTimeMillis();
        ServiceCenter2.getService(ILiveStatusModule.class).createAlertHelper(0, mAlertHelperId, AlertHelperType.FLOATING_LIVE, null, null, mAlertHelperStatusListener);
        mLiveRoomType = liveRoomType;
        initPlayerView();
        applyAlertState(alertId, isShowAndPlay, needkeep);
        super.startVideo(liveRoomType, alertId, isShowAndPlay, needkeep);
    }

    @Override
    public void stopVideo(boolean quitMedia) {
        KLog.info(TAG, "enter stopVideo, needQuitMedia=" + quitMedia);
        // After the base stop, the pid-0 helper is only unregistered. The barrage is closed and
        // its listener dropped, and no-voice mode ends.
        super.stopVideo(quitMedia);

        //只注销，不destroy
        ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(0, mAlertHelperId, AlertHelperType.FLOATING_LIVE, true/*只注销*/);
        switchBarrage(false);
        //注销弹幕监听
        if (mGLFloatingBarrage != null) {
            mGLFloatingBarrage.unregister();
        }

        releasePauseFrameView();

        mNoVoiceMode = false; //结束播放的时候，关闭无声模式

        // Per-presenter teardown: the line module leaves and quits and is removed, the helper is
        // destroyed, and the player is stopped and released. When the room shows the same
        // presenter, the room's pulling is turned back on, undoing what setupMultiLivePlayer
        // turned off.
        if (mMultiLiveInfo != null) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(mMultiLiveInfo.getPresenterUid()).leaveMedia();
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(mMultiLiveInfo.getPresenterUid()).quit(true);
            ServiceCenter2.getService(ILiveComponent.class).removeMultiLineModule(mMultiLiveInfo.getPresenterUid());

            ServiceCenter2.getService(ILiveStatusModule.class).unRegisterAlertHelper(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(mMultiLiveInfo.getPresenterUid(), mAlertHelperId, AlertHelperType.FLOATING_LIVE);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlay(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().releaseVideoPlayer(mMultiLiveInfo.getPresenterUid());

            //直播间与悬浮窗播放的是同一个主播时，恢复直播间的拉流状态
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getPid()) {
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
            }
        } else if (quitMedia) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().release();
        }

        if (iFloatingVideoCallback != null) {
            iFloatingVideoCallback.resetScaleMode();
        }
        // The pay and watch-together listeners added in applyAlertState and registerPayListeners
        // are removed so a stopped window no longer reacts.
        ServiceCenter2.getService(IPayLiveModule.class).removePayLiveListener(mOnPayLiveListener);

        ServiceCenter2.getService(IWatchTogetherVipModule.class).unBindPlayState(this);

        // 结束播放，停止播放计时
        cancelPlayTimer();
        ServiceCenter2.getService(IPayLiveModule.class).removeEnterPayLiveRoomListener();
        ServiceCenter2.getService(IWatchTogetherVipModule.class).removeGetPrivilegeListener();
    }

    /**
     * Stops the per-presenter stream but keeps its line module (no quit or remove), so
     * startVideoOnly can restart on the same module. It optionally leaves the refresh prompt
     * showing.
     */
    @Override
    public void stopVideoOnly(boolean showRefresh) {
        KLog.info(TAG, "stopVideoOnly needShowRefresh : " + showRefresh);

        super.stopVideoOnly(showRefresh);
        if (mMultiLiveInfo != null) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(mMultiLiveInfo.getPresenterUid()).leaveMedia();
            ServiceCenter2.getService(ILiveStatusModule.class).unRegisterAlertHelper(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(mMultiLiveInfo.getPresenterUid(), mAlertHelperId, AlertHelperType.FLOATING_LIVE);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().stopPlay(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().releaseVideoPlayer(mMultiLiveInfo.getPresenterUid());
        }

        if (showRefresh) {
            showRefresh();
        }
    }

    @Override
    public void showOnlyVoiceIfNeed() {
        if (VoiceHelper.getInstance().isOnlyVoicePlayOpen()) {
            showOnlyVoice();
        }
    }

    /**
     * Set by forceSetMute and cleared by resetVoice. While true, the overlay methods do not bring
     * the voice button back.
     */
    public boolean mLastMute;//上次的静音状态

    @Override
    public void forceSetMute(boolean mute) {

        if (!isShown()) {
            KLog.info(TAG, "closeVoice, floating is not show");
            return;
        }
        //设置弹幕状态
        if (mGLFloatingBarrage != null) {
            mGLFloatingBarrage.setVisibility(mute ? View.GONE : View.VISIBLE);
        }
        mLastMute = mute;
        //未要求静音时沿用用户点击过的静音状态
        if (!mLastMute) {
            mute = isClickedMuteBtnBefore;
        }

        mFloatingVoiceClose.setSelected(mute);
        KLog.info(TAG, "setMute final mute:" + mute);
        doMute(mute, true);
    }

    @Override
    public void setMute(boolean mute) {
        KLog.info(TAG, "Set Mute : %s , NoVoiceMode : %s", mute, mNoVoiceMode);
        if (isLivingActivityOnTop() && BaseApp.isForeGround() && !mute) {
            KLog.info(TAG, "isLivingActivityOnTop and mute is false, return!!");
            return;
        }

        if (mNoVoiceMode) {
            forceSetMute(true);
            return;
        }
        forceSetMute(mute);
    }

    /**
     * Compares the simple class name of the current activity with "ChannelPage"; with no current
     * activity the result is false.
     */
    public boolean isLivingRoom() {
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context != null) {
            return "ChannelPage".equals(context.getClass().getSimpleName());
        }
        return false;
    }

    /**
     * Reports whether a per-presenter stream is cached, which is the same test every dual-path
     * method uses.
     */
    @Override
    public boolean isUseCache() {
        return mMultiLiveInfo != null;
    }

    @Override
    public long getPid() {
        long pid = mMultiLiveInfo != null ? mMultiLiveInfo.getPresenterUid() : 0;
        KLog.info(TAG, "getPid = " + pid);
        return pid;
    }

    @Override
    public boolean isInNoVoiceMode() {
        return mNoVoiceMode;
    }

    @Override
    public boolean isDisabledVoice() {
        return mFloatingVoiceClose.isSelected();
    }

    @Override
    public String getPresenterUid() {
        return String.valueOf(mMultiLiveInfo != null ? mMultiLiveInfo.getPresenterUid() : ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
    }

    @Override
    public String getPresenterName() {
        return mPresenterName;
    }

    @Override
    public String getLiveDesc() {
        return mLiveDesc;
    }

    @Override
    public String getLiveScreenShot() {
        return mLiveScreenShot;
    }

    @Override
    public boolean startVideoOnly(boolean needkeep, boolean switchLine, boolean mIsMute) {
        if (mMultiLiveInfo != null) {
            mAlertHelperId = System.currentTimeMillis();
            ServiceCenter2.getService(ILiveStatusModule.class).registerAlertHelper(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILiveStatusModule.class).createAlertHelper(0, mAlertHelperId, AlertHelperType.FLOATING_LIVE, null, null, mAlertHelperStatusListener);
            setupMultiLivePlayer(mIsMute);
            return startKeepVideo(needkeep, switchLine, mIsMute);
        }
        return false;
    }

    /**
     * Does nothing without a context or container. Switching back to live happens only while VOD
     * is playing and no living activity runs, and is followed by rebuilding the view and a
     * refresh. Otherwise VOD starts at the event's URL, position and mode.
     */
    public void switchPlayer(LiveVodSwitchEvent event) {
        KLog.info(TAG, "switchPlayer " + event.isLive);
        if (getContext() == null || mPlayerContainer == null) {
            return;
        }
        if (event.isLive) {
            if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying() && !isLivingActivityRunning()) {
                ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(getContext(), mPlayerContainer, event.mode);
                initPlayerView();
                clickRefresh();
            }
        } else {
            ServiceCenter2.getService(IHYPlayerComponent.class).switchToLiveVod(getContext(), mPlayerContainer, event.url, event.pos, event.mode);
        }
    }

    /**
     * Without a network it only shows a toast. Otherwise it shows voice-only or loading, then
     * restarts the cached stream muted, or re-enters the main channel when nothing is cached.
     */
    public void clickRefresh() {
        KLog.info(TAG, "enter clickRefresh");
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.c30);
            KLog.info(TAG, "network unavailable");
            return;
        } else {
            if (ChannelConfigHelper.isOnlyVoice()) {
                showOnlyVoice();
            } else {
                showLoading(false);
            }
        }
        if (mMultiLiveInfo != null) {
            startVideoOnly(false, false, true);
        } else {
            FloatingVideoMgr.getInstance().reEnterChannel();
        }
    }

    @Override
    public void switchVoice(boolean isClickClose) {
        if (!isShown()) {
            KLog.info(TAG, "switchVoice, floating is not show");
            return;
        }

        if (mNoVoiceMode) {
            KLog.info(TAG, "switchVoice, floating is in noVoiceMode");
            return;
        }

        boolean isMute = !mFloatingVoiceClose.isSelected();
        KLog.info(TAG, "close click and voice: " + isMute);

        if (isClickClose) {
            isClickedMuteBtnBefore = isMute;
        }

        mFloatingVoiceClose.setSelected(isMute);
        doMute(isMute, isClickClose);

        if (isClickClose) {
            Map<String, String> map = new HashMap<String, String>();
            MapUtils.put(map, "fixstate", isNeedKeep() ? "1" : "0");
            MapUtils.put(map,"action", isMute ? "close" : "open");
            MapUtils.put(map, "uid", getPresenterUid());
            RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("usr/click/silence/minilive", refInfo, map);
        }
    }

    /**
     * Unmuting from a click sets the list cover mute flag. The mute itself goes to the
     * per-presenter player when cached, and to the main controller otherwise.
     */
    public final void doMute(boolean isMute, boolean isClock) {
        if (!isMute && isClock) {
            //恢复声音按钮被点击，去掉无声模式标识
            FloatingVideoHelper.setListCoverNodeMute(true);
        }

        if (mMultiLiveInfo != null) {
            KLog.info(TAG, "doMute, videoPlaying: " + ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().isVideoPlaying(mMultiLiveInfo.getPresenterUid()) + ", mute: " + isMute);
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(mMultiLiveInfo.getPresenterUid(), isMute);
        } else {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(isMute);
        }
    }

    @Override
    public void switchBarrage(boolean isOpen) {
        mIsGLFloatingBarrageOpen = isOpen;
        if (mGLFloatingBarrage != null) {
            mGLFloatingBarrage.openOrNot(isOpen);
        }
    }

    @Override
    public void setWaterMark(boolean show) {
        // The barrage opens only when a watermark is shown, the room is a game room and the
        // barrage model is non-zero; applyAlertState passes true only in the background.
        switchBarrage(show && mLiveRoomType == LiveRoomType.GAME_ROOM && BarrageConfig.getBarrageModel() != 0);
        super.setWaterMark(show);
    }


    @Override
    public boolean isMute() {
        return mFloatingVoiceClose != null && mFloatingVoiceClose.isSelected();
    }

    /**
     * Keep starts reset voice unless in no-voice mode. The alert is stored and the base UI
     * refreshed, and connectLiveState picks the overlay before playback starts. Fixed mode then
     * starts the cached stream unmuted-capable (argument true); otherwise the main stream starts.
     */
    public final void applyAlertState(AlertId alertId, boolean isShowAndPlay, boolean needkeep) {
        if (needkeep && !mNoVoiceMode) {
            resetVoice();
        }

        mAlertId = alertId;
        mFloatingSliderToClose.setVisibility(View.GONE);
        setWaterMark(!BaseApp.isForeGround());
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
        mFloatingBg.setVisibility(View.VISIBLE);
        updateBackground();
        if (mLiveRoomType == LiveRoomType.GAME_ROOM || mLiveRoomType == LiveRoomType.IMMERSE_ROOM) {
            mFloatingFullScreen.setVisibility(View.VISIBLE);
        } else {
            mFloatingFullScreen.setVisibility(View.GONE);
        }

        connectLiveState(needkeep);

        if (mFixed) {
            startKeepVideo(needkeep, false, true);
        } else {
            startVideoState(isShowAndPlay, needkeep);
        }

        // The window is asked to update after the overlay and stream may have changed its content.
        iFloatingVideoCallback.updateWindow();

        // The pay listener is added on every apply; stopVideo removes it.
        ServiceCenter2.getService(IPayLiveModule.class).addPayLiveListener(mOnPayLiveListener);


        ServiceCenter2.getService(IWatchTogetherVipModule.class).bindPlayState(this, new ViewBinder<FloatingLayout, IWatchTogetherVipModule.VipPlayState>() {
            @Override
            public boolean bindView(FloatingLayout view, IWatchTogetherVipModule.VipPlayState playState) {
                // VIP state changes may arrive off the UI thread, so the handling is posted to the
                // main thread and ignored if the window is hidden. Stopped states stop TV casting
                // and raise the watch-together status; any other state hides the wall.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if(!isShown()) {
                            return;
                        }
                        switch (playState) {
                            case STATE_STOP_NOT_LOGIN:
                            case STATE_STOP_NO_PRIVILEGE:
                                KLog.info(TAG, "show WatchTogetherLiveFloatingView");
                                stopTvPlaying();
                                ServiceCenter2.getService(ILiveStatusModule.class).setWatchTogetherLive(0L, null);
                                break;
                            default:
                                KLog.info(TAG, "hide WatchTogetherLiveFloatingView");
                                if (mWatchTogetherLiveFloatingView != null) {
                                    mWatchTogetherLiveFloatingView.setVisibility(GONE);
                                }
                                break;
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * Stops TV casting before raising the pay status, so the pay wall does not appear while the
     * stream is cast.
     */
    public Runnable mShowNeedPayAlert = () -> {
        //先停止TV投屏播放
        stopTvPlaying();
        ServiceCenter2.getService(ILiveStatusModule.class).setPayLive(0, null);
    };

    /**
     * Acts only while the window is shown and posts to the main thread.
     */
    public IPayLiveModule.OnPayLiveListener mOnPayLiveListener = () -> {
        if (isShown()) {
            BaseApp.runOnMainThread(this.mShowNeedPayAlert);
        }
    };

    /**
     * Both flags must be true before the fixed UI appears. Whichever success callback arrives
     * second triggers showFixedUi; registerPayListeners resets both.
     */
    public boolean enterPayLiveSuccess = false;
    public boolean getPrivilege = false;

    /**
     * Hides the fixed toggle until both the pay-room entry and the privilege request succeed. For
     * example, entry succeeds first, sees getPrivilege false and returns; the privilege success
     * then finds enterPayLiveSuccess true and posts showFixedUi. A room-id mismatch skips the UI
     * but still sets its flag.
     */
    public final void registerPayListeners(LiveRoomType liveRoomType, boolean firstStart) {
        mForceLayout.setVisibility(GONE);
        enterPayLiveSuccess = false;
        getPrivilege = false;
        ServiceCenter2.getService(IPayLiveModule.class).addEnterPayLiveRoomListener(new IPayLiveModule.OnEnterPayLiveRoomListener() {
            @Override
            public void onSuccess(long roomId) {
                KLog.info(TAG, "EnterPayLiveRoom success");
                enterPayLiveSuccess = true;
                if (isLivingActivityRunning() && isShown() && mMultiLiveInfo != null
                        && mMultiLiveInfo.getPresenterUid() != roomId) {
                    KLog.info(TAG, "current liveRoom != cache liveRoom");
                    return;
                }
                if (!getPrivilege) {
                    KLog.info(TAG, "GetPrivilege is false");
                    return;
                }
                BaseApp.runOnMainThread(() -> showFixedUi(liveRoomType, firstStart));
            }

            @Override
            public void onError() {
            }
        });

        ServiceCenter2.getService(IWatchTogetherVipModule.class).addGetPrivilegeListener(new IWatchTogetherVipModule.OnGetPrivilegeListener() {
            @Override
            public void onSuccess(long roomId) {
                KLog.info(TAG, "GetPrivilege success");
                getPrivilege = true;
                if (isLivingActivityRunning() && isShown() && mMultiLiveInfo != null
                        && mMultiLiveInfo.getPresenterUid() != roomId) {
                    KLog.info(TAG, "current liveRoom != cache liveRoom");
                    return;
                }
                if (!enterPayLiveSuccess) {
                    KLog.info(TAG, "EnterPayLive is false");
                    return;
                }
                BaseApp.runOnMainThread(() -> showFixedUi(liveRoomType, firstStart));
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * When force floating is disabled, the toggle is hidden and fixed mode cleared. When the room
     * does not need fixing or the video style is OB, it is only hidden and fixed is kept. FM rooms
     * hide it and clear fixed. Every other room shows it. Any exception is logged so a live-info
     * failure never breaks startVideo.
     */
    public final void showFixedUi(LiveRoomType liveRoomType, boolean isShowAnimation) {
        try {
            KLog.info(TAG, "showFixedUI ： " + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotNeedFixed());
            if (!isForceFloatingEnabled()) {
                mForceLayout.setVisibility(View.GONE);
                mFixed = false;
            } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotNeedFixed() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getVideoStyle().isOb()) {
                mForceLayout.setVisibility(View.GONE);
            } else {
                if (liveRoomType == LiveRoomType.FM_ROOM) {
                    mForceLayout.setVisibility(View.GONE);
                    mFixed = false;
                } else {
                    mForceLayout.setVisibility(View.VISIBLE);
                }
            }

            mForceView.setSelected(mFixed);

            startFixedTipAnimation(isShowAnimation);

        } catch (Exception e) {
            KLog.error(TAG, "showFixedUI exception: " + e.getMessage());
        }
    }

    @Override
    public void reloadFixed() {
        if (!isForceFloatingEnabled()) {
            showFixedUi(mLiveRoomType, false);
        }
    }

    /**
     * Acts only while this view is visible, so hidden windows keep their paused frame state.
     */
    public void releasePauseFrameView() {
        KLog.info(TAG, "createPauseFrameView");
        if (getVisibility() == View.VISIBLE) {
            setPauseFrameViewVisibility(View.GONE);
        }
    }

    /**
     * Shows the same overlay set as showPausedState: the paused frame and replay button over the
     * video.
     */
    public void createPauseFrameView() {
        KLog.info(TAG, "createPauseFrameView");
        setPauseFrameViewVisibility(View.VISIBLE);
        mPrompt.setVisibility(GONE);
        if (mPayView != null) {
            mPayView.setVisibility(GONE);
        }
        if (mWatchTogetherLiveFloatingView != null) {
            mWatchTogetherLiveFloatingView.setVisibility(GONE);
        }
        if (mCopyRightLimitStatusView != null) {
            mCopyRightLimitStatusView.setVisibility(GONE);
        }
        if (!mLastMute) {
            mFloatingVoiceClose.setVisibility(VISIBLE);
        }
        mFloatingBg.setVisibility(GONE);
        mLoading.setVisibility(GONE);
    }

    /**
     * Fixed mode builds the per-presenter player with a frame reset. Otherwise the main player
     * reports play mode 2 in the foreground or 1 in the background, creates its view with scale
     * mode 2 for SJ_ROOM or 0 otherwise, and detaches when voice-only or paused.
     */
    public final void initPlayerView() {
        int liveScaleMode = 0;
        if (mFixed) {
            setupMultiLivePlayer(true);
        } else {
            if (mLiveRoomType == LiveRoomType.SJ_ROOM) {
                liveScaleMode = 2;
            }
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().sdkPlayModeReport(BaseApp.isForeGround() ? 2 : 1);
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().createVideoView(getContext(), mPlayerContainer);
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().switchScaleMode(liveScaleMode);
            detachPlayerIfNeeded();
        }
    }

    public final void setupMultiLivePlayer(boolean needResetFrame) {
        int liveScaleMode = 0;
        if (mLiveRoomType == LiveRoomType.SJ_ROOM) {
            liveScaleMode = 2;
        }

        // On first use the cache is built from the room's current notices, and the presenter name,
        // description and screenshot are copied with it. A null result aborts the setup.
        if (mMultiLiveInfo == null) {
            ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
            mMultiLiveInfo = MultiStreamInfoHelper.createMultiStreamInfo(liveInfo.getTNotice(), liveInfo.getTStreamSettingNotice());
            mPresenterName = liveInfo.getPresenterName();
            mLiveDesc = liveInfo.getLiveDesc();
            mLiveScreenShot = liveInfo.getScreenShot();
        }

        if (mMultiLiveInfo == null) {
            KLog.error(TAG, "GetLiveInfo == null!!!");
            return;
        }

        KLog.info(TAG, "LiveInfo cache: " + mMultiLiveInfo.getPresenterUid());
        KLog.info(TAG, "FloatingLayout: " + this);
        //如果直播间与悬浮窗播放的是同一个主播，需要在直播间停止拉流
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == getPid() && needResetFrame) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(false);
            //如果在直播间播放的是点播，需要停止点播播放，所以释放SDK
            if (ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying()) {
                ServiceCenter2.getService(IHYPlayerComponent.class).resetPlayer();
            } else {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
            }
            detachPlayerIfNeeded();
        }
        // The main player's view (id 0) is destroyed before the per-presenter player takes the
        // container. Without a reset, the new player starts muted.
        if (needResetFrame) {
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().destroyVideoView(0, mPlayerContainer);
        }
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().createPlayer(mMultiLiveInfo.getPresenterUid(), false, 0, false);
        if (!needResetFrame) {
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().setMute(mMultiLiveInfo.getPresenterUid(), true);
        }
        // The helper for this presenter is registered and created with the shared listener. The
        // per-presenter player's state changes are forwarded to the main live player's listener.
        ServiceCenter2.getService(ILiveStatusModule.class).registerAlertHelper(mMultiLiveInfo.getPresenterUid());
        ServiceCenter2.getService(ILiveStatusModule.class).createAlertHelper(mMultiLiveInfo.getPresenterUid(), mAlertHelperId, AlertHelperType.FLOATING_LIVE, null, null, mAlertHelperStatusListener);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().createVideoPlayer(mMultiLiveInfo.getPresenterUid(), getContext(), mPlayerContainer, 0);
        ILivePlayerStateChangedListener listener = ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().getListener();

        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().addLivePlayerStateChangedListener(mMultiLiveInfo.getPresenterUid(), listener);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().switchScaleMode(mMultiLiveInfo.getPresenterUid(), liveScaleMode);
    }

    public final void detachPlayerIfNeeded() {
        // Voice-only or paused media detaches the video player so no frame renders under those
        // overlays.
        if (VoiceHelper.getInstance().isOnlyVoicePlayOpen() || ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()) {
            KLog.info(TAG, "removeAndBackupPlayerContainer");
            ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().detachVideoPlayer();
        }
    }

    /**
     * Until live info arrives, the room is treated as live. Not live: the stop tip shows.
     * Immediate: the stream is started, or resumed, or the overlays cleared. Otherwise the layout
     * is hidden and media stops.
     */
    public final void startVideoState(boolean immediate, boolean isAuto) {
        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        boolean isLiving = liveInfo.isLiveInfoArrived() ? liveInfo.isBeginLiving() : true;
        KLog.info(TAG, "onStartVideo isLiving = %b", isLiving);
        //未开播状态
        if (!isLiving) {
            showMainLayout();
            showLiveStop();
        } else if (immediate) {
            showMainLayout();
            // 拉流前先进入频道
            if (!(ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() || isAuto)) {
                LivingSession.getInstance().joinChannelBasic(false, false);
            } else if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia() && !isAuto) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMedia();
            } else if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().isVideoPlaying()) {
                //长按列表打开时不在这里拉流
                if (FloatingVideoMgr.getInstance().getFromType() != FromType.LONG_CLICK_FROM_LIST) {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                }
            } else {
                hideAll(); //只用于展示画面
            }

        } else {
            mlayout.setVisibility(GONE);
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        }

        // Any cached per-presenter stream is fully torn down and the cache cleared, so non-fixed
        // mode always falls back to the main player.
        if (mMultiLiveInfo != null) {
            stopVideoOnly(false);
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule(mMultiLiveInfo.getPresenterUid()).quit(true);
            ServiceCenter2.getService(ILiveStatusModule.class).unRegisterAlertHelper(mMultiLiveInfo.getPresenterUid());
            ServiceCenter2.getService(ILiveStatusModule.class).destroyAlertHelper(mMultiLiveInfo.getPresenterUid(), mAlertHelperId, AlertHelperType.FLOATING_LIVE);
            ServiceCenter2.getService(ILiveComponent.class).removeMultiLineModule(mMultiLiveInfo.getPresenterUid());

            cancelPlayTimer();
            mMultiLiveInfo = null;
            mPresenterName = null;
            mLiveDesc = null;
            mLiveScreenShot = null;
        }
    }

    public final void showMainLayout() {
        // A failure to show the layout is logged and swallowed so startup continues.
        try {
            mlayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            KLog.error(TAG, "mlayout.setVisibility(View.VISIBLE) error!!!");
        }
    }

    @Override
    public void showFloatingHideTip() {
        // Mirrors showScaleTip: when the preference check returns true, the slider hint is saved,
        // shown, and hidden after 3000 ms.
        if (FloatingPreferences.isShownFloatingSliderToCloseTip()) {
            FloatingPreferences.saveShownFloatingSliderToCloseTip();
            mFloatingSliderToClose.setVisibility(VISIBLE);
            BaseApp.runOnMainThreadDelayed(() -> {
                if (mFloatingSliderToClose != null) {
                    mFloatingSliderToClose.setVisibility(GONE);
                }
            }, 3000);
        } else {
            mFloatingSliderToClose.setVisibility(GONE);
        }
    }

    @Override
    public void showFloatingBackgroundIfNeed() {
        if (mFloatingBg != null) {
            mFloatingBg.setVisibility(VISIBLE);
        } else {
            KLog.info(TAG, "mBackGroud is null");
        }
    }

    @Override
    public void showVoiceButton(boolean show) {
        if (mFloatingVoiceClose != null) {
            if (show) {
                mFloatingVoiceClose.setVisibility(VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the button's space so the layout does not
                // shift.
                mFloatingVoiceClose.setVisibility(INVISIBLE);
            }
        }
    }

    public final void handleOpenPicture() {
        // Taps within 3000 ms of the last channel join are ignored. For example, a join at uptime
        // 10,000 ms and a tap at 12,500 ms gives 2,500 < 3,000, so the tap is ignored. Otherwise
        // voice-only ends, loading shows, and the player is attached again and media restarted.
        if (SystemClock.uptimeMillis() - ServiceCenter2.getService(ILiveRoomModule.class).getLastJoinChannelTime() < TimeUnit.SECONDS.toMillis(3)) {
            KLog.info(TAG, " Floating onOpenPicture returnLivingRoom less than 1 second, return");
            return;
        }

        KLog.info(TAG, "mAlertOnlyVoice onclick, setOnlyVoiceOpen false");
        ServiceCenter2.getService(IVoiceModule.class).onClosedVoicePlay();
        hideOnlyVoice();
        showLoading(true);
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().attachVideoPlayer(0);
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
    }

    public final void closeByUser() {
        KLog.info(TAG, "enter onClick, quit");

        Map<String, String> map = new HashMap<String, String>();
        MapUtils.put(map, "type", "1");
        MapUtils.put(map, "uid", getPresenterUid());
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/close", refInfo, map);
        // The channel is left only when getNeedLeaveChannel allows it and no ad plays. That call
        // also clears fixed mode when a stream is cached. The voice button is enabled again for
        // the next window.
        closeFloatingWindow(getNeedLeaveChannel() && !AdPlayerHelper.INSTANCE.isAdPlaying());
        mFloatingVoiceClose.setEnabled(true); //重新启用声音按钮
    }
    public final void stopTvPlaying() {
        ITVPlayingModule tvPlayingModule = ServiceCenter2.getService(ITVPlayingModule.class);
        // Casting is closed only when TV play is active with a valid status.
        if(tvPlayingModule.isTVPlaying() && tvPlayingModule.getCurrentTVStatus() != TVStatus.INVALID) {
            KLog.info(TAG, "[ui] stop tv playing previously");
            ServiceCenter2.getService(ITVScreenModule.class).closeTVPlaying();
        }
    }

    @Override
    public void resetVoice() {
        super.resetVoice();

        KLog.info(TAG, "resetVoice");
        //重置上次静音状态与点击静音标志
        mLastMute = false;
        isClickedMuteBtnBefore = false;
        mFloatingVoiceClose.setSelected(false);
    }

    /**
     * Both taps are ignored when the window was being dragged, so moving it never scales it or
     * opens the room.
     */
    public class ScaleAndReturnListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!isMove()) {
                FloatingWindowMgr.getInstance().scaleFloatingWindow();
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap returns to the room without full screen and reports the tap with the
            // fixed state and presenter uid.
            if (!isMove()) {
                String liveUid = getPresenterUid();
                //return living room
                returnLivingRoom(false);
                Map<String, String> map = new HashMap<String, String>();
                MapUtils.put(map, "fixstate", isNeedKeep() ? "1" : "0");
                MapUtils.put(map, "liveuid", liveUid);
                MapUtils.put(map, "uid", liveUid);
                MapUtils.put(map, "type", "1");
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/minilive/goin", refInfo, map);
            }
            return super.onSingleTapConfirmed(e);
        }

    }

    public class RefreshTapListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Refreshes only for the clickable refresh prompt and not during a drag, so tips from
            // showTip ignore taps.
            if (!isMove() && mPromptClickable) {
                //点击刷新
                clickRefresh();
                ServiceCenter2.getService(IReportModule.class).event("Click/MiniLive/Refresh");
            }

            return super.onSingleTapConfirmed(e);
        }

    }

    @Override
    public void onLivePlayStatusChanged(boolean isPaused) {
        // Ignored while hidden. It is also ignored in the foreground when the living activity runs
        // and the cached presenter is non-zero and differs from the room's, because that pause
        // belongs to another stream.
        if (!isShown()) {
            KLog.info(TAG, "onLivePlayStatusChanged not isShown , return");
            return;
        }

        long presenterId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long pid = getPid();
        if (BaseApp.isForeGround() && isLivingActivityRunning() && pid != 0 && pid != presenterId) {
            KLog.info(TAG, "onLivePlayStatusChanged isLivingActivityRunning()=%s , foreground=%s , return",
                    isLivingActivityRunning(), BaseApp.isForeGround());
            return;
        }

        KLog.info(TAG, "onLivePlayStatusChanged isPaused=%b", isPaused);
        if (isPaused) {
            createPauseFrameView();
        } else {
            releasePauseFrameView();
        }
    }

    /**
     * With a visible toggle, the first three animated shows only decrement the counter, and the
     * next stores the preference. When the preference check is true, the label shows while the
     * wrapped layout widens to 55 dp in 10 ms; after 3000 ms it shrinks to 20 dp over 500 ms.
     * Otherwise it snaps to 20 dp with no label.
     */
    public final void startFixedTipAnimation(boolean isShowAnimation) {
        KLog.info(TAG, "startFixedTipAnimation needShowAnimation : " + isShowAnimation);
        if (!isShowAnimation) {
            return;
        }
        if (mForceLayout.getVisibility() == GONE) {
            KLog.info(TAG, "startFixedTipAnimation failed: mForceLayout is GONE");
            return;
        }

        if (mFixedTipCount > 0) {
            mFixedTipCount --;
        } else {
            FloatingPreferences.saveFixedFloatingTip();
        }
        KLog.info(TAG, "startFixedTipAnimation isFixedFloatingTip : " + FloatingPreferences.isFixedFloatingTip());


        if (FloatingPreferences.isFixedFloatingTip()) {
            mForceTextView.setVisibility(View.VISIBLE);

            ViewHolder viewHolder = new ViewHolder(mForceLayout);
            ObjectAnimator animator = ObjectAnimator.ofInt(viewHolder, "width", DensityUtil.dip2px(BaseApp.gContext, 55));

            animator.setDuration(10);
            animator.start();

            BaseApp.runOnMainThreadDelayed(() -> {
                mForceTextView.setVisibility(View.INVISIBLE);
                ObjectAnimator secondAnimator = ObjectAnimator.ofInt(viewHolder, "width", DensityUtil.dip2px(BaseApp.gContext, 20));
                secondAnimator.setDuration(500);
                secondAnimator.start();
            }, 3000);
        } else {
            mForceTextView.setVisibility(View.GONE);

            ViewHolder viewHolder = new ViewHolder(mForceLayout);
            ObjectAnimator animator = ObjectAnimator.ofInt(viewHolder, "width", DensityUtil.dip2px(BaseApp.gContext, 20));
            animator.setDuration(10);
            animator.start();
        }

        // Cleared only when the animation guards pass, so a start with the toggle hidden still
        // counts as first.
        mFirstStart = false;
    }

    @Override
    public void onNotificationPlay(IPauseResumeListener pauseResumeListener) {
        //重新获取流
        if (mMultiLiveInfo != null) {
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
            onLivePlayStatusChanged(false);
            startVideoOnly(false, false, true);
            if (pauseResumeListener != null) {
                pauseResumeListener.onResume(FloatingVideoMgr.getInstance().getPid());
            }

        } else {
            applyAlertState(mAlertId, true, false);
        }

        releasePauseFrameView();
    }

    @Override
    public void destroy() {
        KLog.info(TAG, "destroy");
        stopVideo(false);
        LivingSession.getInstance().leaveChannelWithView(true);
        mHandler.removeMessages(MSG_DELAY_STOP);
        mMultiLiveInfo = null;
        mPresenterName = null;
        mLiveDesc = null;
        mLiveScreenShot = null;
        super.destroy();
    }

    @Override
    public void setNoVoiceMode(boolean noVoiceMode, boolean needChangeState) {
        KLog.info(TAG, "setNoVoiceMode, noVoiceMode : %s, changeMute : %s", noVoiceMode, needChangeState);
        mNoVoiceMode = noVoiceMode;

        if (needChangeState) {
            //原先不是无声模式，并且原先不是静音
            if (noVoiceMode && !isMute()) {
                forceSetMute(true);
            } else if (!noVoiceMode && isMute()) {
                //原先是无声模式，后恢复到有声模式，并且是原先是静音
                forceSetMute(false);
            }
        }
    }

}
