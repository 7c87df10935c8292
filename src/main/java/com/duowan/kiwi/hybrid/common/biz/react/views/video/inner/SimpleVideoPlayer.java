/*
 * Hosts a video player inside a React Native view, with a cover image, loading spinner,
 * remaining-time text, pause and mute buttons, and a cellular-data prompt. Player state callbacks
 * pass through the static dispatch helpers into the show*State methods, which switch the cover,
 * spinner and icons; completion also sends an "onEnd" event to JavaScript. Network changes and the
 * first PLAY state run tryAutoPlay or handleCellularPlayback, which read IFreeFlowModule settings
 * to choose between playing, toasting, or pausing behind the prompt. startPlay either plays at
 * once or stores the URL in a view tag that play() reads later. The context must be a
 * ReactContext, and release() ends all use of the player.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.video.inner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.ui.widget.AlertNetworkView;
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.duowan.kiwi.videoplayer.kiwiplayer.KiwiVideoPlayerProxy;
import com.duowan.kiwi.videoplayer.kiwiplayer.OnNetworkChangeListener;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import app.core.AutoPlayHelper;
import app.core.ServiceCenter2;
import app.core.TimeFormat;
import app.core.VodDefinitionInfo;
import app.core.ViewInflater;

/**
 * All setup runs in the constructor through initView, so the view fields, the player and its
 * listeners exist as soon as construction returns.
 */
public class SimpleVideoPlayer extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "SimpleVideoPlayer";
    /**
     * Frame the player's video surface is attached to; play() compares the player's current
     * container with this one to decide whether to attach again.
     */
    public FrameLayout mPlayerContainer = null;
    public SimpleDraweeView mCoverImageView = null;
    public ImageView mProgressBar = null;
    public TextView mTimeTextView = null;
    public ImageView mPauseController = null;
    public ImageView mMuteController = null;
    /**
     * Set to null by release(), after which play, attach, isPlaying and startPlay fall back to
     * their null branches.
     */
    public KiwiVideoPlayerProxy mPlayer = null;
    public LinearLayout mControlContainer = null;
    /**
     * Media size in bytes, turned into MB by updateTrafficHint; while it is 0 every product is 0,
     * so the hint always shows the limit_time_free text.
     */
    public float mMediaFlowSize = 0;
    public View mNetworkPromptContainer;
    public AlertNetworkView mAlertNetworkView;
    /**
     * Static, so one flag is shared by every instance; keepPlayOn4G sets it to false once the user
     * chooses to keep playing on cellular.
     */
    public static boolean sNeedShowToast = true; // 是否需要显示Toast

    /**
     * Event name read by the anonymous VideoEvent in notifyEndEvent; the JavaScript side receives
     * completion under this name.
     */
    public static final String EVENT_NAME_ON_END = "onEnd";

    public SimpleVideoPlayer(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Does nothing after release() or before the player exists.
     */
    public void play() {
        if(null == mPlayer){
            return;
        }
        // A URL cached by startPlay when autoplay was refused takes priority, so the stored source
        // is loaded and played; with no cached URL the player just resumes its current source.
        if(getTag(R.id.video_url) instanceof String){
            mPlayer.updateSourceAndPlayNow(new VodDefinitionInfo((String)getTag(R.id.video_url)));
        }else{
            mPlayer.play();
        }
        // Attaching after starting makes sure the video surface lands in this view even when
        // startPlay skipped attach, for example because autoplay was not allowed.
        if(mPlayer.getContainer() == null || mPlayer.getContainer() != mPlayerContainer){
            ReactLog.info(TAG, "attach when play");
            attach();
        }
    }

    /**
     * Safe to call repeatedly; it only hands mPlayerContainer to the player when one exists.
     */
    public void attach() {
        if(null != mPlayer){
            mPlayer.attachToContainer(mPlayerContainer);
        }
    }

    public KiwiVideoPlayerProxy getPlayer(){
        return mPlayer;
    }

    /**
     * The URI is set on the drawee directly and also loaded through ImageLoader, whose listener
     * only logs the failure and completion callbacks; a null mCoverImageView skips both.
     */
    public void setPlayerCover(String uri){
        if (mCoverImageView != null) {
            mCoverImageView.setImageURI(uri);
            ImageLoader.getInstance().displayImage(uri, mCoverImageView, new IImageLoaderStrategy.ImageLoadListener() {
                @Override
                public void onLoadingStarted(String uri, WeakReference<View> view, boolean isGif) {
                }

                @Override
                public void onLoadingFailed(String uri, WeakReference<View> view, Throwable e, boolean isGif) {
                    KLog.error(TAG, "onLoadingFailed for uri:%s", uri);
                }

                @Override
                public void onLoadingComplete(String uri, WeakReference<View> view, boolean isGif) {
                    KLog.error(TAG, "onLoadingComplete for uri:%s", uri);
                }

                @Override
                public void onLoadingCancelled(String uri, WeakReference<View> view) {
                }
            });
        }
    }

    /**
     * Set as the whole view's click listener while paused (see updatePauseIcon), so tapping
     * anywhere calls the player's own play() rather than this class's play(), and the tagged URL
     * is not reloaded.
     */
    public final OnClickListener mPlayListener = new OnClickListener() {
        public void onClick(View view) {
            if(dispatchGetPlayer(SimpleVideoPlayer.this) != null){
                dispatchGetPlayer(SimpleVideoPlayer.this).play();
            }
        }
    };

    /**
     * Maps player states to the show*State methods through the static dispatch helpers; PLAY also
     * runs checkNewPlayerTip so the network prompt and autoplay rules are checked once real
     * playback begins, and unlisted states are ignored.
     */
    public final IVideoPlayer.IPlayStateChangeListener mPlayStateChangeListener = new IVideoPlayer.IPlayStateChangeListener() {
        @Override
        public void notifyPlayStateChange(final IVideoPlayerConstance.PlayerStatus playerStatus, int ext) {
            ReactLog.debug(TAG, "notifyPlayStateChange=%s,ext=%d", playerStatus, ext);

            switch (playerStatus) {
            case BUFFERING_PLAY:
                dispatchBuffering(SimpleVideoPlayer.this);
                break;

            case PLAY:
                dispatchPlaying(SimpleVideoPlayer.this);
                checkNewPlayerTip();
                break;

            case BUFFERING_PAUSE:
                dispatchError(SimpleVideoPlayer.this);
                break;

            case ERROR_IDLE:
                dispatchError(SimpleVideoPlayer.this);
                break;

            case PAUSE:
                dispatchPause(SimpleVideoPlayer.this);
                break;

            case COMPLETED:
                dispatchComplete(SimpleVideoPlayer.this);
                break;

            default:

                break;
            }
        }
    };

    /**
     * Order matters: the cover and play icon are restored before JavaScript is told about the end,
     * so the view already looks stopped when the event arrives.
     */
    public final void showCompleteState() {
        KLog.info(TAG, "onComplete");
        showCover();
        updatePauseIcon(true); //显示播放按钮
        notifyEndEvent();
    }

    public final void notifyEndEvent() {
        // Cast fails if the view was built with a plain Context, so this view must be created from
        // React Native code.
        ReactContext context = (ReactContext) getContext();
        context.getNativeModule(UIManagerModule.class).getEventDispatcher()
                .dispatchEvent(new VideoEvent(getId()){
                    @Override
                    public String getEventName() {
                        return EVENT_NAME_ON_END;
                    }
                });
    }

    /**
     * Unlike the pause state, the cover returns, so the last video frame is hidden behind the
     * poster image.
     */
    public final void showErrorState() {
        KLog.info(TAG, "onError");
        showCover();
        hideProgressBar();
        updatePauseIcon(true); //显示播放按钮
    }

    /**
     * The cover stays hidden, so the paused frame remains visible.
     */
    public final void showPauseState() {
        KLog.info(TAG, "onPause");
        hideProgressBar();
        updatePauseIcon(true); //显示播放按钮
    }

    public final void showBufferingState() {
        KLog.info(TAG, "onBuffering");
        showProgressBar();
    }

    /**
     * updatePauseIcon(false) also clears the whole-view click listener, so taps on the video do
     * nothing while it plays.
     */
    public final void showPlayingState() {
        KLog.info(TAG, "onPlaying");
        hideCover();
        hideProgressBar();
        updatePauseIcon(false); //显示暂停按钮
    }

    /**
     * The config builder enables auto play; the player is created once per view, in initView.
     */
    public final void createPlayer(Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "preparePlayer:%s", context);
        }

        IPlayerConfig.PlayerConfigBuilder builder = new IPlayerConfig.PlayerConfigBuilder();
        builder.setAutoPlay(true); // guess: the config has no enabled flag; auto play is the nearest
        IPlayerConfig.PlayerConfig config = builder.build();
        mPlayer = new KiwiVideoPlayerProxy(context, config);
        mPlayer.ignoreNetCheck();
    }

    /**
     * Unregisters the three listeners that removePlayerListeners registered; release() calls this
     * first so no state, progress or network callback reaches the view while the player is torn
     * down.
     */
    public final void addPlayerListeners() {
        if (mPlayer != null) {
            mPlayer.removePlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.removeOnProgressChangeListener(mVideoProgressChangeListener);
            mPlayer.removeOnNetworkChangeListener(mOnNetworkChangeListener);
        }
    }

    public final void showCover() {
        if (null != mCoverImageView) {
            mCoverImageView.setVisibility(VISIBLE);
        }
    }

    public final void showProgressBar() {
        if (mProgressBar != null){
            mProgressBar.setVisibility(VISIBLE);
        }
    }

    /**
     * 根据当前的网络情况测试是否可以自动播放视频
     * @param networkChanged 当前是否是由于网络变化调用tryAutoPlay
     */
    public void tryAutoPlay(boolean networkChanged) {
        // Nothing happens without a network. On Wi-Fi the player is started only for a network
        // change, and only when allow4GAutoPlay is off and it is not already playing; for example
        // a switch to Wi-Fi with the setting off and the player idle calls play().
        if (NetworkUtils.isNetworkAvailable()) {
            if (NetworkUtils.isWifiActive()) {
                if (networkChanged) {
                    if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                        KLog.info(TAG, "allow4GAutoPlay");
                    } else if (!isPlaying())
                        play();
                }
            } else {
                // On cellular no play() is called here: an open flow package only shows a toast,
                // an invalid SIM provider shows the flow-play hint when 4G autoplay or 2G/3G
                // consent is set, and any other provider gets a provider toast plus the first
                // free-card dialog.
                int simCardProvider = ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider();
                if (ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
                    ToastUtil.showToastResId(ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ? R.string.auto_play_tips_with_allow4GAutoPlay : R.string.auto_play_tips_default);
                } else if (simCardProvider == FreeSimCardProvider.INVALID.value()) {
                    if (ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()) {
                        KLog.info(TAG, "allow4GAutoPlay");
                        AutoPlayHelper.showFlowPlay();
                    } else if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()) {
                        KLog.info(TAG, "is2G3GAgreeVideoPlayer");
                        AutoPlayHelper.showFlowPlay();
                        return;
                    }
                } else {
                    if (simCardProvider == FreeSimCardProvider.TX_PROVIDER.value()) {
                        ToastUtil.showToastResId(R.string.auto_play_tips_with_free_sim_card_tx);
                    } else if (simCardProvider == FreeSimCardProvider.AL_PROVIDER.value()) {
                        ToastUtil.showToastResId(R.string.auto_play_tips_with_free_sim_card_al);
                    }
                    showFirstFreeAlert();
                }
            }
        }
    }

    /**
     * Shows the free-card dialog only when the free-flow module wants it and it is not already on
     * screen, so repeated calls do not stack dialogs.
     */
    public void showFirstFreeAlert() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).shouldShowFirstFreeAlert()) {
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isFirstFreeCardDialogShowing()) {
                ServiceCenter2.getService(ISPringBoardHelper.class).showFreeCardDialog();
            }
        }
    }
    /**
     * Displays the remaining span total - time, and the fraction left feeds the traffic hint; for
     * time 30 and total 120 the fraction is 1 - 0.25 = 0.75. The total > 0 guard avoids dividing
     * by zero before the duration is known.
     */
    public final IVideoPlayer.IVideoProgressChangeListener mVideoProgressChangeListener = new IVideoPlayer.IVideoProgressChangeListener() {
        @Override
        public void onProgressChange(long time, long total, double percent) {
            dispatchProgressText(SimpleVideoPlayer.this, TimeFormat.formatDuration(total - time));
            if (total > 0) {
                updateTrafficHint(1 - (float) time / total);
            }
        }
    };

    /**
     * Example: percentage 0.75 with mMediaFlowSize 8388608 gives 0.75 * 8388608 / 1024 / 1024 =
     * 6.0 MB, passed to formatTraffic and then followed by the MB resource string.
     */
    public void updateTrafficHint(float percentage) {
        double leftUseTraffic = percentage * mMediaFlowSize / 1024 / 1024; // MB
        String leftUseTrafficStr = (leftUseTraffic == 0) ?
                BaseApp.gContext.getString(R.string.limit_time_free) :
                formatTraffic(leftUseTraffic) + BaseApp.gContext.getString(R.string.version_show_update_msg_mb);
        mAlertNetworkView.setContinueText(leftUseTrafficStr);
    }

    /**
     * The "0.00" pattern always gives two decimals, so 6.0 becomes "6.00" and 1.234 becomes
     * "1.23".
     */
    public final String formatTraffic(double traffic) {
        DecimalFormat formater = new DecimalFormat("0.00");
        return formater.format(traffic) + BaseApp.gContext.getString(R.string.Text_Game_assistant_flow_unit);
    }

    /**
     * The selected state means sound on, the opposite of isMuted, and the mute button's click
     * handler relies on this when toggling.
     */
    public final void updateMuteIcon(boolean isMuted) {
        if (null != mMuteController) {
            mMuteController.setSelected(!isMuted);
            mMuteController.setImageResource(isMuted ? R.drawable.sound_controller_mute : R.drawable.sound_controller);
        }
    }

    /**
     * Besides the icon, this switches the tap-anywhere behaviour: paused views start playback on
     * any tap, playing views ignore taps.
     */
    public final void updatePauseIcon(boolean isPaused) {
        if (mPauseController != null) {
            mPauseController.setSelected(!isPaused);
            mPauseController.setImageResource(isPaused ? R.drawable.play_controller : R.drawable.pause_controller);
        }

        if (isPaused) {
            setOnClickListener(mPlayListener);
        } else {
            setOnClickListener(null);
        }
    }

    public final void hideCover() {
        if (null != mCoverImageView) {
            mCoverImageView.setVisibility(INVISIBLE);
        }
    }

    public final void hideProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(INVISIBLE);
    }

    /**
     * Order matters: the player must exist before initControls mutes it and before listeners are
     * registered, and the network prompt views are looked up last because the prompt methods read
     * mNetworkPromptContainer.
     */
    public final void initView(Context context) {
        View playerLayout = ViewInflater.inflate(context, R.layout.video_view, this);
        mPlayerContainer = (FrameLayout)playerLayout.findViewById(R.id.video_view);
        mControlContainer=(LinearLayout)playerLayout.findViewById(R.id.video_controller);
        mCoverImageView = (SimpleDraweeView) playerLayout.findViewById(R.id.video_cover);
        mProgressBar = (ImageView)playerLayout.findViewById(R.id.video_loading);
        mTimeTextView = (TextView) playerLayout.findViewById(R.id.video_time);
        mPauseController = (ImageView)playerLayout.findViewById(R.id.pause);
        mMuteController = (ImageView)playerLayout.findViewById(R.id.sound);

        Drawable loadingDrawable = context.getResources().getDrawable(R.drawable.video_loading);
        // The loading image spins on its own, one full turn per 1000 ms by Fresco's
        // AutoRotateDrawable interval.
        mProgressBar.setImageDrawable(new AutoRotateDrawable(loadingDrawable, 1000));

        createPlayer(context);
        initControls();

        removePlayerListeners(); // 启动后初始化化时只先添加入口层聚合的监听器
        initAlertNetworkView();
    }

    /**
     * Continue clicks resume playback through keepPlayOn4G, and a checked box also turns on 4G
     * autoplay so later videos do not stop at the prompt; promote clicks only report an event.
     */
    public final void initAlertNetworkView() {
        mNetworkPromptContainer = findViewById(R.id.network_prompt);
        mAlertNetworkView = (AlertNetworkView)mNetworkPromptContainer.findViewById(R.id.content);
        mAlertNetworkView.setOnClickAlertNetworkListener(new AlertNetworkView.OnClickAlertNetworkListener() {
            @Override
            public void onPromoteClick() {
                ServiceCenter2.getService(IReportModule.class).event("Click/VideoPage/4GTips/Free4G");
            }

            @Override
            public void onContinueClick(boolean isChecked) {
                keepPlayOn4G();
                if (isChecked) {
                    ServiceCenter2.getService(IFreeFlowModule.class).switchAllow4GAutoPlay(true);
                }
            }
        });
    }

    // 标记是否已经处理过流量提示
    public boolean mNewPlayerHasTip = false;

    /**
     * Runs on each PLAY state. A visible prompt is always handled and hidden; otherwise the check
     * runs once, while actually playing, because the flag is set before tryAutoPlay and nothing in
     * this class resets it.
     */
    public void checkNewPlayerTip(){
        if(isNetworkPromptShowing()){
            tryAutoPlay(false);
            hideNetworkPrompt();
            mNewPlayerHasTip = true;
        }else if(!mNewPlayerHasTip && isPlaying()){
            mNewPlayerHasTip = true;
            tryAutoPlay(false);
        }
    }

    /**
     * Registered by removePlayerListeners. Losing the network or moving to Wi-Fi hides the
     * cellular prompt, since its choice no longer applies; moving to 2G/3G re-checks whether it is
     * needed.
     */
    public final OnNetworkChangeListener mOnNetworkChangeListener = new OnNetworkChangeListener(){

        @Override
        public void onChangeToNoNetwork() {
            ToastUtil.showToastResId(R.string.no_network_toast_tips);
            hideNetworkPrompt();
        }

        @Override
        public void onChangeToWifi() {
            tryAutoPlay(true);
            hideNetworkPrompt();
        }

        @Override
        public void onChangeTo2G3G() {
            KLog.info(TAG, "onChangeTo2G3G");
            handleCellularPlayback();
        }
    };

    /**
     * 处理走蜂窝播放状态
     */
    public final void handleCellularPlayback(){
        // When the prompt is needed the player is paused first so no cellular data is spent while
        // it is shown; otherwise autoplay rules run and any visible prompt is hidden.
        if(shouldShowCellularPrompt()){
            if(null != mPlayer && mPlayer.isPlaying()){
                mPlayer.pause(false);
            }
            showNetworkPrompt();
        }else{
            tryAutoPlay(false);
            hideNetworkPrompt();
        }
    }

    /**
     * The prompt is hidden with GONE, so only VISIBLE counts as showing.
     */
    public final boolean isNetworkPromptShowing(){
        return mNetworkPromptContainer.getVisibility() == View.VISIBLE;
    }

    public final void showNetworkPrompt(){
        mNetworkPromptContainer.setVisibility(View.VISIBLE);
    }

    public final void hideNetworkPrompt(){
        mNetworkPromptContainer.setVisibility(View.GONE);
    }

    /**
     * 根据免流量的策略是否显示流量提示文案
     */
    public final boolean shouldShowCellularPrompt(){
      // All five must hold: 2G/3G active, the module reports playing on 2G/3G without consent, no
      // free SIM or an open flow package, no prior 2G/3G consent, and 4G autoplay off.
      return NetworkUtils.is2GOr3GActive()
              && ServiceCenter2.getService(IFreeFlowModule.class).isVideoPlayerUnder2G3GButNotAgree()
                    && (!ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard() || ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage())
                    && !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer()
                    && !ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay();

    }

    public final boolean isAutoPlayAllowed() {
        // True with a network and any of Wi-Fi, a free SIM card, 4G autoplay allowed, or earlier
        // 2G/3G consent; startPlay uses this to choose between playing now and caching the URL.
        return NetworkUtils.isNetworkAvailable()
                && (NetworkUtils.isWifiActive() || ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard()
                        || ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay()
                        || ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer());
    }

    /**
     * Returns false once release() has cleared the player.
     */
    public final boolean isPlaying() {
        if (mPlayer == null) {
            return false;
        }

        return mPlayer.isPlaying();
    }

    /**
     * The pause button's selected state means playing; each click flips it, updatePauseIcon sets
     * the same value again, and the new state chooses play() or pause(false).
     */
    public final void initControls() {
        mPauseController.setSelected(false);  //初始时是暂停状态，所以需要设置为false
        mPauseController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
                dispatchPauseControl(SimpleVideoPlayer.this, !view.isSelected());

                if (dispatchGetPlayer(SimpleVideoPlayer.this) != null) {
                    if (view.isSelected())
                        dispatchGetPlayer(SimpleVideoPlayer.this).play();
                    else
                        dispatchGetPlayer(SimpleVideoPlayer.this).pause(false);
                }
            }
        });

        // Initially the whole view starts playback on tap, matching the paused start.
        setOnClickListener(mPlayListener);

        // The icon and the player are both set muted so the button's selected state, false here,
        // agrees with the sound at startup.
        updateMuteIcon(true); //默认是静音
        if (mPlayer != null) mPlayer.mute(true);  //默认是静音
        mMuteController.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                view.setSelected(!view.isSelected());
                dispatchMuteControl(SimpleVideoPlayer.this, !view.isSelected());
                if (dispatchGetPlayer(SimpleVideoPlayer.this) != null)
                    dispatchGetPlayer(SimpleVideoPlayer.this).mute(!view.isSelected());
            }
        });
    }

    /**
     * These static helpers forward from listeners and callbacks to the instance method of the
     * given view, without any checks of their own.
     */
    public static void dispatchMuteControl(SimpleVideoPlayer simpleVideoPlayer, boolean mute) {
        simpleVideoPlayer.updateMuteIcon(mute);
    }

    public static void dispatchPauseControl(SimpleVideoPlayer simpleVideoPlayer, boolean pause) {
        simpleVideoPlayer.updatePauseIcon(pause);
    }

    public static KiwiVideoPlayerProxy dispatchGetPlayer(SimpleVideoPlayer simpleVideoPlayer) {
        return simpleVideoPlayer.getPlayer();
    }
    public static void dispatchError(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.showErrorState();
    }

    public static void dispatchCellularCheck(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.handleCellularPlayback();
    }

    public static void dispatchPlaying(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.showPlayingState();
    }

    public static void dispatchBuffering(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.showBufferingState();
    }

    public static void dispatchPause(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.showPauseState();
    }

    public static void dispatchComplete(SimpleVideoPlayer simpleVideoPlayer) {
        simpleVideoPlayer.showCompleteState();
    }

    public static void dispatchKeepPlay(SimpleVideoPlayer simpleVideoPlayer){
        simpleVideoPlayer.keepPlayOn4G();
    }

    public static void dispatchHideNetworkPrompt(SimpleVideoPlayer simpleVideoPlayer){
        simpleVideoPlayer.hideNetworkPrompt();
    }

    public static void dispatchProgressText(SimpleVideoPlayer simpleVideoPlayer, String timeString) {
        simpleVideoPlayer.setTimeText(timeString);
    }

    /**
     * Consent is stored in the free-flow module before playback, so later checks of
     * is2G3GAgreeVideoPlayer and shouldShowCellularPrompt see it. A paused player resumes in
     * place; otherwise play() starts or reloads the tagged URL. The report event is sent even when
     * the player is null.
     */
    public final void keepPlayOn4G(){
        sNeedShowToast = false;
        if(null != mPlayer){
            ServiceCenter2.getService(IFreeFlowModule.class).agree2G3GVideoPlayer();
            if(mPlayer.isPause()){
                mPlayer.resume();
            }else{
                play();
            }

            if (ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeVideoPlayer() && NetworkUtils.is2GOr3GActive()) {
                if (ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
                    ToastUtil.showToastResId(ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ? R.string.auto_play_tips_with_allow4GAutoPlay : R.string.auto_play_tips_default);
                } else {
                    ToastUtil.showToastResId(R.string.auto_play_tips_without_default_card);
                }
            }
        }

        ServiceCenter2.getService(IReportModule.class).event("Click/FocusedVideo/4GTips/KeepPlay");
    }

    public final void setTimeText(String timeText) {
        if (null != mTimeTextView) {
            mTimeTextView.setText(timeText);
        }
    }

    /**
     * Only the autoplay branch starts playback; an empty URI still updates the source but skips
     * attach.
     */
    public void startPlay(String uri) {
        if (null == mPlayer) {
            ReactLog.error(TAG, "startPlay failed when mPlayer is null");
            return;
        }

        if (isAutoPlayAllowed()) {
            mPlayer.updateSourceAndPlayNow(new VodDefinitionInfo(uri));
            if(!TextUtils.isEmpty(uri)) {
                attach();
            }
        } else {
            // 缓存播放地址，当页面或者网络变化是自动播放
            setTag(R.id.video_url, uri);
            hideProgressBar();
            if(shouldShowCellularPrompt()) {
                if(!TextUtils.isEmpty(uri)) {
                    attach();
                }
                handleCellularPlayback();
            }
        }
    }

    @Override
    public void onClick(View v) {}

    /**
     * Only hiding is supported: passing false leaves the controls as they are.
     */
    public void hideControl(boolean hide) {
        ReactLog.info(TAG, "hideControl=%b", hide);
        if(hide){
            mControlContainer.setBackground(null);
            mTimeTextView.setVisibility(INVISIBLE);
            mPauseController.setVisibility(INVISIBLE);
            mMuteController.setVisibility(INVISIBLE);
        }
    }
    /**
     * 视频的事件基类
     */
    public static abstract class VideoEvent extends Event<VideoEvent> {
        /**
         * The view id becomes the event's view tag, which dispatch uses to route the event to the
         * matching JavaScript component.
         */
        public VideoEvent(int viewId) {
            super(viewId);
        }

        @Override
        public void dispatch(RCTEventEmitter rctEventEmitter){
            // Subclasses supply the name; parameters default to an empty map unless getEventParams
            // is overridden.
            rctEventEmitter.receiveEvent(getViewTag(), getEventName(), getEventParams());
        }

        public WritableMap getEventParams(){ return Arguments.createMap(); }
    }

    /**
     * Listeners are unregistered before the player is released and destroyed; clearing mPlayer
     * makes later calls take their null branches.
     */
    public void release() {
        addPlayerListeners();

        if (mPlayer != null) {
            mPlayer.release();
            mPlayer.destroy();
            mPlayer = null;
        }
    }

    @Override
    public void requestLayout() {
        // The extra pass is posted so it runs after the current frame's work, letting child views
        // that changed size get measured and placed even when no layout pass reaches this view
        // from its parent.
        super.requestLayout();
        post(mLayoutTask);
    }

    /**
     * Measures at the current width and height exactly and lays out at the current bounds, so the
     * view keeps its size and only its children are rearranged.
     */
    public final Runnable mLayoutTask = new Runnable() {
        public void run() {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    };

    /**
     * Same cast as in notifyEndEvent; it fails if the view was not created with a ReactContext.
     */
    public ReactContext getReactContext(){
        return (ReactContext) getContext();
    }

    /**
     * Registers the state, progress and network listeners on the player; addPlayerListeners undoes
     * this, and nothing happens if the player is null.
     */
    public final void removePlayerListeners() {
        if (mPlayer != null) {
            mPlayer.setPlayStateChangeListener(mPlayStateChangeListener);
            mPlayer.setOnProgressChangeListener(mVideoProgressChangeListener);
            mPlayer.setOnNetworkChangeListener(mOnNetworkChangeListener);
        }
    }
}
