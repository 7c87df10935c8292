/*
 * Tracks the live room the viewer is in. It requests the room's living info, reacts to server push
 * notices, and passes mask, mute and mosaic data to the player. Pushes arrive through onCastPush,
 * which hands each type to a handler; the handlers update the shared LiveInfo from the ticket
 * provider and send bus events. Living-info results go through applyLivingInfo into
 * notifyLiveInfoChange, which posts a DelayRunnable that broadcasts the event 1.5 seconds later,
 * sometimes after a profile query. initialize must run first because it creates the handler-bound
 * state, the queue and the flags, and startGetLivingInfo and onLeaveRoom bracket each room visit
 * by cancelling posted tasks.
 */
package com.duowan.kiwi.liveinfo.module;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.duowan.HUYA.AiBarrageDetectNotify;
import com.duowan.HUYA.AttendeeCountNotice;
import com.duowan.HUYA.BeginLiveNotice;
import com.duowan.HUYA.EndLiveNotice;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.GetMaskConfigRsp;
import com.duowan.HUYA.GetOrderBroadcastInfoRsp;
import com.duowan.HUYA.GetUserProfileReq;
import com.duowan.HUYA.GetUserProfileRsp;
import com.duowan.HUYA.LiveInfoChangedNotice;
import com.duowan.HUYA.LiveRoomTransferNotice;
import com.duowan.HUYA.LivingStreamEndNotice;
import com.duowan.HUYA.LivingStreamInfoNotice;
import com.duowan.HUYA.OrderBroadcastInfo;
import com.duowan.HUYA.PixelateInfo;
import com.duowan.HUYA.PresenterListChangeNotice;
import com.duowan.HUYA.SafeRoiMaskProto;
import com.duowan.HUYA.StreamEndNotice;
import com.duowan.HUYA.StreamSettingNotice;
import com.duowan.HUYA.TransMsg;
import com.duowan.HUYA.UserProfile;
import com.duowan.HUYA.VideoBackgroundDetectNotify;
import com.duowan.HUYA.VideoBackgroundDetectReq;
import com.duowan.HUYA.VideoBackgroundDetectRsp;
import com.duowan.HUYA.VirtualLiveBeginNotice;
import com.duowan.HUYA.VoiceMuteJsonInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IReportEnterLiveRoomModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.videoquality.IVideoQualityReport;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.huyauserui.KiwiUserUiWupFunction;
import com.duowan.kiwi.background.api.IBackgroundPlayModule;
import com.duowan.kiwi.barrage.stencil.StencilManager;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.crashreport.CrashProxy;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.api.multiline.IMultiLineModule;
import com.duowan.kiwi.liveinfo.LiveInfoWupFunction;
import com.duowan.kiwi.liveinfo.MicInfoManager;
import com.duowan.kiwi.liveinfo.api.GetLivingInfoListener;
import com.duowan.kiwi.liveinfo.api.ICloudSdkDynamicConfigModule;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveInfoFiller;
import com.duowan.kiwi.liveinfo.api.VRStyle;
import com.duowan.kiwi.liveinfo.api.streaminfo.ICallBackResult;
import com.duowan.kiwi.liveinfo.data.LiveInfo;
import com.duowan.kiwi.liveinfo.data.LiveTicket;
import com.duowan.kiwi.liveinfo.data.LiveVoiceBean;
import com.duowan.kiwi.liveinfo.data.LiveVoiceEliminationData;
import com.duowan.kiwi.player.ILivePlayerComponent;
import com.duowan.kiwi.player.filter.HuYaPtsFuzzyMatch;
import com.duowan.kiwi.player.filter.LiveMaskBean;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.data.exception.DataException;

import java.lang.ref.SoftReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.ArrayUtils2;
import ryxq.BindUtils;
import app.core.ListUtils;
import ryxq.LiveTicketProvider;
import app.core.MapUtils;
import ryxq.MaskState;
import ryxq.MaskStatusRecorder;
import ryxq.MathUtils;
import app.core.ParseUtil2;
import app.core.SafeQueueOps;
import app.core.ServiceCenter2;
import ryxq.TextCutUtils;

/**
 * Registered as a push watcher in initialize, so every push type registered there, or later in
 * queryLiveOtherInfo, reaches onCastPush on this instance. The live ticket it reads and writes is
 * owned by the provider passed to initialize, not by this class.
 */
public class LiveRoomManager implements IPushWatcher {
    /**
     * Posted by scheduleLivingInfoByBegin after a random delay. When it runs, it re-requests
     * living info for the presenter named in the latest begin-live notice. A single instance is
     * reused: setNotice replaces the notice and the handler callback is removed before reposting,
     * so only the most recent notice is acted on.
     */
    public class BeginLiveDelayTask implements Runnable {
        public BeginLiveNotice notice;

        private BeginLiveDelayTask() {
        }

        public void setNotice(BeginLiveNotice notice) {
            this.notice = notice;
        }

        @Override
        public void run() {
            // Builds a throwaway ticket from the notice's ids. The request then targets the room
            // the notice describes, not whatever the shared ticket currently holds.
            LiveTicket tempLiveInfo = new LiveInfo();
            tempLiveInfo.setPresenterUid(this.notice.lPresenterUid);
            tempLiveInfo.setSid(this.notice.lChannelId);
            tempLiveInfo.setSubSid(this.notice.lSubChannelId);
            tempLiveInfo.setRoomid(this.notice.iRoomId);
            tempLiveInfo.setGameName(this.notice.sGameName);
            // The password is taken from the current shared ticket because the notice does not
            // carry one. Without it, a password-protected room would fail the re-request.
            tempLiveInfo.setPassword(LiveRoomManager.this.ticketProvider.getLiveInfo().getPassword());
            tempLiveInfo.setTraceSource("notice");
            // delayNotify is true here, so requestLivingInfo marks the resulting change as coming
            // from a get-living-info call. On a 931 result it also skips the success callback,
            // because that callback only fires when delayNotify is false.
            LiveRoomManager.this.requestLivingInfo(tempLiveInfo, true, new ILiveInfoModule.GetLivingInfoCallBack() {
                @Override
                public void onSuccess() {
                    LiveRoomManager.this.ticketProvider.getLiveInfo().setBeginLiving(true);
                    ArkUtils.send(new LiveChannelEvent.OnLiveBegin());
                }

                @Override
                public void onError(int resultCode) {
                    // For any error other than 905 or 931, the notice's own data is applied
                    // through applyBeginLive as a fallback. Example: a network failure code
                    // applies the notice directly, while 905 leaves the ticket untouched.
                    if (resultCode != 905 && resultCode != 931) {
                        LiveRoomManager.this.applyBeginLive(BeginLiveDelayTask.this.notice);
                    }
                }
            });
        }
    }

    /**
     * Carries one OnGetLivingInfo event from notifyLiveInfoChange to the bus after a 1500 ms
     * delay. beginLiving holds the old info's begin-living state, and it decides whether a repeat
     * event for the same presenter is suppressed.
     */
    public class DelayRunnable implements Runnable {
        public boolean beginLiving = false;
        public LiveChannelEvent.OnGetLivingInfo infoEvent;

        public DelayRunnable(LiveChannelEvent.OnGetLivingInfo infoEvent, boolean beginLiving) {
            this.infoEvent = infoEvent;
            this.beginLiving = beginLiving;
        }

        @Override
        public void run() {
            KLog.info("LiveInfoModule", "broadcast onGetLivingInfo event");
            if (!(this.infoEvent == null || this.infoEvent.liveInfo == null)) {
                // Drops the event only when all three hold: a presenter is already tracked, the
                // event is for that same presenter, and the old info was already begin-living.
                // Example: currentPresenterUid 42, event uid 42 and beginLiving true means nothing
                // is broadcast. With beginLiving false, the event goes through and the uid is
                // re-recorded.
                if (!(LiveRoomManager.this.currentPresenterUid == 0 || LiveRoomManager.this.currentPresenterUid != this.infoEvent.liveInfo.getPresenterUid() || !this.beginLiving)) {
                    KLog.info("LiveInfoModule", "broadcast onGetLivingInfo event failed, cause: same presenterUid");
                    return;
                } else {
                    // Records the presenter and room for later use: onLeaveRoom reports roomId,
                    // and requestStreamInfoWithVirtualRoom reads currentPresenterUid. The crash
                    // reporter is also tagged with the uid.
                    LiveRoomManager.this.currentPresenterUid = this.infoEvent.liveInfo.getPresenterUid();
                    LiveRoomManager.this.roomId = this.infoEvent.liveInfo.getRoomid();
                    CrashProxy.setPresenterUid("" + this.infoEvent.liveInfo.getPresenterUid());
                }
            }
            // Broadcasts at once when there is no info, when the new info is already begin-living,
            // or when no presenter is known. In these cases the profile query still runs, but its
            // result only updates the shared live info through queryUserProfile and is not waited
            // for.
            if (this.infoEvent.liveInfo == null || this.infoEvent.liveInfo.isBeginLiving() || LiveRoomManager.this.currentPresenterUid == 0) {
                ArkUtils.send(this.infoEvent);
                LiveRoomManager.this.queryUserProfile(LiveRoomManager.this.currentPresenterUid, null);
                KLog.info("LiveInfoModule", "broadcast onGetLivingInfo event, directly");
                return;
            }
            // Otherwise the profile is fetched first and filled into the event's info, so
            // listeners see presenter details with the event. The event is still sent if the query
            // fails, just without the profile data.
            LiveRoomManager.this.queryUserProfile(LiveRoomManager.this.currentPresenterUid, new DataCallback<UserProfile>() {
                @Override
                public void onError(@NonNull CallbackError fail) {
                    ArkUtils.send(DelayRunnable.this.infoEvent);
                    KLog.info("LiveInfoModule", "broadcast onGetLivingInfo event, queryUserProfile failed");
                }

                @Override
                public void onResponse(UserProfile userProfile, Object ass) {
                    LiveInfoFiller.fill(DelayRunnable.this.infoEvent.liveInfo, userProfile);
                    ArkUtils.send(DelayRunnable.this.infoEvent);
                    KLog.info("LiveInfoModule", "broadcast onGetLivingInfo event, queryUserProfile success");
                }
            });
        }
    }

    /**
     * Created lazily on the first getDetectBackgroundInfo call. listMapType and intMapType, by
     * contrast, are built in initialize.
     */
    public Type boolMapType;
    public Handler handler;
    /**
     * Maps bit keys to push group names: key 1 is set by getDetectAiBarrageInfo, 2 and 8 by
     * queryLiveOtherInfo, and 4 by getDetectBackgroundInfo. Because the keys are distinct bits,
     * unRegisterExtraGroup can select several of them with one mask.
     */
    public SparseArray<String> extraGroups;
    public Gson gson;
    public long enterTime;
    /**
     * Set from the push thread in onAiBarrageDetectNotify, hence volatile. This class only ever
     * sets it to true and never resets it.
     */
    public volatile boolean seiMismatch = false;
    /**
     * Holds decoded masks for pts matching. parseMaskInfo fills it, matchPtsFuzzy reads it, and
     * getDetectBackgroundInfo clears it when a detect request resolves.
     */
    public BlockingQueue<LiveMaskBean> maskQueue;
    /**
     * Set in notifyLiveInfoChange and reset to null in onLeaveRoom. Views bound through
     * bindingOnLiveInfoChange follow this property.
     */
    public DependencyProperty<LiveChannelEvent.OnLiveInfoChange> liveInfoChange = new DependencyProperty<>(null);
    /**
     * Zero means no presenter is tracked. It is set only by DelayRunnable and cleared by
     * onLeaveRoom, so it can lag behind the ticket's presenter until the delayed broadcast runs.
     */
    public long currentPresenterUid = 0;
    public long roomId;
    /**
     * Guards the one-time switch to the origin bitrate in getDetectBackgroundInfo. It is reset on
     * room entry and on leave, so each visit allows one switch.
     */
    public boolean flvSwitched = false;
    /**
     * Only the last posted runnable is stored, and cancelPendingTasks removes that one from the
     * handler.
     */
    public DelayRunnable delayRunnable;
    public Type listMapType;
    public SafeRoiMaskProto roiMaskProto;
    public JceInputStream jceInputStream;
    public HashMap<String, String> muteParams;
    public Type intMapType;
    public BeginLiveDelayTask beginLiveTask;
    public LiveTicketProvider ticketProvider;
    /**
     * Integer feature switches. parseMaskInfo tests keys 100 and 200, and matchPtsFuzzy tests key
     * 100. Keys are added by enableFeature and by getDetectBackgroundInfo, and onLeaveRoom clears
     * them all.
     */
    public SparseBooleanArray featureFlags;
    public MaskState maskState;
    public IPushService pushService;

    @NonNull
    public static GameLiveInfo createInfo(BeginLiveNotice beginLiveNotice) {
        GameLiveInfo gameLiveInfo = new GameLiveInfo();
        if (beginLiveNotice != null) {
            gameLiveInfo.lUid = beginLiveNotice.lPresenterUid;
            gameLiveInfo.lLiveId = beginLiveNotice.lLiveId;
            gameLiveInfo.iGameId = beginLiveNotice.iGameId;
            gameLiveInfo.lChannelId = beginLiveNotice.lChannelId;
            gameLiveInfo.lSubchannel = beginLiveNotice.lSubChannelId;
            gameLiveInfo.iSourceType = beginLiveNotice.iSourceType;
            gameLiveInfo.iScreenType = beginLiveNotice.iScreenType;
        }
        return gameLiveInfo;
    }

    /**
     * Fetches the presenter's profile and fills it into the module-wide live info. dataCallback
     * may be null, and every branch checks before using it.
     */
    private void queryUserProfile(long presenterUid, DataCallback<UserProfile> dataCallback) {
        KLog.info("LiveInfoModule", "queryUserProfile presenterUid: %s", Long.valueOf(presenterUid));
        GetUserProfileReq req = new GetUserProfileReq();
        req.lUid = presenterUid;
        req.tId = WupHelper.getUserId();
        new KiwiUserUiWupFunction.getUserProFile(req) {
            @Override
            public void onResponse(GetUserProfileRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The uid is compared with the live info at response time, not at request time. If
                // the viewer has switched presenters meanwhile, the stale profile is discarded and
                // reported as an error rather than filled into the new room.
                if (presenterUid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                    KLog.error("LiveInfoModule", "presentUid is not same, request uid = %d", Long.valueOf(presenterUid));
                    if (dataCallback != null) {
                        dataCallback.onErrorInner(0, "invalid presenterUid", false);
                    }
                } else if (response == null || response.tUserProfile == null) {
                    KLog.error("LiveInfoModule", "query recent live info -> empty");
                    if (dataCallback != null) {
                        dataCallback.onErrorInner(0, "invalid response", false);
                    }
                } else {
                    // On success, fills the shared live info first and then sends the raw profile
                    // and an OnFillUserProfile event. Listeners of those events can therefore read
                    // the already-filled info.
                    LiveInfoFiller.fill(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo(), response.tUserProfile);
                    ArkUtils.send(response.tUserProfile);
                    ArkUtils.send(new LiveChannelEvent.OnFillUserProfile());
                    if (dataCallback != null) {
                        dataCallback.onResponseInner(response.tUserProfile, null);
                    }
                }
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                KLog.error("LiveInfoModule", "query recent live info fail");
                if (dataCallback != null) {
                    dataCallback.onErrorInner(0, "onError", false);
                }
            }

            @Override
            public boolean shouldDeliverInBackground() {
                return true;
            }
        }.execute();
    }

    /**
     * Both checks delegate to static state in LiveInfoWupFunction. Synchronizing on this instance
     * keeps them ordered with enterGetLivingInfo, which issues the request while holding the same
     * lock.
     */
    public synchronized boolean hasLivingInfoRequest() {
        return LiveInfoWupFunction.hasGetLivingInfo();
    }

    public synchronized boolean hasLivingInfoArrived() {
        return LiveInfoWupFunction.hasGetLivingInfoArrived();
    }

    /**
     * Must be called once before any other method. onLeaveRoom, parseMaskInfo and
     * cancelPendingTasks all dereference the handler, queue, flags or mask state created here.
     */
    public void initialize(Handler handler, LiveTicketProvider ticketProvider) {
        this.handler = handler;
        this.gson = new Gson();
        this.extraGroups = new SparseArray<>();
        this.ticketProvider = ticketProvider;
        this.pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Registers each push type this class always listens to. Types 1200000 and 1200001 are
        // registered later, in queryLiveOtherInfo, and only when the server lists them. onCastPush
        // still has cases for both.
        this.pushService.regCastProto(this, 8000, BeginLiveNotice.class);
        this.pushService.regCastProto(this, 8001, EndLiveNotice.class);
        this.pushService.regCastProto(this, 10020, TransMsg.class);
        this.pushService.regCastProto(this, 8006, AttendeeCountNotice.class);
        this.pushService.regCastProto(this, 8004, LiveInfoChangedNotice.class);
        this.pushService.regCastProto(this, 1025605, LiveRoomTransferNotice.class);
        this.pushService.regCastProto(this, 8002, StreamSettingNotice.class);
        this.pushService.regCastProto(this, 8003, StreamEndNotice.class);
        this.pushService.regCastProto(this, 8007, PresenterListChangeNotice.class);
        this.pushService.regCastProto(this, 8102, LivingStreamInfoNotice.class);
        this.pushService.regCastProto(this, 8103, LivingStreamEndNotice.class);
        this.pushService.regCastProto(this, 1100002, VideoBackgroundDetectNotify.class);
        this.pushService.regCastProto(this, 1100003, AiBarrageDetectNotify.class);
        this.pushService.regCastProto(this, 1025517, VirtualLiveBeginNotice.class);
        ExtraStreamManager.getInstance().setHandler(this.handler);
        ArkUtils.register(this);
        // masks are kept ordered by pts
        this.maskQueue = new PriorityBlockingQueue<>(512, (first, second) -> {
            long firstPts = first.pts;
            long secondPts = second.pts;
            return firstPts < secondPts ? -1 : firstPts > secondPts ? 1 : 0;
        });
        this.listMapType = new TypeToken<List<Map<String, String>>>() {
        }.getType();
        this.featureFlags = new SparseBooleanArray(32);
        // frameCount, active and ready are set here, but status is not. status only gets its -100
        // value from resetMaskState or parseMaskInfo.
        this.maskState = new MaskState();
        this.maskState.frameCount = 0;
        this.maskState.active = false;
        this.maskState.ready = false;
        this.intMapType = new TypeToken<Map<String, Integer>>() {
        }.getType();
    }

    public boolean isSwitchedToFlv() {
        return this.flvSwitched;
    }

    /**
     * Cancelling first stops a delayed broadcast or begin-live request from the previous room from
     * firing in the new one. The enter time recorded here becomes the stay duration reported by
     * onLeaveRoom.
     */
    public void startGetLivingInfo(ILiveTicket tempInfo, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        cancelPendingTasks();
        this.flvSwitched = false;
        this.enterTime = System.currentTimeMillis();
        enterGetLivingInfo(tempInfo, callBack);
    }

    public synchronized void onLeaveRoom(long leaveUid) {
        KLog.debug("LiveInfoModule", "leave:%s", Long.valueOf(leaveUid));
        // Stay time in milliseconds since startGetLivingInfo. Example: entry at 1,000,000 and
        // leave at 1,065,000 reports duration "65000".
        long stay = System.currentTimeMillis() - this.enterTime;
        Map<String, String> report = new HashMap<>();
        MapUtils.put(report, "uid", String.valueOf(leaveUid));
        MapUtils.put(report, "ref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCurrentRef());
        MapUtils.put(report, "duration", String.valueOf(stay));
        // The report is built before roomId and currentPresenterUid are cleared below, so it still
        // carries the room being left.
        MapUtils.put(report, "roomid", String.valueOf(this.roomId));
        MapUtils.put(report, "traceid", ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel());
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/endplay/liveroom", report);
        // Resets all per-room state: flags, posted tasks, the bound change event, feature flags,
        // mask state, player mask info and any in-flight living-info request.
        this.flvSwitched = false;
        this.currentPresenterUid = 0;
        this.roomId = 0;
        cancelPendingTasks();
        this.liveInfoChange.set(null);
        this.featureFlags.clear();
        resetMaskState();
        ServiceCenter2.getService(ILivePlayerComponent.class).removeMaskInfo();
        LiveInfoWupFunction.cancelGetLivingInfo();
        MaskStatusRecorder.reset();
    }

    public final void onAiBarrageDetectNotify(AiBarrageDetectNotify aiBarrageDetectNotify) {
        if (aiBarrageDetectNotify != null) {
            // A mismatch is recorded only when seiDts is positive and differs from lPts. Example:
            // seiDts 0 is ignored, 500/500 matches, and lPts 480 with seiDts 500 sets the flag.
            // The mask goes to the stencil manager in every case.
            if (aiBarrageDetectNotify.seiDts > 0 && aiBarrageDetectNotify.lPts != aiBarrageDetectNotify.seiDts) {
                this.seiMismatch = true;
            }
            StencilManager.getInstance().addData(aiBarrageDetectNotify.sBackgroundMask, 3);
        }
    }

    public final void onVideoBackgroundDetectNotify(VideoBackgroundDetectNotify detectNotify) {
        if (detectNotify != null) {
            // force is false, so the payload is parsed as a JSON list of mask objects.
            parseMaskInfo(detectNotify.sBackgroundMask, detectNotify.lPts, false);
        }
    }

    /**
     * Applies a begin-live notice straight to the shared live info. It is used by
     * BeginLiveDelayTask when the re-request fails.
     */
    public final void applyBeginLive(BeginLiveNotice beginLiveNotice) {
        KLog.info("LiveInfoModule", "onBeginLiveNotice %s", (Object) beginLiveNotice);
        LiveInfo liveInfo = this.ticketProvider.getLiveInfo();
        // beginLiving is set before oldInfo is copied, so the old snapshot already reports
        // begin-living. notifyLiveInfoChange passes that flag to DelayRunnable, so a repeat for
        // the same tracked presenter is suppressed.
        liveInfo.setBeginLiving(true);
        LiveInfo oldInfo = new LiveInfo();
        oldInfo.copyFrom(liveInfo);
        LiveInfoFiller.fill(liveInfo, beginLiveNotice);
        liveInfo.setTNotice(beginLiveNotice);
        liveInfo.setIsLiving(true);
        // A separate copy is dispatched so that later edits to the shared info do not change what
        // listeners received.
        LiveInfo liveInfo2 = new LiveInfo();
        liveInfo2.copyFrom(liveInfo);
        dispatchLiveInfoChange(liveInfo2, true);
        // If the notice carries the same live id as the previous one, only the stream dispatch
        // above happens. The change notification and OnLiveBegin are skipped.
        if (oldInfo.getTNotice() != null && beginLiveNotice.lLiveId == oldInfo.getTNotice().lLiveId) {
            KLog.error("LiveInfoModule", "LiveId is same = new : %d, old : %d", Long.valueOf(beginLiveNotice.lLiveId), Long.valueOf(oldInfo.getTNotice().lLiveId));
        } else {
            notifyLiveInfoChange(oldInfo, liveInfo2, true);
            ArkUtils.send(new LiveChannelEvent.OnLiveBegin());
        }
    }

    public void onBeginLiveNotice(BeginLiveNotice beginLiveNotice) {
        LiveTicket info = this.ticketProvider.getLiveInfo();
        // Resumes property updates on the shared ticket before reading the presenter from it.
        info.resumeDependencyProperty();
        long uid = beginLiveNotice.lPresenterUid;
        long currentPresentUid = info.getPresenterUid();
        KLog.info("LiveInfoModule", "onBeginLiveNotice liveId=%d, noticeUid=%d, currentPresenterUid=%d, randomRang=%s", Long.valueOf(beginLiveNotice.lLiveId), Long.valueOf(uid), Long.valueOf(currentPresentUid), Integer.valueOf(beginLiveNotice.iRandomRange));
        if (currentPresentUid != 0 && uid != currentPresentUid) {
            KLog.warn("LiveInfoModule", "begin live notice, notice uid = %d, current presenter uid = %d, not match!", Long.valueOf(uid), Long.valueOf(currentPresentUid));
        } else if (info.isCopyrightLimit()) {
            KLog.warn("LiveInfoModule", "isCopyrightLimit return");
        } else {
            scheduleLivingInfoByBegin(beginLiveNotice);
        }
    }

    public void onEndLiveNotice(EndLiveNotice endLiveNotice) {
        long uid = endLiveNotice.lPresenterUid;
        long currentPresentUid = this.ticketProvider.getLiveInfo().getPresenterUid();
        // Unlike onBeginLiveNotice, this needs an exact match, so a notice arriving while the uid
        // is 0 is ignored.
        if (uid != currentPresentUid) {
            KLog.warn("LiveInfoModule", "end live notice, notice uid = %d, current presenter uid = %d, not match!", Long.valueOf(uid), Long.valueOf(currentPresentUid));
            return;
        }
        // Ends the stream info before clearing begin-living and sending events, so listeners
        // reacting to OnLiveEnd see streams already stopped. The profile is refreshed afterwards
        // for the offline view.
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveEnd();
        this.ticketProvider.getLiveInfo().setBeginLiving(false);
        KLog.info("LiveInfoModule", "onEndLiveNotice %s", (Object) endLiveNotice);
        ArkUtils.send(new LiveChannelEvent.QueryNoLiveInfo(currentPresentUid, true));
        ArkUtils.send(new LiveChannelEvent.OnLiveEnd(uid));
        queryUserProfile(currentPresentUid, null);
        ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
    }

    /**
     * Each call posts a fresh DelayRunnable 1500 ms out and stores it for cancelPendingTasks. The
     * bound liveInfoChange property is set immediately, so bound views update before the bus
     * broadcast.
     */
    public final void notifyLiveInfoChange(ILiveInfo oldInfo, ILiveInfo newInfo, boolean isGetLivingInfo) {
        this.delayRunnable = new DelayRunnable(new LiveChannelEvent.OnGetLivingInfo(newInfo, isGetLivingInfo), oldInfo.isBeginLiving());
        this.handler.postDelayed(this.delayRunnable, 1500);
        this.liveInfoChange.set(new LiveChannelEvent.OnLiveInfoChange(oldInfo, newInfo, isGetLivingInfo));
        if (newInfo != null) {
            ILiveInfo iLiveInfo = newInfo;
            ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(iLiveInfo.getPresenterName(), iLiveInfo.getLiveDesc(), iLiveInfo.getScreenShot());
            // The background-play notification text always follows the new info. The extra false
            // update runs only for changes that come from a get-living-info call.
            if (isGetLivingInfo) {
                ServiceCenter2.getService(IBackgroundPlayModule.class).updateNotification(false);
            }
        }
        ServiceCenter2.getService(IVideoStyleModule.class).updateVideoStyle(oldInfo, newInfo);
        // A known presenter who is not live triggers a no-live query and cancels the video quality
        // report.
        if (newInfo != null && newInfo.getPresenterUid() != 0 && !newInfo.isLiving()) {
            ArkUtils.send(new LiveChannelEvent.QueryNoLiveInfo(newInfo.getPresenterUid(), false));
            ServiceCenter2.getService(IVideoQualityReport.class).cancelReport();
        }
    }

    public final void onLiveRoomTransfer(LiveRoomTransferNotice notice) {
        KLog.info("LiveInfoModule", "onLiveRoomTransfer, %s", (Object) notice);
        // Transfers are handled unless dynamic config sets this key to false; the default is true.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("live_room_transfer_enable", true)) {
            if (notice == null || notice.tNotice == null) {
                KLog.error("LiveInfoModule", "onLiveRoomTransfer return, cause: invalid data");
                return;
            }
            LiveTicket liveTicket = this.ticketProvider.getLiveInfo();
            // A transfer to the presenter already shown is ignored, which avoids a channel change
            // that leads back to the same room.
            if (liveTicket.getPresenterUid() == notice.tNotice.lPresenterUid) {
                KLog.error("LiveInfoModule", "onLiveRoomTransfer return, cause: same id");
                return;
            }
            ArkUtils.send(new LiveChannelEvent.ChangeChannelEvent(createInfo(notice.tNotice), true, true));
            // Both nicknames are passed through TextCutUtils.cut with limit 7 before being put
            // into the toast string.
            String msg = BaseApp.gContext.getString(2131825737, new Object[]{TextCutUtils.cut(liveTicket.getPresenterName(), 7), TextCutUtils.cut(notice.tNotice.sNick, 7)});
            ToastUtil.showToast(msg);
            KLog.debug("LiveInfoModule", "onLiveRoomTransfer, toast: %s", (Object) msg);
            return;
        }
        KLog.info("LiveInfoModule", "onLiveRoomTransfer return, cause: liveRoomEnable == false");
    }

    public final void onVoiceMuteInfo(VoiceMuteJsonInfo muteInfo) {
        if (muteInfo != null && !TextUtils.isEmpty(muteInfo.sMuteInfo)) {
            // sMuteInfo is a JSON payload parsed into LiveVoiceBean. A null or empty list of
            // elimination entries does nothing.
            List<LiveVoiceEliminationData> muteData = this.gson.fromJson(muteInfo.sMuteInfo, LiveVoiceBean.class).getVoiceEliminationData();
            if (muteData != null && !muteData.isEmpty()) {
                if (this.muteParams == null) {
                    this.muteParams = new HashMap<>();
                }
                // The parameter map is reused across calls. It is cleared once per batch, and each
                // entry then puts its own reqKey before its mute call.
                MapUtils.clear(this.muteParams);
                for (LiveVoiceEliminationData muteBean : muteData) {
                    MapUtils.put(this.muteParams, "reqKey", muteBean.getReqKey());
                    ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().muteAudioFrames(0L, muteBean.getBegin(), muteBean.getEnd(), muteBean.getType(), this.muteParams);
                }
            }
        }
    }

    public final void onPixelateInfo(PixelateInfo pixelateInfo) {
        if (pixelateInfo == null) {
            KLog.error("LiveInfoModule", "onPixMosaicInfoNotice pixelateInfo is null");
            return;
        }
        // The stream and proto are created lazily and reused for every pixelate notice. warp
        // points the stream at the new shapeInfos bytes before readFrom decodes them.
        if (this.jceInputStream == null) {
            this.jceInputStream = new JceInputStream();
        }
        if (this.roiMaskProto == null) {
            this.roiMaskProto = new SafeRoiMaskProto();
        }
        this.jceInputStream.warp(pixelateInfo.shapeInfos);
        this.roiMaskProto.readFrom(this.jceInputStream);
        ServiceCenter2.getService(ILivePlayerComponent.class).getLivePlayerModule().mosaicVideoFrames(0L, pixelateInfo.dtsType, pixelateInfo.beginDts, pixelateInfo.endDts, pixelateInfo.pixelateKey, this.roiMaskProto, null);
    }

    public final void onStreamEnd(StreamEndNotice streamEndNotice) {
        // Notices for a different live id are ignored, so stale stream updates from a previous
        // broadcast do not touch the current line state.
        if (streamEndNotice != null && streamEndNotice.lLiveId == this.ticketProvider.getLiveInfo().getLiveId()) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().removeLineInfo(streamEndNotice.iLineIndex);
        }
    }

    public final void onStreamSettingNotice(StreamSettingNotice streamSettingNotice) {
        if (streamSettingNotice != null && streamSettingNotice.lLiveId == this.ticketProvider.getLiveInfo().getLiveId()) {
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().setStreamSettingInfo(streamSettingNotice);
        }
    }

    /**
     * Pushes for types 8000, 8001 and 10020 are routed through onCastPush to dedicated handlers;
     * this one covers the 10020 case. Unknown iType values fall through to default and are
     * ignored.
     */
    public final void onTransMsg(TransMsg transMsg) {
        if (transMsg != null) {
            String attachMsg;
            long uid;
            switch (transMsg.iType) {
                case 1000109:
                    attachMsg = transMsg.sBuffer;
                    uid = this.ticketProvider.getLiveInfo().getPresenterUid();
                    KLog.info("LiveInfoModule", "attachMsg = %s, diving, currentPresenterUid = %d", (Object) attachMsg, Long.valueOf(uid));
                    // sBuffer must equal the presenter uid as a decimal string. Example: for uid
                    // 42, only "42" triggers the event.
                    if (attachMsg != null && attachMsg.equals(String.valueOf(uid))) {
                        ArkUtils.send(new LiveChannelEvent.OnAnchorDiving());
                        return;
                    }
                    return;
                case 1000110:
                    attachMsg = transMsg.sBuffer;
                    uid = this.ticketProvider.getLiveInfo().getPresenterUid();
                    KLog.info("LiveInfoModule", "attachMsg = %s, back, currentPresenterUid = %d", (Object) attachMsg, Long.valueOf(uid));
                    if (attachMsg != null && attachMsg.equals(String.valueOf(uid))) {
                        ArkUtils.send(new LiveChannelEvent.OnAchorReturnBack());
                        return;
                    }
                    return;
                case 1000130:
                    // Both AI background commands are ignored unless the config value is above 0.
                    // The default is 0, so they are off unless configured.
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getInt("AiBarrageResponseAnchorCommand", 0) <= 0) {
                        KLog.info("LiveInfoModule", "Dynamic can not support Anchor change bg");
                        return;
                    }
                    attachMsg = transMsg.sBuffer;
                    if (!TextUtils.isEmpty(attachMsg)) {
                        LiveChannelEvent.OnAnchorOpenAiBg event = new LiveChannelEvent.OnAnchorOpenAiBg();
                        event.command = attachMsg;
                        ArkUtils.send(event);
                        return;
                    }
                    return;
                case 1000131:
                    if (ServiceCenter2.getService(IDynamicConfigModule.class).getInt("AiBarrageResponseAnchorCommand", 0) <= 0) {
                        KLog.info("LiveInfoModule", "Dynamic can not support Anchor close");
                        return;
                    } else {
                        ArkUtils.send(new LiveChannelEvent.OnAnchorCloseAiBg());
                        return;
                    }
                default:
                    return;
            }
        }
    }

    public final void onVirtualLiveBegin(VirtualLiveBeginNotice notice) {
        KLog.info("LiveInfoModule", "onVirtualLiveBeginNotice");
        ArkUtils.send(new LiveChannelEvent.OnVirtualLiveBeginNotice());
    }

    /**
     * The config value is a JSON object of integers. Example: key "ai_background_num" holding
     * {"num":6} with field "num" and default 10 returns 6. An empty string makes Gson return null,
     * so the default is kept. Malformed JSON or a non-integer value throws, which is caught and
     * logged, and the default is returned.
     */
    public final int getDynamicInt(String key, String fieldKey, int defaultValue) {
        try {
            Map map = (Map) this.gson.fromJson(ServiceCenter2.getService(IDynamicConfigModule.class).getString(key, ""), this.intMapType);
            if (!(map == null || MapUtils.get(map, fieldKey, Integer.valueOf(defaultValue)) == null)) {
                defaultValue = ((Integer) MapUtils.get(map, fieldKey, Integer.valueOf(defaultValue))).intValue();
            }
        } catch (Exception e) {
            KLog.error("LiveInfoModule", "parseDynamicData dynamicKey:%s dataKey:%s fail:%s", key, fieldKey, e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Writes the response into the shared live info and fills the two caller-supplied objects:
     * oldInfo with the state just before the response is applied, and newInfo with the state just
     * after.
     */
    public final void applyLivingInfo(ILiveTicket tempInfo, GetLivingInfoRsp response, LiveInfo newInfo, LiveInfo oldInfo) {
        LiveInfo liveInfo = this.ticketProvider.getLiveInfo();
        liveInfo.resumeDependencyProperty();
        // The ticket's ids are written first, so oldInfo already carries the requested presenter
        // and room. Only the response data distinguishes it from newInfo.
        liveInfo.setPresenterUid(tempInfo.getPresenterUid());
        liveInfo.setSid(tempInfo.getSid());
        liveInfo.setSubSid(tempInfo.getSubSid());
        liveInfo.setRoomid(tempInfo.getRoomid());
        liveInfo.setGameName(tempInfo.getGameName());
        oldInfo.copyFrom(liveInfo);
        LiveInfoFiller.fill(liveInfo, response);
        liveInfo.setTNotice(response.tNotice);
        liveInfo.setHasVerified(true);
        liveInfo.setPassword(tempInfo.getPassword());
        newInfo.copyFrom(liveInfo);
        // The arrived flag is set after newInfo is copied, so it is set on both explicitly.
        // oldInfo never gets it here.
        liveInfo.setIsLiveInfoArrived(true);
        newInfo.setIsLiveInfoArrived(true);
    }

    public String matchPtsFuzzy(long pts) {
        // Matching runs only when feature 100 is on. Otherwise callers get an empty string.
        if (this.featureFlags.get(100)) {
            return (String) HuYaPtsFuzzyMatch.ptsFuzzyMatchForUnity(pts, this.maskQueue);
        }
        return "";
    }

    /**
     * Asks for the AI barrage mask config. When the server reports a mask, it applies the buffer
     * setting and moves the group stored under extra key 1.
     */
    public void getDetectAiBarrageInfo(long liveUid, String traceId, int miniBuffer) {
        if (liveUid == 0) {
            KLog.info("LiveInfoModule", "getDetectAiBarrageInfo presenterId is 0");
        } else {
            new LiveInfoWupFunction.GetMaskConfig(liveUid, traceId, new ICallBackResult<GetMaskConfigRsp>() {
                @Override
                public void onCallBackSuccess(GetMaskConfigRsp maskInfo) {
                    long currentPresenterId = LiveRoomManager.this.ticketProvider.getLiveTicket().getPresenterUid();
                    // The response is dropped only if the ticket's presenter has been reset to 0
                    // or below. A different non-zero presenter is not checked here.
                    if (currentPresenterId <= 0) {
                        KLog.info("LiveInfoModule", "getDetectAiBarrageInfo drop response because presenterId has be reset");
                        return;
                    }
                    KLog.info("LiveInfoModule", "getDetectAiBarrageInfo success hasMask:%s groupName:%s", Boolean.valueOf(maskInfo.hasMask), maskInfo.broadcastGroup);
                    if (maskInfo.hasMask) {
                        LiveRoomManager.this.applyPlayerBuffer(miniBuffer);
                        // The old key-1 group is unregistered before the new name is stored and
                        // registered. Without this, switching rooms would leave the previous group
                        // subscribed.
                        LiveRoomManager.this.unRegisterExtraGroup(1, false);
                        LiveRoomManager.this.extraGroups.put(1, maskInfo.broadcastGroup);
                        LiveRoomManager.this.registerExtraGroup(1);
                        ServiceCenter2.getService(IReportModule.class).event("sys/status/aibarragemask/push/success");
                    } else {
                        StencilManager.getInstance().setData(null);
                    }
                    MaskStatusRecorder.record(currentPresenterId, maskInfo.hasMask);
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    KLog.info("LiveInfoModule", "getDetectAiBarrageInfo fail errorCode:%s", Integer.valueOf(errorCode));
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("reason", Integer.valueOf(errorCode));
                    ServiceCenter2.getService(IReportModule.class).event("sys/status/aibarragemask/push/fail", jsonObject);
                }
            }).execute();
        }
    }

    public void requestBackgroundDetect(ILiveTicket liveInfo) {
        getDetectBackgroundInfo(liveInfo);
    }

    public void registerExtraGroup(int extra) {
        try {
            // A missing key returns the default "", so registering an unset key does nothing.
            // Exceptions from the group service are logged, not thrown.
            String group = this.extraGroups.get(extra, "");
            if (!TextUtils.isEmpty(group)) {
                KLog.info("LiveInfoModule", "registerExtraGroup:%s", group);
                ServiceCenter2.getService(ILiveInfoModule.class).registerGroup(group);
            }
        } catch (Exception e) {
            KLog.error("LiveInfoModule", "registerExtraGroup fail:%s", e.getMessage());
        }
    }

    /**
     * Puts the mask state back to the values it has when no mask is active; status -100 is also
     * the value parseMaskInfo writes per mask.
     */
    public void resetMaskState() {
        if (this.maskState != null) {
            this.maskState.status = -100;
            this.maskState.faceNum = 0;
            this.maskState.frameCount = 0;
            this.maskState.active = false;
            this.maskState.ready = false;
        }
    }

    public void enableFeature(int key) {
        this.featureFlags.put(key, true);
    }

    public <V> void bindingOnLiveInfoChange(V watcher, ViewBinder<V, LiveChannelEvent.OnLiveInfoChange> viewBinder) {
        BindUtils.bindingView(watcher, this.liveInfoChange, viewBinder);
    }

    public void setFlvSwitched(boolean switched) {
        this.flvSwitched = switched;
    }

    // extra is a bit mask over the keys of the registered extra groups
    public void unRegisterExtraGroup(int extra, boolean removeFromExtraGroup) {
        try {
            int count = 0;
            int extraLiveGroupSize = this.extraGroups.size();
            int index = 0;
            // The loop runs a fixed number of times, taken from the size before any removal. With
            // removal enabled, index stays in place after a removal, so the next key shifts into it.
            while (count < extraLiveGroupSize) {
                // Example with keys {2,4,8} and extra 10: key 2 matches and is removed, so key 4
                // moves to index 0. Then 4 & 10 is 0, and key 0 holds nothing. Last, 8 matches at
                // index 1 and is removed, leaving {4} after three passes.
                int extraItem = this.extraGroups.keyAt(index) & extra;
                String group = this.extraGroups.get(extraItem, "");
                if (!TextUtils.isEmpty(group)) {
                    KLog.info("LiveInfoModule", "unRegisterExtraGroup:%s", group);
                    ServiceCenter2.getService(ILiveInfoModule.class).unRegisterGroup(group);
                    if (removeFromExtraGroup) {
                        // Removal only happens when a non-empty group was found. When the lookup
                        // misses, the next pass moves on to the following key.
                        this.extraGroups.remove(extraItem);
                        index--;
                    }
                }
                index++;
                count++;
            }
            KLog.info("LiveInfoModule", "unRegisterExtraGroup extraKey:%s needRemove:%s totalCount:%s extraLiveGroupSize:%s", Integer.valueOf(extra), Boolean.valueOf(removeFromExtraGroup), Integer.valueOf(count), Integer.valueOf(extraLiveGroupSize));
        } catch (Exception e) {
            KLog.error("LiveInfoModule", "unRegisterExtraGroup fail:%s", e.getMessage());
        }
    }

    public final void handleLivingInfoError(ILiveTicket tempInfo, GetLivingInfoRsp response, int serverResultCode) {
        if (response != null) {
            this.ticketProvider.getLiveInfo().resumeDependencyProperty();
            if (serverResultCode == 931) {
                LiveInfo oldInfo = new LiveInfo();
                LiveInfo newInfo = new LiveInfo();
                applyLivingInfo(tempInfo, response, newInfo, oldInfo);
                this.ticketProvider.getLiveInfo().setCopyrightLimit(true);
                this.ticketProvider.getLiveInfo().setCopyrightPrompt(response.sMessage);
                // isGetLivingInfo is false here. The caller, requestLivingInfo, returns afterwards
                // without calling callBack.onError for 931.
                notifyLiveInfoChange(oldInfo, newInfo, false);
                return;
            }
            BeginLiveNotice beginLiveNotice = response.tNotice;
            if (beginLiveNotice != null) {
                this.ticketProvider.getLiveInfo().setIsLiving(true);
                this.ticketProvider.getLiveInfo().setBeginLiving(true);
                this.ticketProvider.getLiveInfo().setSourceType(beginLiveNotice.iSourceType);
                this.ticketProvider.getLiveInfo().setScreenType(beginLiveNotice.iScreenType);
            }
        }
    }

    public final void dispatchLiveInfoChange(ILiveInfo newLieInfo, boolean isGetLivingInfo) {
        // Non-living info is ignored. For living rooms that are not FM rooms, playback is paused
        // or resumed according to the not-allow-play flag before the stream dispatcher gets the
        // notice and stream settings.
        if (newLieInfo.isLiving()) {
            if (!newLieInfo.isFMLiveRoom()) {
                if (newLieInfo.isNotAllowPlay()) {
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(true);
                } else {
                    ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().setPausePlay(false);
                }
            }
            ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveInfoChange(newLieInfo.getTNotice(), newLieInfo.getTStreamSettingNotice(), isGetLivingInfo);
        }
    }

    @Override
    public void onCastPush(int type, Object object) {
        ILiveInfo oLiveInfo;
        switch (type) {
            case 8000:
                onBeginLiveNotice((BeginLiveNotice) object);
                break;
            case 8001:
                onEndLiveNotice((EndLiveNotice) object);
                break;
            case 10020:
                onTransMsg((TransMsg) object);
                break;
            case 8006:
                this.ticketProvider.getLiveInfo().setOnlineCount(((AttendeeCountNotice) object).iAttendeeCount);
                break;
            case 8004:
                LiveInfoChangedNotice infoChangedNotice = (LiveInfoChangedNotice) object;
                oLiveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                // The description is updated only when the notice is for the presenter currently
                // shown.
                if (oLiveInfo.getPresenterUid() == infoChangedNotice.lPresenterUid) {
                    oLiveInfo.setLiveDesc(infoChangedNotice.sLiveDesc);
                    break;
                }
                break;
            case 1025605:
                onLiveRoomTransfer((LiveRoomTransferNotice) object);
                break;
            case 8007:
                // Only the size of the presenter list is used, as the mic presenter count.
                MicInfoManager.getInstance().setPresenterCount(((PresenterListChangeNotice) object).vUserProfile.size());
                break;
            case 8102:
                MicInfoManager.getInstance().onLivingStreamInfo((LivingStreamInfoNotice) object);
                break;
            case 8103:
                MicInfoManager.getInstance().onLivingStreamEnd((LivingStreamEndNotice) object);
                break;
            case 8002:
                onStreamSettingNotice((StreamSettingNotice) object);
                break;
            case 8003:
                onStreamEnd((StreamEndNotice) object);
                break;
            case 1100002:
                onVideoBackgroundDetectNotify((VideoBackgroundDetectNotify) object);
                break;
            case 1100003:
                onAiBarrageDetectNotify((AiBarrageDetectNotify) object);
                break;
            case 1200000:
                onVoiceMuteInfo((VoiceMuteJsonInfo) object);
                break;
            case 1200001:
                onPixelateInfo((PixelateInfo) object);
                break;
            case 1025517:
                onVirtualLiveBegin((VirtualLiveBeginNotice) object);
                break;
        }
    }

    @SuppressLint({"AvoidJavaCollection"})
    public void parseMaskInfo(String str, long maskPts, boolean force) {
        if (this.featureFlags.get(200)) {
            ServiceCenter2.getService(ILivePlayerComponent.class).changeMaskInfo(str, maskPts);
        }
        if (this.featureFlags.get(100)) {
            try {
                List maskList = new ArrayList();
                long averageDelta;
                if (force) {
                    ListUtils.add(maskList, this.gson.fromJson(str, new TypeToken<Map<String, String>>() {
                    }.getType()));
                } else {
                    ListUtils.addAll(maskList, (Collection) this.gson.fromJson(str, this.listMapType), false);
                }
                long lastPts = 0;
                long deltaSum = 0;
                Iterator it = maskList.iterator();
                while (it.hasNext()) {
                    Map item = (Map) it.next();
                    long pts = ParseUtil2.parseLong((String) Objects.requireNonNull(MapUtils.get(item, "pts", "")), 0L);
                    // The first mask only sets lastPts. Each later mask adds its gap to the
                    // previous one, and a pts that parses to 0 skips the gap after it.
                    if (lastPts != 0) {
                        deltaSum += pts - lastPts;
                    }
                    lastPts = pts;
                }
                // a third of the mean pts gap between consecutive masks
                averageDelta = (deltaSum / ((long) MathUtils.max(maskList.size() - 1, 1))) / 3;
                for (Map item2 : (List<Map>) maskList) {
                    // Missing fields fall back to the shown string defaults, and unparsable
                    // numbers to 0. A center without a comma yields a y of 0 because
                    // ArrayUtils2.get supplies "".
                    long pts = ParseUtil2.parseLong((String) Objects.requireNonNull(MapUtils.get(item2, "pts", "1")), 0L);
                    String maskContent = (String) MapUtils.get(item2, "img", "");
                    int faceNum = ParseUtil2.parseInt((String) Objects.requireNonNull(MapUtils.get(item2, "num", "1")), 0);
                    int mirrorNum = ParseUtil2.parseInt((String) Objects.requireNonNull(MapUtils.get(item2, "mirror_num", "1")), 0);
                    float radius = ParseUtil2.parseFloat((String) Objects.requireNonNull(MapUtils.get(item2, "radius", "0")), 0.0f);
                    String center = (String) MapUtils.get(item2, "center", "0,0");
                    float xCenter = ParseUtil2.parseFloat(ArrayUtils2.get(center.split(","), 0, ""), 0.0f);
                    float yCenter = ParseUtil2.parseFloat(ArrayUtils2.get(center.split(","), 1, ""), 0.0f);
                    LiveMaskBean liveMaskBean = new LiveMaskBean();
                    liveMaskBean.pts = pts;
                    liveMaskBean.deltaAveragePts = averageDelta;
                    liveMaskBean.maskSoftReference = new SoftReference<>(maskContent);
                    liveMaskBean.faceNum = faceNum;
                    liveMaskBean.radius = radius;
                    liveMaskBean.xCenter = xCenter;
                    liveMaskBean.yCenter = yCenter;
                    liveMaskBean.mirrorNum = mirrorNum;
                    // The shared mask state takes the values of each mask in turn, so after the
                    // loop it reflects the last mask decoded. maxNum is re-read from config for
                    // every mask.
                    this.maskState.status = -100;
                    this.maskState.faceNum = faceNum;
                    this.maskState.maxNum = getDynamicInt("ai_background_num", "num", 10);
                    // The queue is trimmed around the payload's pts before each insert, which
                    // keeps it from growing without limit across notices.
                    HuYaPtsFuzzyMatch.shrinkMapSize(maskPts, false, 0.9f, this.maskQueue);
                    this.maskQueue.offer(liveMaskBean, 16, TimeUnit.MICROSECONDS);
                    KLog.debug("LiveInfoModule", "decode mask pts:%s faceNum:%s mirrorNum:%s averagePtsDelta:%s", Long.valueOf(pts), Integer.valueOf(faceNum), Integer.valueOf(mirrorNum), Long.valueOf(averageDelta));
                }
            } catch (Exception e) {
                KLog.error("LiveInfoModule", "parseMaskInfo fail:%s", e.getMessage());
            }
        }
    }

    /**
     * Asks which extra broadcast groups apply to the presenter. It stores the group names under
     * extra keys 2 and 8 and registers the matching push types on first use.
     */
    public void queryLiveOtherInfo(ArrayList<String> arrayList, long liveUid, String traceId) {
        if (liveUid == 0) {
            KLog.info("LiveInfoModule", "queryLiveOtherInfo presenterId is 0");
        } else {
            new LiveInfoWupFunction.GetOrderBroadcastInfo(arrayList, liveUid, traceId, new ICallBackResult<GetOrderBroadcastInfoRsp>() {
                @Override
                public void onCallBackSuccess(GetOrderBroadcastInfoRsp rsp) {
                    int uri;
                    long presenterId = LiveRoomManager.this.ticketProvider.getLiveTicket().getPresenterUid();
                    // An empty or missing list unregisters and removes keys 2 and 8 (mask 10).
                    // This runs before the presenter check, so even a stale empty answer clears
                    // them.
                    if (rsp == null || rsp.broadcastInfos == null || rsp.broadcastInfos.size() < 1) {
                        KLog.info("LiveInfoModule", "queryLiveOtherInfo data is null");
                        LiveRoomManager.this.unRegisterExtraGroup(2 + 8, true);
                    } else if (presenterId != rsp.anthorId) {
                        KLog.info("LiveInfoModule", "queryLiveOtherInfo drop response because presenterId has be reset");
                    } else {
                        Iterator it = rsp.broadcastInfos.iterator();
                        while (it.hasNext()) {
                            OrderBroadcastInfo broadcastInfo = (OrderBroadcastInfo) it.next();
                            // Only entries with enable of at least 1 are applied. The uri is used
                            // both to pick the extra key and as the push type registered, which
                            // onCastPush then routes.
                            if (broadcastInfo.enable >= 1) {
                                uri = broadcastInfo.uri;
                                if (uri == 1200000) {
                                    LiveRoomManager.this.unRegisterExtraGroup(2, false);
                                    LiveRoomManager.this.extraGroups.put(2, broadcastInfo.broadcastGroup);
                                    // hasRegCastProto prevents a second registration when the
                                    // query repeats for another room.
                                    if (!LiveRoomManager.this.pushService.hasRegCastProto(LiveRoomManager.this, 1200000)) {
                                        LiveRoomManager.this.pushService.regCastProto(LiveRoomManager.this, 1200000, VoiceMuteJsonInfo.class);
                                    }
                                    LiveRoomManager.this.registerExtraGroup(2);
                                } else if (uri == 1200001) {
                                    LiveRoomManager.this.unRegisterExtraGroup(8, false);
                                    LiveRoomManager.this.extraGroups.put(8, broadcastInfo.broadcastGroup);
                                    if (!LiveRoomManager.this.pushService.hasRegCastProto(LiveRoomManager.this, 1200001)) {
                                        LiveRoomManager.this.pushService.regCastProto(LiveRoomManager.this, 1200001, PixelateInfo.class);
                                    }
                                    LiveRoomManager.this.registerExtraGroup(8);
                                } else if (uri == 1210000) {
                                    ArkUtils.send(new LiveChannelEvent.CaptionBroadcastInfo(broadcastInfo.broadcastGroup, presenterId, broadcastInfo.configJson));
                                }
                            }
                        }
                        // The success event is reported whenever the presenter matches, even if no
                        // entry was enabled.
                        ServiceCenter2.getService(IReportModule.class).event("sys/status/aimute/push/success");
                    }
                }

                @Override
                public void onCallBackFail(int errorCode) {
                    KLog.info("LiveInfoModule", "queryLiveOtherInfo fail errorCode:%s", Integer.valueOf(errorCode));
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("reason", Integer.valueOf(errorCode));
                    ServiceCenter2.getService(IReportModule.class).event("sys/status/aimute/push/fail", jsonObject);
                }
            }).execute();
        }
    }

    public void requestStreamInfoWithVirtualRoom(Consumer<Long> callback) {
        // Uses currentPresenterUid, which is set only after the first delayed broadcast runs.
        // Before that it is 0.
        ExtraStreamManager.getInstance().getStreamInfoForVirtualRoom(this.currentPresenterUid, callback);
    }

    public final String getBackgroundGroupName(long presenterUid) {
        // A configured format is used only if it is non-empty and contains "chat:%s". Otherwise
        // the fallback applies. Example: uid 12345 with no config gives "comm:videobg_12345".
        String groupNameformat = ServiceCenter2.getService(IDynamicConfigModule.class).getString("LiveRoomVideoBackgroundGroupFormat", "");
        if (TextUtils.isEmpty(groupNameformat) || !groupNameformat.contains("chat:%s")) {
            groupNameformat = "comm:videobg_%s";
        }
        String groupName = String.format(groupNameformat, new Object[]{Long.valueOf(presenterUid)});
        KLog.info("LiveInfoModule", "acquireBackgroundDetectGroupName:%s", groupName);
        return groupName;
    }

    public final void cancelPendingTasks() {
        // Either task may not exist yet, hence the null checks. Extra-stream requests waiting in
        // ExtraStreamManager are cancelled as well.
        if (this.delayRunnable != null) {
            this.handler.removeCallbacks(this.delayRunnable);
        }
        if (this.beginLiveTask != null) {
            this.handler.removeCallbacks(this.beginLiveTask);
        }
        ExtraStreamManager.getInstance().cancelPending();
    }

    public final void applyPlayerBuffer(int minBuffer) {
        // Zero or negative sizes are logged and ignored. A valid size is passed as both arguments
        // of the player config.
        if (minBuffer <= 0) {
            KLog.info("LiveInfoModule", "dealPlayerBufferConfig minBuffer fail:%s", Integer.valueOf(minBuffer));
            return;
        }
        KLog.info("LiveInfoModule", "dealPlayerBufferConfig:minBuffer:%s", Integer.valueOf(minBuffer));
        ServiceCenter2.getService(IHYPlayerComponent.class).getLivePlayer().updatePlayerConfig(minBuffer, minBuffer);
    }

    public <V> void unbindingOnLiveInfoChange(V watcher) {
        BindUtils.unbinding(watcher, this.liveInfoChange);
    }

    public void unregister() {
        // Undoes initialize: removes this watcher from the push service and from the event bus.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        ArkUtils.unregister(this);
    }

    public final void getDetectBackgroundInfo(ILiveTicket liveTicket) {
        if (liveTicket == null) {
            KLog.info("LiveInfoModule", "getDetectBackgroundInfo liveTicket is null");
            return;
        }
        if (this.boolMapType == null) {
            this.boolMapType = new TypeToken<Map<String, Boolean>>() {
            }.getType();
        }
        // The ticket's replace-way value is stored as a feature key. Apart from enableFeature,
        // this is the only place that turns on the keys 100 and 200 tested in parseMaskInfo and
        // matchPtsFuzzy.
        this.featureFlags.put(liveTicket.getBgReplaceWay(), true);
        // Both config strings are parsed when the request is made, and the callback captures the
        // resulting maps. An empty string parses to null, which the callback treats as enabled.
        String p2pSupportJsonStr = ServiceCenter2.getService(IDynamicConfigModule.class).getString("ai_background_p2p_support", "");
        String forceOriginFlvStr = ServiceCenter2.getService(IDynamicConfigModule.class).getString("ai_background_force_origin_flv", "");
        Map<String, Boolean> p2pSupportMap = (Map) this.gson.fromJson(p2pSupportJsonStr, this.boolMapType);
        Map<String, Boolean> forceOriginFlvMap = (Map) this.gson.fromJson(forceOriginFlvStr, this.boolMapType);
        VideoBackgroundDetectReq req = new VideoBackgroundDetectReq();
        req.tId = WupHelper.getUserId();
        req.lPid = liveTicket.getPresenterUid();
        final ILiveTicket iLiveTicket = liveTicket;
        new LiveInfoWupFunction.DetectAiBackgroundInfo(req, new ICallBackResult<VideoBackgroundDetectRsp>() {
            @Override
            public void onCallBackSuccess(VideoBackgroundDetectRsp rsp) {
                boolean forceFlv;
                try {
                    // The mask queue is cleared as soon as a response arrives, before the
                    // presenter check, so masks from the earlier state are dropped even when the
                    // response is stale.
                    SafeQueueOps.clear(LiveRoomManager.this.maskQueue);
                    ServiceCenter2.getService(IReportModule.class).event("Status/LiveBackground/Open/Success");
                    if (rsp.lPid != iLiveTicket.getPresenterUid()) {
                        KLog.info("LiveInfoModule", "response lPid is not same lPid");
                        return;
                    }
                    // A positive flag moves the background group under extra key 4. Otherwise the
                    // server message is shown as a toast and no group is registered.
                    if (rsp.iHasBackgroundDetect > 0) {
                        String groupName = LiveRoomManager.this.getBackgroundGroupName(iLiveTicket.getPresenterUid());
                        LiveRoomManager.this.unRegisterExtraGroup(4, false);
                        LiveRoomManager.this.extraGroups.put(4, groupName);
                        LiveRoomManager.this.registerExtraGroup(4);
                    } else {
                        ToastUtil.showToast(rsp.sMessage);
                    }
                    IMultiLineModule mMultiLineModule = ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule();
                    Map<String, Boolean> map = p2pSupportMap;
                    boolean supportP2p = true;
                    // A null or empty p2p map means support. A non-empty map without "support_p2p"
                    // means no support.
                    if (map == null || map.size() <= 0) {
                        supportP2p = true;
                    } else {
                        supportP2p = ((Boolean) MapUtils.get(p2pSupportMap, "support_p2p", Boolean.valueOf(false))).booleanValue();
                    }
                    boolean autoChange = mMultiLineModule.getLiveInfo().isAutoChange();
                    int currentBitRate = mMultiLineModule.getLiveInfo().getCurrentBitrate();
                    boolean currentLineHasOrigin = mMultiLineModule.currentLineContainOriginBitrate(mMultiLineModule.getLiveInfo().getCurrentLineIndex());
                    // First switch path: the current line has an origin bitrate, auto change is
                    // on, p2p is allowed, no switch has happened yet, and the bitrate is non-zero.
                    // The line is then switched to bitrate 0 and the method returns. Example:
                    // bitrate 4000 with auto change and empty config switches here.
                    if (currentLineHasOrigin && autoChange && supportP2p) {
                        if (!LiveRoomManager.this.isSwitchedToFlv()) {
                            if (currentBitRate != 0) {
                                ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchLineTo(mMultiLineModule.getLiveInfo().getCurrentLineIndex(), 0, true);
                                LiveRoomManager.this.setFlvSwitched(true);
                                return;
                            }
                        }
                    }
                    Map<String, Boolean> map2 = forceOriginFlvMap;
                    // Same rule as above: a missing or empty map forces FLV, while a map without
                    // "force" gives false and disables this path.
                    if (map2 == null || map2.size() <= 0) {
                        forceFlv = true;
                    } else {
                        forceFlv = ((Boolean) MapUtils.get(forceOriginFlvMap, "force", Boolean.valueOf(false))).booleanValue();
                    }
                    // Second switch path for when the first did not apply. It updates the stream
                    // config before switching to bitrate 0, and the flag is set first so a
                    // repeated response cannot switch twice.
                    if (currentLineHasOrigin && forceFlv && !LiveRoomManager.this.isSwitchedToFlv()) {
                        if (currentBitRate != 0) {
                            KLog.debug("LiveInfoModule", "getDetectBackgroundInfo auto change to FLV origin");
                            LiveRoomManager.this.setFlvSwitched(true);
                            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveStreamConfig().updateStreamConfig(false, true, false);
                            ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().switchLineTo(mMultiLineModule.getLiveInfo().getCurrentLineIndex(), 0, true);
                        }
                    }
                } catch (Exception e) {
                    KLog.error("LiveInfoModule", "getDetectBackgroundInfo fail:%s", Log.getStackTraceString(e));
                }
            }

            @Override
            public void onCallBackFail(int errorCode) {
                SafeQueueOps.clear(LiveRoomManager.this.maskQueue);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("reason", Integer.valueOf(errorCode));
                ServiceCenter2.getService(IReportModule.class).event("Status/LiveBackground/Open/Fail", jsonObject);
                KLog.error("LiveInfoModule", "getDetectBackgroundInfo fail:%s", Integer.valueOf(errorCode));
            }
        }).execute();
    }

    public final void enterGetLivingInfo(ILiveTicket tempInfo, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        // Holds the instance lock while issuing the request, which keeps it ordered with
        // hasLivingInfoRequest and hasLivingInfoArrived. The report event depends on whether the
        // ticket already names a presenter.
        synchronized (this) {
            requestLivingInfo(tempInfo, false, callBack);
            if (tempInfo.getPresenterUid() != 0) {
                ServiceCenter2.getService(IReportModule.class).event("getlivinginfo/withuid");
            } else {
                ServiceCenter2.getService(IReportModule.class).event("getlivinginfo/withoutuid");
            }
            KLog.info("LiveInfoModule", "enter getLivingInfo  getLivingInfoBegin, presentUid=%d, sid=%d, subSid=%d, traceSource=%s", Long.valueOf(tempInfo.getPresenterUid()), Long.valueOf(tempInfo.getSid()), Long.valueOf(tempInfo.getSubSid()), tempInfo.getTraceSource());
            ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onGetLivingInfoBegin(tempInfo.getPresenterUid(), tempInfo.getGameId(), tempInfo.isMobileLiveRoom(), tempInfo.getRoomid());
            ServiceCenter2.getService(IDynamicConfigModule.class).delayQueryIfNeed();
        }
    }

    public final void scheduleLivingInfoByBegin(BeginLiveNotice beginLiveNotice) {
        // The single task is created lazily. On later notices, its pending post is removed so the
        // new notice replaces the old one rather than adding a second request.
        if (this.beginLiveTask == null) {
            this.beginLiveTask = new BeginLiveDelayTask();
        } else {
            this.handler.removeCallbacks(this.beginLiveTask);
        }
        this.beginLiveTask.setNotice(beginLiveNotice);
        // requests after a begin notice are spread over a random delay
        int delay = new Random().nextInt(beginLiveNotice.iRandomRange > 0 ? beginLiveNotice.iRandomRange : 30000);
        this.handler.postDelayed(this.beginLiveTask, (long) delay);
        KLog.debug("LiveInfoModule", "getLivingInfoByBeginLiveNotice delay=%d", Integer.valueOf(delay));
    }

    /**
     * Sends the living-info request. On success it applies and announces the new info and may
     * request extra streams. On error it maps result codes to ticket changes and callback calls.
     */
    public final void requestLivingInfo(ILiveTicket tempInfo, boolean delayNotify, ILiveInfoModule.GetLivingInfoCallBack callBack) {
        new LiveInfoWupFunction.GetLivingInfo(tempInfo, new GetLivingInfoListener() {
            @Override
            public void onSuccess(GetLivingInfoRsp response, StreamSettingNotice streamSettingNotice) {
                LiveInfo oldInfo = new LiveInfo();
                LiveInfo newInfo = new LiveInfo();
                LiveRoomManager.this.applyLivingInfo(tempInfo, response, newInfo, oldInfo);
                ServiceCenter2.getService(IMonitorCenter.class).getVideoLoadStat().onGetLivingInfoEnd(newInfo.getPresenterUid(), newInfo.getGameId(), newInfo.isMobileLiveRoom(), newInfo.getRoomid());
                newInfo.setPullStreamGetLivingInfo(tempInfo.isPullStreamGetLivingInfo());
                // Pull-stream requests go through dispatchLiveInfoChange, which only acts on
                // living rooms. Other requests update the stream info pack directly.
                if (tempInfo.isPullStreamGetLivingInfo()) {
                    LiveRoomManager.this.dispatchLiveInfoChange(newInfo, delayNotify);
                } else {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().updateStreamInfoPack(newInfo.getTNotice(), newInfo.getTStreamSettingNotice());
                }
                ServiceCenter2.getService(IReportEnterLiveRoomModule.class).tryReportAfterGetLivingInfo(newInfo.getPresenterUid(), newInfo.getGameId());
                // The callback fires after the change has been posted, so its onSuccess sees the
                // updated shared info. The broadcast itself still follows 1500 ms later.
                LiveRoomManager.this.notifyLiveInfoChange(oldInfo, newInfo, delayNotify);
                if (callBack != null) {
                    callBack.onSuccess();
                }
                // Extra streams are requested only when bIsLiving is 1 and a notice exists. A VR
                // style with bypass support requests the VR stream, and anything else requests the
                // ordinary extra stream.
                if (!(response == null || response.bIsLiving != 1 || response.tNotice == null)) {
                    long compatibleFlag = response.tNotice.lLiveCompatibleFlag;
                    KLog.info("LiveInfoModule", "getLivingInfoEnd liveCompatibleFlag=%s", Long.valueOf(compatibleFlag));
                    VRStyle vrStyle = new VRStyle();
                    vrStyle.convert(compatibleFlag);
                    if (vrStyle.isExtraVrStyle() && ServiceCenter2.getService(ICloudSdkDynamicConfigModule.class).isSupportBypassVRStream()) {
                        ExtraStreamManager.getInstance().requestVrStream(newInfo.getPresenterUid(), 1000);
                    } else {
                        ExtraStreamManager.getInstance().requestExtraStream(newInfo.getPresenterUid(), true, false);
                    }
                    // Bit value 8 of the compatibility flag triggers a report. Example: flag 12
                    // has the bit, flag 4 does not.
                    if ((compatibleFlag & 8) > 0) {
                        ServiceCenter2.getService(IReportModule.class).event("Times/Live/HighQualitySound");
                    }
                }
            }

            @Override
            public void onError(GetLivingInfoRsp response, int resultCode) {
                // handleLivingInfoError runs first, so the ticket already reflects a 931 response
                // or the living flags before the code-specific handling below.
                LiveRoomManager.this.handleLivingInfoError(tempInfo, response, resultCode);
                // 905 clears the password. If the ticket was verified, it is marked unverified and
                // the callback gets the error. Otherwise handling continues to the general path at
                // the end.
                if (resultCode == 905) {
                    LiveRoomManager.this.ticketProvider.getLiveInfo().setPassword(null);
                    if (LiveRoomManager.this.ticketProvider.getLiveInfo().hasVerified()) {
                        LiveRoomManager.this.ticketProvider.getLiveInfo().setHasVerified(false);
                        if (callBack != null) {
                            callBack.onError(resultCode);
                            return;
                        }
                        return;
                    }
                } else if (resultCode == 931) {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveEnd();
                    LiveRoomManager.this.ticketProvider.getLiveInfo().setCopyrightLimit(true);
                    if (callBack != null && !delayNotify) {
                        callBack.onSuccess();
                        return;
                    }
                    return;
                }
                // With a callback, the error code goes to it. Without one, stream info is cleared
                // and OnNullLiveInfo is sent. Example: 905 on an unverified ticket with no
                // callback ends here.
                if (callBack != null) {
                    callBack.onError(resultCode);
                } else {
                    ServiceCenter2.getService(ILiveInfoModule.class).getLiveStreamInfoDispatcher().onLiveInfoChange(null, null, false);
                    ArkUtils.send(new LiveChannelEvent.OnNullLiveInfo());
                }
            }
        }).execute();
    }
}
