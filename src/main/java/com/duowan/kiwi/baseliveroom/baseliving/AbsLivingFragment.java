/*
 * Runs the live-room page's channel lifecycle: on creation and resume it joins the live channel or
 * starts media; on leaving, going to the background or going to another page it chooses between a
 * floating video window, background audio with a notification, leaving at once, or leaving after a
 * configured delay. Activation goes onCreate → enterChannelPage → tryActivateChannelPage →
 * activateChannelPage → reallyActivateChannelPage, which either calls tryJoinChannel or restarts
 * media in the same room. Deactivation goes through tryInactiveChannelPage →
 * inactivateChannelPage, and back presses go through exitChannelPage → leaveChannelPage →
 * realLeaveChannelPage. mIsActivated and mForceQuitChannel are shared by these paths, and
 * mForceQuitChannel survives recreation through the saved state. A floating window starts in two
 * steps: prepareStartFloatingVideo calls preStart and schedules startFloatingVideoIfNecessary,
 * which shows the window only after canFinallyShowFloating passes.
 */
package com.duowan.kiwi.baseliveroom.baseliving;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.GamePlayerLevelBase;
import com.duowan.HUYA.PushGamePlayerUnlockNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.ActivityFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.homewatcher.OnHomePressedListener;
import com.duowan.kiwi.ar.api.IUnityModule;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.base.share.api2.events.IShareEvents;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.baseliveroom.baseliving.linkvideo.ILinkVideoModule;
import com.duowan.kiwi.common.util.UserHomepageAnimManager;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.utils.ScreenObserver;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.helper.AdPlayerHelper;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.multiline.cache.MultiRateDataCache;
import com.duowan.kiwi.live.listener.INetworkChangedListener;
import com.duowan.kiwi.livecommonbiz.api.provider.IHostProvider;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveIcon;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.liveinfo.api.VideoStyle;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveparser.GameLiveIntentParser;
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule;
import com.duowan.kiwi.liveroom.api.IBaseLiving;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.recorder.IRecorderComponent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.BaseLiveStatus;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.utils.MediaStoreObserver;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import app.core.ArExportService;
import app.core.DensityUtil;
import app.core.BackgroundPlayController2;
import app.core.EgamePlayerState;
import app.core.FinishChannelPageEvent;
import app.core.FloatPlayerHelper;
import app.core.FloatingDialogFrequencyController;
import app.core.ForceLeaveChannelFromVideoPlayEvent;
import app.core.GoToImmersePageEvent;
import app.core.LandingPageFloatingEvent;
import app.core.GoToOwnPersonalPageEvent;
import app.core.SpecificPageFloatingEvent;
import app.core.HomeWatcher;
import app.core.LeaveChannelPageEvent;
import app.core.LiveRoomParam;
import app.core.LiveTicketIntents;
import app.core.ReturnLivingRoomEvent;
import app.core.RomUtils2;
import app.core.ServiceCenter2;

public abstract class AbsLivingFragment extends ActivityFragment implements MediaStoreObserver.IScreenShotCallback, ScreenObserver.ScreenStateListener, OnHomePressedListener, IBaseLiving {
    public static final String TAG = "AbsLivingFragment";
    /**
     * 延迟退出频道的关键字
     */
    public static final String DELAY_LEAVE_CHANNEL_CONFIG_KEY = "delay_leave_channel_time";
    //默认延迟1分钟退出频道
    public static final long DELAY_LEAVE_CHANNEL_DEFAULT = TimeUnit.MINUTES.toMillis(1);
    /**
     * Bundle key that onSaveInstanceState uses to store mForceQuitChannel. enterChannelPage reads
     * it back, so a page recreated after a forced quit does not activate from its intent flags.
     */
    public static final String KEY_FORCE_QUITE_CHANNEL = "ForceQuitChannel";
    public static final String KEY_LAST_REQUEST_OUTSIDE_PERMISSION_TIME = "last_request_outside_permission_time";
    /**
     * Config key holding the day, formatted as yyyyMMdd, on which the super game player unlock tip
     * was last sent. onInteractionUpdate compares it with today's string to send the tip at most
     * once per day.
     */
    public static final String SHOW_SUPER_GAME_PLAYER_UNLOCK_NOTICE_DATE = "SHOW_SUPER_GAME_PLAYER_UNLOCK_NOTICE_DATE";
    /**
     * Wall-clock milliseconds of the last screen-off; 0 means the screen has not gone off yet.
     * onScreenOn compares it with the floating delay to decide whether the next floating start
     * should be skipped.
     */
    public long mScreenOffTime = 0;
    /**
     * Set by onGoToOwnPersonalPage and consumed once by onStop, which then resets it and skips the
     * floating-window start for that stop.
     */
    public boolean goToCurrentPresenterPersonalPage;
    /**
     * Time of the last accepted onInteractionUpdate check; events that arrive less than 3000 ms
     * after it are dropped.
     */
    public long lastCheckGamePlayerUnlockTime;
    public ScreenObserver mScreenObserver;
    /**
     * Host contract taken from the fragment arguments by initHostProvider. It stays null when the
     * arguments lack it, so every use in this class checks for null first.
     */
    public IHostProvider mHostProvider;

    public HomeWatcher mHomeWatcher;
    /**
     * Kept in sync with the app foreground state by onAppGround and starts as true.
     * canFinallyShowFloating uses it to refuse a floating window while the app is visible on the
     * live page, and to detect a screen-off in the background.
     */
    public boolean mIsForeGround = true;
    /**
     * Set by onScreenOff and cleared by onScreenOn; canFinallyShowFloating refuses the window when
     * this is set, the live page is on top and the app is in the background.
     */
    public boolean mIsScreenOff;
    /**
     * Set by onScreenOn when the screen comes back within the floating delay.
     * canFinallyShowFloating consumes it: every path through that method except the forced-quit
     * one resets it to false.
     */
    public boolean mIsFloatingNeedSkip;
    /**
     * Set by onHomePressed and cleared by activateChannelPage.
     */
    public boolean mIsHomePressed;
    /**
     * True from activateChannelPage until inactivateChannelPage. tryActivateChannelPage checks it
     * so that activation does not run twice, and onResume re-activates when it is false.
     */
    public boolean mIsActivated;
    /**
     * True between the share-begin and share-end events, and reset on activation. While it is set,
     * needShowFloatingViewOutsideApp and needBackgroundPlay both return false, so leaving the app
     * during a share falls through to the other inactivation branches.
     */
    public boolean mIsStartShare;
    /**
     * Worked out in reallyActivateChannelPage. It is true only when the intent carries
     * is_from_fixed_floating_video and the activation came from outside; when true, media is not
     * restarted there.
     */
    public boolean mFixedFloat;
    //是否已强制退出频道
    public boolean mForceQuitChannel;

    /**
     * Alert helper whose pause, resume and destroy follow onPause, onResume and onDestroyView.
     * Each call checks for null first.
     */
    public BaseLiveStatus mLiveStatus;

    /**
     * Posted by delayLeaveChannel. activateChannelPage and onDestroy remove it, so coming back
     * within the delay keeps the channel. When it runs it force-inactivates the page, which leaves
     * the channel, unless a unity virtual room is running outside the Pitaya environment.
     */
    public Runnable mDelayLeaveChannelRunnable = () -> {
        //非Pitaya环境下，unity虚拟房间正在运行时不退出频道
        if (!AppConstant.getPitaya()
                && ServiceCenter2.getService(IUnityModule.class).isVirtualRoomRunning()) {
            KLog.info(TAG, "isVirtualRoomActivityTop，return!");
            return;
        }
        // Passing true makes inactivation leave the channel even though an earlier soft
        // inactivation has already cleared mIsActivated; tryInactiveChannelPage would skip it
        // otherwise.
        tryInactiveChannelPage(true);
    };

    /**
     * True from onResume until onPause, and true at creation. onForceLeaveChannelFromVideoPlay
     * forces a quit only while this is false, that is, while the page is not in the resumed state.
     */
    public boolean mBetweenOnResumeAndOnPause = true;

    /**
     * Starts the screen on/off observer and the home-key watcher that feed onScreenOn,
     * onScreenOff, onHomePressed and onHomeLongPressed. onDestroyInstance stops both.
     */
    private void onCreateInstance() {
        // register screen on/off listener
        mScreenObserver = new ScreenObserver(getActivity());
        mScreenObserver.startObserving(this);

        // register home key/long click listener
        mHomeWatcher = new HomeWatcher(BaseApp.gContext);
        mHomeWatcher.setOnHomePressedListener(this);
        mHomeWatcher.startWatch();
    }

    /**
     * Dereferences both observers without a null check, so it depends on onCreateInstance having
     * run in onCreate.
     */
    private void onDestroyInstance() {

        mScreenObserver.stopObserving();
        mHomeWatcher.stopWatch();

    }

    /**
     * 当前页是否是从个人信息页拉起的，用来保存fragment生命周期中的状态
     */
    public boolean isFromPersonalPage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Order matters here: the host contract, the session intent and the observers are all in
        // place before enterChannelPage may activate the page and start joining the channel.
        initHostProvider();

        LivingSession.getInstance().setIntent(getIntent());
        onCreateInstance();

        KLog.info(TAG, "enterLivingActivity, isActivated=%b", mIsActivated);

        // Activation runs before super.onCreate, so the event registration in activateChannelPage
        // happens before the base class finishes creating the fragment.
        enterChannelPage(savedInstanceState);
        super.onCreate(savedInstanceState);

        isFromPersonalPage = getIntent().getBooleanExtra("is_from_personal_page_live", false);
        // Creates the listener field lazily. The register call on the next line passes that field
        // directly, so it relies on this call having filled it.
        getNetworkChangeListener();
        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().register(listener);
    }

    /**
     * 从参数中获取宿主提供的IHostProvider
     */
    @CallSuper
    public void initHostProvider() {
        // Only a Serializable that implements IHostProvider, stored under the key "IHostProvider",
        // is accepted. In every other case mHostProvider keeps its current value and an error is
        // logged.
        Bundle arguments = getArguments();

        if (arguments != null) {
            Serializable iHostProvider = arguments.getSerializable("IHostProvider");
            if (iHostProvider instanceof IHostProvider) {
                mHostProvider = (IHostProvider) iHostProvider;
                KLog.info(TAG, "success, find host contract");
            } else {
                KLog.error(TAG, "fail, don't find host contract");
            }
        } else {
            KLog.error(TAG, "fail, don't find host contract, bundle is null");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Nullable
    public INetworkChangedListener listener = null;

    /**
     * Creates the listener once and returns the same instance afterwards, so the register call in
     * onCreate and the unregister call in onDestroy act on one object. The listener calls back
     * into interceptNetwork through the method reference.
     */
    @NonNull
    public INetworkChangedListener getNetworkChangeListener() {
        if (listener == null) {
            // 注意这个listener 的生命周期
            // ,目前仅在此类.onCreate(Bundle savedInstanceState) 和.onDestroy() 使用
            listener = new AbsLivingNetworkChangeListener(this::interceptNetwork);
        }

        return listener;
    }

    /**
     * 网络状态变化时,是否拦截后续处理
     *
     * @return true if the network change has been handled here
     */
    public boolean interceptNetwork() {

        if (ArExportService.arService.isAr() && !ArExportService.arService.canRefreshMedia()) {
            KLog.info(TAG, "OnNetworkUnAvailableSwitchLine current is AR , but model not load, don't need refresh");
            return true;
        }

        // In the Pitaya environment this condition is always false, so the not-on-top check never
        // intercepts there.
        if (!isLivingActivityOnTop() && !AppConstant.getPitaya() &&
                !ServiceCenter2.getService(IUnityModule.class).isVirtualRoomRunning()) {
            KLog.info(TAG, "interceptNetwork current is not liveActivity top ,don't need refresh");
            return true;
        }

        //不在频道且应用在前台时，重新进频道
        if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && isAppForeground()) {
            KLog.info(TAG, "onNetworkChangedJoinChannel isInChannel=false, status=wifi");
            // Rejoins the channel without trying to activate the page and without pulling the
            // stream.
            tryJoinChannel(false, false);
            return true;
        } else if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
            // 未开播时重新查询一次直播信息
            ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            if (liveInfoModule != null) {
                // Before the live has begun, the handler only refreshes the live info and does not
                // rejoin.
                liveInfoModule.queryLiveInfo(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
            }
            return true;
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
            onWatchTogetherLiveAlert("interceptNetwork");
            return true;
        } else if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
            onLiveNeedPay("interceptNetwork");
            return true;
        }

        return false;
    }

    //是否处于2G/3G网络且用户未同意继续观看
    private boolean under2G3GWithoutAgree() {
        return ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();
    }

    public boolean isAppForeground() {
        return BaseApp.isForeGround();
    }

    @Override
    public void onResume() {

        // A page that is not activated, or was force-quit, re-activates and pulls the stream.
        // Otherwise the privilege, payment and gang-up checks each clear the pending floating quit
        // delay, show their alert and return early. Those early returns, and the not-living
        // return, skip the tail that hides the floating window, hides the keyboard and reports the
        // play mode.
        super.onResume();
        KLog.info(TAG, "resumeLivingActivity forceQuitChannel=%b", mForceQuitChannel);
        MediaStoreObserver.getInstance().addCallback(this);
        mBetweenOnResumeAndOnPause = true;
        if (mLiveStatus != null) {
            mLiveStatus.resumeAlertHelper();
        }
        //是否需要加入到频道
        if (mForceQuitChannel || !mIsActivated) {
            // Cleared before activating, so that later checks in canFinallyShowFloating and
            // onAppGround no longer see the page as force-quit.
            mForceQuitChannel = false;
            tryActivateChannelPage(false, true);
        } else {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
                FloatPlayerHelper.floatVideoMgr.clearQuitChannelDelay();
                onWatchTogetherLiveAlert("onResume");
                return;
            }

            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
                FloatPlayerHelper.floatVideoMgr.clearQuitChannelDelay();
                onLiveNeedPay("onResume");
                return;
            }

            if (isGangUp()) {
                FloatPlayerHelper.floatVideoMgr.clearQuitChannelDelay();
                onUserInGangUp("onResume");
                return;
            }


            if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving()) {
                return;
            }

            if (!ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
                AlertId alertId = getCurrentAlertId();
                // Media is restarted here only when the current alert is one of the three 2G/3G
                // alerts. In any other not-playing alert state, nothing is restarted in onResume.
                if (alertId == AlertId.NetWork2G3GGame || alertId == AlertId.NetWork2G3GMobile || alertId == AlertId.NetWork2G3GStarShow) {
                    //当前为2g或3g，且未同意继续观看
                    if (under2G3GWithoutAgree()) {
                        // When a free line exists, media starts with the true argument; without
                        // one, the 2G/3G prompt is shown instead of playing.
                        if (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine()) {
                            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia(true);
                        } else {
                            getNetworkChangeListener().show2G3GPrompt();
                        }
                    } else {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                    }
                }
            }
        }
        // Reached by the activation branch and by the same-room path whose live is running. It
        // cancels the pending floating quit and brings playback back from any floating window in
        // this room.
        FloatPlayerHelper.floatVideoMgr.clearQuitChannelDelay();
        hideFloatingWindowIfNeed(false);
        hideSoftKeyboard();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().sdkPlayModeReport(0);
    }

    @Override
    public void onPause() {
        // Marks the page as no longer resumed, which enables forced quits from video play, pauses
        // alerts and stops screenshot callbacks; onResume reverses each of these steps.
        super.onPause();
        mBetweenOnResumeAndOnPause = false;

        if (mLiveStatus != null) {
            mLiveStatus.pauseAlertHelper();
        }
        MediaStoreObserver.getInstance().removeCallback(this);
    }

    @Override
    public void onStop() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter onStop");
        }

        // A jump to the current presenter's personal page consumes the flag and suppresses the
        // floating start for this stop only.
        if (goToCurrentPresenterPersonalPage) {
            goToCurrentPresenterPersonalPage = false;
        } else {
            // When another activity is already on top, the floating start runs at once. When the
            // live activity is still on top, it waits for hyadr_floating_delay_time. With no
            // config that is 500 ms, after which startFloatingVideoIfNecessary(false) decides
            // again.
            if (!isLivingActivityOnTop()) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onStop quick startFloatingVideo");
                }
                startFloatingVideoIfNecessary(false);
            } else {
                long delayTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_floating_delay_time",
                        500);
                BaseApp.runOnMainThreadDelayed(() -> startFloatingVideoIfNecessary(false), delayTime);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onStop startFloatingVideo delay，delayTime：%s", delayTime);
                }
            }
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLiveStatus != null) {
            // The alert helper is destroyed together with the view, while the fragment itself may
            // still be alive.
            mLiveStatus.destroyAlertHelper();
        }

    }

    @Override
    public void onDestroy() {
        // getNetworkChangeListener returns the instance registered in onCreate, so unregistering
        // matches it.
        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().unregister(getNetworkChangeListener());
        super.onDestroy();
        // Both pending runnables are removed so that neither the view reload nor the delayed
        // channel leave can run after destruction.
        BaseApp.removeRunOnMainThread(mReloadSomeViewRunnable);
        BaseApp.removeRunOnMainThread(mDelayLeaveChannelRunnable);
        onDestroyInstance();
        KLog.info(TAG, TAG + " onDestroy");
        unregisterEventBus();
        ArkUtils.unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the forced-quit flag; enterChannelPage reads it to avoid activating a recreated
        // page from the intent.
        outState.putBoolean(KEY_FORCE_QUITE_CHANNEL, mForceQuitChannel);
    }

    @Override
    public boolean onBackPressed() {
        KLog.info(TAG, "onBackPressed");
        // After a return from a jump (see onActivityForResult), a back press that arrives while
        // the live activity is not on top is ignored once: the flag is cleared and false is
        // returned so the press is not consumed.
        if (isJumpJustNow && !isLivingActivityOnTop()) {
            KLog.info(TAG, "onBackPressed ignore");
            isJumpJustNow = false;
            return false;
        }

        // Any other back press leaves the page and tries to keep playing in a floating window.
        exitChannelPage(true);
        return true;
    }

    /**
     * 决定是否激活频道页
     *
     * @param savedInstanceState
     */
    private void enterChannelPage(Bundle savedInstanceState) {
        // Clears the multi-line inactive mark that onAppGround sets when the app goes to the
        // background.
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
        boolean isQuitChannel = savedInstanceState != null ? savedInstanceState.getBoolean(KEY_FORCE_QUITE_CHANNEL) : false;

        Intent intent = getIntent();

        boolean needActivate = intent != null && intent.getBooleanExtra("FromLiveRoomEntrance", false)
                // 从悬浮窗进入时不在此处激活
                && !intent.getBooleanExtra("key_is_from_floating", false);
        tryActivateChannelPage(needActivate && !isQuitChannel, true);
    }

    /**
     * While in gang-up with no floating window needed, the confirm dialog is shown instead of
     * leaving. Otherwise the page leaves at once with the given floating choice.
     */
    public void leaveChannelPage(boolean needFloating) {
        if (isGangUp() && !FloatPlayerHelper.floatingStateHelper.isNeedShowFloating()) {
            showGangUpConfirmDialog(needFloating);
        } else {
            realLeaveChannelPage(needFloating);
        }
    }

    public void exitChannelPage(boolean needFloating) {
        leaveChannelPage(needFloating);
    }

    /**
     * make sure activate wouldn't be executed twice.
     *
     * @param fromOutside
     */
    private void tryActivateChannelPage(boolean fromOutside, boolean needPullStream) {
        KLog.info(TAG, "enter tryActivateChannelPage");
        if (!mIsActivated) {
            activateChannelPage(fromOutside, needPullStream);
        }
    }

    /**
     * forceLeaveChannel bypasses the mIsActivated guard, so a page that is already
     * soft-inactivated can still be forced to leave the channel.
     */
    private void tryInactiveChannelPage(boolean forceLeaveChannel) {
        KLog.info(TAG, "enter tryInactiveChannelPage");
        if (mIsActivated || forceLeaveChannel) {
            inactivateChannelPage(forceLeaveChannel);
        }
    }

    /**
     * 激活频道页
     *
     * @param fromOutside
     */
    public void activateChannelPage(boolean fromOutside, boolean needPullStream) {
        // The page state is reset and events are registered before the network check. If the
        // network is still down after the 50 ms retry, mIsActivated stays true without a join, so
        // tryActivateChannelPage will not start another activation.
        mIsActivated = true;
        mIsHomePressed = false;
        mIsStartShare = false;
        registerEventBus();
        ArkUtils.register(this);
        // Cancels a delayed leave left by an earlier inactivation, so returning within the delay
        // keeps the channel.
        BaseApp.removeRunOnMainThread(mDelayLeaveChannelRunnable);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
        ServiceCenter2.getService(IBackgroundPlayModule.class).setBackgroundPlaying(false);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setIsNeedBackgroundPlay(false);
        hideFloatingWindowIfNeed(false);

        if (NetworkUtils.isNetworkAvailable()) {
            reallyActivateChannelPage(fromOutside, needPullStream);
        } else {
            //延时50ms重试一下
            KLog.warn(TAG, "activateChannelPage, but network unavailable, delay retry");
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        KLog.warn(TAG, "activateChannelPage, but network unavailable, return");
                        //网络仍不可用, 通知状态模块.
                        ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                        // The status module is told about the network loss only when a live has
                        // begun; otherwise the retry returns silently.
                        if (liveInfo != null && liveInfo.isBeginLiving()) {
                            ServiceCenter2.getService(ILiveStatusModule.class).onNetworkStatusChanged(0L,false,false);
                        }
                        return;
                    }
                    // The retry is dropped if the activity is finishing or has no intent by the
                    // time it runs.
                    if (!isFinishing() && getIntent() != null) {
                        reallyActivateChannelPage(fromOutside, needPullStream);
                    }
                }
            }, 50);
        }
    }

    /**
     * really do activate.
     */
    private void reallyActivateChannelPage(boolean fromOutside, boolean needPullStream) {
        boolean isInChannel = LivingSession.getInstance().isInChannelFlag();
        boolean isTVPlaying = isShowTvPlaying();
        KLog.info(TAG, "activateChannelPage fromOutside=%b, isInChannel=%b,isNeedTVPlaying=%b needPullStream=%s",
                fromOutside, isInChannel, isTVPlaying, needPullStream);

        // isSameRoom treats zero IDs as wildcards, so a missing ID in either ticket does not force
        // a rejoin.
        if (!isInChannel || !isSameRoom()) {
            tryJoinChannel(fromOutside, needPullStream);
        } else {
            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNoPrivilege()) {
                onWatchTogetherLiveAlert("reallyActivateChannelPage");
                return;
            }

            if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isNotPaid()) {
                onLiveNeedPay("reallyActivateChannelPage");
                return;
            }

            if (isGangUp()) {
                onUserInGangUp("reallyActivateChannelPage");
                return;
            }

            if (!(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving() || ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying())) {
                return;
            }

            mFixedFloat = false;
            Intent intent = getIntent();
            // Example: the intent flag is true but fromOutside is false, so mFixedFloat ends as
            // false and media may be restarted below.
            if (intent != null) {
                mFixedFloat = intent.getBooleanExtra("is_from_fixed_floating_video", false);
                if (!fromOutside) {
                    mFixedFloat = false;
                }
                KLog.info(TAG, "isFixedFloat:%s", mFixedFloat);
            }

            if (!mFixedFloat && !ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying() && !isTVPlaying) {
                KLog.info(TAG, "has not start media");
                if (under2G3GWithoutAgree()) {
                    //当前为2g或3g，且未同意继续观看
                    if (ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine()) {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                    } else {
                        getNetworkChangeListener().show2G3GPrompt();
                    }
                } else {
                    ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
                }
            }
        }
    }

    /**
     * Link-video rooms with link permission never float. A 360 room with no network never floats,
     * and neither does a page whose host reports a video page below it, unless the floating window
     * is kept. Otherwise the alert must allow floating, or the media must be playing in a
     * stop-type alert, and the page also needs a ticket, a running and begun live, verification,
     * no game-room sharing, no TV playing and a network.
     */
    public boolean isNeedShowFloatingVideo() {
        AlertId alertId = getCurrentAlertId();
        // alertId is dereferenced here, so this method relies on getCurrentAlertId returning a
        // value.
        KLog.info(TAG, "alertId : %s, typeDef : %s", alertId, alertId.getType());

        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom() && ServiceCenter2.getService(ILinkVideoModule.class).isLinkPermission()) {
            KLog.info(TAG, "isNeedShowFloatingVideo return false is isLinkVideoLiveRoom");
            return false;
        }

        if (alertId == AlertId.NetWorkUnavailable) {
            //360直播的直播间不需要画中画模式
            Activity activity = getActivity();
            if (activity != null) {
                Intent intent = activity.getIntent();
                // The compatibility flags default to 0 when the intent does not carry them.
                long flags = intent.getLongExtra("live_compatible_flag", 0L);
                if (new VideoStyle(flags).is360()) {
                    return false;
                }
            }
        }
        if (!FloatPlayerHelper.floatVideoMgr.needKeep() && mHostProvider != null && mHostProvider.blowActivityIsVideoPage()) {
            return false;
        }
        boolean isAlertStatusOk = alertId.isLoadingType() || alertId == AlertId.VideoLoadingNetWorkChangedTenSec
                || alertId == AlertId.NetWorkUnavailable
                || alertId == AlertId.OnlyVoicePlaying
                || alertId == AlertId.GangUp
                || alertId == AlertId.PayLive
                || alertId == AlertId.WatchTogetherLive;
        // Counts as playing only when the controller is playing and the current alert is of stop
        // type; both must hold.
        boolean isPlaying = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying() && alertId.isStopType();
        boolean inChannel = ServiceCenter2.getService(ILiveInfoModule.class).isInChannel();
        ILiveTicket ticket = LivingSession.getInstance().getLiveTicket();
        boolean isLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving();
        boolean isContract = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified();
        // False only for a game room while the recorder is sharing.
        boolean isShareAllow = !(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() && ServiceCenter2.getService(IRecorderComponent.class).getRecorderModule().isSharing());
        boolean isNetworkAvailable = NetworkUtils.isNetworkAvailable();
        boolean isTVPlaying = isShowTvPlaying();
        KLog.info(TAG, "isAlertStatusOk : " + isAlertStatusOk + " isPlaying: " + isPlaying + " isInChannel: " + inChannel
                + " ticket: " + ticket + " isLiving:" + isLiving + " hasVerified:" + isContract + " isShareAllow: " + isShareAllow
                + " isNetworkAvailable: " + isNetworkAvailable);
        KLog.info(TAG, "isShowTVPlaying:%b", isTVPlaying);
        return (isAlertStatusOk || isPlaying) && ticket != null && isLiving && isContract && isShareAllow && !isTVPlaying && isNetworkAvailable;
    }

    public boolean isShowTvPlaying() {
        // Returns false in this class, so each !isTVPlaying check passes unless the method is
        // overridden.
        return false;
    }

    public void inactivateChannelPage(boolean forceLeaveChannel) {

        KLog.info(TAG, "inactivateChannelPage forceLeaveChannel=%b", forceLeaveChannel);
        // The first matching branch wins. A forced leave drops both registrations and leaves the
        // channel. A shown floating window keeps everything as it is. Gang-up keeps audio or
        // floating. 2G/3G without consent on a non-free SIM leaves at once. After that come the
        // outside floating window, then background play, and otherwise a delayed leave.
        mIsActivated = false;
        // Set from the argument, so a soft inactivation clears an earlier forced-quit flag.
        mForceQuitChannel = forceLeaveChannel;
        if (forceLeaveChannel) {
            unregisterEventBus();
            ArkUtils.unregister(this);
            // The playing line index is read before leaving and written to MultiRateDataCache
            // afterwards.
            int lineId = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getLineIndex();
            //退出频道
            leaveChannelOrGroup(false);
            //保存退出前的播放线路
            MultiRateDataCache.getInstance().setLineIndex(lineId);

        } else if (FloatPlayerHelper.floatVideoMgr.isShown()) {
            // mIsActivated is already false at this point, so the next onResume or foreground
            // event re-activates the page.
            return;
        } else if (isGangUp()) {
            KLog.info(TAG, "onGangUpHomeOut");
            onGangUpInactivate();
        } else if (under2G3GWithoutAgree() && !isFreeSimCard()) {
            //非免流量卡并且处于2g/3g，退出频道
            leaveChannelOrGroup(false);
        } else if (needShowFloatingViewOutsideApp()) {
            showFloatingViewOutsideApp();
        } else if (needBackgroundPlay()) {
            backGroundPlay();
        } else {
            delayLeaveChannel();
        }
    }

    /**
     * Gang-up never ends in a delayed leave: it uses the outside floating window when allowed, and
     * otherwise background play without checking needBackgroundPlay.
     */
    private void onGangUpInactivate() {
        if (needShowFloatingViewOutsideApp()) {
            showFloatingViewOutsideApp();
        } else {
            backGroundPlay();
        }
    }

    public void showGangUpConfirmDialog(boolean needFloating) {

    }

    public boolean needShowFloatingViewOutsideApp() {
        // isVR is used as the 360 test here.
        boolean is360 = isVR();
        boolean hasVerified = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified();
        KLog.info(TAG, "needShowFloatingViewOutsideApp, !isFloatingShowOtherApp:%b, !mIsHomePressed:%b, is360: %b, mIsStartShare:%b, !isLivingActivityOnTop:%b, !hasVerified : %b",
                !FloatPlayerHelper.floatVideoMgr.isFloatingShowOtherApp(), false, is360, mIsStartShare, !isLivingActivityOnTop(), !hasVerified);
        return FloatPlayerHelper.floatVideoMgr.isFloatingShowOtherApp()
                && FloatPlayerHelper.floatVideoMgr.isFloatingShowOtherApp()
                && !is360
                && !mIsStartShare
                && isLivingActivityOnTop()
                && hasVerified
                && isNeedShowFloatingVideo();
    }

    /**
     * Requires the floating manager to want a window and to have permission, a non-VR stream, and
     * isNeedShowFloatingVideo.
     */
    public boolean needShowFloatingViewInsideApp() {
        boolean isNeedFloating = FloatPlayerHelper.floatVideoMgr.isNeedShowFloating() && FloatPlayerHelper.floatVideoMgr.checkPermission();
        boolean isVR = isVR();
        return isNeedFloating && !isVR && isNeedShowFloatingVideo();
    }

    /**
     * The immersive, landing and personal page checks share this condition: permission, no VR, and
     * isNeedShowFloatingVideo.
     */
    public boolean needShowFloatingViewInImmersePage() {
        return FloatPlayerHelper.floatVideoMgr.checkPermission() && !isVR() && isNeedShowFloatingVideo();
    }

    public boolean needShowFloatingViewInLandingPage() {
        return FloatPlayerHelper.floatVideoMgr.checkPermission() && !isVR() && isNeedShowFloatingVideo();
    }

    public boolean needShowFloatingViewInPersonalPage() {
        return FloatPlayerHelper.floatVideoMgr.checkPermission() && !isVR() && isNeedShowFloatingVideo();
    }

    /**
     * Same condition as the other page checks, with video pages excluded.
     */
    public boolean needShowFloatingViewInSpecificPage(boolean isVideoPage) {
        return FloatPlayerHelper.floatVideoMgr.checkPermission() && !isVideoPage && !isVR() && isNeedShowFloatingVideo();
    }

    /**
     * @return is video VR style
     */
    private boolean isVR() {
        // Reads the VR style flags from the player's VR strategy and decodes them with VRStyle.
        long videoCompatibleFlags = ServiceCenter2.getService(IHYPlayerComponent.class).getLiveVRStrategy().getVrStyle();
        return new VRStyle(videoCompatibleFlags).isVR();
    }

    public boolean isGangUp() {
        // Returns false in this class, which turns off every gang-up branch here unless the method
        // is overridden.
        return false;
    }

    public void onUserInGangUp(String wayFrom) {
        // Only logs here. Callers in onResume, reallyActivateChannelPage and interceptNetwork
        // return right after calling this and the two methods below.
        KLog.info(TAG, "onUserInGangUp from %s", wayFrom);
    }

    public void onWatchTogetherLiveAlert(String wayFrom) {
        KLog.info(TAG, "onWatchTogetherLiveAlert from %s", wayFrom);
    }

    public void onLiveNeedPay(String wayFrom) {
        KLog.info(TAG, "onLiveNeedPay from %s", wayFrom);
    }

    public boolean needBackgroundPlay() {
        // Requires the background-audio config, no share in progress, the live activity on top, a
        // begun live or a playing playback, and verification. A VR stream whose player is already
        // initialized is excluded.
        return ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio() && !mIsStartShare && isLivingActivityOnTop() &&
                (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving() || ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying()) &&
                ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().hasVerified()
                && !(isVR() && ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().isPlayStatusInitialized());
    }

    /**
     * force leave channel after video play
     *
     * @param event
     */
    @SuppressWarnings("unused")
    @Subscribe
    public void onForceLeaveChannelFromVideoPlay(ForceLeaveChannelFromVideoPlayEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onForceLeaveChannelFromVideoPlay betweenOnResumeAndOnPause=%b", mBetweenOnResumeAndOnPause);
        }

        // Forces a quit only while the page is outside the resumed state; a visible page ignores
        // the event.
        if (!mBetweenOnResumeAndOnPause) {
            forceQuitChannel();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onForceLeaveChannel(ReturnLivingRoomEvent event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onForceLeaveChannel");
        }
        // Clears the live icons, then forces a quit whatever the page's visibility.
        LiveIcon.clear();
        forceQuitChannel();

    }

    private void forceQuitChannel() {
        tryInactiveChannelPage(true);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoToSpecificPage(SpecificPageFloatingEvent event) {
        if (needShowFloatingViewInSpecificPage(event.isVideoPage)) {
            prepareStartFloatingVideo(getCurrentAlertId(), false);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoToOwnPersonalPage(GoToOwnPersonalPageEvent event) {
        // Set before the permission check, so onStop skips the floating start even when no
        // floating window is prepared here.
        goToCurrentPresenterPersonalPage = true;
        if (needShowFloatingViewInPersonalPage()) {
            prepareStartFloatingVideo(getCurrentAlertId(), false);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoToLandingPage(LandingPageFloatingEvent goToLandingPageEvent) {
        if (needShowFloatingViewInLandingPage()) {
            // Muting happens only when a floating window will be prepared;
            // hideFloatingWindowIfNeed unmutes again on return.
            if (goToLandingPageEvent.mute) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(true);
            }
            prepareStartFloatingVideo(getCurrentAlertId(), false);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onGoToImmersePage(GoToImmersePageEvent event) {
        if (needShowFloatingViewInImmersePage()) {
            prepareStartFloatingVideo(getCurrentAlertId(), false);
        }
    }

    /**
     * 延时退出频道
     */
    private void delayLeaveChannel() {
        //停止播放
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
        //获取退出频道时间
        long delayLeaveChannelTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong(DELAY_LEAVE_CHANNEL_CONFIG_KEY, DELAY_LEAVE_CHANNEL_DEFAULT);
        //延迟退出频道
        BaseApp.runOnMainThreadDelayed(mDelayLeaveChannelRunnable, delayLeaveChannelTime);
    }

    /**
     * @param withView distinguish leave channel with view or not.
     */
    public void leaveChannelOrGroup(boolean withView) {
        // withView is passed straight to the session; inactivation passes false and the finishing
        // paths pass true.
        LivingSession.getInstance().leaveChannelWithView(withView);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void exitChannelPage(LeaveChannelPageEvent event) {
        KLog.info(TAG, "enter exitChannelPage");
        // A null event is ignored; otherwise the event's tryFloating decides whether a floating
        // window is tried.
        if (event != null) {
            leaveChannelPage(event.tryFloating);
        }
    }

    @Subscribe
    public void finishChannelPage(FinishChannelPageEvent event) {
        KLog.info(TAG, "finishChannelPage");
        unregisterEventBus();
        ArkUtils.unregister(this);
    }

    private boolean isLivingActivityOnTop() {
        // Reads the top of BaseApp's activity stack; an empty stack counts as not on top.
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context != null && ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(context)) {
            KLog.info(TAG, "isLivingActivityOnTop is true");
            return true;
        }
        KLog.info(TAG, "isLivingActivityOnTop is false");
        return false;
    }

    /**
     * 满足条件时启动悬浮窗
     */
    private boolean startFloatingVideoIfNecessary(boolean needTryFloating) {
        // If a floating window is shown while the page is still activated, the page is inactivated
        // first. The forced leave applies only for a fixed window of another presenter:
        // needTryFloating true, keep on, pid 100 against presenter 200 leaves the channel. Equal
        // pids give a soft inactivation, which returns early because the window is shown.
        boolean isFixed = FloatPlayerHelper.floatVideoMgr.needKeep();
        long oldPid = FloatPlayerHelper.floatVideoMgr.getPid();
        KLog.info(TAG, "enter startFloatingVideoIfNecessary: " + needTryFloating);
        if (FloatPlayerHelper.floatVideoMgr.isShown() && mIsActivated) {
            inactivateChannelPage(needTryFloating && isFixed && oldPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        }


        // After the gate passes, this method returns true even when the manager is not prepared
        // and no window is started.
        if (!canFinallyShowFloating()) {
            KLog.info(TAG, "startFloatingVideoIfNecessary: cannot start floating");
            return false;
        }

        resetFloatingStatus();

        if (FloatPlayerHelper.floatVideoMgr.preparedFloating()) {
            FloatPlayerHelper.floatVideoMgr.start(LiveRoomParam.wrap(getRoomType()), false, FromType.LIVING_ROOM);
            ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(SystemClock.uptimeMillis() - TimeUnit.SECONDS.toMillis(10));
            onFloatingVideoShow();
        } else {
            // Without a prepared window, abnormal leave is marked unless the user homepage
            // animation is playing.
            if (UserHomepageAnimManager.Companion.getInstance().getMIsPlaying()) {
                ServiceCenter2.getService(ILiveRoomModule.class).setAbnormalLeaveMedia(false);
            } else {
                ServiceCenter2.getService(ILiveRoomModule.class).setAbnormalLeaveMedia(true);
            }
        }
        ServiceCenter2.getService(ILiveRoomModule.class).notifyFragmentCallBack();
        return true;
    }

    //不同类型的直播间，在相应状态下才能显示悬浮窗
    private boolean canFinallyShowFloating() {
        // A forced quit returns before mIsFloatingNeedSkip is reset, unlike every later exit.
        // Example of a later refusal: the live page is on top, the app is in the foreground, no
        // window is shown, none is kept and no ad is playing, so the result is false with floating
        // status set to true.
        if (mForceQuitChannel) {
            KLog.info(TAG, "mForceQuitChannel == true");
            resetFloatingStatus();
            return false;
        }
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom() && ServiceCenter2.getService(ILinkVideoModule.class).isLinkPermission()) {
            KLog.info(TAG, "canFinallyShowFloating：false，because of is linkvideoroom");
            mIsFloatingNeedSkip = false;
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(true);
            return false;
        }
        if (mIsFloatingNeedSkip && isLivingActivityOnTop() && !FloatPlayerHelper.floatVideoMgr.isShown()) {
            KLog.info(TAG, "canFinallyShowFloating：false，because of mIsFloatingNeedSkip is true.");
            mIsFloatingNeedSkip = false;
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(true);
            return false;
        }
        if ((isLivingActivityOnTop()) && mIsForeGround && !FloatPlayerHelper.floatVideoMgr.isShown() && !FloatPlayerHelper.floatVideoMgr.needKeep() && !AdPlayerHelper.INSTANCE.isAdPlaying()) {
            KLog.info(TAG, "canFinallyShowFloating：false，because of isLivingActivityOnTop.");
            mIsFloatingNeedSkip = false;
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(true);
            return false;
        }
        if (mIsScreenOff && isLivingActivityOnTop() && !mIsForeGround) {
            KLog.info(TAG, "canFinallyShowFloating：false，because of screen off.");
            mIsFloatingNeedSkip = false;
            // Floating status is set to the inverse of whether the window is currently shown.
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(!FloatPlayerHelper.floatVideoMgr.isShown());
            return false;
        }
        if (!FloatPlayerHelper.floatVideoMgr.isShown() && ArExportService.arService.isAr()) {
            KLog.info(TAG, "unity and ar do not support Floating!");
            mIsFloatingNeedSkip = false;
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(true);
            return false;
        }
        if (FloatPlayerHelper.floatVideoMgr.isShown() && ArExportService.arService.isAr()) {
            KLog.info(TAG, "Floating isShown and unity running, do noting!");
            mIsFloatingNeedSkip = false;
            return false;
        }
        mIsFloatingNeedSkip = false;
        KLog.info(TAG, "canFinallyShowFloating：true");
        return true;
    }

    /**
     * 准备开启悬浮窗
     */
    public boolean prepareStartFloatingVideo(AlertId alertId, boolean needTryFloating) {


        // Returns false for link-video rooms and for a kept window that is already showing. Inside
        // floating, it returns the result of startFloatingVideoIfNecessary directly. Otherwise it
        // pre-starts and schedules the start: it returns true when the start is delayed and false
        // when the page came from a personal page, although the start is still posted in that
        // case.
        boolean linkVideo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLinkVideoLiveRoom() && ServiceCenter2.getService(ILinkVideoModule.class).isLinkPermission();
        if (linkVideo) {
            KLog.info(TAG, "prepareStartFloatingVideo isLinkVideoLiveRoom");
            return false;
        }
        if (FloatPlayerHelper.floatVideoMgr.needKeep() && FloatPlayerHelper.floatVideoMgr.isShown()) {
            KLog.info(TAG, "prepareStartFloatingVideo keep && is showing");
            return false;
        }


        if (FloatPlayerHelper.floatVideoMgr.inFloating()) {
            KLog.info(TAG, "in Floating!");

            if (FloatPlayerHelper.floatVideoMgr.isShown() && mIsActivated) {
                long pid = FloatPlayerHelper.floatVideoMgr.getPid();
                // Unlike the same step in startFloatingVideoIfNecessary, this one also requires a
                // positive pid before forcing a leave.
                inactivateChannelPage(needTryFloating && pid > 0 && pid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            }

            return startFloatingVideoIfNecessary(needTryFloating);
        }
        // A fixed window that belongs to another presenter (non-zero pid) and is hidden is
        // unfixed, and its alert helper is unregistered, before this room's window is prepared.
        if (!FloatPlayerHelper.floatVideoMgr.isShown() && FloatPlayerHelper.floatVideoMgr.needKeep()
                && (FloatPlayerHelper.floatVideoMgr.getPid() != 0 &&
                FloatPlayerHelper.floatVideoMgr.getPid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid())) {
            KLog.info(TAG, "cancel floating fixed !");
            FloatPlayerHelper.floatVideoMgr.setFixed(false);
            ServiceCenter2.getService(ILiveStatusModule.class).unRegisterAlertHelper(FloatPlayerHelper.floatVideoMgr.getPid());
        }


        KLog.info(TAG, "enter prepareStartFloatingVideo, alertId = " + alertId);
        Intent intent = new Intent();
        Activity activity = getActivity();
        if (activity != null) {
            GameLiveIntentParser.getInstance().fill(intent, activity.getIntent());
        }
        FloatPlayerHelper.floatVideoMgr.preStart(intent, alertId);
        // The last join time is set 2 s into the future here, while the start path sets it 10 s
        // into the past.
        ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(SystemClock.uptimeMillis() + TimeUnit.SECONDS.toMillis(2));
        ServiceCenter2.getService(ILiveRoomModule.class).setAbnormalLeaveMedia(false);
        long delayTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_floating_delay_time",
                500);
        // When another activity is on top, the fixed 400 ms replaces the configured delay.
        if (!isLivingActivityOnTop()) {
            delayTime = 400;
        }
        if (!isFromPersonalPage) {
            BaseApp.runOnMainThreadDelayed(() -> startFloatingVideoIfNecessary(needTryFloating), delayTime);
            return true;
        }else {
            BaseApp.runOnMainThread(() -> startFloatingVideoIfNecessary(needTryFloating));
            return false;
        }

    }

    public void onFloatingVideoShow() {
        return;
    }

    /**
     * Only when a window is already shown does it move the last join time 10 s into the past.
     */
    private void resetFloatingStatus() {
        if (FloatPlayerHelper.floatVideoMgr.isShown()) {
            KLog.info(TAG, "Keep Floating!");
            ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(SystemClock.uptimeMillis() - TimeUnit.SECONDS.toMillis(10));
        }
    }

    private void hideFloatingWindowIfNeed(boolean illegalConnection) {
        // A floating pid of 0 counts as the same room. The window is hidden for an FM room, for
        // the same room, or when the caller flags an illegal connection. Unmuting, and clearing
        // the floating status when the window is not kept, run whether or not a window was hidden.
        boolean inSameLiveRoom = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() == FloatPlayerHelper.floatVideoMgr.getPid()
                || FloatPlayerHelper.floatVideoMgr.getPid() == 0;
        //如果在当前频道已经起来了悬浮窗，隐藏悬浮窗，显示前台播放
        if (FloatPlayerHelper.floatVideoMgr.isShown() && (getRoomType() == LiveRoomType.FM_ROOM || inSameLiveRoom || illegalConnection)) {
            KLog.info(TAG, "floating window is shown, should hide the window");
            if (FloatPlayerHelper.floatVideoMgr.needKeep()) {
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInChannel(true);
            }
            FloatPlayerHelper.floatVideoMgr.stop(false);
            FloatPlayerHelper.noVideoTipHelper.showOppoNoVideoTipIfNeed(true);
            FloatPlayerHelper.waterMarkHelper.setWaterMark(false);
            // On API level 20 and below, some views are reloaded 300 ms after the window hides;
            // onDestroy removes this pending runnable.
            if (Build.VERSION.SDK_INT <= 20) {
                BaseApp.runOnMainThreadDelayed(mReloadSomeViewRunnable, 300);
            }
        }
        KLog.info(TAG, "switchVoice(true)");
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(false);
        if (!FloatPlayerHelper.floatVideoMgr.needKeep()) {
            FloatPlayerHelper.floatVideoMgr.setFloatingStatus(false);
        }
    }

    private boolean isSameRoom() {
        // Compares presenter uid, sid and subsid through isSameValue, so any mismatch between two
        // non-zero values means a different room.
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        Intent intent = getIntent();
        ILiveTicket newTicket = LiveTicketIntents.parseTicket(intent);
        if ((!isSameValue(ticket.getPresenterUid(), newTicket.getPresenterUid())
                || !isSameValue(ticket.getSid(), newTicket.getSid())
                || !isSameValue(ticket.getSubSid(), newTicket.getSubSid()))
        ) {
            KLog.info(TAG, "is not same room!!");
            return false;
        }
        return true;
    }


    /**
     * 低版本系统隐藏悬浮窗后重新加载部分视图
     */
    public Runnable mReloadSomeViewRunnable = new Runnable() {
        @Override
        public void run() {
            reloadSomeView();
        }
    };

    public void reloadSomeView() {
    }

    private boolean isSameValue(long val1, long val2) {
        // Zero on either side counts as a match. Example: 0 and 5 give true, 5 and 5 give true, 5
        // and 7 give false.
        return val1 == 0 || val2 == 0 || val1 == val2;
    }

    private boolean isSelectedYouLiaoTabOrImmersePageOnTop() {
        if (ServiceCenter2.getService(ISPringBoardHelper.class).isSelectedYouLiaoTab()) {
            return true;
        }
        Context context = BaseApp.gStack.getCurrentActivity();
        if (context != null) {
            return "ImmersePageActivity".equals(context.getClass().getSimpleName());
        }
        return false;
    }

    public boolean isTeenagerModeOn() {
        // Returns false here, so onAppGround always sets the background dialog flag when media is
        // playing.
        return false;
    }

    @Override
    public void tryJoinChannel(boolean needTryActivating, boolean needPullStream) {
        tryJoinChannel(needTryActivating, false, needPullStream);
    }

    public AlertId getCurrentAlertId() {
        return ServiceCenter2.getService(ILiveStatusModule.class).getCurrentAlertId(0);
    }

    public LiveRoomType getRoomType() {
        // Classifies the current live info with LiveRoomType.getType; hideFloatingWindowIfNeed and
        // the floating start both use it.
        return LiveRoomType.getType(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
    }

    public final void tryJoinChannel(boolean needTryActivating, boolean needFloatingCheck, boolean needPullStream) {

        Activity activity = getActivity();
        if (activity != null) {
            // Passes illegalConnection as true when the floating pid equals the intent's
            // presenterUid, which defaults to 0. The join itself uses the activity's intent, and
            // nothing happens when the fragment has no activity.
            hideFloatingWindowIfNeed(FloatPlayerHelper.floatVideoMgr.getPid() == activity.getIntent().getLongExtra("presenterUid", 0L));
            LivingSession.getInstance().tryJoinChannel(activity.getIntent(), needTryActivating, needFloatingCheck, needPullStream);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        KLog.info(TAG, "onAppGround isAppForeGround=%b, forceQuitChannel=%b", event.foreground, mForceQuitChannel);

        // The foreground state is recorded before the forced-quit return, so
        // canFinallyShowFloating sees it even for a force-quit page.
        mIsForeGround = event.foreground;

        if (mForceQuitChannel) {
            return;
        }

        if (event.foreground) {
            // Coming to the foreground re-activates the page only when the live activity is on
            // top, or when a unity virtual room was running outside Pitaya.
            if (isLivingActivityOnTop() || (!AppConstant.getPitaya() && ServiceCenter2.getService(IUnityModule.class).isVirtualRoomRunningAppFromForeGround())) {
                tryActivateChannelPage(false, true);
            }
        } else {

            if (!FloatPlayerHelper.floatVideoMgr.isShown()) {
                // Going to the background marks the multi-line module inactive unless a floating
                // window is shown. Media is muted unless background audio is on or the floating
                // window belongs to the same room. Then a soft inactivation picks the next step.
                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(true);
            }
            if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying() && !isTeenagerModeOn()) {
                ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().setNeedShowDialogWhenAppIsForeGround(true);
            }
            if (!ServiceCenter2.getService(ISPringBoardHelper.class).isBackgroundPlayAudio() && !FloatPlayerHelper.floatVideoMgr.isTheSameLiveRoom()) {
                ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(true);
            }
            tryInactiveChannelPage(false);
        }
    }

    @Override
    public boolean isEnableScroll() {
        return true;
    }

    @Override
    public String getLiveName() {
        return getClass().getSimpleName();
    }

    @Override
    public boolean isSwitchAllLiveTemplateMode() {
        return false;
    }

    @Override
    public boolean isGuideViewShowing() {
        return false;
    }

    /**
     * The interaction panel is the extender's (IInteractionUIExtender); the page itself shows none.
     */
    @Override
    public boolean isInteractionFragmentVisible() {
        return false;
    }

    /**
     * Keeps the root view below the status bar while the page draws under a translucent one.
     */
    @Override
    public void setViewRootPaddingTop() {
        View root = getView();
        if (root != null) {
            // Only the top padding changes, set to the status bar height; the other sides keep
            // their values, and nothing happens without a view.
            root.setPadding(root.getPaddingLeft(), DensityUtil.getStatusBarHeight(), root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    @Override
    public void clearViewRootPaddingTop() {
        View root = getView();
        if (root != null) {
            // Sets the top padding to 0, which also drops any top padding the layout itself had
            // set.
            root.setPadding(root.getPaddingLeft(), 0, root.getPaddingRight(), root.getPaddingBottom());
        }
    }

    @Override
    public int getViewRootPaddingTop() {
        View root = getView();
        // Returns 0 when the view has not been created or has been destroyed.
        return root != null ? root.getPaddingTop() : 0;
    }

    @Override
    public int getMessageLifeCycle() {
        return 5;
    }

    @Override
    public boolean needHandleKeyBoard() {
        return false;
    }

    public void hideSoftKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private long lastTimeRequestOutsideFloatingPermission() {
        return Config.getInstance(BaseApp.gContext).getLong(KEY_LAST_REQUEST_OUTSIDE_PERMISSION_TIME, 0L);
    }

    private void saveRequestOutsideFloatingPermissionTime(long time) {
        Config.getInstance(BaseApp.gContext).setLong(KEY_LAST_REQUEST_OUTSIDE_PERMISSION_TIME, time);
    }


    /**
     * implements start Live in BackGround and show notification.
     */
    private void backGroundPlay() {
        KLog.info(TAG, "open background %b", false);
        // Marks background playing; showNotification also sets the multi-line background flag when
        // a ticket exists.
        ServiceCenter2.getService(IBackgroundPlayModule.class).setBackgroundPlaying(true);

        showNotification();
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().sdkPlayModeReport(3);
    }

    /**
     * try show float view when leave channel,intent is leave channel.
     */
    private void showFloatingViewOutsideApp() {
        // With permission, a notification is shown and the floating window is prepared. Without
        // permission, background play is tried. Failing that, permission is requested with code
        // 9902, but only when the live activity is not on top, and the channel is left after the
        // delay. onActivityResult routes 9902 to checkFloatingDialogStateOutside.
        if (FloatPlayerHelper.floatVideoMgr.checkPermission()) {
            KLog.info(TAG, "showFloatingViewOutdideApp floating Permission: true");
            showNotification();
            prepareStartFloatingVideo(getCurrentAlertId(), false);
            FloatPlayerHelper.noVideoTipHelper.showVivoNoVideoTipIfNeed(false);
        } else {
            if (needBackgroundPlay()) {
                backGroundPlay();
            } else {
                KLog.info(TAG, "showFloatingViewOutdideApp floating Permission: false");
                if (!isLivingActivityOnTop()) {
                    FloatPlayerHelper.floatVideoMgr.applyPermission(getActivity(), 9902);
                }
                delayLeaveChannel();
            }
        }
    }

    private void showNotification() {
        ILiveTicket ticket = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        // Without a ticket, neither the notification nor the multi-line background flag is set.
        if (ticket != null) {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setIsNeedBackgroundPlay(true);
            BackgroundPlayController2.getInstance().showBackgroundNotification(ticket.getPresenterName(), ticket.getLiveDesc(), ticket.getScreenShot());
        }
    }

    /**
     * 是否免流量卡
     */
    private boolean isFreeSimCard() {
        return ServiceCenter2.getService(IFreeFlowModule.class).isFreeSimCard();
    }

    public void realLeaveChannelPage(boolean tryFloating) {
        KLog.info(TAG, "enter leaveChannelPage " + tryFloating);
        // Live info data is reset before any floating attempt. tryShowFloatingViewIndideApp comes
        // last in the condition, so it runs, and may finish the fragment, only after the other
        // checks pass.
        ServiceCenter2.getService(ILiveInfoModule.class).resetData();
        boolean gangUp = isGangUp();
        if (tryFloating && needShowFloatingViewInsideApp() && (isFreeSimCard() || !under2G3GWithoutAgree() || gangUp)
                && tryShowFloatingViewIndideApp()) {
            // A successful inside-app floating attempt has already finished or released the
            // fragment, so this branch only sends the event and resets the dialog counters.
            ArkUtils.send(new LiveChannelEvent.OnLeaveChannelPage(true));
            FloatingDialogFrequencyController.reset();
            return;
        }
        ArkUtils.send(new LiveChannelEvent.OnLeaveChannelPage(false));
        leaveChannelAndFinish(true, true);
    }

    /**
     * With permission it prepares floating with needTryFloating true, finishes the fragment and
     * returns the prepare result. Without permission, the first back presses only count up: with
     * counts 0, 1 and 2 and no dialog shown, it returns false and the caller leaves. After that,
     * if the frequency controller allows, it requests permission with 9901, keeps the
     * registrations, and returns true so the caller does not leave.
     */
    private boolean tryShowFloatingViewIndideApp() {
        if (FloatPlayerHelper.floatVideoMgr.checkPermission()) {
            KLog.info(TAG, "ShowFloatingViewIndideApp floating Permission: true");
            boolean started = prepareStartFloatingVideo(getCurrentAlertId(), true);
            finishFragment();
            return started;
        }
        KLog.info(TAG, "tryShowFloatingViewIndideApp floating Permission: false");
        if (FloatingDialogFrequencyController.getFloatingDialogShownCount() <= 0 && FloatingDialogFrequencyController.getLiveRoomBackCount() < 3) {
            FloatingDialogFrequencyController.incrementLiveRoomBackCount();
            return false;
        }
        if (FloatingDialogFrequencyController.shouldShowFloatingDialog()) {
            FloatPlayerHelper.floatVideoMgr.applyPermission(getActivity(), 9901);
            doFragmentFinish(false);
            return true;
        }
        KLog.info(TAG, "FloatingDialogFrequencyController should not show");
        return false;
    }

    private void leaveChannelAndFinish(boolean isClearAdData, boolean needLeaveChannelOrGroup) {
        KLog.info(TAG, "leaveChannelAndFinish isClearAdData=%b, needLeaveChannelOrGroup=%b", isClearAdData, needLeaveChannelOrGroup);
        // With true, the channel is left with its view before the media status is resumed, the
        // finish event is sent, and the fragment finishes.
        if (needLeaveChannelOrGroup) {
            leaveChannelOrGroup(true);
        }
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().resumeMediaStatus();
        ArkUtils.send(new FinishChannelPageEvent());
        finishFragment();
    }

    public void registerEventBus() {
        // Only logs in this class; activateChannelPage calls it on each activation.
        KLog.info(TAG, "registerEventBus");
    }

    public void unregisterEventBus() {
        KLog.info(TAG, "unregisterEventBus");
    }

    /**
     * unregister some event when do finish.
     */
    public void doFragmentFinish(boolean needCheckFinish) {
        // false leaves the event registrations in place, as the permission request path in
        // tryShowFloatingViewIndideApp needs for the later result callback.
        if (needCheckFinish) {
            unregisterEventBus();
            ArkUtils.unregister(this);
        }
    }

    public void doFragmentFinish() {
        doFragmentFinish(true);
    }


    public final void finishFragment() {
        // Unregisters through doFragmentFinish(true) before finishing.
        KLog.info(TAG, "finishFragment");
        doFragmentFinish();
        finish();
    }

    @Override
    public void onUserPresent() {
        KLog.info(TAG, "onUserPresent");
    }

    @Override
    public void onScreenOn() {
        KLog.info(TAG, "onScreenOn");
        // Example: the screen went off at T and came back at T+300 ms with the default 500 ms
        // delay, so the next floating start is skipped once when the live page is on top and no
        // window is shown.
        mIsScreenOff = false;
        long delayTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hyadr_floating_delay_time",
                500);
        if (mScreenOffTime != 0 && (System.currentTimeMillis() - mScreenOffTime) < delayTime) {
            mIsFloatingNeedSkip = true;
        }
    }

    @Override
    public void onScreenOff() {
        KLog.info(TAG, "onScreenOff");
        mIsScreenOff = true;
        // Records the off time for the check in onScreenOn.
        mScreenOffTime = System.currentTimeMillis();
    }

    @Override
    public void onHomePressed() {
        KLog.info(TAG, "onHomePressed");
        // A home press also marks mIsHomePressed, which the long press does not.
        mIsHomePressed = true;
        preShowNotification();
    }

    @Override
    public void onHomeLongPressed() {
        KLog.info(TAG, "onHomeLongPressed");
        preShowNotification();
    }

    private void preShowNotification() {
        // Evaluates as (outside floating allowed and permission granted) or background play or
        // gang-up.
        if (needShowFloatingViewOutsideApp() && FloatPlayerHelper.floatVideoMgr.checkPermission() || needBackgroundPlay() || isGangUp()) {
            showNotification();
        }
    }

    @Override
    public void onScreenShot(String uri, long timeStamp) {
        KLog.info(TAG, "onScreenShot Uri = " + uri);
        String specificFilePath = uri;
        // Null and empty URIs are ignored. The dialog is posted to the main thread whatever thread
        // delivers the callback.
        if (specificFilePath != null && !TextUtils.isEmpty(specificFilePath)) {
            ThreadUtils.runOnMainThread(() -> {
                ServiceCenter2.getService(IShareComponent.class).getShareUI().showScreenShotDialog(getActivity(),
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom(), specificFilePath, false);
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBeginLiveShare(IShareEvents.ShareSourceEvent event) {
        KLog.info(TAG, "onBeginLiveShare type %s", event.source);
        // Sets the share flag that blocks outside floating and background play until
        // onEndLiveShare clears it.
        mIsStartShare = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEndLiveShare(IShareEvents.ShareTextEvent event) {
        KLog.info(TAG, "onEndLiveShare type %s", event.text);
        mIsStartShare = false;
    }

    @Override
    public void onActivityForResult(int requestCode, int resultCode, Intent data) {
        // Marks a return from a jump so that onBackPressed can ignore the next back press while
        // the live activity is not on top. The result is then handled here and forwarded to the
        // host's share callback.
        if (RomUtils2.isJumpBack()) {
            KLog.info(TAG, "onActivityForResult, isJumpJustNow = true");
            isJumpJustNow = true;
        }
        onActivityResult(requestCode, resultCode, data);
        if (mHostProvider != null) {
            mHostProvider.handleShareResultCallback(getActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Set by onActivityForResult and consumed by onBackPressed.
     */
    public boolean isJumpJustNow = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        KLog.info(TAG, "onActivityResult requestCode=%s, resultCode=%s", requestCode, resultCode);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "insideCode:9901|outsideCode:9902");
        }
        // 9901 is the inside-app permission request from tryShowFloatingViewIndideApp; 9902 is the
        // outside request from showFloatingViewOutsideApp.
        if (requestCode == 9901) {
            checkFloatingDialogStateInside();
        } else if (requestCode == 9902) {
            checkFloatingDialogStateOutside();
        }
    }

    private void checkFloatingDialogStateInside() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "OnOpenPermission");
        }
        // Either way the fragment finishes. On failure the channel is also left with its view and
        // a toast is shown.
        if (FloatPlayerHelper.floatVideoMgr.checkDialogState() && needShowFloatingViewInsideApp()) {
            KLog.info(TAG, "checkFloatingDialogStateInside succeed to floating permission");
            prepareStartFloatingVideo(getCurrentAlertId(), false);
        } else {
            KLog.info(TAG, "checkFloatingDialogStateInside Failed to floating permission");
            leaveChannelOrGroup(true);
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.live_subscription_permission_fail));
        }
        finishFragment();
    }


    private void checkFloatingDialogStateOutside() {
        // Only logs or shows a toast; no floating window is started from this path.
        if (FloatPlayerHelper.floatVideoMgr.checkDialogState() && needShowFloatingViewOutsideApp()) {
            KLog.info(TAG, "checkFloatingDialogStateOutside succeed to floating permission");
        } else {
            KLog.info(TAG, "checkFloatingDialogStateOutside Failed to floating permission");
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.live_subscription_permission_fail));
        }
    }

    // 一天只给用户显示一次超级玩家解锁提示
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInteractionUpdate(InteractionEvents.InteractionUpdateEvent event) {
        // Events without the super player button are ignored. Example: events at 0 ms and 2000 ms
        // keep only the first, and an event at 3500 ms is processed.
        if (!event.hasSuperGamePlayerBtn) {
            return;
        }
        // 防止短期调用多次
        long currentTs = System.currentTimeMillis();
        if (lastCheckGamePlayerUnlockTime != 0) {
            if (currentTs - lastCheckGamePlayerUnlockTime < 3000) {
                return;
            }
        }
        lastCheckGamePlayerUnlockTime = currentTs;
        // 先判断当天有没有显示过
        String dataString = Config.getInstance(ArkValue.gContext).getString(SHOW_SUPER_GAME_PLAYER_UNLOCK_NOTICE_DATE, null);
        // Today's string is captured once and reused inside the nested callback, so the stored
        // date is the day of the query.
        String currentDateStr = new SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis());
        if (dataString != null && dataString.equals(currentDateStr)) {
            return;
        }
        // 查询玩家等级状态，满足条件再拉取解锁通知
        ServiceCenter2.getService(IUserInfoModule.class).queryGamePlayerLevelBase(false, new IUserInfoModule.Callback<GamePlayerLevelBase>() {
            @Override
            public void onRespon(GamePlayerLevelBase gamePlayerLevelBase) {
                // The unlock notice is fetched only for a locked state with a level above 0.
                if (gamePlayerLevelBase != null && gamePlayerLevelBase.iStatus == EgamePlayerState.LOCKED.getValue() && gamePlayerLevelBase.iLevel > 0) {
                    ServiceCenter2.getService(IUserInfoModule.class).getGamePlayerUnlockNotice(new IUserInfoModule.Callback<PushGamePlayerUnlockNotice>() {
                        @Override
                        public void onRespon(PushGamePlayerUnlockNotice pushGamePlayerUnlockNotice) {
                            // The date is stored only when the notice arrives, so a failed or
                            // skipped query lets a later event on the same day try again.
                            Config.getInstance(ArkValue.gContext).setString(SHOW_SUPER_GAME_PLAYER_UNLOCK_NOTICE_DATE, currentDateStr);
                            ArkUtils.send(new InteractionEvents.ShowSuperGamePlayerTipEvent(pushGamePlayerUnlockNotice));
                        }
                    });
                }
            }
        });
    }

}
