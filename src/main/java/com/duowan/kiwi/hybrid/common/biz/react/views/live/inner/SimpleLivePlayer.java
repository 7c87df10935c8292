/*
 * Hosts a live stream inside a React Native view, made of a video player proxy drawn into an inner
 * container, a cover image shown whenever video is not visible, and a native prompt for metered
 * mobile networks. Callers pass the stream line to startPlay, which stores it as a view tag so
 * playCurrent can later rebuild the player and replay it. Every play path releases the old player
 * first and creates a fresh one with its listeners attached. Player state callbacks swap cover and
 * video and send onEnd to JavaScript on error, while network callbacks pause on 2G/3G without
 * consent, show the flow tip, or restart playback with free-flow hints. Events reach JavaScript
 * through the UI manager's dispatcher under this view's id, and an event-bus subscription can
 * release the player when a mini video is about to show.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.live.inner;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.R;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.hybrid.base.react.HYRNPostEventToNativeEvent;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.ui.widget.AlertNetworkView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.util.VideoNetworkTool;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.NativeGestureUtil;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.core.AutoPlayHelper;
import app.core.ListSizeConfig;
import app.core.MapUtils;
import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.VodDefinitionInfo;
import app.core.ViewInflater;

/**
 * Implements the network tool listener so connection changes drive pausing, the flow tip and
 * replay, and the pointer-events interface so React Native touch targeting can skip this view.
 */
public class SimpleLivePlayer extends FrameLayout
        implements View.OnClickListener, ReactPointerEventsView, OnLivePlayerEventListener, VideoNetworkTool.NetworkToolListener {


    public static final String TAG = "SimpleLivePlayer";
    public FrameLayout mPlayerContainer = null;
    public SimpleDraweeView mCoverImageView = null;

    /**
     * Replaced on every play path: release destroys and nulls it, and restartPlayer builds a new
     * one, so code outside those two must null-check it.
     */
    public KiwiVideoPlayerProxy mPlayer = null;
    public ReadableMap mData;
    /**
     * Opened on click only when the scene is liveroomRecommend.
     */
    public String mHyactionUrl = null;
    public String mScene = null;

    /**
     * Set by release and cleared by restartPlayer; initPlayer reads it to decide whether a rebuild
     * is needed.
     */
    public boolean mIsReleased = false;
    /**
     * When true, play does nothing and canMiniPlay fails while the floating video window shows,
     * and the mini-video bus notification releases the player.
     */
    public boolean mDisableMiniPlay = false;
    /**
     * When false, showFlowTip still notifies JavaScript but leaves the native prompt hidden.
     */
    public boolean mShowFlowTipInNative = true;
    public View mNetworkPromptContainer;
    public AlertNetworkView mAlertNetworkView;
    public VideoNetworkTool mVideoNetworkTool;


    /**
     * Starts muted; createPlayer applies the value to each new player, so the state survives
     * rebuilds.
     */
    public boolean mMute = true;
    /**
     * Static, so one value is shared by every instance; keepPlayingAndAgree clears it once the
     * user agrees to play on mobile data.
     */
    public static boolean sNeedShowToast = true;

    public SimpleLivePlayer(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Order matters: the network tool must exist before restartPlayer, because addListeners
     * registers it, and the layout must be inflated before initNetworkPrompt looks up the prompt
     * views. Registering on the event bus last makes postEventToJs start receiving payloads.
     */
    public final void initView(Context context) {
        View root = ViewInflater.inflate(context, R.layout.view_live_player_simple, this);
        mPlayerContainer = root.findViewById(R.id.player_container);
        mCoverImageView = root.findViewById(R.id.iv_cover);
        mVideoNetworkTool = new VideoNetworkTool(getContext());
        mVideoNetworkTool.setListener(this);
        initHooks();
        restartPlayer(context);
        initNetworkPrompt();
        ArkUtils.register(this);
    }

    public final void initNetworkPrompt() {
        mNetworkPromptContainer = findViewById(R.id.alert_network_container);
        // A clickable container consumes taps on the prompt, so they don't reach the player or
        // cover beneath it.
        mNetworkPromptContainer.setClickable(true);
        mAlertNetworkView = mNetworkPromptContainer.findViewById(R.id.alert_network_view);
        mAlertNetworkView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
            @Override
            public void onPromoteClick() {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
            }

            @Override
            public void onContinueClick(boolean isFreeFlow) {
                // Continue hides the tip, records consent and replays; for a free-flow user it
                // also switches on 4G autoplay.
                hideFlowTipAndPrompt();
                keepPlayingAndAgree();
                if (isFreeFlow) {
                    ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                }
            }
        });
    }

    public final void initHooks() {
    }

    /**
     * Requires a non-null mPlayer; the stored style lets adjustScreenStyle skip sending a style
     * the player already has.
     */
    public final void setScreenStyle(int screenStyle) {
        ReactLog.debug(TAG, "updateVideoDisplayScreenStyle:" + screenStyle);
        mScreenStyle = screenStyle;
        mPlayer.updateVideoDisplayScreenStyle(screenStyle);
    }
    

    public void setDisableMiniPlay(boolean disableMiniPlay) {
        mDisableMiniPlay = disableMiniPlay;
    }


    public void setShowFlowTipInNative(boolean showInNative) {
        mShowFlowTipInNative = showInNative;
    }

    //======================= Player Creation related


    public final void createPlayer(Context context) {
        ReactLog.debug(TAG, "preparePlayer:%s", context);
        final IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        // Stream mode is set for live playback; the decode type comes from the list size config as
        // shown.
        builder.setStreamMode(true);
        builder.setDecodeType(ListSizeConfig.getLargeSpanCount());
        final IPlayerConfig.PlayerConfig playerConfig = builder.build();
        mPlayer = new KiwiVideoPlayerProxy(context, playerConfig);
        // The player skips its own network check; this view gates playback itself through
        // canMiniPlay and the 2G/3G checks.
        mPlayer.ignoreNetCheck();
        if (mPlayer != null) {
            mPlayer.ignoreNetCheck();
            // Reapplies the remembered mute state so a rebuilt player matches the last mute call.
            mPlayer.mute(mMute);
        }
    }

    /**
     * Always starts from a fresh player, even when the same line is already playing. A null line
     * returns after the rebuild without storing anything, so the previous tag stays.
     */
    public void startPlay(VodDefinitionInfo lineInfo) {
        Context context = getContext();
        release();
        if (context != null) {
            restartPlayer(context);
        }
        if (mPlayer == null || lineInfo == null) {
            ReactLog.error(TAG, "startPlay failed when mPlayer is null");
            return;
        }

        // Plays at once on Wi-Fi, a free SIM card or earlier consent, unless mini play is disabled
        // while a floating window shows. Otherwise the line is only stored; on 2G/3G without
        // consent the player is attached, kept paused and the flow tip shown, and a later continue
        // or network change replays the stored line.
        if (canMiniPlay()) {
            mPlayer.updateSourceAndPlayNow(lineInfo);
            if (!TextUtils.isEmpty(lineInfo.getPlayUrl())) {
                // An empty play URL leaves the player detached from the container.
                attachToContainer();
            }
            setTag(R.id.live_player_tag, lineInfo);
        } else {
            setTag(R.id.live_player_tag, lineInfo);
            if (isUnder2G3GDisagree()) {
                if (!TextUtils.isEmpty(lineInfo.getPlayUrl())) {
                    attachToContainer();
                }
                handle2G3GState();
            }
        }
    }

    public void play() {
        // Skips playback when mini play is disabled and the floating window is visible; otherwise
        // replays the stored line.
        if (mDisableMiniPlay && ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing()) {
            return;
        }
        playCurrent();
    }

    public final void playCurrent() {
        KLog.info(TAG, "play player: %s, index:%s, isrelease:%s", mPlayer, ReactHelper.safelyParseString(mData, "index", "-1"), mIsReleased);
        // release always sets mIsReleased, so the check below always rebuilds the player; each
        // call therefore restarts the stream from a new player instead of resuming the old one.
        release();
        if (mIsReleased) {
            restartPlayer(getContext());
        }
        if (mPlayer != null) {
            // The tag stored by startPlay is the only stream source here; without it a player is
            // created but nothing plays.
            if (getTag(R.id.live_player_tag) instanceof VodDefinitionInfo) {
                mPlayer.updateSourceAndPlayNow((VodDefinitionInfo) getTag(R.id.live_player_tag));
            } else {
                KLog.error(TAG, "play player url is null");
            }
        }
        // Attaches only when the new player is not already inside mPlayerContainer.
        if (mPlayer.getContainer() == null || mPlayer.getContainer() != mPlayerContainer) {
            ReactLog.info(TAG, "attach when play");
            attachToContainer();
        }
    }

    public final void attachToContainer() {
        if (mPlayer != null) {
            mPlayer.attachToContainer(mPlayerContainer);
        }
    }


    /**
     * Listeners are removed before the player is destroyed, since removeListeners acts only while
     * mPlayer is set. The network tool is unregistered at the same time, so network changes go
     * unheard until restartPlayer registers it again. The cover is made visible in place of the
     * video.
     */
    public void release() {
        mIsReleased = true;
        removeListeners();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer.destroy();
            mPlayer = null;
        }
        showCover();
        KLog.info(TAG, "release player:" + mPlayer + ", index:" + ReactHelper.safelyParseString(mData, "index", "-1"));
    }


    /**
     * createPlayer comes first because addListeners does nothing without a player; addListeners
     * also registers the network tool again.
     */
    public final void restartPlayer(Context context) {
        createPlayer(context);
        addListeners();
        mIsReleased = false;
    }

    /**
     * Rebuilds only after a release, so calling it on a live player, or on a view without a
     * context, has no effect.
     */
    public void initPlayer() {
        // This rebuilds the player through restartPlayer, which adds listeners and clears
        // mIsReleased.
        if (getContext() != null && mIsReleased) {
            restartPlayer(getContext());
        }
    }

    /**
     * Each call pairs with removeListeners in release; with no player nothing is registered,
     * network tool included.
     */
    public final void addListeners() {
        if (mPlayer != null) {
            mPlayer.setPlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.addVideoSizeChangeListener(mOnVideoSizeChangedListener);
            if (mVideoNetworkTool != null) {
                mVideoNetworkTool.register();
            }
        }
    }


    public final void removeListeners() {
        if (mPlayer != null) {
            mPlayer.removePlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.removeVideoSizeChangeListener(mOnVideoSizeChangedListener);
            if (mVideoNetworkTool != null) {
                mVideoNetworkTool.unregister();
            }
        }
    }

    /**
     * Maps player states to the view: PLAY shows video over the cover, COMPLETED and PAUSE bring
     * the cover back, BUFFERING_PAUSE and ERROR_IDLE also tell JavaScript the stream ended, and
     * BUFFERING_PLAY is only logged.
     */
    public final IVideoPlayer.IPlayStateChangeListener mPlayStateChangeListener = new IVideoPlayer.IPlayStateChangeListener() {
        @Override
        public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerstatus, int ext) {
            ReactLog.debug(TAG, "notifyPlayStateChange=%s,ext=%d, index=%s", playerstatus, ext, ReactHelper.safelyParseString(mData, "index", "-1"));
            switch (playerstatus) {
                case PLAY:
                    handlePlaying();
                    break;
                case COMPLETED:
                case PAUSE:
                    handlePause();
                    break;
                case BUFFERING_PAUSE:
                case ERROR_IDLE:
                    handlePlayError();
                    break;
                case BUFFERING_PLAY:
                    logBuffering();
                    break;
                default:
                    break;
            }
        }


    };

    /**
     * Same visual result as a pause, plus an onEnd event sent to JavaScript for this view.
     */
    public final void handlePlayError() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onError index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        }
        ReactLog.info(TAG, "onError");
        hideVideo();
        showCover();
        dispatchEndEvent();
    }

    public final void handlePause() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onError index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        }
        ReactLog.info(TAG, "onPause");
        // The video is hidden before the cover shows, so the last frame is not left visible over
        // the image.
        hideVideo();
        showCover();
    }

    public final void handlePlaying() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onError");
        }
        ReactLog.info(TAG, "onPlaying");
        // The cover is hidden first and the video faded in, so the stream replaces the still
        // image.
        hideCover();
        showVideo();
    }


    public final void logBuffering() {
        ReactLog.info(TAG, "onBuffering");
    }

    /**
     * Last style sent to the player; it starts at 0, so the first size report with both dimensions
     * set always sends a style.
     */
    public int mScreenStyle;
    public final IVideoPlayer.IVideoSizeChangeListener mOnVideoSizeChangedListener = new IVideoPlayer.IVideoSizeChangeListener() {
        @Override
        public void onVideoSizeChanged(int videoWidth, int videoHeight) {
            // Each size report from the player re-evaluates the aspect ratio against the current
            // style.
            adjustScreenStyle();
        }
    };

    public void mute(boolean mute) {
        // The requested state is remembered even while no player exists, so the next player
        // created takes it.
        mMute = mute;
        if (mPlayer != null) {
            mPlayer.mute(mute);
        }
    }

    public KiwiVideoPlayerProxy getPlayer() {
        return mPlayer;
    }

    //=======================network related
    public final Runnable mLayoutTask = new Runnable() {
        @Override
        public void run() {
            // Measures with the current width and height as exact sizes and lays out at the
            // current bounds, so children get laid out even when no parent layout pass follows a
            // requestLayout.
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // A handled touch is reported to React Native as a native gesture, which cancels the
            // matching gesture on the JavaScript side.
            if (super.dispatchTouchEvent(ev)) {
                NativeGestureUtil.notifyNativeGestureStarted(this, ev);
                return true;
            }
        } catch (IllegalArgumentException e) {
            // the touch is treated as not handled
        }
        return false;
    }

    @Override
    public PointerEvents getPointerEvents() {
        // NONE keeps React Native from choosing this view or its children as touch targets; native
        // dispatch above still runs.
        return PointerEvents.NONE;
    }


    @Override
    public void requestLayout() {
        super.requestLayout();
        // Each request also queues mLayoutTask on the view's message queue, so a manual measure
        // and layout follow after the current work.
        post(mLayoutTask);
    }

    @Override
    public void onClick(View v) {
        // Reacts only to clicks on this view or on the cover image.
        if (v == this || v == mCoverImageView) {
            if (!TextUtils.isEmpty(mHyactionUrl) && isRecommendScene()) {
                // Jumps to the action URL only in the liveroomRecommend scene and only when one
                // was set.
                ServiceCenter2.getService(ISpringBoard.class).iStart(getContext(), mHyactionUrl);
            }
            // The report takes presenter, room and game ids from the current live room when one is
            // known, and card fields from mData; missing card keys are sent as empty strings.
            if ("liveroomRecommend".equals(mScene) && mData != null) {
                ILiveTicket ILiveTicket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                HashMap<String, String> props = new HashMap<>();
                if (ILiveTicket != null) {
                    MapUtils.put(props, "uid", String.valueOf(ILiveTicket.getPresenterUid()));
                    MapUtils.put(props, "roomid", String.valueOf(ILiveTicket.getRoomid()));
                    MapUtils.put(props, "gid", String.valueOf(ILiveTicket.getGameId()));
                }
                MapUtils.put(props, "postion", ReactHelper.safelyParseString(mData, "index", ""));
                MapUtils.put(props, "content", "直播");
                MapUtils.put(props, "reason", ReactHelper.safelyParseString(mData, "reason", ""));
                MapUtils.put(props, "id", ReactHelper.safelyParseString(mData, "uid", ""));
                MapUtils.put(props, "autoview", ReactHelper.safelyParseString(mData, "autoview", ""));
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/card/live_relative", props);
            }
        }
    }

    public final boolean isRecommendScene() {
        return mScene != null && mScene.equals("liveroomRecommend");
    }


    @Override
    public void onChangeTo2G3G() {
        KLog.info(TAG, "onChangeTo2G3G");
        // Network callbacks share handle2G3GState with startPlay, so switching to mobile data
        // follows the same consent rules.
        handle2G3GState();
    }

    @Override
    public void onChangeToWifi() {
        // Coming from another network, playback restarts and any flow tip is removed.
        checkFreeFlowAndPlay(true);
        hideFlowTipAndPrompt();
    }

    public final void handle2G3GState() {
        // On 2G/3G without consent a playing stream is paused and the tip shown; otherwise
        // playback is restarted with the free-flow hints and the tip hidden.
        if (isUnder2G3GDisagree()) {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.pause(false);
            }
            showFlowTip();
        } else {
            checkFreeFlowAndPlay(false);
            hideFlowTipAndPrompt();
        }
    }

    @Override
    public void onChangeToNoNetwork() {
        // Only shows a toast and hides the tip; the player is left untouched.
        ToastUtil.showToastResId(R.string.base_network_disconnected_error);
        hideFlowTipAndPrompt();
    }

    public final boolean canMiniPlay() {
        // Example: Wi-Fi on, mini play disabled and floating window showing gives false; the same
        // with the floating window closed gives true. With no network the result is false whatever
        // else holds.
        return NetworkUtils.isNetworkAvailable() && (NetworkUtils.isWifiActive() ||
                ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() ||
                ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) &&
                (!mDisableMiniPlay || !ServiceCenter2.getService(IFloatingVideoModule.class).isFloatingShowing());
    }

    public final boolean isUnder2G3GDisagree() {
        // All four must hold: 2G/3G active, the flow module reporting the disagree state, no free
        // SIM card and no earlier live-room consent. A free SIM card alone therefore never leads
        // to the tip.
        return NetworkUtils.is2GOr3GActive() && ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree() && !ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() && !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom();
    }

    //=======================cover & video related

    public final void showCover() {
        KLog.info(TAG, "===cover showCover index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        if (mCoverImageView != null) {
            mCoverImageView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideCover() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "===cover hideCover index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        }
        if (mCoverImageView != null) {
            mCoverImageView.setVisibility(View.GONE);
        }
    }

    public final void showVideo() {
        KLog.info(TAG, "=== showVideo index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        // Fades the video in over 500 ms, but only from a non-opaque state, so repeated PLAY
        // callbacks don't restart the animation.
        if (mPlayerContainer != null && mPlayerContainer.getAlpha() != 1.f) {
            ViewCompat.animate(mPlayerContainer).alpha(1.f).setDuration(500).start();
        }
    }

    public final void hideVideo() {
        KLog.info(TAG, "=== hideVideo index: %s", ReactHelper.safelyParseString(mData, "index", "-1"));
        if (mPlayerContainer != null && mPlayerContainer.getAlpha() != 0.f) {
            // Hiding is immediate, unlike the fade-in; the player stays attached and is only made
            // transparent.
            mPlayerContainer.setAlpha(0.f);
        }
    }

    //========================flow tip related
    public final void showFlowTip() {
        // JavaScript is notified whichever way the flag is set; the native prompt appears only
        // when mShowFlowTipInNative is true.
        onShouldShowFlowTip();
        if (mShowFlowTipInNative) mNetworkPromptContainer.setVisibility(View.VISIBLE);

    }

    public final void hideFlowTipAndPrompt() {
        onShouldHideFlowTip();
        // The native prompt is hidden even when it was never shown natively, and JavaScript is
        // told to hide its tip too.
        mNetworkPromptContainer.setVisibility(View.GONE);
    }

    /**
     * Same steps as the native prompt's continue button; the flag decides whether 4G autoplay is
     * switched on.
     */
    public void onClickContinuePlay(boolean is2G3G) {
        hideFlowTipAndPrompt();
        keepPlayingAndAgree();
        if (is2G3G) {
            ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
        }
    }

    /**
     * Consent is recorded before playCurrent, so the rebuilt stream is no longer blocked on mobile
     * data. The toast appears only when consent now holds and 2G/3G is active: with a flow package
     * it names 4G autoplay or free-data watching, otherwise the generic flow-watching tip.
     */
    public final void keepPlayingAndAgree() {
        sNeedShowToast = false;
        ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GLiveRoom();
        playCurrent();
        if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom() && NetworkUtils.is2GOr3GActive()) {
            ToastUtil.showToastResId(
                    ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage() ?
                            ((ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) ?
                                    R.string.flow_free_4g_autoplay_live_tips_new :
                                    R.string.flow_free_data_watch_live_tips_new) :
                            R.string.base_flow_watch_tips);
        }
        ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/4GTips/KeepPlay");
    }

    /**
     * Does nothing without a network. Otherwise restarts playback and then, on mobile data, gives
     * one kind of hint: a package toast, a provider toast plus the first free-card dialog, or the
     * flow-play notice for users allowed autoplay or already consenting. On Wi-Fi only a log line
     * can follow.
     */
    public void checkFreeFlowAndPlay(boolean isFromWifi) {
        if (NetworkUtils.isNetworkAvailable()) {
            playCurrent();

            if (!NetworkUtils.isWifiActive()) {
                int freeProviderValue = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
                // 是否是免流包月开通了免流
                if (ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
                    // 开通了 3G/4G 免流，是否被允许自动播放
                    if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                        ToastUtil.showToastResId(R.string.flow_free_4g_autoplay_live_tips_new);
                    } else {
                        ToastUtil.showToastResId(R.string.flow_free_data_watch_live_tips_new);
                    }
                } else {
                    // 非包月的免流卡用户，输出提示
                    if (freeProviderValue != FreeSimCardProvider.INVALID.value()) {
                        // A provider other than these two still gets the first free-card dialog
                        // but no toast.
                        if (freeProviderValue == FreeSimCardProvider.TX_PROVIDER.value()) {
                            ToastUtil.showToastResId(R.string.flow_free_data_watch_new);
                        }
                        if (freeProviderValue == FreeSimCardProvider.AL_PROVIDER.value()) {
                            ToastUtil.showToastResId(R.string.flow_free_data_watch_ali_flow_operation_new);
                        }
                        showFirstFreeAlert();
                    } else {
                        // 非免流卡用户
                        if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                            KLog.info(TAG, "allow4GAutoPlay");
                            AutoPlayHelper.showFlowPlay();
                        } else if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                            KLog.info(TAG, "is2G3GAgreeVideoPlayer");
                            AutoPlayHelper.showFlowPlay();
                        }
                    }
                }
            } else {
                // 是否是从 2G/3G 切换过来 且开通了 4G 免流用户
                if (isFromWifi && ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                    KLog.info(TAG, "allow4GAutoPlay");
                }
            }
        }
    }

    public void showFirstFreeAlert() {
        // The flow module decides whether the dialog is due, and one already showing stops a
        // second from opening.
        if (ServiceCenter2.getService(IFreeFlowModule.class).shouldShowFirstFreeAlert()) {
            ISPringBoardHelper iSPringBoardHelper = ServiceCenter2.getService(ISPringBoardHelper.class);
            if (iSPringBoardHelper.isFirstFreeCardDialogShowing())
                return;
            iSPringBoardHelper.showFreeCardDialog();
        }
    }

    //========================data handle
    public void setData(ReadableMap data) {
        // mData feeds the log indexes and click reports; a null map is stored but keeps the
        // previous scene.
        mData = data;
        if (data != null) {
            mScene = ReactHelper.safelyParseString(data, "scene", null);
        }
    }

    public void setActionUrl(String hyactionUrl) {
        mHyactionUrl = hyactionUrl;
    }


    public void setPlayerCover(String cover) {
        if (mCoverImageView != null) {
            // The URI is set on the view directly and then loaded again through ImageLoader, whose
            // listener only logs the outcome.
            mCoverImageView.setImageURI(cover);
            ImageLoader.getInstance().displayImage(cover, mCoverImageView, new IImageLoaderStrategy.ImageLoadListener() {
                @Override
                public void onLoadingStarted(String uri, WeakReference<View> viewWeakReference, boolean fromPreload) {
                }

                @Override
                public void onLoadingFailed(String uri, WeakReference<View> viewWeakReference, Throwable exception, boolean fromPreload) {
                    ReactLog.error(TAG, "onLoadingFailed for uri:%s", uri);
                }

                @Override
                public void onLoadingComplete(String uri, WeakReference<View> viewWeakReference, boolean fromPreload) {
                    ReactLog.error(TAG, "onLoadingComplete for uri:%s", uri);
                }

                @Override
                public void onLoadingCancelled(String uri, WeakReference<View> viewWeakReference) {
                }
            });
        }
    }

    public void setScene(String scene) {
        mScene = scene;
    }


    public ReactContext getReactContext() {
        // The cast assumes the view was created with a ReactContext, as each event method here
        // does too.
        return (ReactContext) getContext();
    }

    public void onShouldShowFlowTip() {
        ((ReactContext) getContext())
                .getNativeModule(UIManagerModule.class)
                .getEventDispatcher()
                .dispatchEvent(new LiveEvent(getId()) {
                    @Override
                    public String getEventName() {
                        return "onShouldShowFlowTip";
                    }
                });
    }

    public void onShouldHideFlowTip() {
        ((ReactContext) getContext())
                .getNativeModule(UIManagerModule.class)
                .getEventDispatcher()
                .dispatchEvent(new LiveEvent(getId()) {
                    @Override
                    public String getEventName() {
                        return "onShouldHideFlowTip";
                    }
                });
    }
    public final void dispatchEndEvent() {
        EventDispatcher mEventDispatcher;
        // Without a UI manager module the onEnd event is dropped rather than sent.
        if (((ReactContext) getContext()).getNativeModule(UIManagerModule.class) != null) {
            mEventDispatcher = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class).getEventDispatcher();
        } else {
            mEventDispatcher = null;
        }
        if (mEventDispatcher != null) {
            mEventDispatcher.dispatchEvent(new LiveEvent(getId()) {
                @Override
                public String getEventName() {
                    return "onEnd";
                }
            });
        }
    }

    /**
     * Subclasses supply only getEventName; the payload is an empty map unless getEventParams is
     * overridden, and the event targets the view tag given to the constructor.
     */
    public abstract static class LiveEvent extends Event<LiveEvent> {
        public LiveEvent(int viewTag) {
            super(viewTag);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter) {
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        public WritableMap getEventParams() {
            return Arguments.createMap();
        }
    }

    /**
     * Runs on the main thread for every bus payload; it acts only when mini play is disabled,
     * releasing the player when a mini video is about to show.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void postEventToJs(HYRNPostEventToNativeEvent.EventPayload payload) {
        if (!mDisableMiniPlay) {
            return;
        }
        if ("kNotificationMiniVideoWillShow".equals(payload.getEventName())) {
            KLog.info(TAG, "kNotificationMiniVideoWillShow");
            release();
        }
    }

    public final void adjustScreenStyle() {
        // Called from the size listener, which can fire after release has cleared mPlayer.
        if (mPlayer == null) {
            return;
        }

        ReactLog.debug(TAG, "releasLandscapePlayView   width = %d, height= %d", mPlayer.getVideoWidth(), mPlayer.getVideoHeight());
        if (mPlayer.getVideoWidth() != 0 && mPlayer.getVideoHeight() != 0) {
            // A ratio under 1.2 picks style 5, else 2: 720x1280 gives 0.5625 and style 5,
            // 1920x1080 gives 1.78 and style 2, and 1200x1000 gives exactly 1.2 and style 2. A
            // zero dimension skips the update entirely.
            if (1.0f * mPlayer.getVideoWidth() / MathUtils2.ensureNonZero(mPlayer.getVideoHeight(), 1) < 1.2) {
                if (mScreenStyle != 5) {
                    setScreenStyle(5);
                }
            } else {
                if (mScreenStyle != 2) {
                    setScreenStyle(2);
                }
            }
        }

    }
}
