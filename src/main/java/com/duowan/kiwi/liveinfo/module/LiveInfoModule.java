/*
 * Owns the live-room channel session: it holds the current ticket and live info, joins and leaves
 * the channel, and fetches living and stream info. onStart builds a dedicated handler thread, the
 * session holder, the channel manager, the room manager and the online manager; onStop quits that
 * thread. join and leave read a few values on the caller thread, then post the channel work to
 * that thread, so joins, leaves, group registration and watermark handling run in the order they
 * were posted. Per-player stream-info dispatchers live in a map keyed by player id, with key 0 as
 * the default. Per-presenter flags (HDR, mini program, bitrate, hint text) are kept here and
 * cleared by resetData when join sees a different presenter.
 */
package com.duowan.kiwi.liveinfo.module;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;
import androidx.core.util.Consumer;

import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.GetLiveImmersionConfigBatchRsp;
import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.barrage.stencil.StencilManager;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IChannelMsgPusher;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.hyplayer.api.audio.IAudioStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILivePlayStatusListener;
import com.duowan.kiwi.hyplayer.api.live.ILiveVolumeListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction;
import com.duowan.kiwi.liveinfo.MicInfoManager;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveStreamInfoDispatcher;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelConstant;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.Utils;
import com.duowan.kiwi.liveinfo.barragemask.LiveBarrageMaskManager;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.duowan.kiwi.liveinfo.dispatch.LiveInfoDispatcherManager;
import com.duowan.kiwi.liveinfo.online.LiveOnlineManager;
import com.duowan.kiwi.liveinfo.violation.LiveBackgroundDetchManager;
import com.duowan.kiwi.liveinfo.violation.LiveListMosaicManager;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AnonymousLoginSuccessEvent;
import app.core.BaseLiveFieldProvider;
import app.core.ImmersionConfigManager;
import app.core.JoinChannelLogListener;
import app.core.HttpCallRegistry;
import app.core.LiveInfoController2;
import app.core.LiveInfoHolder;
import app.core.LiveStreamInfoDispatcher;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.OrientationUtil;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.WaterMarkEvent;

/**
 * 直播信息module，所有的获取直播信息都应该从这里引出，严禁在子模块直接提供直播信息
 */
@Service
public class LiveInfoModule extends AbsXService implements ILiveInfoModule {

    /**
     * Delay in milliseconds before a deferred join runs; join schedules it only when
     * forceGetLivingInfo is true and the ticket is living, and onShowWaterMark can run it sooner
     * or drop it.
     */
    public static final int DELAY_JOIN_CHANNEL_TIME = 1000;
    public static final String TAG = "LiveInfoModule";

    /**
     * Carries out the actual channel join, leave and extra-group registration; onStart initialises
     * it with mChannelSession, so it works on the same session state this class reads.
     */
    public ChannelManager mChannelManager;

    /**
     * Handler on the "LiveChannelModuleThread" thread created in onStart; join, leave,
     * registerGroup, unRegisterGroup and onShowWaterMark post their work here. After onStop quits
     * its looper, later posts are not delivered.
     */
    public Handler mHandler;
    /**
     * The pending deferred join, if any; it is read and replaced only inside runnables posted to
     * mHandler, and it is null after leave or after onShowWaterMark handles it.
     */
    public DelayJoinChannelRunnable mDelayJoinChannelRunnable;

    /**
     * Session state (current ticket, live info, join status) that the getters here read and that
     * join, leave and fillLiveInfo write.
     */
    public LiveInfoHolder mChannelSession;
    /**
     * Fetches living info and multi-stream info, handles end-live notices and room push messages,
     * and tracks message-area visibility.
     */
    public LiveInfoController2 mLiveRoomManager;
    public LiveOnlineManager mLiveOnlineManager;//主要作用是管理心跳上报及注册相关登录状态

    public boolean hasReportCommercialAdEntryShowEvent;
    /**
     * Online count captured by updateRecentLiveCount; it stays 0 until then and is not touched by
     * resetData, only by clearRecentLiveCount.
     */
    public long mRecentLiveCount = 0L;

    //-----小程序信息
    public String extUuid = "";
    /**
     * extUuid, extType and extAction are set together and cleared together; hasMiniProgramInfo
     * looks only at extUuid.
     */
    public String extType = "";
    public String extAction = "";

    /**
     * Bitrate flags that this class only stores for callers; resetData sets both back to false.
     */
    public boolean needCheckCurrentBitrateWhenUpdateBitrate;
    public boolean needSwitchLastSelectedBitrate;
    public boolean isAutoSwitch4KHdr = false;//是否需要自动切4K和HDR
    public boolean hasAutoSwitched4KHdr = false;//是否切了4K和HDR
    public boolean hasShown4KHdrToast = false;//是否弹了自动跳转4K的Toast
    public String unlockHdrTipText = "";//解锁HDR的文案
    public String unlockHdrEnableUrl = "";//解锁HDR的url
    public boolean hasRequestedBlackProductionHintText = false;//是否向后台请求过黑制作提示
    public String blackProductionHintText = "";//黑制作提示文案
    /**
     * Presenter uid from the most recent join call. join compares the new ticket against it, and
     * it starts at 0, so the first join never triggers resetData.
     */
    public long mPresenterUid = 0L;

    /**
     * Dispatchers keyed by player id, created lazily by createLiveStreamInfoDispatcher; key 0 is
     * the default one returned by the no-argument getter. It is null until onStart runs.
     */
    public Map<Long, ILiveStreamInfoDispatcher> mLiveStreamInfoDispatcherList;

    public String mLastSelectedDisplayName = "";

    public String toastAfterSwitch = "";


    /**
     * Channel-join step shared by the immediate path in join and by DelayJoinChannelRunnable. It
     * first cancels any pending deferred join so a stale one cannot follow. It returns without
     * joining when the ticket is null or when all four ids are zero. Otherwise it joins the
     * channel and refreshes living info when asked to or when none has been fetched yet.
     */
    private void doJoin(ILiveTicket liveTicket, boolean needGetLivingInfo) {
        mHandler.removeCallbacks(mDelayJoinChannelRunnable);

        if (liveTicket == null) {
            KLog.error(TAG, "ticket is null, return!");
            return;
        }

        long presentUid = liveTicket.getPresenterUid();
        boolean isLiving = liveTicket.isLiving();
        long sid = liveTicket.getSid();
        long subSid = liveTicket.getSubSid();

        KLog.info(TAG, "doJoin presentUid=%d, sid=%d, subSid=%d, isLiving=%b, needGetLivingInfo=%b", presentUid, sid, subSid, isLiving, needGetLivingInfo);

        // A ticket carrying only a room id passes this check; doJoinChannel then waits for the
        // presenter uid.
        if (presentUid == 0 && sid == 0 && subSid == 0 &&
                liveTicket.getRoomid() == 0) {
            KLog.error(TAG, "presentuid, sid, subsid, roomId == 0");
            return;
        }

        doJoinChannel(liveTicket);

        // The deferred path passes false here, so it queries only when living info has not already
        // arrived.
        if (needGetLivingInfo || !mLiveRoomManager.hasGetLivingInfo()) {
            queryLiveInfo(liveTicket);
        }
    }

    /**
     * When the ticket has no presenter uid (the room was entered by room id), the join is deferred
     * through a binding on the live info's presenter uid. The channel is joined with the live info
     * once a nonzero uid appears, rather than with the ticket. A ticket that has a uid joins at
     * once.
     */
    private void doJoinChannel(final ILiveTicket liveTicket) {
        if(liveTicket == null) {
            KLog.info(TAG, "doJoinChannel fail liveTicket is null");
            return;
        }

        if (liveTicket.getPresenterUid() == 0) {
            //通过roomid进入时，需等拿到主播uid后才加入频道
            mChannelSession.getLiveInfo().bindingPresenterUid(this, new ViewBinder<LiveInfoModule, Long>() {
                @Override
                public boolean bindView(LiveInfoModule liveInfoModule, Long aLong) {
                    // Zero values are ignored, so the join fires only once a real uid is known;
                    // unbinding right after the join keeps it from joining again on a later uid
                    // change.
                    if (aLong != 0) {
                        mChannelManager.joinChannel2(mChannelSession.getLiveInfo());
                        mChannelSession.getLiveInfo().unbindingPresenterUid(LiveInfoModule.this);
                    }
                    return false;
                }
            });
            return;
        }
        mChannelManager.joinChannel2(liveTicket);
    }

    /**
     * Unbinds the presenter-uid binding first, so a room-id join still waiting for a uid cannot
     * join after the leave. The trace id is read from the current live info at the moment this
     * runs, not at the moment leave was called.
     */
    private void doLeave(final long presentUid, final boolean isLiving, final long sid, final long subSid,
                         final boolean needRetainSomeMessageNotDestroy, long gameId, boolean fromForum) {
        KLog.info(TAG, "doLeave presentUid=%d, sid=%d, subSid=%d, isLiving=%b, needRetain:%b", presentUid, sid, subSid, isLiving, needRetainSomeMessageNotDestroy);
        mChannelSession.getLiveInfo().unbindingPresenterUid(this);
        mChannelManager.leaveChannel2(sid, subSid, presentUid, needRetainSomeMessageNotDestroy, gameId, getTraceIdForChannel(), fromForum);
    }

    /**
     * Setup order matters here: the dispatcher map and handler must exist before anything can post
     * to them, and the channel manager is bound to the same session the room manager receives. The
     * channel message pusher gets the module handler, so pushed messages are handled on the module
     * thread. The immersion config is requested here only for a logged-in user; the login event
     * handlers request it later otherwise.
     */
    @Override
    public void onStart() {
        super.onStart();
        mLiveStreamInfoDispatcherList = new ConcurrentHashMap<>();
        mHandler = ThreadUtils.newThreadHandler("LiveChannelModuleThread");
        mChannelSession = new LiveInfoHolder();
        mChannelManager = new ChannelManager();
        mChannelManager.init(mChannelSession);
        mLiveRoomManager = new LiveInfoController2();
        mLiveOnlineManager = new LiveOnlineManager();

        mLiveOnlineManager.registerLoginListener();
        mLiveRoomManager.registerPushListeners(mHandler, mChannelSession);
        LiveListMosaicManager.INSTANCE.onlyInit();
        initPlayerStatusListener();
        initReportProvider();
        ServiceCenter2.getService(IChannelMsgPusher.class).setHandler(mHandler);

        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ImmersionConfigManager.getInstance().requestImmersionConfig();
        }
    }

    /**
     * Pending messages are removed and the looper is quit, so this handler cannot be reused; only
     * a later onStart creates a new one.
     */
    @Override
    public void onStop() {
        super.onStop();
        mLiveRoomManager.unregisterPush();
        mHandler.removeCallbacksAndMessages(null);
        mHandler.getLooper().quit();
    }

    @Override
    public void getLivingMultiStreamInfo(boolean forceGet) {
        mLiveRoomManager.refreshMultiStreamInfo(forceGet);
    }

    @Override
    public LiveChannelConstant.ChannelStatus getChannelStatus() {
        return mChannelSession.getStatus();
    }

    @Override
    public ILiveStreamInfoDispatcher getLiveStreamInfoDispatcher() {
        return getLiveStreamInfoDispatcher(0);
    }

    /**
     * Always returns a dispatcher. A missing one is created for that pid and stored, so repeated
     * calls with the same pid return the same instance.
     */
    @Override
    public ILiveStreamInfoDispatcher getLiveStreamInfoDispatcher(long pid) {
        return createLiveStreamInfoDispatcher(pid);
    }

    private ILiveStreamInfoDispatcher createLiveStreamInfoDispatcher(long pid) {
        ILiveStreamInfoDispatcher dispatcher = getLiveStreamInfoDispatcherInner(pid);
        if (dispatcher == null) {
            dispatcher = new LiveStreamInfoDispatcher(pid);
            MapUtils.put(mLiveStreamInfoDispatcherList,pid,dispatcher);
        }
        return dispatcher;
    }

    /**
     * Returns null before onStart has created the map, or when no dispatcher is stored for pid.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private ILiveStreamInfoDispatcher getLiveStreamInfoDispatcherInner(long pid) {
        if (mLiveStreamInfoDispatcherList == null) {
            return null;
        }
        Set<Long> keys = MapUtils.keySet(mLiveStreamInfoDispatcherList);
        if (keys != null && CollectionUtils.contains(keys, pid, false)) {
            return MapUtils.get(mLiveStreamInfoDispatcherList, pid, null);
        } else {
            return null;
        }
    }

    @Override
    public void setStreamInfoList(ILiveTicket liveTicket, ArrayList<SimpleStreamInfo> list) {
        if (!ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("live_list_transport_living_info", true)) {
            KLog.info(TAG, "setStreamInfoList return");
            return;
        }
        if(mChannelSession.getLiveInfo().isCopyrightLimit()){
            KLog.info(TAG, "isCopyrightLimit return");
            return;
        }
        getLiveStreamInfoDispatcher().setLiveInfoFromList(liveTicket, list);
    }

    /**
     * Moves a dispatcher from one player-id key to another and updates its player id. Any
     * dispatcher already under newPlayerId is overwritten. For example, moving 0 to 5 leaves key 0
     * empty, so the next getLiveStreamInfoDispatcher() creates a fresh default.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void changeLiveStreamInfoDispatcher(long oldPlayerId, long newPlayerId) {
        if (FP.empty(mLiveStreamInfoDispatcherList)) {
            KLog.warn(TAG, "changeLiveStreamInfoDispatcher failed! mLiveStreamInfoDispatcherList==null");
            return;
        }
        ILiveStreamInfoDispatcher dispatcher = MapUtils.get(mLiveStreamInfoDispatcherList, oldPlayerId, null);
        if (dispatcher == null) {
            KLog.warn(TAG, "changeLiveStreamInfoDispatcher failed! dispatcher==null , oldPlayerId:" + oldPlayerId + " , newPlayerId:" + newPlayerId);
            return;
        }
        KLog.info(TAG, "changeLiveStreamInfoDispatcher start , oldPlayerId:" + oldPlayerId + " , newPlayerId:" + newPlayerId);
        MapUtils.remove(mLiveStreamInfoDispatcherList, oldPlayerId);
        MapUtils.put(mLiveStreamInfoDispatcherList, newPlayerId, dispatcher);
        dispatcher.setPlayerId(newPlayerId);
        KLog.info(TAG, "changeLiveStreamInfoDispatcher finish");
    }

    /**
     * Promotes the dispatcher stored under newPlayerId to the default slot and resets its player
     * id to 0; it needs both that entry and an existing default. For example, the map {0: A, 7: B}
     * becomes {0: B}, and A is no longer held by the map.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void changeDefaultLiveStreamInfoDispatcher(long newPlayerId) {
        if (FP.empty(mLiveStreamInfoDispatcherList)) {
            KLog.warn(TAG, "changeDefaultLiveStreamInfoDispatcher failed! mLiveStreamInfoDispatcherList==null");
            return;
        }

        ILiveStreamInfoDispatcher defaultDispatcher = MapUtils.get(mLiveStreamInfoDispatcherList, 0L, null);
        if (defaultDispatcher == null) {
            KLog.warn(TAG, "changeDefaultLiveStreamInfoDispatcher failed! defaultDispatcher==null , newPlayerId:" + newPlayerId);
            return;
        }

        ILiveStreamInfoDispatcher newDispatcher = MapUtils.get(mLiveStreamInfoDispatcherList, newPlayerId, null);
        if (newDispatcher == null) {
            KLog.warn(TAG, "changeDefaultLiveStreamInfoDispatcher failed! newDispatcher==null , newPlayerId:" + newPlayerId);
            return;
        }

        KLog.info(TAG, "changeDefaultLiveStreamInfoDispatcher start , newPlayerId:" + newPlayerId);
        MapUtils.remove(mLiveStreamInfoDispatcherList, newPlayerId);
        MapUtils.put(mLiveStreamInfoDispatcherList, 0L, newDispatcher);
        newDispatcher.setPlayerId(0);
        KLog.info(TAG, "changeDefaultLiveStreamInfoDispatcher finish");
    }

    @Override
    public boolean isInChannel() {
        return mChannelSession.isJoinSuccess();
    }

    @Override
    public ILiveInfo getLiveInfo() {
        return mChannelSession.getLiveInfo();
    }

    /**
     * lockGroup and unlockGroup run on the caller thread, unlike registerGroup and
     * unRegisterGroup, which are posted to mHandler.
     */
    @Override
    public void lockGroup(String groupName) {
        mChannelManager.lockGroup(groupName);
    }

    @Override
    public void unlockGroup(String groupName) {
        mChannelManager.unlockGroup(groupName);
    }

    @Override
    public void registerGroup(final String groupName) {
        mHandler.post(() -> mChannelManager.registerExtraGroup(groupName, new JoinChannelLogListener(LiveInfoModule.this, groupName)));
    }

    @Override
    public void unRegisterGroup(final String groupName) {
        mHandler.post(() -> mChannelManager.unRegisterExtraGroup(groupName, false));
    }

    /**
     * This method and the next differ only in the last flag passed to the dispatcher manager:
     * false here and true there.
     */
    @Override
    public void addLiveInfoDispatcher(ILiveInfoDispatcher dispatcher, ILiveInfoDispatcher.Priority priority,
                                      ILiveInfoDispatcher.WorkThread workThread, String name) {
        LiveInfoDispatcherManager.INSTANCE.addDispatcher(dispatcher, priority, workThread, name, false);
    }

    @Override
    public void addLiveInfoDispatcherAndRemoveAfterDispatched(ILiveInfoDispatcher dispatcher, ILiveInfoDispatcher.Priority priority,
                                                              ILiveInfoDispatcher.WorkThread workThread, String name) {
        LiveInfoDispatcherManager.INSTANCE.addDispatcher(dispatcher, priority, workThread, name, true);
    }

    @Override
    public void removeLiveInfoDispatcher(ILiveInfoDispatcher dispatcher, ILiveInfoDispatcher.Priority priority) {
        LiveInfoDispatcherManager.INSTANCE.removeDispatcher(dispatcher, priority);
    }

    @Override
    public boolean hasGroup(String groupName) {
        return mChannelManager.containsExtraGroup(groupName);
    }

    /**
     * Fills the session on a background thread and returns before the fill is done, so callers
     * cannot read the filled info right after this call.
     */
    @Override
    public void fillLiveInfo(final ILiveTicket liveTicket) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                mChannelSession.fillLiveInfo(liveTicket);
            }
        });
    }

    @Override
    public void requestVirtualRoomStream(Consumer<Long> callback) {
        mLiveRoomManager.requestStreamInfoWithVirtualRoom(callback);
    }

    /**
     * Logging out or in forces a multi-stream refresh; only logging in (normal or anonymous) also
     * re-requests the immersion config.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLoginOut(final EventLogin.LoginOut event) {
        getLivingMultiStreamInfo(true);
    }

    @Subscribe
    public void onLoginSuccess(LoginResult event) {
        getLivingMultiStreamInfo(true);
        ImmersionConfigManager.getInstance().requestImmersionConfig();
    }

    @Subscribe
    public void onAnonymousLoginSuccess(AnonymousLoginSuccessEvent event) {
        ImmersionConfigManager.getInstance().requestImmersionConfig();
    }

    /**
     * Keyed by the current presenter uid, so leave's cancel call for that uid also cancels this
     * request.
     */
    @Override
    public void registerRequest(HttpFunction httpFunction) {
        HttpCallRegistry.getInstance().register(mChannelSession.getLiveInfo().getPresenterUid(), httpFunction);
    }

    @Override
    public void registerRequest(long presenterUid, HttpFunction httpFunction) {
        HttpCallRegistry.getInstance().register(presenterUid, httpFunction);
    }

    @Override
    public void setBgReplaceArray(int bgReplaceFlag) {
        LiveBackgroundDetchManager.INSTANCE.setBgReplaceArray(bgReplaceFlag);
    }

    @Override
    public String queryMaskInfo(long presentUid) {
        return LiveBackgroundDetchManager.INSTANCE.processMask(presentUid);
    }

    @Override
    public void parseMaskInfo(String mask, long presentUid) {
        LiveBackgroundDetchManager.INSTANCE.parseMaskInfo(mask, presentUid, true);
    }

    @Override
    public ILiveTicket getLiveTicket() {
        return mChannelSession.getTicket();
    }

    @Override
    public ILiveTicket createLiveTicket() {
        return new LiveTicket();
    }

    @Override
    public void setForcePullStream(boolean forcepull) {
        LiveBackgroundDetchManager.INSTANCE.setForcePullStream(forcepull);
    }

    @Override
    public boolean isForcePullStream() {
        return LiveBackgroundDetchManager.INSTANCE.isForcePullStream();
    }

    @Override
    public void querySupportBackgroundDetectInfo(ILiveTicket liveTicket) {
        LiveBackgroundDetchManager.INSTANCE.getDetectBackgroundInfo(liveTicket);
    }

    @Override
    public void startBgDetectHeartBeat() {
        mLiveOnlineManager.startBgDetect();
    }

    @Override
    public void stopBgDetectHeartbeat() {
        mLiveOnlineManager.stopBgDetect();
    }

    @Override
    public void queryLiveInfo(ILiveTicket liveTicket) {
        queryLiveInfo(liveTicket, null);
    }

    /**
     * Starts the living-info refresh, notifies the end manager of the join, and then clears the
     * force-pull-stream flag, so a force-pull request lasts until the next living-info query.
     */
    @Override
    public void queryLiveInfo(ILiveTicket liveTicket, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        mLiveRoomManager.refreshLivingInfo(liveTicket, callBack);
        GetLivingInfoEndManager.INSTANCE.join();
        setForcePullStream(false);
    }

    @Override
    public void endLive(EndLiveNotice notice) {
        mLiveRoomManager.onEndLiveNotice(notice);
    }

    @Override
    public void pullMultiMicStream() {
        MicInfoManager.getInstance().tryPlayMicStreams();
    }

    @Override
    public int getMicSize() {
        return MicInfoManager.getInstance().getMicCount();
    }

    @Override
    public void clearMiniProgramInfo() {
        extUuid = "";
        extType = "";
        extAction = "";
    }

    @Override
    public void setMiniProgramInfo(String uuid, String type, String action) {
        extUuid = uuid;
        extType = type;
        extAction = action;
    }

    /**
     * Only the uuid decides; a type or action set with an empty uuid still counts as no info.
     */
    @Override
    public boolean hasMiniProgramInfo() {
        return !TextUtils.isEmpty(extUuid);
    }

    /**
     * Builds a new map on each call with the three fixed keys; values are the current fields,
     * which are empty strings after clearMiniProgramInfo.
     */
    @Override
    public Map<String, String> getMiniProgramInfo() {
        Map<String, String> extInfo = new HashMap<>();
        MapUtils.put(extInfo, "mini_program_uuid", extUuid);
        MapUtils.put(extInfo, "mini_program_type", extType);
        MapUtils.put(extInfo, "mini_program_action", extAction);
        return extInfo;
    }

    @Override
    public boolean isAutoSwitch4KHdr() {
        return isAutoSwitch4KHdr;
    }

    @Override
    public void setAutoSwitch4KHdr(boolean isAutoSwitch4KHdr) {
        this.isAutoSwitch4KHdr = isAutoSwitch4KHdr;
    }

    @Override
    public boolean hasAutoSwitched4KHdr() {
        return hasAutoSwitched4KHdr;
    }

    @Override
    public void setHasAutoSwitched4KHdr(boolean hasAutoSwitched4KHdr) {
        this.hasAutoSwitched4KHdr = hasAutoSwitched4KHdr;
    }

    @Override
    public boolean hasShown4KHdrToast() {
        return hasShown4KHdrToast;
    }

    @Override
    public void setHasShown4KHdrToast(boolean hasShown4KHdrToast) {
        this.hasShown4KHdrToast = hasShown4KHdrToast;
    }

    @Override
    public void setUnlockHdrInfo(String tipText, String url) {
        unlockHdrTipText = tipText;
        unlockHdrEnableUrl = url;
    }

    @Override
    public Pair<String, String> getUnlockHdrInfo() {
        return new Pair<>(unlockHdrTipText, unlockHdrEnableUrl);
    }

    @Override
    public void clearUnlockHdrInfo() {
        unlockHdrTipText = "";
        unlockHdrEnableUrl = "";
    }

    @Override
    public boolean hasRequestedBlackProductionHintText() {
        return hasRequestedBlackProductionHintText;
    }

    @Override
    public void setHasRequestedBlackProductionHintText(boolean hasRequestedBlackProductionHintText) {
        this.hasRequestedBlackProductionHintText = hasRequestedBlackProductionHintText;
    }

    @Override
    public String getBlackProductionHintText() {
        return blackProductionHintText;
    }

    @Override
    public void setBlackProductionHintText(String text) {
        blackProductionHintText = text;
    }

    @Override
    public void clearBlackProductionHintText() {
        blackProductionHintText = "";
    }

    /**
     * 获取指定主播进频道的traceId，无效时返回空串。
     */
    @Override
    public String getTraceId(long presentUid) {
        // A negative uid gives "" without asking the report module. An empty result or the text
        // "null" in any case (for example "NULL") is turned into "", so callers only have to check
        // for empty.
        String traceId = "";
        if (presentUid < 0){
            KLog.info(TAG, "[getTraceId] presenterUid: " + presentUid + ", less than 0.");
            return traceId;
        }
        traceId = ServiceCenter2.getService(IHuyaReportModule.class).getJoinChannerTraceId(presentUid);
        if (FP.empty(traceId) || "null".equalsIgnoreCase(traceId)) {
            KLog.info(TAG, "[getTraceId] traceId: " + traceId + ", is equals empty.");
            traceId = "";
        }
        KLog.info(TAG, "[getTraceId] presenterUid: " + presentUid + ", traceId: " + traceId);
        return traceId;
    }

    /**
     * 获取当前主播进频道的traceId，无效时返回空串。
     */
    @Override
    public String getTraceIdForChannel() {
        // Same rules as getTraceId, applied to the current live info's presenter uid and without
        // logging; doLeave uses this for the leave call.
        String traceId = "";
        long presenterUid = getLiveInfo().getPresenterUid();
        if (presenterUid >= 0) {
            traceId = ServiceCenter2.getService(IHuyaReportModule.class).getJoinChannerTraceId(presenterUid);
            if (FP.empty(traceId) || "null".equals(traceId.toLowerCase())) {
                traceId = "";
            }
        }
        return traceId;
    }

    @Override
    public void switchGodLie(ArrayList<String> list) {
        ExtraStreamManager.getInstance().getStreamInfoByStreamList(list);
    }

    @Override
    public void switchLiveInfo(long pid, ILiveInfoModule.SwitchListener listener) {
        ExtraStreamManager.getInstance().switchStreamByPid(pid, listener);
    }

    @Override
    public void clearRecentLiveCount() {
        mRecentLiveCount = 0;
    }

    @Override
    public void updateRecentLiveCount() {
        // Takes the online count from the current live info at this moment; later changes in the
        // count are not reflected until this is called again.
        mRecentLiveCount = getLiveInfo().getOnlineCount();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "update recent live count = %d", mRecentLiveCount);
        }
    }

    @Override
    public long getRecentLiveCount() {
        return mRecentLiveCount;
    }

    @Override
    public long getLoadBizDelay() {
        return GetLivingInfoEndManager.INSTANCE.getLoadBizDelay();
    }

    @Override
    public void setNeedCheckCurrentBitrateWhenUpdateBitrate(boolean flag) {
        this.needCheckCurrentBitrateWhenUpdateBitrate = flag;
    }

    @Override
    public boolean isNeedCheckCurrentBitrateWhenUpdateBitrate() {
        return needCheckCurrentBitrateWhenUpdateBitrate;
    }

    @Override
    public void setNeedSwitchLastSelectedBitrate(boolean flag) {
        this.needSwitchLastSelectedBitrate = flag;
    }

    @Override
    public boolean isNeedSwitchLastSelectedBitrate() {
        return needSwitchLastSelectedBitrate;
    }

    @Override
    public void setHasReportCommercialAdEntryShowEvent(boolean flag) {
        this.hasReportCommercialAdEntryShowEvent = flag;
    }

    @Override
    public boolean hasReportCommercialAdEntryShowEvent() {
        return hasReportCommercialAdEntryShowEvent;
    }

    /**
     * Clears only the per-presenter fields of this class; session state and mRecentLiveCount are
     * left alone. join calls it when the presenter changes and then sets mPresenterUid again
     * straight away.
     */
    @Override
    public void resetData() {
        // 重置与当前主播相关的数据
        mPresenterUid = 0L;
        setHasReportCommercialAdEntryShowEvent(false);
        clearMiniProgramInfo();
        setAutoSwitch4KHdr(false);
        setHasAutoSwitched4KHdr(false);
        setHasShown4KHdrToast(false);
        clearUnlockHdrInfo();
        setHasRequestedBlackProductionHintText(false);
        clearBlackProductionHintText();
        setLastSelectedDisplayName("");
        setNeedSwitchLastSelectedBitrate(false);
        setNeedCheckCurrentBitrateWhenUpdateBitrate(false);
        setToastAfterSwitch("");
    }

    @Override
    public String getLastSelectedDisplayName() {
        return mLastSelectedDisplayName;
    }

    @Override
    public void setLastSelectedDisplayName(String lastSelectedDisplayName) {
        mLastSelectedDisplayName = lastSelectedDisplayName;
    }

    @Override
    public boolean isSlideIntoLiveRoom() {
        // A negative presenter uid gives false without asking the report module.
        long presentUid = getLiveInfo().getPresenterUid();
        if (presentUid >= 0) {
            return ServiceCenter2.getService(IHuyaReportModule.class).isSlideIntoLiveRoom(presentUid);
        }
        return false;
    }

    @Override
    public boolean canDynamicSupportAiBarrage() {
        return LiveBarrageMaskManager.INSTANCE.canDynamicSupportAiBarrage();
    }

    @Override
    public boolean dynamicSupportAiBarrageSwitch() {
        return LiveBarrageMaskManager.INSTANCE.dynamicSupportAiBarrageSwitch();
    }

    @Override
    @VisibleForTesting
    public boolean dealAiBarrage(boolean support, boolean isOpen) {
        return LiveBarrageMaskManager.INSTANCE.dealStencilBarrage(support, isOpen);
    }

    @Override
    public void setSwitchRom(boolean isSwitchRom) {
        GetLivingInfoEndManager.INSTANCE.setSwitchRom(isSwitchRom);
    }

    @Override
    public boolean isSwitchRoom() {
        return GetLivingInfoEndManager.INSTANCE.isSwitchRom();
    }

    @Override
    public void setMessageAreaContainerHideState(boolean hide) {
        mLiveRoomManager.setMessageAreaVisible(hide);
    }

    @Override
    public Boolean isMessageAreaContainerHide() {
        return mLiveRoomManager.getMessageAreaVisible();
    }

    @Override
    public <V> void bindingOnMessageAreaContainerStateChange(V v, ViewBinder<V, Boolean> binder) {
        mLiveRoomManager.bindingOnMessageAreaContainerStateChange(v, binder);
    }

    @Override
    public <V> void unbindingOnMessageAreaContainerStateChange(V v) {
        mLiveRoomManager.unbindingOnMessageAreaContainerStateChange(v);
    }

    @VisibleForTesting
    public Looper getLooper() {
        return mHandler.getLooper();
    }

    /**
     * On the caller thread, per-presenter data is reset when a previous nonzero presenter differs
     * from the ticket's presenter. On mHandler, any earlier deferred join is cancelled first; a
     * forced living-info request on a living ticket is then deferred by DELAY_JOIN_CHANNEL_TIME,
     * otherwise the session starts and the join runs at once. For example, joining A with force on
     * a living ticket and joining B within 1000 ms drops A's deferred join. The ticket must be a
     * LiveTicket instance, such as one from createLiveTicket, or the cast throws.
     */
    @Override
    public void join(final ILiveTicket liveTicket, final ILiveInfoModule.JoinListener listener, final boolean forceGetLivingInfo) {
        long tempPresenterUid = liveTicket.getPresenterUid();
        if (mPresenterUid != 0 && mPresenterUid != tempPresenterUid) {
            resetData();
        }
        mPresenterUid = tempPresenterUid;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mDelayJoinChannelRunnable);
                if (forceGetLivingInfo && liveTicket.isLiving()) {
                    mDelayJoinChannelRunnable = new DelayJoinChannelRunnable(liveTicket, listener);
                    mHandler.postDelayed(mDelayJoinChannelRunnable, DELAY_JOIN_CHANNEL_TIME);
                } else {
                    mChannelSession.startJoin((LiveTicket) liveTicket, listener, forceGetLivingInfo);//设置ticket一定要在doJoin之前
                    doJoin(liveTicket, true);
                }
            }
        });
    }

    /**
     * The ticket's fields are captured on the caller thread before mChannelSession.resetData()
     * runs at the end of this method, so the posted leave can still use the room being left.
     * Pending living-info and HTTP requests for that presenter are cancelled right away.
     */
    @Override
    public void leave(final boolean needRetainSomeMessageNotDestroy, boolean fromMulti, boolean fromForum) {
        final long presentUid = mChannelSession.getTicket().getPresenterUid();
        final long roomid = mChannelSession.getTicket().getRoomid();
        final boolean isLiving = mChannelSession.getTicket().isLiving();
        final long sid = mChannelSession.getTicket().getSid();
        final long subSid = mChannelSession.getTicket().getSubSid();
        final long gameId = mChannelSession.getTicket().getGameId();
        LiveInfoWupFunction.cancelGetLivingInfo();
        GetLivingInfoEndManager.INSTANCE.leave(fromForum);
        LiveBackgroundDetchManager.INSTANCE.clear();

        HttpCallRegistry.getInstance().cancel(presentUid);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mDelayJoinChannelRunnable);
                mDelayJoinChannelRunnable = null;
                // When the captured presenter uid is 0, the posted runnable reads the ticket again
                // when it runs. gameId is always the value captured earlier.
                if (presentUid == 0) {
                    //主播uid为0时（通过roomid进入），改从当前ticket重新读取
                    doLeave(mChannelSession.getTicket().getPresenterUid(),
                            mChannelSession.getTicket().isLiving(),
                            mChannelSession.getTicket().getSid(),
                            mChannelSession.getTicket().getSubSid(),
                            needRetainSomeMessageNotDestroy, gameId, fromForum);
                } else {
                    doLeave(presentUid, isLiving, sid, subSid, needRetainSomeMessageNotDestroy, gameId, fromForum);
                }

                // Saves the uid captured on the caller thread, even when it is 0.
                Utils.saveLastPresentUid(presentUid);
            }
        });
        // These cleanups run right away on the caller thread and do not wait for the posted
        // doLeave.
        ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().cleanData(true, fromMulti);
        MicInfoManager.getInstance().reset();
        mChannelManager.unbind();
        mLiveRoomManager.onLeaveRoom(presentUid, roomid);
        mChannelSession.resetData();
    }

    /**
     * Runs the work on mHandler so it is ordered with join. A pending deferred join is cancelled;
     * it is run at once only when the channel status is INVALID or QUIT, and otherwise it is
     * dropped. In both cases the field is cleared.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onShowWaterMark(final WaterMarkEvent waterMarkEvent) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDelayJoinChannelRunnable != null) {
                    mHandler.removeCallbacks(mDelayJoinChannelRunnable);
                    LiveChannelConstant.ChannelStatus status = getChannelStatus();
                    if (status == LiveChannelConstant.ChannelStatus.INVALID || status == LiveChannelConstant.ChannelStatus.QUIT) {
                        mDelayJoinChannelRunnable.run();
                    }
                    mDelayJoinChannelRunnable = null;
                }
            }
        });
    }

    @Override
    public <V> void bindingLiveInfoChange(V v, ViewBinder<V, LiveChannelEvent.OnLiveInfoChange> viewBinder) {
        GetLivingInfoEndManager.INSTANCE.bindingOnLiveInfoChange(v, viewBinder);
    }

    @Override
    public <V> void unbindLiveInfoChange(V v) {
        GetLivingInfoEndManager.INSTANCE.unbindingOnLiveInfoChange(v);
    }

    @Override
    public boolean hasGetLivingInfoArrived() {
        return mLiveRoomManager.hasGetLivingInfoArrived();
    }

    @Override
    public String getToastAfterSwitch() {
        return toastAfterSwitch;
    }

    @Override
    public void setToastAfterSwitch(String indexOfToast) {
        this.toastAfterSwitch = indexOfToast;
    }

    @Override
    public GetLiveImmersionConfigBatchRsp getLiveImmersionConfigBatchRsp() {
        return ImmersionConfigManager.getInstance().getConfigBatchRsp();
    }

    /**
     * Holds the ticket and listener for a deferred join. run passes true to startJoin and false to
     * doJoin, so living info is queried only when it has not arrived yet.
     */
    public class DelayJoinChannelRunnable implements Runnable {
        public ILiveTicket ticket;
        public ILiveInfoModule.JoinListener joinListener;

        public DelayJoinChannelRunnable(final ILiveTicket ticket, final ILiveInfoModule.JoinListener joinListener) {
            this.ticket = ticket;
            this.joinListener = joinListener;
        }

        @Override
        public void run() {
            KLog.info(TAG, "DelayJoinChannelRunnable");
            mChannelSession.startJoin((LiveTicket) ticket, joinListener, true);//设置ticket一定要在doJoin之前
            doJoin(ticket, false);
        }
    }

    /**
     * Each provider reads getLiveInfo() on every call rather than copying values, so reports
     * always describe the room that is current when the report is built. Orientation is reported
     * as "horizontal" in landscape and "vertical" otherwise.
     */
    private void initReportProvider() {
        ServiceCenter2.getService(IVideoQualityReport.class).setLiveFieldProvider(new BaseLiveFieldProvider() {
            @Override
            public int getGameId() {
                return getLiveInfo().getGameId();
            }

            @Override
            public long getPresenterUid() {
                return getLiveInfo().getPresenterUid();
            }
        });

        ServiceCenter2.getService(IMonitorCenter.class).setLiveFieldProvider(new BaseLiveFieldProvider() {
            @Override
            public int getGameId() {
                return getLiveInfo().getGameId();
            }

            @Override
            public long getPresenterUid() {
                return getLiveInfo().getPresenterUid();
            }
        });

        ServiceCenter2.getService(IReportToolModule.class).getHuyaStatisAgent()
                .setLiveFieldProvider(new ILiveFieldProvider() {

                    @Override
                    public long getAsid() {
                        return getLiveInfo().getAsid();
                    }

                    @Override
                    public long getLiveId() {
                        return getLiveInfo().getLiveId();
                    }

                    @Override
                    public long getSid() {
                        return getLiveInfo().getSid();
                    }

                    @Override
                    public long getSubSid() {
                        return getLiveInfo().getSubSid();
                    }

                    @Override
                    public int getGameId() {
                        return getLiveInfo().getGameId();
                    }

                    @Override
                    public boolean isLiving() {
                        return getLiveInfo().isLiving();
                    }

                    @Override
                    public long getRoomid() {
                        return getLiveInfo().getRoomid();
                    }

                    @Override
                    public long getOnlineCount() {
                        return getLiveInfo().getOnlineCount();
                    }

                    @Override
                    public long getPresenterUid() {
                        return getLiveInfo().getPresenterUid();
                    }

                    @Override
                    public String getOrientation() {

                        return OrientationUtil.isLandscape() ? "horizontal" : "vertical";
                    }

                });
    }

    /**
     * Three listeners tell the end manager when playback begins and ends. Live-player events count
     * only for player id 0. Audio arrival counts only in an FM room without meeting video.
     * Audio-strategy events count only for the main stream. Stencils are closed when player 0 ends
     * or starts loading.
     */
    private void initPlayerStatusListener() {
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerPlayStatusListener(new ILivePlayStatusListener() {

            @Override
            public void onPlayBegin(long pid) {
                if (pid == 0) {
                    KLog.info(TAG, "onPlayBegin dealLiveExtra");
                    GetLivingInfoEndManager.INSTANCE.onPlayBegin();
                }
            }

            @Override
            public void onPlayEnd(long pid) {
                if (pid == 0) {
                    GetLivingInfoEndManager.INSTANCE.onPlayEnd();
                    StencilManager.getInstance().closeStencil();
                }
            }

            @Override
            public void onPlayLoading(long pid) {
                if (pid == 0) {
                    StencilManager.getInstance().closeStencil();
                }
            }
        });
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().registerVolumeListener(new ILiveVolumeListener() {

            @Override
            public void onAudioStreamArrive() {
                // FM rooms without meeting video have no video start to report, so audio arrival
                // is treated as the play start.
                if (getLiveInfo().isFMLiveRoom() && !ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().hasVideo()) {
                    KLog.info(TAG, "onAudioStreamArrive dealLiveExtra");
                    GetLivingInfoEndManager.INSTANCE.onPlayBegin();
                }

            }

            @Override
            public void onAudioStreamStop() {
                // Unlike onAudioStreamArrive, the stop is reported without checking the room type
                // or video state.
                GetLivingInfoEndManager.INSTANCE.onPlayEnd();
            }

            @Override
            public void onAudioRenderVolume(long pid, int volume) {

            }

            @Override
            public void onMixAudioVolume(Map<Long, Integer> map) {

            }
        });
        ServiceCenter2.getService(IHYPlayerComponent.class).getLiveAudioStrategy().registerAudioStatusListener(new IAudioStatusListener() {
            @Override
            public void onStreamArrived(String streamName, boolean isMain) {
                if (isMain) {
                    KLog.info(TAG, "onStreamArrived dealLiveExtra");
                    GetLivingInfoEndManager.INSTANCE.onPlayBegin();
                }
            }

            @Override
            public void onStreamStopped(String streamName, boolean isMain) {
                if (isMain) {
                    GetLivingInfoEndManager.INSTANCE.onPlayEnd();
                }
            }

            @Override
            public void onMicVolumeChanged(long uid, int volume) {

            }
        });
    }
}
