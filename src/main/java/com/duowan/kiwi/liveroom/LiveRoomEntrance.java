/*
 * Routes every request to open a live room into one of several outcomes: do nothing, bring an
 * existing room page forward, switch channel inside the current page, open the floating video
 * window, or prepare a stream and start the room activity. gotoLivingRoom does the network,
 * same-presenter and connect-mic checks, then realGotoLivingRoom picks the path and may finish
 * with startLivingRoom. The confirmation dialog can defer realGotoLivingRoom until the user
 * confirms. Static fields carry state between calls: sActivityRef holds the room activity
 * registered by onCreateInstance so tryCloseOtherLiveRoom can finish it, sIsFromFloating is
 * refreshed on each gotoLivingRoom and read by the later steps, and sInFloatChangeStream records
 * that a floating or in-place switch just happened. Stream setup goes through startStream, which
 * updates the session, sets the stream list and only then joins the multi-line module.
 */
package com.duowan.kiwi.liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.tool.IReportDelayerModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.monitor.api.IVideoQualityReport;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.common.util.ACSimpleStreamInfoParser;
import com.duowan.kiwi.common.util.Performance;
import com.duowan.kiwi.common.util.StreamInfoParser;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelConstant;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomGangUpAdapter;
import com.duowan.kiwi.liveroom.adapter.ILiveRoomSessionAdapter;
import com.duowan.kiwi.liveroom.api.ILiveRoomModule;
import com.duowan.kiwi.liveroom.api.TicketParams;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.tvscreen.api.TVScreen4LiveRoomApi;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.core.AppConfig2;
import app.core.AppRunningChecker;
import app.core.ArRoomCloseEvent;
import app.core.ChannelPageEvent;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo;
import com.duowan.kiwi.livefloatingvideo.api.IFloatingVideoModule;
import app.core.LiveTicketIntents;
import app.core.RomUtils2;
import app.core.ServiceCenter2;

public class LiveRoomEntrance {
    public static final String TAG = LiveRoomEntrance.class.getSimpleName();
    /**
     * These names are compared with getClass().getSimpleName() of activities on the stack, so they
     * must equal the activity class simple names exactly.
     */
    public static final String CHANNEL_PAGE_ACTIVITY_NAME = "ChannelPage";
    public static final String AR_ACTIVITY_NAME = "ArLiveActivity";
    public static final String H5_JUMP_NATIVE_ACTIVITY_NAME = "H5JumpNativeActivity";
    public static final String VIRTUAL_LIVE_ROOM_ACTIVITY_NAME = "VirtualRoomActivity";

    /**
     * Weak so a finished room activity can still be collected; it holds the most recently
     * registered instance and is null when none is registered.
     */
    public static WeakReference<Activity> sActivityRef = null;
    /**
     * Starts as true and is overwritten from TicketParams at the top of each gotoLivingRoom;
     * tryCloseOtherLiveRoom, gotoActivity, tryHideFloatingView and changeLiveInfo all read this
     * shared value, not the params.
     */
    public static boolean sIsFromFloating = true;
    /**
     * Set true after a direct floating entry, a return to the existing page or an in-place channel
     * switch; gotoLivingRoom consumes it (resets to false) on the next non-forced floating entry.
     */
    public static volatile boolean sInFloatChangeStream = false;
    /**
     * Read by tryHideFloatingView to keep the floating window when the personal-page entry targets
     * the presenter already playing.
     */
    public static boolean sIsFromPersonalPageLive;

    /**
     * The close must run before the assignment, otherwise tryCloseOtherLiveRoom would find and
     * finish the activity being created.
     */
    public static void onCreateInstance(Activity activity) {
        tryCloseOtherLiveRoom();
        sActivityRef = new WeakReference<>(activity);
    }

    /**
     * Identity check stops a late destroy of an older instance from dropping a newer one: A
     * created, B created (A finished), then A's onDestroy arrives and sActivityRef still points to
     * B, so nothing is cleared.
     */
    public static void onDestroyInstance(Activity activity) {
        if (null != sActivityRef && sActivityRef.get() == activity) {
            sActivityRef.clear();
            sActivityRef = null;
        }
    }

    /**
     * 进入直播间
     *
     * @param context          上下文
     * @param intent           参数
     * @param params           跳转参数
     */
    public static void gotoLivingRoom(final Context context, @NonNull final Intent intent, @NonNull final ILiveTicket ticket,
                                      @NonNull final TicketParams params) {

        // Stored first because every later step in this flow reads the static field rather than
        // params.
        sIsFromFloating = params.isFromFloating();

        // Offline entries are refused unless they come from a push; for a floating entry the
        // channel is also left, passing true only when no room activity is registered.
        if (!NetworkUtils.isNetworkAvailable() && !params.isFromPush()) {
            ToastUtil.showToastResId(R.string.d05);
            if (sIsFromFloating) {
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).
                        leaveChannelAndView(null == sActivityRef);
            }
            return;
        }
        sIsFromPersonalPageLive = intent.getBooleanExtra("is_from_personal_page_live", false);

        //check floating is shown
        boolean isNeedShowFloating = ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown();
        // 检测即将进入的直播间是否就是当前直播间
        boolean isSameChannel = ticket.getPresenterUid() == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        // 检测如果当前直播间同一直播间，就直接返回，不用在重复进入Channelpage
        intent.putExtra("key_is_from_floating", sIsFromFloating);
        intent.putExtra("is_from_fixed_floating_video", params.isFixFloating());
        boolean isSamePresenterUid = false;
        // Same presenter as the current channel: with floating shown, a forced floating entry
        // stops here and a non-floating entry just raises the existing page; with floating hidden,
        // it stops if the room page is already on top in the foreground, except when the ROM check
        // is true.
        if (isSameChannel) {
            if (isNeedShowFloating) {
                if (params.isForceGotoFloating()) {
                    KLog.warn(TAG, "进入同一直播间，且都是小窗模式");
                    // Records the last join time as ten seconds before now, for example uptime
                    // 500000 ms stores 490000 ms.
                    ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(SystemClock.uptimeMillis() - TimeUnit.SECONDS.toMillis(10));
                    return;
                }
                // 如果是小窗模式，且即将进入的直播间也是当前大窗所在的直播间，就把大窗提上来即可。
                if (!sIsFromFloating) {
                    ServiceCenter2.getService(ILiveRoomModule.class).setSameRoom(true);
                    ServiceCenter2.getService(ILiveRoomModule.class).setLastJoinChannelTime(SystemClock.uptimeMillis() - TimeUnit.SECONDS.toMillis(10));
                    ServiceCenter2.getService(IFloatingVideoModule.class).returnLivingRoom(false, intent);
                    return;
                }

            } else {
                if (BaseApp.isForeGround() && isChannelPageExist() && !RomUtils2.isFlyme()) {
                    KLog.warn(TAG, "gotoLivingRoom the same room exist");
                    // 已经在主播间的链接页了,不需要再跳。
                    return;
                }
            }
        }

        // A non-forced floating entry is treated as the same channel unless a floating
        // change-stream was pending, and the pending flag is consumed either way; e.g. flag false
        // gives isSameChannel true and setSameRoom(true) below.
        if (sIsFromFloating && !params.isForceGotoFloating()) {
            if (!sInFloatChangeStream) {
                isSameChannel = true;
            }
            sInFloatChangeStream = false;
        }
        // Despite its name this is true only when the floating window is shown and needKeep is
        // true; it travels to realGotoLivingRoom and on to startVideLoadStatic.
        if (isNeedShowFloating && ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep()) {
            isSamePresenterUid = true;
        }
        // 当前已经在直播间并且用户正在连麦中
        if (!sIsFromFloating && ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).isUserIn()) {
            ServiceCenter2.getService(ILiveRoomModule.class).setSameRoom(false);
            // The lambda needs an effectively final copy because isSamePresenterUid is reassigned
            // above.
            final boolean finalIsSameChannel2 = isSamePresenterUid;
            ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).showConfirmDialog(confirm -> {
                if (confirm) {
                    realGotoLivingRoom(context, intent, ticket, params, isNeedShowFloating, finalIsSameChannel2);
                }
            });
        } else {
            // Only floating entries may report the same room; all others report a different one.
            if (sIsFromFloating) {
                ServiceCenter2.getService(ILiveRoomModule.class).setSameRoom(isSameChannel);
            } else {
                ServiceCenter2.getService(ILiveRoomModule.class).setSameRoom(false);
            }
            realGotoLivingRoom(context, intent, ticket, params, isNeedShowFloating, isSamePresenterUid);
        }
    }

    /**
     * Same confirmation guard as gotoLivingRoom, applied only when liveInfo is non-null; a null
     * liveInfo goes straight to the real method.
     */
    public static void gotoLiveRoomWithoutGetLivingInfo(Context context, ILiveInfo liveInfo) {
        if (null != liveInfo && ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).isUserIn()) {
            ServiceCenter2.getService(ILiveRoomGangUpAdapter.class).showConfirmDialog(confirm -> {
                if (confirm) {
                    realGotoLiveRoomWithoutGetLivingInfo(context, liveInfo);
                }
            });
        } else {
            realGotoLiveRoomWithoutGetLivingInfo(context, liveInfo);
        }
    }

    /**
     * Builds the intent from already known live info instead of querying it, and initialises the
     * channel before the page starts so the session is ready when it opens.
     */
    public static void realGotoLiveRoomWithoutGetLivingInfo(Context context, ILiveInfo liveInfo) {
        Intent intent = new Intent();
        LiveTicketIntents.fillIntent(intent, liveInfo);
        intent.setClass(context, ChannelPage.class);
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initChannel(true, liveInfo);
        Performance.recordPoint(Performance.Point.StartToChannel);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // An activity context starts the page for a result with request code 62 and the
            // enter/exit animations.
            activity.startActivityForResult(intent, 62);
            activity.overridePendingTransition(R.anim.dp, R.anim.dt);
        } else {
            // Android needs NEW_TASK to start an activity from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void realGotoLivingRoom(final Context context, final Intent intent, @NonNull final ILiveTicket ticket,
                                           final TicketParams params, final boolean isNeedShowFloating, final boolean finalIsSameChannel) {

        // True only when the report type is exactly "shortcut"; the same string drives the launch
        // flags in startLivingRoom.
        boolean isShortCutTime = !FP.empty(params.getReportType()) && params.getReportType().equals("shortcut");

        // The snapshot is dropped only when the entry is neither floating nor shortcut and no
        // floating window is shown; any one of the three keeps it.
        boolean needKeepSnapShot = true;
        if (!(sIsFromFloating || isShortCutTime) && !isNeedShowFloating) {
            needKeepSnapShot = false;
        }
        // Runs before the path choice so every path, including the in-place switch that cancels it
        // later, begins load statistics.
        startVideLoadStatic(ticket, params, isNeedShowFloating, finalIsSameChannel);

        // Under vivo or miui and not foreground, then not start activity, they may have not enough permission
        boolean forbidStartWhenBackground = !BaseApp.isForeGround() && params.isFromPush() && (RomUtils2.isVivo() || RomUtils2.isMiui());
        // 电商小窗的情况下,这里禁止拉起链接页
        forbidStartWhenBackground = forbidStartWhenBackground || intent.getBooleanExtra("electronicCommerceFloatingVideo", false);
        // In this case only a warning is logged: no room is closed and no stream or floating is
        // set up, yet execution still reaches the virtual-room check and startLivingRoom below.
        if (forbidStartWhenBackground) {
            KLog.warn(TAG, "isVivo or miui, maybe has not enough permission to start activity background");
        } else if (params.isForceGotoFloating() && AppConfig2.isDirectEnterFloating()) {
            tryCloseOtherLiveRoom();
            gotoFloating(intent, ticket, needKeepSnapShot);
            // Marks the switch so the next non-forced floating entry in gotoLivingRoom does not
            // force the same-channel flag.
            sInFloatChangeStream = true;
            return;
        } else {
            intent.putExtra("FromLiveRoomEntrance", true);
            // Each in-place attempt returns early on success; on failure the flow falls through to
            // closing the old room and starting a new one.
            if(sIsFromFloating){ // 悬浮窗状态下，回到已有的链接页
                if(returnToChannelPage(intent)) {
                    sInFloatChangeStream = true;
                    return;
                }
            }else if(isChannelPageRoom(ticket)){
                if(tryOpenOnCurrentActivity(intent, ticket)) {
                    // No new page loads after an in-place switch, so the load statistic started
                    // above is cancelled.
                    ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().cancel();
                    sInFloatChangeStream = true;
                    return;
                }
            }

            // The old room is finished while sIsFromFloating still describes this entry, which
            // decides whether it leaves its channel.
            tryCloseOtherLiveRoom();
            gotoActivity(intent, ticket, needKeepSnapShot);
        }
        // For a virtual room the stream and live info work in gotoActivity is enough; no activity
        // is started here.
        if (params.isDirectly2VirtualRoom()) {
            // 虚拟直播间，直接显示
            KLog.warn(TAG, "not need call startActivity, directly2VirtualRoom return!!");
            return;
        }
        startLivingRoom(context, intent, params);

    }

    /**
     * 判断该直播间是否由链接页承载
     */
    public static boolean isChannelPageRoom(ILiveTicket ticket) {
        // Mobile, FM and star-show rooms are hosted by the channel page only when not living;
        // every other ticket, and a null ticket, returns true. Example: a living FM room returns
        // false, so realGotoLivingRoom skips the in-place switch.
        if (ticket != null && (ticket.isMobileLiveRoom() || ticket.isFMLiveRoom() || ticket.isStarShowRoom())){
            return !ticket.isLiving();
        }
        return true;
    }

    public static void startVideLoadStatic(@NonNull final ILiveTicket ticket,
                                            @NonNull final TicketParams params, final boolean isNeedShowFloating, final boolean needKeepSnapShot) {
        // Floating and virtual-room entries start no load statistics.
        if (sIsFromFloating || params.isDirectly2VirtualRoom()) {
            return;
        }

        // True when only channel ids are known, e.g. presenter uid 0, room id 0, sid 123.
        boolean isOnlySidWhenJoin = ticket.getPresenterUid() == 0 && ticket.getRoomid() == 0
                && (ticket.getSid() != 0 || ticket.getSubSid() != 0);

        // Falls back to "default" when the stack has no current activity.
        String fromPage = BaseApp.gStack.getCurrentActivity() != null ? BaseApp.gStack.getCurrentActivity().getClass().getSimpleName() : "default";
        String ref = ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef();
        int liveRoomType = LiveRoomType.getType(ticket).getValue();
        KLog.info(TAG, "realGotoLivingRoom, fromPage: %s, ref: %s, isOnlySidWhenJoin: %b, liveRoomType: %s"
                , fromPage, ref, isOnlySidWhenJoin, liveRoomType);
        ServiceCenter2.getService(IVideoQualityReport.class).startReport(true);
        ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onUiBegin(isNeedShowFloating, needKeepSnapShot, isOnlySidWhenJoin, fromPage, ref, liveRoomType);
    }

    /**
     * A kept floating window for another presenter stays up and only the channel is left;
     * otherwise the window is stopped unless this is a personal-page entry for the presenter
     * already in the live info.
     */
    public static void tryHideFloatingView(ILiveTicket ticket) {
        KLog.info(TAG, "enter tryHideFloatingView");

        boolean isSameChannel = ticket.getPresenterUid() == ServiceCenter2.getService(IFloatingPermissionVideo.class).getPid();
        if (ServiceCenter2.getService(IFloatingPermissionVideo.class).needKeep() && !isSameChannel) {
            KLog.info(TAG, "Floating already Fixed, only levelChannel!");
            ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannelOnly();
        } else {
            boolean isShownFloatingView = !sIsFromPersonalPageLive ||
                    ticket.getPresenterUid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            if (isShownFloatingView) {
                // Passes true to stop when the entry is not from floating.
                ServiceCenter2.getService(IFloatingPermissionVideo.class).stop(!sIsFromFloating);
            }
        }
    }

    /**
     * Finishes the registered room activity if it is still alive, leaving its channel only for
     * non-floating entries and writing key_need_stop_media into its intent before finish so it can
     * read that flag while closing. The AR room check runs whether or not an activity was
     * registered.
     */
    public static void tryCloseOtherLiveRoom() {
        if (null != sActivityRef) {
            Activity activity = sActivityRef.get();
            if (null != activity) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "close other live room !");
                }
                if (!sIsFromFloating) {
                    ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
                }
                if (activity.getIntent() != null) {
                    activity.getIntent().putExtra("key_need_stop_media", !sIsFromFloating);
                }
                // The page event is sent before finish so listeners see it while the page still
                // exists.
                ArkUtils.send(new ChannelPageEvent());
                activity.finish();
            }
        }
        tryCloseArRoom();
    }

    public static void tryCloseArRoom() {
        // Playback pausing is cleared before the close event, so the multi-line module is not left
        // paused by an AR room.
        if (BaseApp.gStack.hasActivityMatching(AR_ACTIVITY_NAME)) {
            KLog.info(TAG, "close AR Room");
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
            ArkUtils.send(new ArRoomCloseEvent());
        }
    }

    /**
     * start activity
     */
    public static void gotoActivity(final Intent intent, @NonNull final ILiveTicket ticket, final boolean isNeedShowFloating) {
        // Delayed reports are paused before any stream or live info work begins.
        ServiceCenter2.getService(IReportDelayerModule.class).pause();
        // realGotoLivingRoom passes needKeepSnapShot here, so the floating view is handled
        // whenever a snapshot is kept.
        if (isNeedShowFloating) {
            tryHideFloatingView(ticket);
        }
        // Floating entries do no stream or live info work here; only non-floating entries start
        // the stream.
        if (!sIsFromFloating) {
            LiveRoomEntrance.startStream(intent, ticket);
            ILiveInfoModule liveInfoModule = ServiceCenter2.getService(ILiveInfoModule.class);
            if (liveInfoModule != null) {
                // Live info is filled from the ticket first so it has values before the query
                // result arrives.
                liveInfoModule.fillLiveInfo(ticket);
                liveInfoModule.queryLiveInfo(ticket);
                // FM rooms also fetch meeting state and mic streams, the latter parsed from the
                // same intent.
                if (ticket.isFMLiveRoom()) {
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getMeetingStatByPresenterUid(ticket.getPresenterUid());
                    ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().tryPullMicStreamFromList(ACSimpleStreamInfoParser.from(intent));
                }
            }

        } else {
            KLog.info(TAG, "gotoActivity isFromFloating");
        }
    }

    /**
     * start floating
     */
    public static void gotoFloating(final Intent intent, @NonNull final ILiveTicket ticket, boolean isNeedShowFloating) {
        if (NetworkUtils.isNetworkAvailable()) {
            // Returns without floating when the TV screen service's isCanShowFloating is true for
            // this presenter.
            boolean isTVplaying = ServiceCenter2.getService(TVScreen4LiveRoomApi.class).isCanShowFloating(ticket.getPresenterUid());
            if (isTVplaying) {
                KLog.info(TAG, "return cause  current channel is onTVplaying and not show Floating");
                return;
            }
            if (isNeedShowFloating) {
                // With the flag set, the previous channel and view are left before the new stream
                // starts.
                ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannelAndView(true, false);
            }
            // The stream is prepared before the floating module takes the intent, and the channel
            // join comes last.
            LiveRoomEntrance.startStream(intent, ticket);
            ServiceCenter2.getService(IFloatingVideoModule.class).gotoFloating(intent, ticket);
            ServiceCenter2.getService(ILiveRoomSessionAdapter.class).tryJoinChannel(intent, false, false, true);
        } else {
            // Offline gives only a toast; nothing is started.
            ToastUtil.showToastResId(R.string.d05);
        }
    }

    public static void startLivingRoom(Context context, Intent intent, TicketParams params) {
        ServiceCenter2.getService(IReportEnterLiveRoomModule.class).clearReprotLaterModel();
        Performance.recordPoint(Performance.Point.StartToChannel);
        // Shortcut launches reuse an existing instance rather than stacking a new one.
        if ("shortcut".equals(params.getReportType())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Caller-supplied animations win and use a plain start without a result; otherwise
            // request code 4 is used with the standard animation or none, per isNeedAnim.
            int anim_enter = intent.getIntExtra("key_enter_anim", 0);
            int anim_exit = intent.getIntExtra("key_exit_anim", 0);
            if (anim_enter > 0) {
                activity.startActivity(intent);
                activity.overridePendingTransition(anim_enter, anim_exit);
            } else {
                if (params.isNeedAnim()) {
                    activity.startActivityForResult(intent, 4);
                    activity.overridePendingTransition(R.anim.dp, R.anim.dt);
                } else {
                    activity.startActivityForResult(intent, 4);
                    activity.overridePendingTransition(0, 0);
                }
            }
        } else {
            // A non-activity context first lets AppRunningChecker take the intent; if it handles
            // it, nothing is started here.
            if (AppRunningChecker.handleIntent(intent)) {
                return;
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The order matters: the session sees the intent and ticket, the channel is initialised,
     * stream info and pause state are set, and only then does the multi-line module join with that
     * state.
     */
    public static void startStream(Intent intent, @NonNull final ILiveTicket ticket) {
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).updateIntent(intent, ticket);
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initChannel(true, ticket);
        setStreamInfoList(intent, ticket);
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().joinChannel();
    }

    public static void setStreamInfoList(Intent intent, @NonNull final ILiveTicket ticket) {
        // FM rooms that do not use the CDN stream keep multi-line playback paused; all other rooms
        // clear the pause, e.g. a game room unpauses even after an FM room paused it.
        if (ticket.isFMLiveRoom() && !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().useCdnStream()) {
            KLog.info(TAG, "setStreamInfoList isFMLiveRoom=true");
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(true);
        } else {
            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
        }
        // The list is parsed and stored against the ticket only when the FP.empty check on the
        // extra fails; otherwise the stored stream info is not touched.
        String streamInfoListString = intent.getStringExtra("stream_info");
        KLog.info(TAG, "setStreamInfoList multiLineInfo=%s", streamInfoListString);
        if (!FP.empty(streamInfoListString)) {
            ArrayList<SimpleStreamInfo> streamInfoList =
                    StreamInfoParser.getSimpleStreamInfo(streamInfoListString);
            ServiceCenter2.getService(ILiveInfoModule.class).setStreamInfoList(ticket, streamInfoList);
        }
    }

    /**
     * 栈顶是 ChannelPage，或栈顶是 H5JumpNativeActivity 或者 VirtualRoomActivity 且它们下面一层就是 ChannelPage，就返回True
     */
    public static boolean isChannelPageExist() {
        Context contextParent = BaseApp.gStack.getCurrentActivity();
        if (contextParent != null) {
            String contextName = contextParent.getClass().getSimpleName();
            KLog.info(TAG, "contextName ： " + contextName);
            if (contextName.equals(CHANNEL_PAGE_ACTIVITY_NAME)) {
                KLog.info(TAG, "Top is ChannelPage");
                return true;
            } else if (contextName.equals(H5_JUMP_NATIVE_ACTIVITY_NAME) || contextName.equals(VIRTUAL_LIVE_ROOM_ACTIVITY_NAME)) {
                // No activity may sit below; a null result from getBelowActivity means no
                // ChannelPage is below.
                contextParent = BaseApp.gStack.getBelowActivity(1);
                if (contextParent == null) {
                    return false;
                }
                KLog.info(TAG, "belowActivity ： " + contextParent.getClass().getSimpleName());
                if (contextParent.getClass().getSimpleName().equals(CHANNEL_PAGE_ACTIVITY_NAME)) {
                    KLog.info(TAG, "H5JumpNativeActivity or VirtualRoomActivity is below ChannelPage");
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Switches channel inside the existing room page by sending a ChangeChannelEvent. It requires
     * foreground, no floating window, a channel status other than QUIT, the ROM check to be false,
     * and a room page on top; otherwise it returns false without side effects.
     */
    public static boolean tryOpenOnCurrentActivity(Intent intent, ILiveTicket ticket) {
        boolean returnVal = false;
        if (!(BaseApp.isForeGround() && !ServiceCenter2.getService(IFloatingPermissionVideo.class).isShown()
                && ServiceCenter2.getService(ILiveInfoModule.class).getChannelStatus() != LiveChannelConstant.ChannelStatus.QUIT)) {
            return false;
        }

        if (RomUtils2.isFlyme()) {
            // 魅族设备不走此方案
            return false;
        }
        returnVal = isChannelPageExist();

        if (!returnVal) {
            return false;
        }

        if (ticket == null) {
            // A null ticket is rebuilt from the intent so the caller may pass only the intent.
            ticket = LiveTicketIntents.parseTicket(intent);
        }
        // 切换频道需要uid sid subSid参数
        GameLiveInfo info = new GameLiveInfo();
        info.lUid = ticket.getPresenterUid();
        info.lChannelId = ticket.getSid();
        info.lSubchannel = ticket.getSubSid();
        info.iGameId = -1;
        LiveChannelEvent.ChangeChannelEvent changeChannelEvent =
                new LiveChannelEvent.ChangeChannelEvent(info);
        changeChannelEvent.mCornerMarkJson = ticket.getCornerMaskJson();
        changeChannelEvent.mNeedShowCheckWindow = false;
        if (ticket.isLiving()) {
            changeChannelEvent.mIsLiving = true;
        }
        if (null != intent) {
            String fromPage = intent.getStringExtra("frompage");
            if (!TextUtils.isEmpty(fromPage)) {
                changeChannelEvent.mFromPage = fromPage;
            }
        }
        // The old channel is left and the new one prepared before the event is sent, so the page
        // handles the event with the session already switched.
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).leaveChannel();
        ServiceCenter2.getService(ILiveRoomSessionAdapter.class).initChannel(true, ticket);
        setStreamInfoList(intent, ticket);
        changeChannelEvent.rankId = ticket.getRankId();
        changeChannelEvent.filterTag = ticket.getTagId();
        changeChannelEvent.vContext = ticket.getVContext();
        changeChannelEvent.presented_url = intent.getStringExtra("presented_url");
        changeChannelEvent.action_url = intent.getStringExtra("action_url");
        //互动相关
        changeChannelEvent.strollSessionId = intent.getStringExtra("session_id");
        changeChannelEvent.interactiveId = intent.getStringExtra("interactive_id");
        changeChannelEvent.interactiveJumpType = intent.getIntExtra("interactive_jumptype", -1);
        changeChannelEvent.interactiveForceBoolean = intent.getStringExtra("interactive_force");
        // Returns true only after the event has been sent.
        ArkUtils.send(changeChannelEvent);

        return returnVal;
    }

    /**
     * Brings the room page forward when it is on top: it relaunches the same class through the
     * application context with NEW_TASK and SINGLE_TOP, which delivers the intent to the existing
     * top instance, carrying the fixed-floating and fullscreen flags, then sends the channel
     * change.
     */
    public static boolean returnToChannelPage(Intent intent) {
        boolean returnVal = false;
        Context contextParent = BaseApp.gStack.getCurrentActivity();
        if (contextParent != null) {
            String contextName = contextParent.getClass().getSimpleName();

            if (contextName.equals(CHANNEL_PAGE_ACTIVITY_NAME)) {
                KLog.info(TAG, "Top is ChannelPage");
                try {
                    String cpClassName = contextParent.getClass().getName();
                    Class clazz = Class.forName(cpClassName);
                    Intent main = new Intent(contextParent, clazz);
                    main.putExtra("is_from_fixed_floating_video", intent.getBooleanExtra("is_from_fixed_floating_video", false));
                    main.putExtra("fullscreen", intent.getBooleanExtra("fullscreen", false));
                    main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    BaseApp.gContext.startActivity(main);
                    KLog.info(TAG, "start activity %s", cpClassName);
                    if (BaseApp.isForeGround()) {
                        changeLiveInfo(intent);
                    } else {
                        // In the background the change event waits 200 ms after the start request.
                        BaseApp.runOnMainThreadDelayed(new Runnable() {
                            @Override
                            public void run() {
                                changeLiveInfo(intent);
                            }
                        }, 200);
                    }
                } catch (ClassNotFoundException e) {
                    KLog.error(TAG, e);
                }
                // Returns true whenever the top is the room page, even when the class lookup
                // threw.
                returnVal = true;
            }
        }
        return returnVal;
    }

    /**
     * Builds the change event only from intent extras, with 0 or false defaults for missing ones;
     * the floating flag comes from the shared static, and a null intent sends nothing.
     */
    public static void changeLiveInfo(Intent intent) {
        if (intent == null) {
            return;
        }
        GameLiveInfo info = new GameLiveInfo();
        info.lUid = intent.getLongExtra("presenterUid", 0);
        info.lChannelId = intent.getLongExtra("sid", 0);
        info.lSubchannel = intent.getLongExtra("subSid", 0);
        info.iSourceType = intent.getIntExtra("living_type", 0);
        info.iScreenType = intent.getIntExtra("mobile_live_screen_type", 0);
        info.sAvatarUrl = intent.getStringExtra("avatar");
        LiveChannelEvent.ChangeChannelEvent event = new LiveChannelEvent.ChangeChannelEvent(info);
        event.isFixFloat = intent.getBooleanExtra("is_from_fixed_floating_video", false);
        event.isFromFloating = sIsFromFloating;
        ArkUtils.send(event);
    }
}
