package com.duowan.kiwi.floatingvideo.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.homewatcher.OnHomePressedListener;
import com.duowan.kiwi.api.DynamicResModuleTag;
import com.duowan.kiwi.api.IDynamicResInterceptor;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.biz.paylive.api.IWatchTogetherVipModule;
import com.duowan.kiwi.floatingvideo.api.IFloatVideoMgr;
import com.duowan.kiwi.floatingvideo.api.IFloatingVideoStatusListener;
import com.duowan.kiwi.floatingvideo.api.IGangUpFloatingRebootCallback;
import com.duowan.kiwi.floatingvideo.bean.FromType;
import com.duowan.kiwi.floatingvideo.utils.FloatingPreferences;
import com.duowan.kiwi.floatingvideo.utils.FloatingVideoHelper;
import com.duowan.kiwi.floatingvideo.utils.IFloatingVideoCallback;
import com.duowan.kiwi.floatingvideo.utils.ScreenObserver;
import com.duowan.kiwi.floats.permission.dialog.ExitLiveRoomPermissionTip;
import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.FreeSimCardProvider;
import com.duowan.kiwi.gangup.api.IGangUpModule;
import com.duowan.kiwi.hybrid.base.react.HYRNPostEventToNativeEvent;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.base.IPauseResumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListener;
import com.duowan.kiwi.live.api.multiline.IMultiStreamSwitchListenerAdapter;
import com.duowan.kiwi.liveinfo.api.constant.StreamInfoTag;
import com.duowan.kiwi.live.listener.IFloatingLiveListener;
import com.duowan.kiwi.live.listener.INetworkChangedListener;
import com.duowan.kiwi.livefloatingvideo.callback.FloatLiveLifeCycleObserver;
import com.duowan.kiwi.livefloatingvideo.callback.LeaveChannelCallback;
import com.duowan.kiwi.livefloatingvideo.callback.ReturnLivingRoomCallback;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveparser.ChannelIntentBeginLiveNoticeParser;
import com.duowan.kiwi.liveparser.ChannelIntentGameLiveInfoParser;
import com.duowan.kiwi.liveparser.ChannelIntentLiveInfoParser;
import com.duowan.kiwi.liveroom.api.Config;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingComponent;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.utils.DisplayManagerListener;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.duowan.system.AppConstant;
import com.facebook.react.bridge.Arguments;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.NetworkUtils;
import com.duowan.ark.util.thread.ThreadUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

import app.core.BooleanFlagHolder2;
import app.core.MobileDataAutoPlayChangeEvent;
import app.core.FloatPlayerHelper;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import app.core.GangUpStatus;
import app.core.HomeWatcher;
import app.core.LivePlayStatusEvent;
import app.core.LiveRoomParam;
import app.core.LiveVodSwitchEvent;
import app.core.MapUtils;
import app.core.MediaSessionHelper;
import app.core.NetworkPromptsKt;
import app.core.OverlayPermissionHelper;
import app.core.ListUtils;
import app.core.AutoPlayHelper;
import app.core.ServiceCenter2;

/**
 * Besides the window callbacks, receives screen off/on/user-present from mScreenObserver, home
 * presses from mHomeWatcher, network decisions from the live network controller once bindValue
 * registers it, and display add/remove from DisplayManagerListener.
 */
public class FloatingVideoMgr implements IFloatingVideoCallback, ScreenObserver.ScreenStateListener, OnHomePressedListener, INetworkChangedListener, IFloatingLiveListener, DisplayManagerListener.DisplayListener {

    /**
     * Filled lazily by getInstance and passed to FloatingWindowMgr.initWindow in start and
     * reStart, so the window layer calls back into this same instance.
     */
    public static volatile FloatingVideoMgr mFloatingVideoMgr;

    public static final String TAG = "FloatingVideoMgr";

    public static final String CHANNEL_PAGE_ACTIVITY_NAME = "ChannelPage";

    /**
     * Notified with onStart inside start and onStop at the top of stop. The copy-on-write list
     * lets listeners register or unregister while a notification loop is running, and addIfAbsent
     * keeps one listener from being added twice.
     */
    @NonNull
    public final CopyOnWriteArrayList<IFloatingVideoStatusListener> mFloatingVideoStatusListener = new CopyOnWriteArrayList<>();

    /**
     * The liveType stored here is compared with incoming live info to decide whether to rebuild
     * the window. It is replaced by start, reStartOnLiveInfoChanged and the meeting has-video
     * binder, and restarts rebuild the window from it.
     */
    public LiveRoomParam mLiveRoomParam = LiveRoomParam.createGameRoom();

    /**
     * Passed to FloatingWindowMgr.initFloating by start; reStart overwrites it with VideoLoading
     * before rebuilding.
     */
    public AlertId mAlertId;
    /**
     * Set by homePageResumed; updateWindow refreshes the window layout only while this is true.
     */
    public boolean mIsHomePageResumed = false;
    /**
     * 在重启URL时，有可能同时有两个事件触发流程，因此设置标记，只执行一次
     */
    public boolean mIsRestarted = false;
    /**
     * Set by preStart, then filled in place by the live-info parsers and replaced by
     * returnLivingRoom when that method gets a new intent. initAgreeMobileNet, reEnterChannel,
     * returnLivingRoom and changeChannel all read it, so preStart has to run before start.
     */
    public Intent mChannelIntent;
    public Status mFloatingStatus = Status.INVALID;
    /**
     * Cleared through setCanResetScaleMode; while false, resetScaleMode logs and leaves the
     * player's scale mode as it is.
     */
    public boolean canResetScaleMode = true;

    /**
     * Holds a single callback: registerRebootCallback replaces any earlier one, and reboot and
     * clearMemoryAsPossible do nothing while it is null.
     */
    public IGangUpFloatingRebootCallback mRebootListener;

    /**
     * Set to the wall-clock start time in start. stop reports the elapsed whole seconds and then
     * resets it to 0, so a second stop reports nothing. For example, a start at 10,000 ms and a
     * stop at 75,500 ms report 65500 / 1000 = 65.
     */
    public long mStartFloatingTime;

    /**
     * Non-null only while start runs: it is set near the top and cleared before start returns, so
     * getFromType lets code called during start, such as status listeners, see why the window
     * opened.
     */
    public FromType mFromType;

    /**
     * 8 * 1000 = 8000 ms that returnLivingRoom waits in the background before leaving the channel.
     */
    public static final int QUIT_CHANNEL_DELAY = 8 * 1000;

    /**
     * Scheduled by returnLivingRoom when the app is in the background and cancelled by
     * clearQuitChannelDelay. If it is not cancelled within QUIT_CHANNEL_DELAY, the channel is
     * left.
     */
    public Runnable mQuitChannelRunnable = new Runnable() {

        @Override
        public void run() {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "enter mQuitChannelRunnable");
            }
            LivingSession.getInstance().leaveChannel();
        }
    };

    /**
     * Answers true only when the tag equals the VR stream tag value and false for any other tag.
     * It is added to the multi-line module in bindValue and released in unbindValue.
     */
    public IMultiStreamSwitchListener mMultiStreamSwitchListener = new IMultiStreamSwitchListenerAdapter() {
        @Override
        public boolean onSwitchTag(int tag) {
            return StreamInfoTag.VR_STREAM.mValue == tag;
        }
    };

    /**
     * Registered in bindValue, so a scheduled-timing countdown that runs out while the window is
     * up closes the window and leaves the channel.
     */
    public IScheduleTimingTickCallback mScheduleTimingTickCallback = new IScheduleTimingTickCallback() {
        @Override
        public void onStart(int time) {
        }

        @Override
        public void onTick(long remain, String remainAsStr) {
            // Uses <= 0, so a negative remainder also ends playback. The stop(true) call runs 500
            // ms later on the main thread, not inside the tick callback.
            if (0 >= remain) {
                //先stop了，然后结束直播
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stop(true);
                    }
                }, 500);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Set only by onScreenOff and cleared by whichever of onScreenOn or onUserPresent runs first.
     * The other one then returns early, so the window is shown again only once per screen-off.
     */
    public boolean mScreenOff = false;
    public final ScreenObserver mScreenObserver;
    public final HomeWatcher mHomeWatcher;

    /**
     * Both observers use the application context. The home listener is attached here, but watching
     * and screen observing start only in start and end in stop or destroy.
     */
    public FloatingVideoMgr() {
        mScreenObserver = new ScreenObserver(BaseApp.gContext);
        mHomeWatcher = new HomeWatcher(BaseApp.gContext);
        mHomeWatcher.setOnHomePressedListener(this);
    }


    public enum Type {
        INVALID,
        PAUSE,
        AUDIO;
    }

    /**
     * Reasons passed to allowRestart, which applies a different allowed Status set to each one.
     */
    public enum StartFrom {
        LIVE_INFO_CHANGED,
        OPEN_PICTURE;
    }

    /**
     * This class's own methods assign PRE_START (preStart and the gang-up/home-back rebuilds),
     * STARTED (start and reStart) and STOPPED (stop, destroy, setStop). ONLY_VOICE is only read
     * here, by allowRestart, and arrives through the public setFloatingStatus.
     */
    public enum Status {
        /**
         * 无效状态，单例刚初始化时的默认值
         */
        INVALID,
        /**
         * 准备好开启画中画状态
         */
        PRE_START,
        /**
         * 画中画已开启（显示中）状态
         */
        STARTED,
        /**
         * 画中画已停止状态
         */
        STOPPED,
        /**
         * 仅支持声音的画中画状态
         */
        ONLY_VOICE
    }

    /**
     * Creates the instance on first call and returns that same instance afterwards; the field is
     * volatile so other threads see it once written.
     */
    public static FloatingVideoMgr getInstance() {
        if (null == mFloatingVideoMgr) {
            mFloatingVideoMgr = new FloatingVideoMgr();
        }
        return mFloatingVideoMgr;
    }

    /**
     * 初始化数据
     */
    private void bindValue() {
        // Makes this the network controller's floating live listener; unbindValue and setStop
        // remove it again.
        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().registerFloatingLiveListener(this);
        // Each live-info change either marks the room as not living or, for a room that is still
        // live, goes to onLiveInfoChanged. The binder returns false and stays bound until
        // unbindValue.
        ServiceCenter2.getService(ILiveInfoModule.class).bindingLiveInfoChange(FloatingVideoMgr.this, new ViewBinder<FloatingVideoMgr, LiveChannelEvent.OnLiveInfoChange>() {
            @Override
            public boolean bindView(FloatingVideoMgr viewHolder, LiveChannelEvent.OnLiveInfoChange event) {
                if (null == event) {
                    return false;
                }
                ILiveInfo e = event.liveInfo;
                // The not-living branch covers a room that is off air, and a begin-live notice for
                // a room whose isBeginLiving is still false.
                if (!e.isLiving() || (event.mIsFromBeginNotice && !e.isBeginLiving())) {
                    // A fixed window (needKeep) reacts only when the room that ended is the
                    // presenter it is showing. For example, a window fixed on uid 42 ignores an
                    // end event for uid 7 but handles one for 42. A window that is not fixed
                    // handles every end event.
                    if (!needKeep() || getPid() == e.getPresenterUid()) {
                        new ChannelIntentLiveInfoParser().fill(mChannelIntent, e);
                        final ILiveStatusModule module = ServiceCenter2.getService(ILiveStatusModule.class);
                        module.setNotLiving(0, null);
                    }
                } else {
                    onLiveInfoChanged(event);
                }
                return false;
            }
        });

        // When verification comes back false, shows the password dialog over the current activity
        // and then unbinds, so the dialog appears once. If the top activity is not a
        // FragmentActivity, the binder stays bound and tries again on the next value.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingHasVerified(this, new ViewBinder<FloatingVideoMgr, Boolean>() {
            @Override
            public boolean bindView(FloatingVideoMgr floatingVideoMgr, Boolean hasVerified) {
                if (!hasVerified) {
                    Context top = BaseApp.gStack.getCurrentActivity();
                    if (top != null && top instanceof FragmentActivity) {
                        ServiceCenter2.getService(ILiveRoomModule.class).showPwdDialog((FragmentActivity) top, new Config(false, true, ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), false));
                        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingHasVerified(FloatingVideoMgr.this);
                    }
                }
                return true;
            }
        });

        // Reacts only while the window is shown and the room has begun live. It compares a fresh
        // wrap of the current liveType with the stored params through sameFlags and calls reStart
        // only when they differ, so repeated identical values leave the window alone.
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().bindHasVideo(this, new ViewBinder<FloatingVideoMgr, Boolean>() {
            @Override
            public boolean bindView(FloatingVideoMgr floatingVideoMgr, Boolean has) {
                if (FloatingWindowMgr.isShown() && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                    KLog.info(TAG, "bindHasVideoChanged hasVideo=%b", has);
                    LiveRoomParam liveRoomParam = LiveRoomParam.wrap(mLiveRoomParam.liveType);
                    if (!liveRoomParam.sameFlags(mLiveRoomParam)) {
                        mLiveRoomParam = liveRoomParam;
                        reStart();
                    }
                }

                return false;
            }
        });

        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().bindingCopyrightLimit(this, new ViewBinder<FloatingVideoMgr, Boolean>() {
            @Override
            public boolean bindView(FloatingVideoMgr floatingVideoMgr, Boolean aBoolean) {
                if (aBoolean) {
                    ILiveInfo info = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                    if (info != null && info.isLiving()) {
                        ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
                        FloatingWindowMgr.showCopyRightView();
                    }
                }
                return false;
            }
        });

        // While the window is shown, screen recording of it is forbidden or allowed to match the
        // pay-room flag.
        ServiceCenter2.getService(IWatchTogetherVipModule.class).bindIsPayLiveRoom(this, new ViewBinder<FloatingVideoMgr, Boolean>() {
            @Override
            public boolean bindView(FloatingVideoMgr floatingVideoMgr, Boolean aBoolean) {
                if (isShown()) {
                    FloatingWindowMgr.setForbidScreenRecord(aBoolean);
                }
                return false;
            }
        });
        // Registers the timer callback, the multi-stream listener and the display listener;
        // unbindValue releases all three.
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().registerScheduleTimingTickCallback(mScheduleTimingTickCallback);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().addMultiStreamSwitchListener(mMultiStreamSwitchListener);
        DisplayManagerListener.Companion.register(this);
    }

    /**
     * Binds a new GangUpViewBinder on each call, so its first-value handling starts fresh. Binding
     * for this class is undone by unbindGangUpStatus.
     */
    private void bindGangUpStatus(boolean fromReboot) {
        ServiceCenter2.getService(IGangUpModule.class).bindUserStatus(this, new GangUpViewBinder(this, fromReboot));
    }

    private void unbindGangUpStatus() {
        ServiceCenter2.getService(IGangUpModule.class).unbindGameStatus(this);
    }

    /**
     * Rebuilds the shown window when the user's gang-up status no longer matches the window's
     * gang-up mode. A gang-up window is opened with stop(false, true) plus a notification, and a
     * normal window with stop(false, false). Both go back to PRE_START and call start with
     * CHANGE_GANG_UP_STATUS.
     */
    public static class GangUpViewBinder extends ViewBinder<FloatingVideoMgr, GangUpStatus> {
        public final FloatingVideoMgr mManager;
        public final boolean mFromReboot;
        public boolean mFirst = true;

        public GangUpViewBinder(FloatingVideoMgr manager, boolean fromReboot) {
            this.mManager = manager;
            this.mFromReboot = fromReboot;
        }

        @Override
        public boolean bindView(FloatingVideoMgr floatingVideoMgr, GangUpStatus status) {
            if (FloatingWindowMgr.isShown()) {
                boolean hasGangUp = null != status;

                // After a gang-up reboot the first null status is skipped once, because mFirst is
                // cleared. Any later null status is handled normally.
                if (mFromReboot && !hasGangUp && mFirst) {
                    KLog.warn(TAG, "reboot, ignore first not gang up bind");
                    mFirst = false;
                    return false;
                }

                // The XOR is true only on a mismatch. For example, a window in gang-up mode with a
                // null status gives true ^ false = true and switches to a normal window, while
                // gang-up mode with a non-null status gives false and does nothing.
                if (FloatingWindowMgr.isGangUp() ^ hasGangUp) {
                    // Unbinding first keeps this binder from reacting again while the window is
                    // rebuilt; the start call below binds a fresh binder.
                    ServiceCenter2.getService(IGangUpModule.class).unbindGameStatus(this.mManager);
                    if (hasGangUp) {
                        mManager.stop(false, true);
                        FloatingVideoHelper.showNotification(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
                        KLog.info(TAG, "[restart] as gangUp window");
                    } else {
                        mManager.stop(false, false);
                        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                            KLog.info(TAG, "[Restart] as normal video window");
                        } else {
                            KLog.info(TAG, "[Restart] as end live video window");
                        }
                    }
                    // stop just set STOPPED, and start returns early unless the status is
                    // PRE_START, so the status must be reset here.
                    mManager.setFloatingStatus(Status.PRE_START);
                    mManager.start(LiveRoomParam.wrap(mManager.mLiveRoomParam.liveType), false, FromType.CHANGE_GANG_UP_STATUS);
                    // A window rebuilt while the app is in the background gets the watermark.
                    if (!BaseApp.isForeGround()) {
                        FloatingWindowMgr.getInstance().setWaterMark(true);
                    }
                }
            }
            return false;
        }
    }

    /**
     * 取消绑定
     */
    private void unbindValue() {
        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().unRegisterFloatingLiveListener(this);
        ServiceCenter2.getService(ILiveInfoModule.class).unbindLiveInfoChange(FloatingVideoMgr.this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingHasVerified(this);
        ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().unBindHasVideo(this);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().unbindingCopyrightLimit(this);
        ServiceCenter2.getService(IScheduleTimingComponent.class).getScheduleTimingModule().unregisterScheduleTimingTickCallback(mScheduleTimingTickCallback);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().releaseMultiStreamSwitchListener(mMultiStreamSwitchListener);
        ServiceCenter2.getService(IWatchTogetherVipModule.class).unbindIsPayLiveRoom(this);
        DisplayManagerListener.Companion.unregister(this);
    }

    /**
     * First half of the two-step launch: it stores the intent and alert id that start and later
     * rejoins read, and unmutes the live controller before the window exists.
     */
    public synchronized void preStart(final Intent intent, AlertId id) {
        mChannelIntent = intent;
        mAlertId = id;
        setFloatingStatus(Status.PRE_START);
        ServiceCenter2.getService(ILiveComponent.class).getLiveController().setMute(false);
    }

    /**
     * Runs only from PRE_START; any other status is logged and ignored, which also prevents a
     * double start. The order is events and observers, then window creation, then listener
     * notification, then STARTED, so listeners see PRE_START during onStart.
     */
    public synchronized void start(@NotNull LiveRoomParam liveRoomParam, boolean isFromLinMic, FromType fromType) {
        if (mFloatingStatus != Status.PRE_START) {
            KLog.info(TAG, "mFloatingStatus error!!! return, %s", mFloatingStatus);
            return;
        }
        // The mini-video-will-show event is sent only when the RN dynamic module has loaded; stop
        // sends the matching dismiss event under the same condition.
        if (ServiceCenter2.getService(IDynamicResInterceptor.class).isModuleDynamicResLoadedSuccess(DynamicResModuleTag.RN))
            ArkUtils.send(new HYRNPostEventToNativeEvent.EventPayload("kNotificationMiniVideoWillShow", Arguments.createMap()));


        // Stores a wrap of the caller's liveType, while initWindow and initFloating below receive
        // the caller's liveRoomParam as given.
        mLiveRoomParam = LiveRoomParam.wrap(liveRoomParam.liveType);
        mFromType = fromType;
        KLog.info(TAG, "enter start %s %s", liveRoomParam.liveType, fromType);
        // Registering on the event bus activates this class's @Subscribe methods; stop and destroy
        // unregister them.
        ArkUtils.register(this);
        bindValue();
        MediaSessionHelper.getInstance().activate();

        // Reads the mobile-network agreement from mChannelIntent before the window is built,
        // because the window's playback depends on that flag.
        initAgreeMobileNet();
        FloatingWindowMgr.initWindow(BaseApp.gContext, mFloatingVideoMgr, liveRoomParam, fromType);
        FloatingWindowMgr.initFloating(liveRoomParam, mAlertId, true);

        for (IFloatingVideoStatusListener listener : mFloatingVideoStatusListener) {
            listener.onStart(liveRoomParam.liveType);
        }
        mScreenObserver.startObserving(this);
        mHomeWatcher.startWatch();
        FloatingPreferences.setIsFromLinkMIc(isFromLinMic);
        setFloatingStatus(Status.STARTED);

        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateLiveCRef("直播小窗口");

        // A game room in the build where AppConstant.getPitaya() is true reports one fixed event
        // right away. Every other case sends a page view 100 ms later on the main thread.
        if (mLiveRoomParam.liveType == LiveRoomType.GAME_ROOM && AppConstant.getPitaya()) {
            ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/minilive/daifenliveroom");
        } else {
            ThreadUtils.runOnMainThread(() -> {
                Map<String, String> hashMap = new HashMap<>();
                // type is "0" for an FM room and "1" otherwise; voice is "1" when the window is
                // not muted.
                MapUtils.put(hashMap, "type", mLiveRoomParam.liveType == LiveRoomType.FM_ROOM ? "0" : "1");
                MapUtils.put(hashMap, "voice", !isMute() ? "1" : "0");
                MapUtils.put(hashMap, "uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("pageview/minilive", refInfo, hashMap);
            }, 100L);
        }

        // A GANG_UP_REBOOT start passes fromReboot to the gang-up binder so it ignores the first
        // empty status. mFromType is cleared once this start's window has read it.
        boolean fromReboot = fromType == FromType.GANG_UP_REBOOT;
        bindGangUpStatus(fromReboot);
        mFromType = null; //only care the start fromType for one time
        mStartFloatingTime = System.currentTimeMillis();
        KLog.info(TAG, "enter start leave, fromReboot = %b", fromReboot);
        ServiceCenter2.getService(IFloatVideoMgr.class).onStartFloating();
        FloatingVideoHelper.setListCoverNodeMute(true);
    }

    /**
     * Calls start without preStart, so it has an effect only when the status is already PRE_START.
     */
    public void startFromList(ILiveTicket liveTicket) {
        LiveRoomType type = LiveRoomType.getType(liveTicket);
        start(LiveRoomParam.wrap(type), false, FromType.LONG_CLICK_FROM_LIST);
    }

    /**
     * Uses one flag for both arguments: stop(true) leaves the channel and stops the video, and
     * stop(false) does neither.
     */
    public synchronized void stop(boolean needQuitChannelAndMedia) {
        stop(needQuitChannelAndMedia, needQuitChannelAndMedia);
    }

    /**
     * No status check: listeners are notified and registrations are removed on every call, and the
     * play-length report is skipped once mStartFloatingTime is 0. When the channel is left,
     * leaveChannelWithView receives needStopVideo and the window's own stopVideo gets false.
     * Otherwise the window's stopVideo receives needStopVideo.
     */
    public synchronized void stop(boolean needQuitChannelAndMedia, boolean needStopVideo) {
        KLog.info(TAG, "enter stop, needQuitChannelAndMedia = %b , needStopVideo = %b", needQuitChannelAndMedia, needStopVideo);
        for (IFloatingVideoStatusListener listener : mFloatingVideoStatusListener) {
            listener.onStop(needQuitChannelAndMedia, needStopVideo);
        }
        if (mStartFloatingTime > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("liveuid", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
            jsonObject.addProperty("duration", (System.currentTimeMillis() - mStartFloatingTime) / 1000);
            ServiceCenter2.getService(IReportModule.class).event("Length/MiniLive", jsonObject);
            mStartFloatingTime = 0;
        }

        if (needQuitChannelAndMedia) {
            LivingSession.getInstance().leaveChannelWithView(needStopVideo);
            FloatingWindowMgr.stopVideo(false);
        } else {
            FloatingWindowMgr.stopVideo(needStopVideo);
        }
        if (ServiceCenter2.getService(IDynamicResInterceptor.class).isModuleDynamicResLoadedSuccess(DynamicResModuleTag.RN)) {
            ArkUtils.send(new HYRNPostEventToNativeEvent.EventPayload("kNotificationMiniVideoDidDismiss", Arguments.createMap()));
        }

        // Teardown runs in reverse of start: event bus, bindings, media session and observers,
        // then STOPPED, then the gang-up binder.
        ArkUtils.unregister(this);
        unbindValue();
        MediaSessionHelper.getInstance().deactivate();
        mScreenObserver.stopObserving();
        mHomeWatcher.stopWatch();
        setFloatingStatus(Status.STOPPED);
        unbindGangUpStatus();
    }

    /**
     * 按当前直播间参数重启小窗
     */
    private void reStart() {
        KLog.info(TAG, "enter reStart");
        setFloatingStatus(Status.STARTED);
        mAlertId = AlertId.VideoLoading;
        boolean isShowOtherApp = FloatingVideoHelper.isNeedShowOnOtherApp(BaseApp.isForeGround());
        FloatingWindowMgr.initWindow(BaseApp.gContext, mFloatingVideoMgr, mLiveRoomParam, FromType.CHANGE_LIVING_INFO);
        FloatingWindowMgr.initFloating(mLiveRoomParam, mAlertId, isShowOtherApp);
        ServiceCenter2.getService(IFloatVideoMgr.class).onStartFloating();
    }

    /**
     * Synchronized with start and stop. It runs only from STARTED, PRE_START or ONLY_VOICE, and
     * mIsRestarted lets one restart through per 1000 ms when the live-info path and another
     * trigger arrive together.
     */
    private synchronized void reStartOnLiveInfoChanged(BeginLiveNotice notice) {
        if (!allowRestart(StartFrom.LIVE_INFO_CHANGED)) {
            return;
        }
        if (mIsRestarted) {
            KLog.info(TAG, "mIsRestarted error!!! return, %s", true);
            return;
        }
        mIsRestarted = true;
        // The notice is written into mChannelIntent first, so a later rejoin or return to the room
        // uses the new room type.
        new ChannelIntentBeginLiveNoticeParser().fill(mChannelIntent, notice);
        LiveRoomType roomType = LiveRoomType.getType(notice);
        mLiveRoomParam = LiveRoomParam.wrap(roomType);

        initAgreeMobileNet();

        reStart();
        // Shows the watermark only while the app is in the background.
        FloatingWindowMgr.getInstance().setWaterMark(BaseApp.isForeGround() ? false : true);
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                mIsRestarted = false;
            }
        }, 1000);
        // Binds a new gang-up binder after the rebuild, with reboot handling off.
        bindGangUpStatus(false);
    }

    /**
     * OPEN_PICTURE is allowed only from ONLY_VOICE, and LIVE_INFO_CHANGED from STARTED, PRE_START
     * or ONLY_VOICE. Any other reason, or INVALID or STOPPED for LIVE_INFO_CHANGED, is refused.
     */
    private boolean allowRestart(StartFrom startFrom) {
        if (startFrom == StartFrom.OPEN_PICTURE) {
            if (mFloatingStatus != Status.ONLY_VOICE) {
                KLog.info(TAG, "mFloatingStatus error!!! return, %s", mFloatingStatus);
                return false;
            }
        } else if (startFrom == StartFrom.LIVE_INFO_CHANGED) {
            if (mFloatingStatus != Status.STARTED && mFloatingStatus != Status.PRE_START && mFloatingStatus != Status.ONLY_VOICE) {
                KLog.info(TAG, "mFloatingStatus error!!! return, %s", mFloatingStatus);
                return false;
            }
        } else {
            KLog.info(TAG, "mFloatingStatus error!!! return, %s", mFloatingStatus);
            return false;
        }
        return true;
    }

    /**
     * 同一主播的直播信息变化且直播间类型改变时，重启小窗
     */
    private void onLiveInfoChanged(LiveChannelEvent.OnLiveInfoChange e) {
        KLog.info(TAG, "onLiveInfoChanged");
        ILiveInfo liveInfo = e.liveInfo;
        long speakerUid = liveInfo.getPresenterUid();
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() != speakerUid) {
            KLog.debug(TAG, "onBeginLiveNoticeEvent speakerUid not match, current is %d, notice is %d", ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid(), speakerUid);
            return;
        }
        LiveRoomType type = LiveRoomType.getType(liveInfo);
        if (type == mLiveRoomParam.liveType || needKeep() || isLivingActivityOnTop()) {
            // do nothing
        } else {
            reStartOnLiveInfoChanged(liveInfo.getTNotice());
        }
    }

    /**
     * Shares stop's teardown, but it does not notify status listeners, report play length, send
     * the RN dismiss event, deactivate the media session or leave the channel. It destroys the
     * window through FloatingWindowMgr.destroy instead of stopping its video.
     */
    public synchronized void destroy() {
        KLog.info(TAG, "enter destroy, 1");
        ArkUtils.unregister(this);
        unbindValue();
        unbindGangUpStatus();
        mScreenObserver.stopObserving();
        mHomeWatcher.stopWatch();
        FloatingWindowMgr.destroy();
        setFloatingStatus(Status.STOPPED);
    }

    /**
     * 复制曾经的跳入tab时的参数，例如从发现页跳入游戏直播间，希望关闭画中画后，能返回到发现页
     *
     * @param targetIntent
     * @param sourceIntent
     */
    private void fillJumpTabParam(Intent targetIntent, @NonNull Intent sourceIntent) {
        if (null == targetIntent) {
            return;
        }
        int source = sourceIntent.getIntExtra("jumptab", -1);
        int selectedId = sourceIntent.getIntExtra("selected_tab_id", -1);

        if (-1 != source) {
            targetIntent.putExtra("jumptab", source);
        }
        if (-1 != selectedId) {
            targetIntent.putExtra("selected_tab_id", selectedId);
        }
    }

    /**
     * A missing extra counts as not agreed (false).
     */
    private void initAgreeMobileNet() {
        ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().setAgreeFloatingMobileNet(mChannelIntent.getBooleanExtra("CHANNEL_PAGE_IS_AGREE_MOBILE_NET", false));
    }

    /**
     * Returns true only when a current activity exists and the live room module recognises it as a
     * live room.
     */
    private boolean isLivingActivityOnTop() {
        Context top = BaseApp.gStack.getCurrentActivity();
        if (null != top && ServiceCenter2.getService(ILiveRoomModule.class).isLiveRoom(top)) {
            KLog.info(TAG, "isLivingActivityOnTop is true");
            return true;
        }
        KLog.info(TAG, "isLivingActivityOnTop is false");
        return false;
    }

    public boolean isLivingActivityRunning() {
        return FloatingWindowMgr.isLivingActivityRunning();
    }

    /**
     * Leaves before joining so the join starts from the intent stored in mChannelIntent, then
     * shows the loading state in the window.
     */
    public void reEnterChannel() {
        KLog.info(TAG, "reEnterChannel");
        LivingSession.getInstance().leaveChannel();
        LivingSession.getInstance().setIntent(mChannelIntent);
        LivingSession.getInstance().joinChannelBasic(false, false);
        FloatingWindowMgr.loading();
    }

    @Override
    public void returnLivingRoom(boolean isReturn, Intent intent) {
        KLog.info(TAG, "returnLivingRoom");
        if (null != intent) {
            // Carries the previous intent's jump-tab extras over to the new intent.
            if (null != mChannelIntent) {
                fillJumpTabParam(intent, mChannelIntent);
            }
            mChannelIntent = intent;
        }
        mChannelIntent.setClass(BaseApp.gContext, ServiceCenter2.getService(ILiveRoomModule.class).getLiveRoomClass());
        FloatingVideoHelper.setExtraIntent(mChannelIntent, isReturn, ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().isAgreeFloatingMobileNet());
        resetScaleMode();
        // Only for the nearby-list trace source are the trace source and tag id copied from the
        // current ticket into the intent.
        if (TextUtils.equals(LivingSession.getInstance().getLiveTicket().getTraceSource(), "home/list/nearby")) {
            mChannelIntent.putExtra("trace_source", "home/list/nearby");
            mChannelIntent.putExtra("tagId", LivingSession.getInstance().getLiveTicket().getTagId());
        }

        if (!BaseApp.isForeGround()) {
            BaseApp.runOnMainThreadDelayed(mQuitChannelRunnable, QUIT_CHANNEL_DELAY);
        }
        // A failed join is logged and raised only in debug builds, so the pay-room step below
        // still runs.
        try {
            TicketParams params = new TicketParams(false, "", false, false, true, true);
            ServiceCenter2.getService(ILiveRoomModule.class).joinLive(BaseApp.gContext, mChannelIntent, params, false);
        } catch (Exception e) {
            KLog.error(TAG, "start Activity Setting failed, " + e);
            ArkUtils.crashIfDebug(e, "floating returnLivingRoom");
        }

        // In a pay room, posts BooleanFlagHolder2(true) 100 ms after the join.
        if (ServiceCenter2.getService(IWatchTogetherVipModule.class).isPayLiveRoom()) {
            ThreadUtils.runOnMainThread(() -> ArkUtils.send(new BooleanFlagHolder2(true)), 100);
        }
    }

    /**
     * Sets STOPPED and removes only the network listener; the event bus and other bindings stay
     * registered.
     */
    public void setStop() {
        setFloatingStatus(Status.STOPPED);
        ServiceCenter2.getService(ILiveComponent.class).getNetworkController().unRegisterFloatingLiveListener(this);
    }

    public void setFixed(boolean fixed) {
        FloatingWindowMgr.setFixed(fixed);
    }

    /**
     * @return true 代表正在显示
     */
    public boolean isShown() {
        return FloatingWindowMgr.isShown();
    }


    public boolean checkDialogState() {
        return FloatingVideoHelper.checkDialogState();
    }

    public void showLoadingDirectAccess() {
        if (isShown()) {
            FloatingWindowMgr.loading();
        }
    }

    /**
     * True while the window is about to open, has started, or is still visible by
     * FloatingWindowMgr's own count.
     */
    public boolean inFloating() {
        KLog.info(TAG, "mFloatingStatus = " + mFloatingStatus);
        return isFloatingPrepare() || isFloatingStart() || isShown();
    }

    public void forceSetMute(boolean isMute) {
        FloatingWindowMgr.forceSetMute(isMute);
    }

    public void setMute(boolean isMute) {
        FloatingWindowMgr.setMute(isMute);
    }

    public String getPresenterName() {
        return FloatingWindowMgr.getPresenterName();
    }

    /**
     * Cancels a pending delayed channel quit scheduled by returnLivingRoom; it has no effect when
     * none is pending.
     */
    public void clearQuitChannelDelay() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "enter clearQuitChannelDelay, isForeground : %b", BaseApp.isForeGround());
        }
        BaseApp.removeRunOnMainThread(mQuitChannelRunnable);
    }

    /**
     * 获取小窗当前主播的uid
     */
    public long getPid() {
        return FloatingWindowMgr.getPid();
    }

    public boolean isNeedShowFloating() {
        return FloatingPreferences.getInstance().isNeedShowFloating();
    }

    /**
     * Because the status holds one value, this is true exactly when the status is PRE_START.
     */
    public boolean preparedFloating() {
        return isFloatingPrepare() && !isFloatingStart();
    }

    /**
     * Stores the flag for updateWindow and refreshes the layout right away.
     */
    public void homePageResumed(boolean mIsHomePageResumed) {
        this.mIsHomePageResumed = mIsHomePageResumed;
        FloatingWindowMgr.updateWindowIfNecessary();
    }

    /**
     * A null activity is ignored; otherwise the tip is shown full-screen with no excepted source
     * package.
     */
    public void applyPermission(Activity activity, int hashCode, boolean isFromVr) {
        if (activity == null) {
            return;
        }
        applyPermission(activity, hashCode, isFromVr, true, null);
    }

    /**
     * Confirming the tip leaves the channel and closes the activity only when it is the live room
     * page itself; ignoring it does nothing.
     */
    public void applyPermission(final Activity activity, int hashCode, boolean isFromVr, boolean isFullScreen, String exceptSrcPackage) {
        OverlayPermissionHelper.getInstance().showTip(activity, hashCode, isFromVr, isFullScreen, exceptSrcPackage, new ExitLiveRoomPermissionTip.OnPermissionTipListener() {
            @Override
            public void onConfirm(View view) {
                if (activity.getClass().getName().equals("com.duowan.kiwi.liveroom.ChannelPage")) {
                    LivingSession.getInstance().leaveChannel();
                    activity.finish();
                }
            }

            @Override
            public void onIgnore(View view) {
            }
        });
    }

    public boolean checkPermission() {
        return OverlayPermissionHelper.getInstance().hasPermission(BaseApp.gContext);
    }

    public void setNoVoiceMode(boolean isNoVoiceMode, boolean reloadUrl) {
        FloatingWindowMgr.setNoVoiceMode(isNoVoiceMode, reloadUrl);
    }

    public void setFixedStartTime() {
        FloatingWindowMgr.setFixedStartTime();
    }

    public void reportFixedPlayLength() {
        FloatingWindowMgr.reportFixedPlayLength();
    }

    public void reloadFixed() {
        FloatingWindowMgr.reloadFixed();
    }

    /**
     * 按直播间类型恢复播放器缩放模式
     */
    @Override
    public void resetScaleMode() {
        if (!canResetScaleMode) {
            KLog.info(TAG, "resetScaleMode, canResetScaleMode is false !!!");
            return;
        }
        int displayStyle = isBeautyLiveRoom() ?
                MediaPlayerConfig.getWindowDisplayStyle() : MediaPlayerConfig.getScreenDisplayStyle();
        ServiceCenter2.getService(IHYPlayerComponent.class).getPlayer().switchScaleMode(displayStyle);
    }

    /**
     * A null mLiveRoomParam counts as not a beauty room.
     */
    public synchronized boolean isBeautyLiveRoom() {
        LiveRoomType type = null == mLiveRoomParam ? null : mLiveRoomParam.liveType;
        return LiveRoomType.SJ_ROOM == type;
    }

    public void switchVoice() {
        FloatingWindowMgr.switchVoice();
    }

    /**
     * In the background the prompt is shown only when showing over other apps is enabled. The
     * mobile-net dialog is hidden first so the two do not overlap.
     */
    @Override
    public void showFlowPlayPrompt() {
        if (!BaseApp.isForeGround() && !isFloatingShowOtherApp()) {
            KLog.info(TAG, "showFlowPlayPrompt ignore! isForeGround:%s , isFloatingShowOtherApp:%s", BaseApp.isForeGround(), isFloatingShowOtherApp());
            return;
        }
        KLog.info(TAG, "showFlowPlayPrompt");
        ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().hideFloatingMobileNetDialog();
        AutoPlayHelper.showFlowPlay();
    }

    /**
     * Does nothing when the live controller is already playing; otherwise the window resumes
     * through the given listener.
     */
    public void onNotificationPlay(IPauseResumeListener iPauseResumeListener) {
        KLog.info(TAG, "onNotificationPlay");
        if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            KLog.info(TAG, "onNotificationPlay startMedia and is playing");
            return;
        }

        FloatingWindowMgr.onNotificationPlay(iPauseResumeListener);
    }

    /**
     * Returns false unless the window is shown and using its cache; then it reports whether the
     * video-only start succeeded.
     */
    @Override
    public boolean switchToFreeLine() {
        if (isShown() && FloatingWindowMgr.isUseCache()) {
            return FloatingWindowMgr.startVideoOnly(true);
        }
        return false;
    }

    /**
     * A cached window restarts only its video; an uncached one is fully rebuilt through reStart.
     */
    @Override
    public void startVideo() {
        if (isShown()) {
            if (FloatingWindowMgr.isUseCache()) {
                FloatingWindowMgr.startVideoOnly(false);
            } else {
                reStart();
            }
        }
    }

    @Override
    public void stopVideo() {
        if (isShown()) {
            FloatingWindowMgr.stopVideoOnly();
        }
    }

    public boolean isMute() {
        return FloatingWindowMgr.getInstance().isMute();
    }

    public FromType getFromType() {
        return mFromType;
    }

    /**
     * Applies only to a shown, unpaused window on 2G/3G that is not on a free line. Turning
     * auto-play on hides the mobile-net dialog and replays if stopped; turning it off while
     * playing, with no 2G/3G agreement, asks the user again.
     */
    public void onAllow4GAutoPlayChanged(boolean isCheck) {
        KLog.info(TAG, "onAllow4GAutoPlayChanged isCheck=%b", isCheck);
        if (isShown() && !ServiceCenter2.getService(ILiveComponent.class).getLiveController().hasPauseMedia()
                && NetworkUtils.is2GOr3GActive()
                && !ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().isCurrentFreeLine()) {
            boolean isPlaying = ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying();
            if (isCheck) {
                ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().hideFloatingMobileNetDialog();
                if (!isPlaying) {
                    FloatingWindowMgr.rePlay();
                }
            } else if (isPlaying && !ServiceCenter2.getService(IFreeFlowModule.class).is2G3GAgreeLiveRoom()) {
                show2G3GPrompt();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onAppGround(BaseApp.ForegroundEvent foregroundEvent) {
        KLog.info(TAG, "appForeGround: " + foregroundEvent);
        if (foregroundEvent == null) {
            return;
        }
        FloatingVideoHelper.setAppGround(foregroundEvent.foreground);
        KLog.info(TAG, "appForeGround.mIsForeGround: " + foregroundEvent.foreground);

        int keepFlag = isShown() && needKeep() ? 1 : 0;
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isCopyrightLimit()) {
            if (!foregroundEvent.foreground && keepFlag == 0) {
                stop(true);
                return;
            }
        }
        // When the window is shown again, a gang-up mismatch is fixed there or playback is
        // resumed.
        if (FloatingVideoHelper.showFloatingIfNeed(foregroundEvent.foreground)) {
            handleHomeBackGangUpNotMatch();
        }
        FloatingWindowMgr.getInstance().setWaterMark(!foregroundEvent.foreground);
        FloatingVideoHelper.getInstance().showVivoNoVideoTipIfNeed(foregroundEvent.foreground);
        FloatingVideoHelper.getInstance().showOppoNoVideoTipIfNeed(foregroundEvent.foreground);

        if (FloatingWindowMgr.isShown()) {
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().sdkPlayModeReport(foregroundEvent.foreground ? 2 : 1);
        } else if (ServiceCenter2.getService(ILiveComponent.class).getLiveController().isPlaying()) {
            ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().sdkPlayModeReport(3);
        }
    }

    /**
     * A height of 0 is ignored, so the last non-zero bar height stays in effect.
     */
    public void onCustomBarHeightChanged(int height) {
        if (height != 0) {
            FloatingWindowMgr.setCustumBarHeight(height);
            FloatingWindowMgr.updateWindowIfNecessary();
        }
    }

    /**
     * A new display is treated as screen recording while the window is shown; onDisplayRemoved
     * clears it.
     */
    @Override
    public void onDisplayAdded() {
        if (isShown()) {
            FloatingWindowMgr.getInstance().setScreenRecording(true);
        }
    }

    @Override
    public void onDisplayRemoved() {
        if (isShown()) {
            FloatingWindowMgr.getInstance().setScreenRecording(false);
        }
    }

    /**
     * If the window is in gang-up mode but the user has left gang-up, it is rebuilt on the main
     * thread as a normal window, going through STOPPED, PRE_START and start. The channel is
     * rejoined only if the room has begun live. Otherwise the existing window only restarts media.
     */
    private void handleHomeBackGangUpNotMatch() {
        boolean isGangUp = ServiceCenter2.getService(IGangUpModule.class).isUserIn();
        if (FloatingWindowMgr.isGangUp() && !isGangUp) {
            BaseApp.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    stop(false, false);
                    setFloatingStatus(Status.PRE_START);
                    start(LiveRoomParam.wrap(mLiveRoomParam.liveType), false, FromType.CHANGE_GANG_UP_STATUS);
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving()) {
                        KLog.info(TAG, "[HomeBack] restart as normal video window");
                        reEnterChannel();
                    } else {
                        KLog.info(TAG, "[HomeBack] restart as end live video window");
                    }
                }
            });
        } else {
            // 开黑状态无需切换，启动播放即可
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().startMedia();
        }
    }

    /**
     * Wi-Fi is never intercepted. On mobile data, the multi-line module is reactivated after a
     * screen-off and the channel is rejoined if it was left. The result is true, with a toast,
     * only when the user is in gang-up.
     */
    @Override
    public boolean onInterceptNetwork(boolean isWifi) {
        KLog.info(TAG, "onInterceptNetwork isWifi=%b", isWifi);
        if (isWifi) {
            return false;
        }
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(false);
        if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel()) {
            KLog.info(TAG, "onNetworkChangedJoinChannel isInChannel=false, floating=true, status=mobile_network, mLiveRoomType=%s", mLiveRoomParam.liveType);
            reEnterChannel();
        }
        if (ServiceCenter2.getService(IGangUpModule.class).isUserIn()) {
            ToastUtil.showToastResId(2131822034);
            return true;
        }
        return false;
    }

    public boolean needKeep() {
        return FloatingWindowMgr.needKeep();
    }

    /**
     * In the background the toast is shown only when showing over other apps is enabled; the
     * mobile-net dialog is hidden before it.
     */
    @Override
    public void showWifiPrompt() {
        if (!BaseApp.isForeGround() && !isFloatingShowOtherApp()) {
            KLog.info(TAG, "showWifiPrompt ignore! isForeGround:%s , isFloatingShowOtherApp:%s", BaseApp.isForeGround(), isFloatingShowOtherApp());
            return;
        }
        ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().hideFloatingMobileNetDialog();
        ToastUtil.showToastResId(2131820843);
    }

    /**
     * Skipped in the background unless showing over other apps, and in the foreground while the
     * live room activity is running. Only one dialog is shown at a time. Agreeing replays the
     * stream; any other button removes the notification and leaves the channel.
     */
    @Override
    public void show2G3GPrompt() {
        if (!BaseApp.isForeGround() && !isFloatingShowOtherApp()) {
            KLog.info(TAG, "show2G3GPrompt ignore! isForeGround:%s , isFloatingShowOtherApp:%s", BaseApp.isForeGround(), isFloatingShowOtherApp());
            return;
        }
        if (BaseApp.isForeGround() && isLivingActivityRunning()) {
            KLog.info(TAG, "show2G3GPrompt ignore");
            return;
        }
        if (!ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().isFloatingNetDialogShowing()) {
            KLog.info(TAG, "Show2G3GTips");
            final boolean isFreeFlow = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().hasFreeLine();
            ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().showFloatingMobileNetDialog(new IFreeFlowDialogHelper.OnFloatingMobileNetDialogClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        KLog.info(TAG, "agree 2G3G");
                        FloatingWindowMgr.rePlay();
                    } else {
                        KLog.info(TAG, "do not agree 2G3G");
                        ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
                        LivingSession.getInstance().leaveChannel();
                    }
                }
            }, true, isFreeFlow);
        }
    }

    /**
     * Refreshes the layout only after the home page has reported itself resumed.
     */
    @Override
    public void updateWindow() {
        if (mIsHomePageResumed) {
            FloatingWindowMgr.updateWindowIfNecessary();
        }
    }

    /**
     * The delayed variants pass this instance to the prompt helpers, which call the matching
     * no-argument prompt methods here.
     */
    public void show2G3GPrompt(long delay) {
        NetworkPromptsKt.prompt2G3G(this, delay);
    }

    public void showWifiPrompt(long delay) {
        NetworkPromptsKt.promptWifi(this, delay);
    }

    public void showFlowPlayPrompt(long delay) {
        NetworkPromptsKt.promptFlowPlay(this, delay);
    }

    public void showFreeFlowPrompt(long delay) {
        NetworkPromptsKt.promptFreeFlow(this, delay);
    }

    /**
     * With a flow package, only a toast that depends on the 4G auto-play setting is shown, and the
     * method returns. Otherwise a provider-specific toast is shown, followed by the first
     * free-card dialog if one is due.
     */
    @Override
    public void showFreeFlowPrompt() {
        if (!BaseApp.isForeGround() && !isFloatingShowOtherApp()) {
            KLog.info(TAG, "showFreeFlowPrompt ignore! isForeGround:%s , isFloatingShowOtherApp:%s", BaseApp.isForeGround(), isFloatingShowOtherApp());
            return;
        }
        KLog.info(TAG, "showFreeFlowPrompt");
        ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().hideFloatingMobileNetDialog();
        if (ServiceCenter2.getService(IFreeFlowModule.class).isOpenFlowPackage()) {
            ToastUtil.showToastResId(ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay() ?
                    2131820807 : 2131820808);
            return;
        }
        if (ServiceCenter2.getService(IFreeFlowModule.class).getFreeSimCardProvider() == FreeSimCardProvider.TX_PROVIDER.value()) {
            ToastUtil.showToastResId(2131820809);
        } else {
            ToastUtil.showToastResId(2131820805);
        }
        //先展示免流，再展示首次免流卡
        showFirstFreeAlert();
    }

    /**
     * The first free-card dialog opens only when the module says it is due and one is not already
     * showing.
     */
    private void showFirstFreeAlert() {
        if (ServiceCenter2.getService(IFreeFlowModule.class).shouldShowFirstFreeAlert()) {
            if (!ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().isFirstFreeCardDialogShowing()) {
                ServiceCenter2.getService(IFreeFlowModule.class).getFreeFlowDialogHelper().showFirstFreeCardDialog(null);
            }
        }
    }

    public void setCanResetScaleMode(boolean canResetScaleMode) {
        this.canResetScaleMode = canResetScaleMode;
    }

    public void addLeaveChannelCallback(LeaveChannelCallback callback) {
        FloatingWindowMgr.addLeaveChannelCallback(callback);
    }

    public void removeLeaveChannelCallback(LeaveChannelCallback callback) {
        FloatingWindowMgr.removeLeaveChannelCallback(callback);
    }

    public void addReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        FloatingWindowMgr.addReturnLivingRoomCallback(callback);
    }

    public void removeReturnLivingRoomCallback(ReturnLivingRoomCallback callback) {
        FloatingWindowMgr.removeReturnLivingRoomCallback(callback);
    }

    public boolean isShowOnLiveRoom() {
        return FloatingWindowMgr.isShowOnLiveRoom();
    }

    public boolean isTheSameLiveRoom() {
        return FloatingWindowMgr.isTheSameLiveRoom();
    }

    public boolean isInNoVoiceMode() {
        return FloatingWindowMgr.isInNoVoiceMode();
    }

    public void leaveChannel() {
        LivingSession.getInstance().leaveChannelWithView(true);
    }

    /**
     * A listener already in the list is not added again.
     */
    public void registerFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        mFloatingVideoStatusListener.addIfAbsent(listener);
    }

    public void unRegisterFloatingVideoStatusListener(IFloatingVideoStatusListener listener) {
        ListUtils.remove(mFloatingVideoStatusListener, listener);
    }

    /**
     * True only when the window is shown and either showing over other apps is enabled or the app
     * is in the foreground; a hidden window never allows Wi-Fi play.
     */
    @Override
    public boolean isAllowWifiPlay() {
        boolean isShowOtherApp = isFloatingShowOtherApp();
        boolean isForeGround = BaseApp.isForeGround();
        boolean isShown = getInstance().isShown();
        KLog.info(TAG, "isAllowWifiPlay - isShowOtherApp:%s ,isForeGround:%s ,isShown:%s", isShowOtherApp, isForeGround, isShown);
        return (isShown && isShowOtherApp) || (isShown && isForeGround);
    }

    public boolean isDisabledVoice() {
        return FloatingWindowMgr.isDisabledVoice();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLiveStatusChanged(LivePlayStatusEvent event) {
        KLog.info(TAG, "onLiveStatusChanged isPaused=%b", event.paused);
        FloatingWindowMgr.getInstance().onLivePlayStatusChanged(event.paused);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMobileDataAutoPlayChange(MobileDataAutoPlayChangeEvent event) {
        KLog.info(TAG, "========onMobileDataAutoPlayChange autoplay:%s, event: %s", ServiceCenter2.getService(IFreeFlowModule.class).isAllow4GAutoPlay(), event);
        // Disabling mobile-data auto-play while on mobile data closes the window, removes the
        // notification and leaves the channel.
        if (!event.enabled && NetworkUtils.is2GOr3GActive()) {
            ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(true);
            ServiceCenter2.getService(IBackgroundPlayModule.class).removeNotification();
            LivingSession.getInstance().leaveChannel();
        }
    }

    @Override
    public void onHomeLongPressed() {
    }

    /**
     * A notification is shown when the window is allowed over other apps, background audio is on,
     * or the user is in gang-up.
     */
    @Override
    public void onHomePressed() {
        if (FloatingPreferences.getInstance().isFloatingShowOtherApp() ||
                ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio() ||
                ServiceCenter2.getService(IGangUpModule.class).isUserIn()) {
            FloatingVideoHelper.showNotification(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo());
        }
    }

    public boolean isFloatingShowOtherApp() {
        return FloatingPreferences.getInstance().isFloatingShowOtherApp();
    }

    public void showFloatingHideTip() {
        FloatingWindowMgr.showFloatingHideTip();
    }

    public void unregisterLifeCycleObserver(Object livingRoomActivity, FloatLiveLifeCycleObserver observer) {
        FloatingWindowMgr.unregisterLifeCycleObserver(livingRoomActivity, observer);
    }

    public void registerLifeCycleObserver(Object livingRoomActivity, FloatLiveLifeCycleObserver observer) {
        FloatingWindowMgr.registerLifeCycleObserver(livingRoomActivity, observer);
    }

    /**
     * Both calls forward to the registered reboot callback and do nothing without one.
     */
    public void reboot() {
        if (mRebootListener != null) {
            mRebootListener.reboot();
        }
    }

    public void clearMemoryAsPossible() {
        if (mRebootListener != null) {
            mRebootListener.clearMemoryAsPossible();
        }
    }

    public void registerRebootCallback(IGangUpFloatingRebootCallback callback) {
        mRebootListener = callback;
    }

    private boolean isFloatingPrepare() {
        return mFloatingStatus == Status.PRE_START;
    }

    private boolean isFloatingStart() {
        return mFloatingStatus == Status.STARTED;
    }

    /**
     * A null info raises only in debug builds and is otherwise ignored. The switch is skipped when
     * ChannelPage is on top with the window shown, and for the current presenter unless
     * mNeedRetain is set. It then refills mChannelIntent and joins, passing the fixed state.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeChannel(LiveChannelEvent.ChangeChannelEvent event) {
        GameLiveInfo info = event.mGameLiveInfo;
        if (null == info) {
            ArkUtils.crashIfDebug("changeChannel, info is null");
            return;
        }
        Context top = BaseApp.gStack.getCurrentActivity();
        if (null != top && top.getClass().getSimpleName().equals(CHANNEL_PAGE_ACTIVITY_NAME) && isShown()) {
            KLog.info(TAG, "Top is ChannelPage and Floating isShown, return!");
            return;
        }
        KLog.info(TAG, "onChangeChannel liveId=%d, pid=%d, sid=%d, subSid=%d, needRetain=%b", info.lLiveId, info.lUid, info.lChannelId, info.lSubchannel, event.mNeedRetain);
        if (!event.mNeedRetain && info.lUid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.info(TAG, "the same uid, to avoid call in circle , so return");
            return;
        }
        new ChannelIntentGameLiveInfoParser().fill(mChannelIntent, info);
        TicketParams params = new TicketParams(false, "", true, false, true, needKeep());
        ServiceCenter2.getService(ILiveRoomModule.class).joinLive(BaseApp.gContext, mChannelIntent, params, false);
    }

    /**
     * While fixed, size changes from any stream other than the fixed presenter are dropped. For
     * example, with getPid() 42, a change reported for pid 7 leaves the window size unchanged.
     */
    public void onVideoSizeChanged(long pid, int width, int height) {
        KLog.info(TAG, "onVideoSizeChanged, width=%d, height=%d, playId = %s, cachePid = %s", width, height, pid, this.getPid());
        if (isShown()) {
            // 固定小窗且当前视频不是固定的直播间时，不操作小窗口
            if (needKeep() && pid != this.getPid()) {
                KLog.info(TAG, "Fixed Floating, and current channel is not Fixed Channel");
                return;
            }
            FloatingWindowMgr.onVideoSizeChanged(width, height);
        }
    }

    public String getLiveScreenShot() {
        return FloatingWindowMgr.getLiveScreenShot();
    }

    /**
     * Performs no transition checks; any status can replace any other.
     */
    public void setFloatingStatus(Status status) {
        KLog.info(TAG, "setFloatingStatus : %s", status);
        mFloatingStatus = status;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void switchLiveVodEvent(LiveVodSwitchEvent event) {
        FloatingWindowMgr.switchPlayer(event);
    }

    public String getLiveDesc() {
        return FloatingWindowMgr.getLiveDesc();
    }

    public void applyPermission(Activity activity, int hashCode) {
        applyPermission(activity, hashCode, true);
    }


    /**
     * Media is stopped and the multi-line module deactivated only when background audio is off,
     * the user is not in gang-up, and the status is STARTED. The window is hidden in every case
     * and told whether media stopped. mScreenOff lets the next screen-on or user-present event
     * reshow it.
     */
    @Override
    public void onScreenOff() {

        KLog.info(TAG, "enter onScreenOff");
        boolean needStopMedia = false;
        if (!ServiceCenter2.getService(IBackgroundPlayModule.class).getConfig().isBackgroundPlayAudio() &&
                !ServiceCenter2.getService(IGangUpModule.class).isUserIn() && mFloatingStatus.equals(Status.STARTED)) {
            KLog.info(TAG, "isNeedStopMedia = true");
            ServiceCenter2.getService(ILiveComponent.class).getLiveController().stopMedia();
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setInactivate(true);
            needStopMedia = true;
        }
        FloatingWindowMgr.getInstance().hideFloatingVideo(needStopMedia);
        mScreenOff = true;
    }

    /**
     * Returns early unless a screen-off came first. A fixed window is reshown at once, other
     * windows after 500 ms. The delayed call reads mScreenOff when it runs, so a screen-off within
     * those 500 ms makes it pass true.
     */
    @Override
    public void onScreenOn() {
        KLog.info(TAG, "enter onScreenOn %s", mScreenOff);
        if (!mScreenOff) {
            return;
        }

        mScreenOff = false;
        if (FloatPlayerHelper.instance.needKeep()) {
            FloatingVideoHelper.showFloatingIfScreenOnOrUserPresent(mScreenOff);
            return;
        }
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FloatingVideoHelper.showFloatingIfScreenOnOrUserPresent(mScreenOff);
            }
        }, 500);
    }

    /**
     * Same handling as onScreenOn. Whichever of the two runs first clears mScreenOff, and the
     * other then returns early.
     */
    @Override
    public void onUserPresent() {
        KLog.info(TAG, "enter onUserPresent %s", mScreenOff);
        if (!mScreenOff) {
            return;
        }

        mScreenOff = false;

        if (FloatPlayerHelper.instance.needKeep()) {
            FloatingVideoHelper.showFloatingIfScreenOnOrUserPresent(mScreenOff);
            return;
        }
        ThreadUtils.runOnMainThread(() -> FloatingVideoHelper.showFloatingIfScreenOnOrUserPresent(mScreenOff), 500);
    }

}
