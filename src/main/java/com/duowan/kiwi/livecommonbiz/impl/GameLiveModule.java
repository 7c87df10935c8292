/*
 * Live-room service that takes server push messages, turns them into app events posted with
 * ArkUtils.send, and keeps the room's H5 activity state in DependencyProperty fields that views
 * can bind to. onStart registers it as a live-info dispatcher and registers every push type in
 * init. Each dispatched living info starts queryAllH5Activity, whose response or error goes
 * through handleH5ActivityResult, which fills the properties and posts success or failure
 * callbacks. Entry pushes arriving before receiveMsg(true) are kept in single-slot fields and
 * replayed once delivery is on; other push types are dropped until then. Leaving a channel resets
 * the properties and those slots.
 */
package com.duowan.kiwi.livecommonbiz.impl;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee;
import com.duowan.HUYA.ACIntimacyLevelUpgradeNotice;
import com.duowan.HUYA.ACIntimateUserInteractInfo;
import com.duowan.HUYA.ACOrderMarqueeNotic;
import com.duowan.HUYA.AccompanyVipLevelStreamer;
import com.duowan.HUYA.ActCommEnt;
import com.duowan.HUYA.ActCommPanel;
import com.duowan.HUYA.ActCommPanelChangeNotify;
import com.duowan.HUYA.ActivetyBarrageNotice;
import com.duowan.HUYA.AttendeeCountNotice;
import com.duowan.HUYA.CommEnterBanner;
import com.duowan.HUYA.EnterBannerUserCard;
import com.duowan.HUYA.FacePidFansEnterMsg;
import com.duowan.HUYA.FansBadgeLevelUpNotice;
import com.duowan.HUYA.FansPromoteNotice;
import com.duowan.HUYA.GetLiveBottomTagReq;
import com.duowan.HUYA.GetLiveBottomTagRsp;
import com.duowan.HUYA.GuardianPresenterInfoNotice;
import com.duowan.HUYA.H5ActivityFaceInfo;
import com.duowan.HUYA.H5ActivityHorizontalInfo;
import com.duowan.HUYA.H5ActivityInfoReq;
import com.duowan.HUYA.H5ActivityInfoRsp;
import com.duowan.HUYA.H5ActivityVerticalInfo;
import com.duowan.HUYA.LiveBottomTagItem;
import com.duowan.HUYA.LiveRommClickGuidance;
import com.duowan.HUYA.LiveRoomClickNotice;
import com.duowan.HUYA.LiveRoomPopupNotify;
import com.duowan.HUYA.MultiAudioRoomEnterMsg;
import com.duowan.HUYA.MultiRoomFansEnterMsg;
import com.duowan.HUYA.NobleBase;
import com.duowan.HUYA.NobleLevelNotice;
import com.duowan.HUYA.NobleNotice;
import com.duowan.HUYA.NormalUsrEnterMsg;
import com.duowan.HUYA.PublicMessageAreaGuideWindow;
import com.duowan.HUYA.PublicScreenMessageNotify;
import com.duowan.HUYA.SuperVipVarEnterInfo;
import com.duowan.HUYA.UserDIYMountsChanged;
import com.duowan.HUYA.UserPetMountsInfo;
import com.duowan.HUYA.VipEnterBanner;
import com.duowan.HUYA.YanZhiHourRankEffectNotice;
import com.duowan.HUYA.YanZhiHourRankNotice;
import com.duowan.LiveMatch.MatchLiveRoomRecMsg;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.WupUAMatcher;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.resinfo.api.IResDownLoader;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveModule;
import com.duowan.kiwi.livecommonbiz.api.IGameLiveUI;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonUI;
import com.duowan.kiwi.livecommonbiz.impl.diy.DIYMountsMp4ResItem;
import com.duowan.kiwi.livecommonbiz.impl.diy.DIYMountsZipResItem;
import com.duowan.kiwi.livecommonbiz.impl.wupfunction.WupFunction.ActivityLiveWupFunction;
import com.duowan.kiwi.livecommonbiz.impl.wupfunction.WupFunction.LeafUiFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveroom.event.OnLivePushNotifyEvent;
import com.duowan.kiwi.meeting.api.IMeetingComponent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.res.sync.IUniformResourceService;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userpet.api.IUserPetComponent;
import com.duowan.kiwi.userpet.api.UserPetResData;
import com.duowan.taf.jce.JceParser;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.BaseNobleInfo;
import app.core.BindingHelper;
import app.core.DeviceCapability;
import app.core.DiyMountsChangedEvent;
import app.core.DiyPetMountsInfo;
import app.core.FacePidFansEnterHolder;
import app.core.FmFanEnterEvent;
import app.core.GuardNotice;
import app.core.ListUtil;
import app.core.MapUtils;
import app.core.NewNoblePromotionEvent;
import app.core.NoblePromotionInfo;
import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.VipEnterEvent;
import app.core.VipEnterNotice;

/**
 * Registered as a service; the same instance is the push watcher, the public game-live module API
 * and a live-info dispatcher, so every callback in this class works on the same fields.
 */
@Service
public class GameLiveModule extends AbsXService implements IPushWatcher, IGameLiveModule, ILiveInfoModule.ILiveInfoDispatcher {
    public static String TAG = "GameLiveModule";
    /**
     * Log tag for the H5 activity query path, kept apart from TAG so those logs can be filtered on
     * their own.
     */
    public final String TAG_H5 = "WebH5Activity";

    /**
     * Created on first use by getUI and kept for the life of this service.
     */
    public IGameLiveUI mGameLiveUI = null;

    /**
     * Filled lazily by isNormalEnterDisplay on first use and not cleared by onLeaveLive, so later
     * checks read the object fetched the first time.
     */
    public ILiveInfo mILiveInfo;


    /**
     * True when the last panel's tActInfo had iClearFlag 0; a panel without tActInfo leaves the
     * previous value in place.
     */
    public final DependencyProperty<Boolean> mH5ActivityShow = new DependencyProperty<>(false);
    /**
     * Landscape activity URL, taken from the horizontal info of the last panel that carried one.
     */
    public final DependencyProperty<String> mGameActivityUrl = new DependencyProperty<>("");
    /**
     * Landscape show flag copied from iShowFlag; starts at 0.
     */
    public final DependencyProperty<Integer> mGameActivityFlag = new DependencyProperty<>(0);
    public final DependencyProperty<String> mGameActivityIcon = new DependencyProperty<>("");
    /**
     * Landscape display time in milliseconds, always the panel's iShowTime in seconds times 1000,
     * or 10000 when that time is zero or negative.
     */
    public final DependencyProperty<Long> mGameActivityDuration = new DependencyProperty<>(0L);
    /**
     * The whole horizontal info object of the last panel that had one, exposed through a getter
     * and a binding.
     */
    public final DependencyProperty<H5ActivityHorizontalInfo> mH5ActivityHorizontalInfo = new DependencyProperty<>(null);
    /**
     * Portrait (vertical) H5 URL; it is read back into the immersive callback at the end of
     * handleH5ActivityResult.
     */
    public final DependencyProperty<String> mGamePortraitH5Url = new DependencyProperty<>("");
    /**
     * Presenter uid taken from tActInfo.lPid, written together with the portrait URL.
     */
    public final DependencyProperty<Long> mGameH5SpeakUid = new DependencyProperty<>(0L);
    /**
     * Only reset in this class: by onLeaveLive and by the failure path of handleH5ActivityResult.
     */
    public final DependencyProperty<String> mPortraitActivityUrl = new DependencyProperty<>("");
    public final DependencyProperty<Long> mPortraitActivitySpeakerUid = new DependencyProperty<>(0L);
    /**
     * Filtered activity entries that views bind to; which entries survive depends on the room
     * kind, see handleH5ActivityResult.
     */
    public final DependencyProperty<List<ActCommEnt>> mActivityCommList = new DependencyProperty<>(null);
    /**
     * Entries of iType 2 split out of the panel in game rooms.
     */
    public final DependencyProperty<List<ActCommEnt>> mFloatWindowMiniAppInfoList = new DependencyProperty<>(null);
    /**
     * Activity id from the last panel whose tActInfo was present.
     */
    public final DependencyProperty<Long> mH5ActivityId = new DependencyProperty<>(0L);

    /**
     * Delivery gate: while false, onCastPush keeps entry-type pushes in the slots below and drops
     * every other push type.
     */
    public AtomicBoolean mReceiveMsg = new AtomicBoolean(false);
    /**
     * The slots hold at most one message each; a newer push overwrites an older one until
     * receiveMsg(true) replays and clears them.
     */
    public FacePidFansEnterMsg mFansEnterMsg = null;
    public VipEnterBanner mVipEnterBanner = null;
    public NormalUsrEnterMsg mNormalUsrEnterMsg = null;

    public MultiRoomFansEnterMsg mMultiRoomFansEnterMsg = null;
    public MultiAudioRoomEnterMsg mMultiAudioRoomEnterMsg = null;
    public PublicMessageAreaGuideWindow mPublicMessageAreaGuideMsg = null;

    /**
     * Counter behind the every-other discard in sendVipEnterMessage; reset on leaving a channel,
     * so each room starts with a kept banner.
     */
    public long mVipEnterCount = 0;
    /**
     * Minimum gap between two accepted high-level VIP banners; sendVipEnterMessage overwrites it
     * from dynamic config on each call, and the overwritten value becomes the default for the next
     * lookup.
     */
    public long mVipEnterDurationTime = 5 * 1000;//5s
    /**
     * Time of the last banner that passed the throttling; 0 means none yet, which lets the first
     * one through.
     */
    public long mLastVipEnterTime = 0;

    /**
     * Maps each push type number to the JCE class its payload is decoded into, so onCastPush
     * receives a ready object and can cast it. Two numbers share NobleNotice and two share
     * ACOrderMarqueeNotic.
     */
    private void init() {
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        // Each registration uses this service as watcher, which lets onStop remove all of them
        // with one unRegCastProto call.
        pushService.regCastProto(this, 8006, AttendeeCountNotice.class);
        pushService.regCastProto(this, 6113, FacePidFansEnterMsg.class);
        pushService.regCastProto(this, 6110, VipEnterBanner.class);
        pushService.regCastProto(this, 6109, MultiRoomFansEnterMsg.class);
        pushService.regCastProto(this, 6115, MultiAudioRoomEnterMsg.class);
        pushService.regCastProto(this, 6111, NormalUsrEnterMsg.class);
        pushService.regCastProto(this, 1001, NobleNotice.class);
        pushService.regCastProto(this, 1005, NobleNotice.class);
        pushService.regCastProto(this, 1006, NobleLevelNotice.class);
        pushService.regCastProto(this, 1020001, GuardianPresenterInfoNotice.class);
        pushService.regCastProto(this, 6272, H5ActivityInfoRsp.class);
        pushService.regCastProto(this, 6338, ACOrderMarqueeNotic.class);
        pushService.regCastProto(this, 6337, ACOrderMarqueeNotic.class);
        pushService.regCastProto(this, 1060014, ACIntimacyLevelUpgradeMarquee.class);
        pushService.regCastProto(this, 1060013, ACIntimacyLevelUpgradeNotice.class);
        pushService.regCastProto(this, 6650, ActivetyBarrageNotice.class);
        pushService.regCastProto(this, 1033201, YanZhiHourRankNotice.class);
        pushService.regCastProto(this, 1033202, YanZhiHourRankEffectNotice.class);
        pushService.regCastProto(this, 6575, UserDIYMountsChanged.class);
        pushService.regCastProto(this, 6073, LiveRoomPopupNotify.class);
        pushService.regCastProto(this, 6072, PublicScreenMessageNotify.class);
        pushService.regCastProto(this, 6711, FansPromoteNotice.class);
        pushService.regCastProto(this, 6074, PublicMessageAreaGuideWindow.class);
        pushService.regCastProto(this, 1300011, LiveRoomClickNotice.class);
        pushService.regCastProto(this, 6710, FansBadgeLevelUpNotice.class);
        pushService.regCastProto(this, 2500406, MatchLiveRoomRecMsg.class);
        pushService.regCastProto(this, 6647, ActCommPanelChangeNotify.class);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registers at SuperHigh priority on an async worker, so onLivingInfoDispatched may run
        // off the main thread.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh,
                ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Async, "直播间：GameLiveModule");
        // Push types are registered after the dispatcher, so H5 queries can start before push
        // messages arrive.
        init();

    }


    @Override
    public void onStop() {
        super.onStop();
        // Removes every push registration made in init in one call.
        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        // Priority must match the one used in onStart for the dispatcher to be removed.
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.SuperHigh);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveLive(LiveChannelEvent.OnLeaveChannel event) {
        mGameH5SpeakUid.reset();
        mGamePortraitH5Url.reset();
        mPortraitActivitySpeakerUid.reset();
        mPortraitActivityUrl.reset();
        resetGameLiveSpeakerData();
        mH5ActivityHorizontalInfo.reset();
        mActivityCommList.reset();
        getUI().clearFixedVrIconUrl();
        getUI().clearFixedGiftIconUrl();
        mFloatWindowMiniAppInfoList.reset();
        // Restarting the counter at 0 makes the first high-level banner in the next room a kept
        // one when the discard switch is on.
        mVipEnterCount = 0L;
        mFansEnterMsg = null;
        mVipEnterBanner = null;
        mNormalUsrEnterMsg = null;
        mMultiRoomFansEnterMsg = null;
        mMultiAudioRoomEnterMsg = null;
        mPublicMessageAreaGuideMsg = null;
    }


    @Override
    public void onLivingInfoDispatched(LiveChannelEvent.GetLivingInfoEvent event, Priority priority) {
        // Every living-info dispatch triggers a fresh H5 activity query for that room.
        queryAllH5Activity(event.liveInfo);
    }

    /**
     * Builds an H5ActivityInfoReq from the given live info and runs it; the outcome always ends in
     * handleH5ActivityResult, with a null panel on error. Nothing is sent when the device
     * capability disables live H5 activities.
     */
    private void queryAllH5Activity(final ILiveInfo liveInfo) {
        if (DeviceCapability.isLiveH5ActivityDisabled()) {
            KLog.warn(TAG, "disable h5 activity");
            return;
        }
        H5ActivityInfoReq req = new H5ActivityInfoReq();
        req.tId = WupHelper.getUserId();
        req.lTid = liveInfo.getSid();
        req.lSid = liveInfo.getSubSid();
        req.lPid = liveInfo.getPresenterUid();
        // Screen type picks the layout: a room not yet living gets 1, a living mobile or
        // link-video room gets 0, any other living room gets 1. For example a living PC game room
        // gives 1 and a living mobile room gives 0.
        if (!liveInfo.isLiving()) {
            req.iScreenType = 1;
        } else if (liveInfo.isMobileLiveRoom() || liveInfo.isLinkVideoLiveRoom()) {
            req.iScreenType = 0;
        } else {
            req.iScreenType = 1;
        }
        req.iSourceType = liveInfo.getSourceType();
        req.iGameId = liveInfo.getGameId();

        KLog.info(TAG_H5, "queryAllH5Activity topSid = %d,subSid = %d,sUid = %d", req.lTid, req.lSid, req.lPid);
        // Anonymous subclass so both outcomes keep the liveInfo captured from this call.
        ActivityLiveWupFunction.getLiveH5ActCommPanel function = new ActivityLiveWupFunction.getLiveH5ActCommPanel(req) {

            @Override
            public void onResponse(ActCommPanel panel, boolean fromCache) {
                super.onResponse(panel, fromCache);
                KLog.info(TAG_H5, "queryLiveRoomActivityResponse :" + panel);

                // The speaker uid defaults to 0 when the panel has no tActInfo.
                long sUid = 0;
                if (panel.tActInfo != null) {
                    sUid = panel.tActInfo.lPid;
                }
                handleH5ActivityResult(panel, sUid, liveInfo);
            }

            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.info(TAG_H5, "queryLiveRoomActivityResponse :" + e);
                // Errors reuse the same handler with a null panel and uid 0, which resets the
                // portrait URL and posts the failure event.
                handleH5ActivityResult(null, 0, liveInfo);
            }
        };
        function.execute();
        // Hands the running function to the live info module under the presenter uid it was built
        // for.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Turns a panel into property values and bus events. The disabled check is repeated because
     * the capability may have changed while the request was in flight. Order matters: show flag
     * and id first, then vertical info, horizontal info, the per-room filtering of vActEnt and
     * last the immersive callback, which reads back the properties set above.
     */
    private void handleH5ActivityResult(ActCommPanel panel, long sUid, ILiveInfo liveInfo) {
        if (panel == null || DeviceCapability.isLiveH5ActivityDisabled()) {
            KLog.info(TAG_H5, "queryAllH5Activity error");
            mPortraitActivityUrl.reset();
            ArkUtils.send(new GameCallback.GetH5ActivityFailure(sUid));
            return;
        }

        // Without tActInfo the show flag and activity id keep their earlier values.
        if (panel.tActInfo != null) {
            mH5ActivityShow.set(panel.tActInfo.iClearFlag == 0);
            mH5ActivityId.set(panel.tActInfo.lActId);
        }

        H5ActivityVerticalInfo vInfo = panel.tActInfo != null ? panel.tActInfo.tVInfo : null;
        // The monitor report uses the presenter of the current live info rather than the liveInfo
        // argument.
        String presenterId = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid());
        if (vInfo != null) {
            String url = vInfo.sUrl;
            mGamePortraitH5Url.set(url);
            mGameH5SpeakUid.set(sUid);
            KLog.info(TAG_H5, "queryAllH5Activity vertical -> %s", url);

            // The vertical success event carries the show flag just set from this panel.
            ArkUtils.send(new GameCallback.GetVerticalH5Success(mH5ActivityShow.get(), url, sUid));//竖屏

            //上报H5活动的遍布率统计
            if (TextUtils.isEmpty(url)) {
                ServiceCenter2.getService(IMonitorCenter.class).reportChannelPageH5(false, null, presenterId);
            } else {
                ServiceCenter2.getService(IMonitorCenter.class).reportChannelPageH5(true, url, presenterId);
            }
        } else {
            //上报H5活动的遍布率统计
            ServiceCenter2.getService(IMonitorCenter.class).reportChannelPageH5(false, null, presenterId);
        }

        H5ActivityHorizontalInfo hInfo = panel.tActInfo != null ? panel.tActInfo.tHInfo : null;
        if (hInfo != null) {
            String url = hInfo.sUrl;
            String icon = hInfo.sLogo;
            int flag = hInfo.iShowFlag;
            int duration = hInfo.iShowTime;
            // A non-positive show time falls back to 10 seconds, so iShowTime 0 becomes 10 and is
            // stored as 10000 ms; iShowTime 7 is stored as 7000 ms.
            if (duration <= 0) {
                duration = 10;
            }
            mH5ActivityHorizontalInfo.set(panel.tActInfo.tHInfo);
            mGameActivityUrl.set(url);
            mGameActivityIcon.set(icon);
            mGameActivityFlag.set(flag);
            mGameActivityDuration.set(duration * 1000L);

            ArkUtils.send(new GameCallback.GetHorizontalH5Success(mH5ActivityShow.get(), url, icon));//横屏
            KLog.info(TAG_H5, "queryAllH5Activity horizontal -> %s\nicon-> %s\ntime-> %d sec", url, icon, duration);
        }

        // The panel's own list is filtered in place and then published, so the stored list is the
        // same object as panel.vActEnt unless a new list is created below.
        ArrayList<ActCommEnt> commList = panel.vActEnt;

        // Match rooms show no activity entries: the list is emptied and published as empty.
        if (liveInfo.isMatchLiveRoom()) {
            if (!ListUtil.isEmpty(commList)) {
                ListUtils.clear(commList);
            }
        } else if (liveInfo.isGameRoom()) {
            if (!ListUtil.isEmpty(commList)) {
                List<ActCommEnt> floatWindowMiniAppInfoList = new ArrayList<>();
                Iterator<ActCommEnt> iterator = ListUtils.listIterator(commList);
                while (iterator.hasNext()) {
                    ActCommEnt commEnt = iterator.next();
                    if (commEnt == null) {
                        iterator.remove();
                        continue;
                    }
                    switch (commEnt.iType) {
                        case 1:
                            if (TextUtils.isEmpty(commEnt.sUrlEnt)) {
                                iterator.remove();
                            }
                            break;
                        case 2:
                            ListUtils.add(floatWindowMiniAppInfoList, commEnt);
                            iterator.remove();
                            break;
                        default:
                            iterator.remove();
                    }
                }
                mFloatWindowMiniAppInfoList.set(floatWindowMiniAppInfoList);
            }
        } else if (liveInfo.isMobileLiveRoom()) {
            H5ActivityFaceInfo faceInfo = panel.tActInfo != null ? panel.tActInfo.tFaceInfo : null;
            if (faceInfo != null) {
                String url = faceInfo.sUrl;
                if (!FP.empty(url)) {
                    KLog.info(TAG_H5, "queryAllH5Activity portrait -> %s", url);
                    ActCommEnt activity = new ActCommEnt();
                    activity.iType = 1;
                    activity.sUrlEnt = url;
                    if (FP.empty(commList)) {
                        commList = new ArrayList<>();
                        ListUtils.add(commList, activity);
                    } else {
                        ListUtils.add(commList, 0, activity);

                    }
                }
            }
            // The inserted entry has iType 1 and a non-empty URL, so filterList keeps it.
            filterList(commList);
        } else {
            filterList(commList);
        }
        // May publish null when the panel had no vActEnt and nothing was inserted.
        mActivityCommList.set(commList);

        // Reads the portrait URL and speaker back from the properties, so a panel without vertical
        // info carries whatever they held before; the name is empty when tActInfo is missing.
        ArkUtils.send(new GameCallback.GetImmerseH5Success(mH5ActivityShow.get(), mGamePortraitH5Url.get(),
                mGameH5SpeakUid.get(), panel.tActInfo != null ? panel.tActInfo.sName : ""));
    }

    /**
     * Keeps only non-null entries of iType 1 with a non-empty sUrlEnt, removing the rest through
     * the iterator; a null or empty list is left untouched.
     */
    private void filterList(List<ActCommEnt> commList) {
        if (ListUtil.isEmpty(commList)) {
            return;
        }
        Iterator<ActCommEnt> iterator = ListUtils.listIterator(commList);
        while (iterator.hasNext()) {
            ActCommEnt commEnt = iterator.next();
            if (commEnt == null) {
                iterator.remove();
                continue;
            }
            if (commEnt.iType == 1) {
                if (TextUtils.isEmpty(commEnt.sUrlEnt)) {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Re-runs the H5 query after a random delay so clients do not all request at once. The delay
     * is drawn from 0 to lRandMaxMs minus lRandMinMs inclusive, in ms; with min 1000 and max 3000
     * it is nextInt(2001), so 0 to 2000 ms. Max must not be below min, since nextInt needs a
     * positive bound.
     */
    private void handleActivityChanged(ActCommPanelChangeNotify notice) {
        if (notice == null) {
            return;
        }
        long minMs = notice.lRandMinMs;
        long maxMs = notice.lRandMaxMs;
        // The live info is captured when the notice arrives, so the delayed query targets that
        // room.
        final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        Random random = new Random();
        int randomTime = random.nextInt((int) (maxMs - minMs + 1));
        KLog.info(TAG_H5, "ActCommPanelChangeNotify handleActivityChanged randomTime =%s", randomTime);
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                queryAllH5Activity(liveInfo);
            }
        }, randomTime);
    }

    @Override
    public void receiveMsg(boolean receive) {
        // The gate is set before the replay so pushes arriving meanwhile are delivered directly
        // instead of being buffered.
        mReceiveMsg.set(receive);
        if (receive) {
            if (null != mFansEnterMsg) {
                onReceiveFansEnter(mFansEnterMsg);
            }
            if (null != mVipEnterBanner) {
                onVipEnterBanner(mVipEnterBanner);
            }
            if (null != mNormalUsrEnterMsg) {
                onNormalUserEnter(mNormalUsrEnterMsg);
            }
            if (null != mMultiAudioRoomEnterMsg) {
                onFmNormalUserEnter(mMultiAudioRoomEnterMsg);
            }
            if (null != mMultiRoomFansEnterMsg) {
                onFmMultiRoomFansEnter(mMultiRoomFansEnterMsg);
            }
            if (null != mPublicMessageAreaGuideMsg) {
                onPublicMessageAreaGuideWindow(mPublicMessageAreaGuideMsg);
            }
            mFansEnterMsg = null;
            mVipEnterBanner = null;
            mNormalUsrEnterMsg = null;

            mMultiRoomFansEnterMsg = null;
            mMultiAudioRoomEnterMsg = null;
            mPublicMessageAreaGuideMsg = null;

        }
    }

    @Override
    public Long getH5ActivityId() {
        return mH5ActivityId.get();
    }

    @Override
    public void onCastPush(int msgType, final Object msg) {
        switch (msgType) {
            case 6111:
                if (mReceiveMsg.get()) {
                    onNormalUserEnter((NormalUsrEnterMsg) msg);
                } else {
                    NormalUsrEnterMsg normalUsrEnterMsg = (NormalUsrEnterMsg) msg;
                    // Only the own user's entry is worth replaying later; entries of other users
                    // are dropped while the gate is closed.
                    if (isOwnUid(normalUsrEnterMsg.lUid)) {
                        mNormalUsrEnterMsg = normalUsrEnterMsg;
                    }
                    return;
                }
                break;
            case 6110:
                if (mReceiveMsg.get()) {
                    onVipEnterBanner((VipEnterBanner) msg);
                } else {
                    VipEnterBanner vipEnterBanner = (VipEnterBanner) msg;
                    if (isOwnUid(vipEnterBanner.lUid)) {
                        mVipEnterBanner = vipEnterBanner;
                    }
                    return;
                }
                break;
            case 6113:
                if (mReceiveMsg.get()) {
                    onReceiveFansEnter((FacePidFansEnterMsg) msg);
                } else {
                    FacePidFansEnterMsg facePidFansEnterMsg = (FacePidFansEnterMsg) msg;
                    if (isOwnUid(facePidFansEnterMsg.lUid)) {
                        mFansEnterMsg = facePidFansEnterMsg;
                    }
                    return;
                }
                break;
            case 6115:
                if (mReceiveMsg.get()) {
                    onFmNormalUserEnter((MultiAudioRoomEnterMsg) msg);
                } else {
                    MultiAudioRoomEnterMsg multiAudioRoomEnterMsg = (MultiAudioRoomEnterMsg) msg;
                    if (isOwnUid(multiAudioRoomEnterMsg.lUid)) {
                        mMultiAudioRoomEnterMsg = multiAudioRoomEnterMsg;
                    }
                    return;
                }
                break;
            case 6109:
                if (mReceiveMsg.get()) {
                    onFmMultiRoomFansEnter((MultiRoomFansEnterMsg) msg);
                } else {
                    MultiRoomFansEnterMsg multiRoomFansEnterMsg = (MultiRoomFansEnterMsg) msg;
                    if (isOwnUid(multiRoomFansEnterMsg.lUid)) {
                        mMultiRoomFansEnterMsg = multiRoomFansEnterMsg;
                    }
                    return;
                }
                break;
            case 6074:
                if (mReceiveMsg.get()) {
                    onPublicMessageAreaGuideWindow((PublicMessageAreaGuideWindow) msg);
                } else {
                    // The guide window is buffered without an own-uid check; the presenter and UA
                    // checks happen when it is delivered.
                    mPublicMessageAreaGuideMsg = (PublicMessageAreaGuideWindow) msg;
                    return;
                }
                break;
        }

        // Non-entry pushes are not buffered: with the gate closed they are logged and lost.
        if (!mReceiveMsg.get()) {
            KLog.info(TAG, "msgType over " + msgType);
            return;
        }

        switch (msgType) {
            case 8006:
                // The attendee count is only logged, and only in debuggable builds.
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "_kSecPackTypeAttendeeCountNotice %d", ((AttendeeCountNotice) msg).iAttendeeCount);
                }
                break;
            case 1020001: {
                onGuardChange((GuardianPresenterInfoNotice) msg);
                break;
            }
            case 6272: {
                onH5ActivityPannelChange((H5ActivityInfoRsp) msg);
                break;
            }
            case 1001:
                onNewNoblePromotion((NobleNotice) msg);
                break;
            case 1006:
                onNewNobleLevelPromotion((NobleLevelNotice) msg);
                break;
            case 6338:
                // The push type number is passed on as a flag so receivers can tell the two
                // marquee types apart.
                onAccompanyMarqueeNotice((ACOrderMarqueeNotic) msg, 6338);
                break;
            case 6337:
                onAccompanyMarqueeNotice((ACOrderMarqueeNotic) msg, 6337);
                break;
            case 1060014:
                onACIntimacyMarqueeNotice((ACIntimacyLevelUpgradeMarquee) msg);
                break;
            case 1060013:

                onACIntimacyLevelUpgradeNotice((ACIntimacyLevelUpgradeNotice) msg);
                break;
            case 6650:
                onGetInteractionBarrage((ActivetyBarrageNotice) msg);
                break;
            case 1033202:
                onGetYanZhiHourRankEffectNotice((YanZhiHourRankEffectNotice) msg);
                break;
            case 6575:
                onUserDIYMountsChanged((UserDIYMountsChanged) msg);
                break;
            case 6073:
                KLog.info(TAG, "_kSecPackTypeLiveRoomPopupNotice");
                toShowLiveRoomPopWindow((LiveRoomPopupNotify) msg);
                break;
            case 6072:
                onActivityMaleScreenMessageChanged((PublicScreenMessageNotify) msg);
                break;
            //呈现直播间粉丝等级加成的浮动弹框
            case 6711:
                onFansPromoteNotice((FansPromoteNotice) msg);
                break;
            case 1300011:
                onLiveRoomClickGuideNotice((LiveRoomClickNotice) msg);
                break;
            case 6710:
                onFansBadgeLevelUp((FansBadgeLevelUpNotice) msg);
                break;
            case 2500406:
                onReceiveLivePushMessage((MatchLiveRoomRecMsg) msg);
                break;
            case 6647:
                handleActivityChanged((ActCommPanelChangeNotify) msg);
                break;
        }
    }

    private void onReceiveLivePushMessage(MatchLiveRoomRecMsg msg) {
        KLog.info(TAG, "[onReceiveLivePushMessage] msg: \n" + msg);
        // Wraps the match recommendation message in OnLivePushNotifyEvent before posting it.
        ArkUtils.send(new OnLivePushNotifyEvent(msg));
    }

    private void onFansBadgeLevelUp(FansBadgeLevelUpNotice notice) {
        KLog.info(TAG, "onFansBadgeLevelUp, notice: %s", notice);
        ArkUtils.send(notice);
    }

    private void onFansPromoteNotice(FansPromoteNotice notice) {
        KLog.info(TAG, "onFansPromoteNotice, notice: %s", notice);
        ArkUtils.send(notice);
    }

    /**
     * Posted only when all four hold: the notice is non-null, its lPid equals the current
     * presenter, its UA filter is non-empty and the UA matcher returns 1 for this client's UA.
     */
    private void onPublicMessageAreaGuideWindow(PublicMessageAreaGuideWindow notice) {
        KLog.info(TAG, "onFansPromoteNotice, notice: %s", notice);
        if (null != notice && notice.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() && !FP.empty(notice.sUAFilter) && WupUAMatcher.INSTANCE.uAFilterMatch(WupHelper.getHuYaUAWithoutConfig(), notice.sUAFilter) == 1) {
            ArkUtils.send(notice);
        }
    }

    private void onReceiveFansEnter(FacePidFansEnterMsg msg) {
        if (msg == null) {
            KLog.info(TAG, "return fansMssg is null");
            return;
        }
        // Wrapped in FacePidFansEnterHolder before posting.
        ArkUtils.send(new FacePidFansEnterHolder(msg));
    }

    /**
     * Posts the inner guidance object only when it has a main title and neither the match tab nor
     * the recommend tab of the live room is selected.
     */
    private void onLiveRoomClickGuideNotice(LiveRoomClickNotice notice) {
        if (notice == null) {
            return;
        }
        LiveRommClickGuidance guidance = notice.tClickNotce;
        if (guidance == null || TextUtils.isEmpty(guidance.sMainTitle)) {
            return;
        }
        if (ServiceCenter2.getService(ILiveCommonUI.class).isLiveRoomMatchTabSelected()) {
            KLog.info(TAG, "onLiveRoomClickGuideNotice isLiveRoomMatchTabSelected");
            return;
        }
        if (ServiceCenter2.getService(ILiveCommonUI.class).isLiveRoomRecommendTabSelected()) {
            KLog.info(TAG, "onLiveRoomClickGuideNotice isLiveRoomRecommendTabSelected");
            return;
        }
        ArkUtils.send(notice.tClickNotce);
    }

    @Override
    public boolean isGameActivityFlagDefault() {
        return mGameActivityFlag.isDefault();
    }

    @Override
    public List<ActCommEnt> getFloatWindowMiniAppInfoList() {
        return mFloatWindowMiniAppInfoList.get();
    }

    @Override
    public long getGameH5SpeakUid() {
        return mGameH5SpeakUid.get();
    }


    @Override
    public List<ActCommEnt> getLiveActivityList() {
        return mActivityCommList.get();
    }

    @Override
    public <V> void bindLiveActivityList(V v, ViewBinder<V, List<ActCommEnt>> viewBinder) {
        // Binds the view to the activity list property; unbindLiveActivityList must be called with
        // the same view to release it.
        BindingHelper.bindingView(v, mActivityCommList, viewBinder);
    }

    @Override
    public <V> void unbindLiveActivityList(V v) {
        BindingHelper.unbinding(v, mActivityCommList);
    }


    private void onGetYanZhiHourRankEffectNotice(YanZhiHourRankEffectNotice notice) {
        KLog.info(TAG, "onGetYanZhiHourRankEffectNotice, notice: %s", notice);
        ArkUtils.send(notice);
    }

    public void onActivityMaleScreenMessageChanged(PublicScreenMessageNotify notify) {
        // Null notices are dropped; others are posted as is.
        if (notify != null) {
            ArkUtils.send(notify);
        }
    }

    private void onAccompanyMarqueeNotice(ACOrderMarqueeNotic marqueeNotic, int flag) {

        if (null != marqueeNotic) {

            ArkUtils.send(new GameCallback.AccompanyMarqueeNotice(marqueeNotic, flag));
        }
    }

    /**
     * The upgrade notice is posted only when it has a non-empty certificate URL.
     */
    private void onACIntimacyLevelUpgradeNotice(ACIntimacyLevelUpgradeNotice notice) {
        if (notice != null && notice.sCertificateUrl != null && !notice.sCertificateUrl.isEmpty()) {
            ArkUtils.send(notice);
        }
    }

    private void onACIntimacyMarqueeNotice(ACIntimacyLevelUpgradeMarquee notice) {
        if (null != notice) {
            ArkUtils.send(notice);
        }
    }

    /**
     * A plain entry is shown when it came from nearby or the current room is a mobile live.
     */
    private boolean isNormalEnterDisplay(NormalUsrEnterMsg nofity) {
        if (mILiveInfo == null) {
            mILiveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        }
        return nofity.bFromNearby || mILiveInfo.isMobileLive();
    }

    /**
     * Checks run in this order: null, display rule, same room, then a non-empty nickname; an entry
     * failing any of them is dropped without an event.
     */
    private void onNormalUserEnter(NormalUsrEnterMsg notify) {
        if (notify == null) {
            return;
        }

        if (!isNormalEnterDisplay(notify)) {
            return;
        }

        KLog.info(TAG, "[onNormalUserEnter] msg = %s", notify);
        long channelId = notify.lPid;
        if (isFromOtherLiveRoom(channelId, "onNormalUserEnter")) {
            return;
        }
        if (!TextUtils.isEmpty(notify.sNickName)) {
            sendNormalEnterMessage(notify);
        }
    }


    private void sendNormalEnterMessage(NormalUsrEnterMsg msg) {
        // Posted as a NearbyUserEnter event; onVipEnterBanner also uses this for low-level nearby
        // nobles.
        ArkUtils.send(new GameCallback.NearbyUserEnter(msg));

    }


    /**
     * Compares a push's presenter uid with the current room. When no live info exists the current
     * uid is taken as 0, so any non-zero push uid counts as another room. The caller's name is
     * used as log tag.
     */
    private boolean isFromOtherLiveRoom(long pid, String fromMessage) {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        long currentPid = liveInfo != null ? liveInfo.getPresenterUid() : 0;

        boolean ret = (currentPid != pid);
        if (ret) {
            KLog.error(fromMessage, "[isFromOtherLiveRoom] pid : local -> %d, push -> %d", currentPid, pid);
        }
        return ret;
    }

    /**
     * Multi-room fan entries are dropped for null or when they belong to another room, otherwise
     * posted as FmFanEnterEvent.
     */
    private void onFmMultiRoomFansEnter(MultiRoomFansEnterMsg multiRoomFansEnterMsg) {
        if (null == multiRoomFansEnterMsg) {
            return;
        }
        KLog.info(TAG, "[onFmMultiRoomFansEnter] msg = %s", multiRoomFansEnterMsg);
        long channelId = multiRoomFansEnterMsg.lPid;
        if (isFromOtherLiveRoom(channelId, "onFmNormalUserEnter")) {
            return;
        }
        sendFmNormalFanEnterMessage(multiRoomFansEnterMsg);
    }

    private void sendFmNormalFanEnterMessage(MultiRoomFansEnterMsg multiRoomFansEnterMsg) {
        ArkUtils.send(new FmFanEnterEvent(multiRoomFansEnterMsg));
    }


    /**
     * Same flow for audio-room entries, posted as an FmUserEnter callback.
     */
    private void onFmNormalUserEnter(MultiAudioRoomEnterMsg multiAudioRoomEnterMsg) {
        if (null == multiAudioRoomEnterMsg) {
            return;
        }
        KLog.info(TAG, "[onFmNormalUserEnter] msg = %s", multiAudioRoomEnterMsg);
        long channelId = multiAudioRoomEnterMsg.lPid;
        if (isFromOtherLiveRoom(channelId, "onFmNormalUserEnter")) {
            return;
        }
        sendFmNormalEnterMessage(multiAudioRoomEnterMsg);
    }

    private void sendFmNormalEnterMessage(MultiAudioRoomEnterMsg multiAudioRoomEnterMsg) {
        ArkUtils.send(new GameCallback.FmUserEnter(multiAudioRoomEnterMsg));
    }

    /**
     * Copies the guardian notice into a GuardNotice and posts it as GuardChange; it is always
     * marked for both marquee and barrage display.
     */
    private void onGuardChange(GuardianPresenterInfoNotice notice) {
        if (notice == null) {
            KLog.error("GuardChange", "guard notice parse error");
            return;
        }
        GuardNotice guardNotice = new GuardNotice();
        guardNotice.userName = notice.sGuardianNick;
        guardNotice.lastLevel = notice.iLastLevel;
        guardNotice.guardLevel = notice.iLevel;
        guardNotice.opType = notice.iOpType;
        guardNotice.uid = notice.lGuardianUid;
        guardNotice.pid = notice.lUid;
        guardNotice.gameId = notice.iGameId;
        guardNotice.anchorName = notice.sNick;
        // Days become whole months by integer division: 65 days gives 2, 29 days gives 0.
        guardNotice.month = notice.iOpenDays / 30;
        guardNotice.nobleLevel = notice.iNobleLevel;
        // 没有守护名称时使用默认文案
        guardNotice.guardName = FP.empty(notice.sGuardName)
                ? BaseApp.gContext.getResources().getString(2131821538) : notice.sGuardName;
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        long hostPid = ServiceCenter2.getService(IMeetingComponent.class).getMeetingModule().getHostPid();
        long uid = notice.lUid;
        int hostCompare = hostPid < uid ? -1 : hostPid == uid ? 0 : 1;
        guardNotice.showAsMarquee = true;
        guardNotice.showAsBarrage = true;
        KLog.info("GuardChange", guardNotice.toString());
        ArkUtils.send(new GameCallback.GuardChange(guardNotice));
    }

    /**
     * Resolves the local files for a DIY pet mount, then sends the VIP entry. With no pet detail
     * it falls back to cached pet data, and sends nothing when there is none. Otherwise an mp4 is
     * fetched first; when the orientation needs a zip model as well, the method calls itself with
     * ".zip", which always takes the zip branch, so there is one level of recursion. A failed
     * download is only logged and no entry event is sent.
     */
    private void checkAndDownloadDIYPetMountsRes(final VipEnterBanner nofity,
                                                 final boolean isSelf, final boolean bFromNearby,
                                                 final VipEnterNotice entity, final String suffix) {
        // The fallback fills the map with the cached flow and zip URLs and sends at once, without
        // any download.
        if (entity.petInfo.mPetDetail == null || entity.petInfo.mPetDetail.isEmpty()) {
            UserPetResData originData = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getUserPetInfo(entity.petInfo.lPetId);
            if (originData != null) {
                entity.petInfo.mPetDetail = new HashMap<>();
                MapUtils.put(entity.petInfo.mPetDetail, "targetMp4Url", originData.getFlowPet());
                MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", originData.getPetZipUrl());
                sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
            }
            return;
        }

        String baseUrl = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getDIYDomain();
        // Without a DIY domain nothing can be downloaded and the entry is not sent.
        if (FP.empty(baseUrl)) {
            return;
        }

        final String petId = MapUtils.get(entity.petInfo.mPetDetail, "id", "");

        if (FP.empty(petId)) {
            KLog.error(TAG, "");
            return;
        }

        // Only ".mp4" counts as the mp4 model; the directory follows the type, vertical for mp4
        // and horizontal for zip. With base "B", lPetId 12, id "x" and ".mp4" the URL is
        // "B12/app/vertical/x.mp4".
        final boolean isMp4Mount = !FP.empty(suffix) && suffix.equals(".mp4");
        final String orientationDir = isMp4Mount ? "vertical" : "horizontal";
        final String diyModelUrl = baseUrl + entity.petInfo.lPetId + "/app/" + orientationDir + "/" + petId + suffix;
        final IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
        final ResDownloadItem diyModelItem;

        if (isMp4Mount) {
            diyModelItem = new DIYMountsMp4ResItem((int) entity.petInfo.lPetId, diyModelUrl);
            // The cache time is updated before checking whether the file exists.
            KiwiDiskCacheUtil.updateCacheTime(diyModelItem);
        } else {
            diyModelItem = new DIYMountsZipResItem((int) entity.petInfo.lPetId, diyModelUrl);
            KiwiDiskCacheUtil.updateCacheTime(diyModelItem);
            // A zip already known to the resource module is sent with the remote URL as
            // targetZipUrl, skipping the file check.
            if (resinfoModule.isResItemExist(diyModelItem)) {
                MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", diyModelUrl);
                sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
                return;
            }
        }

        // first tells whether the file is on disk, second is where it is or will be written; the
        // path is taken now so the download callback can use it.
        final Pair<Boolean, File> result = resinfoModule.isNormalResItemExist(diyModelItem);
        final String fileAbsPath = result.second.getAbsolutePath();

        if (result.first) {
            // 文件已存在，不需要下载
            if (isMp4Mount) {
                MapUtils.put(entity.petInfo.mPetDetail, "targetMp4Url", fileAbsPath);
                // When the zip model is not needed the zip URL is blanked, the entry is sent and
                // the cache visit count of the file's folder is bumped.
                if (!OrientationUtil.needsZipModel()) {
                    MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", "");
                    sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
                    ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                    return;
                } else {
                    // The mp4 path is already stored in the map, so the zip pass adds to the same
                    // map before sending.
                    checkAndDownloadDIYPetMountsRes(nofity, isSelf, bFromNearby, entity, ".zip");
                }
            } else {
                // For a zip that is already on disk, targetZipUrl gets the remote URL, not the
                // local path.
                MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", diyModelUrl);
                sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
                return;
            }
        } else {
            final long startTime = System.currentTimeMillis();
            final boolean finalMp4Mount = isMp4Mount;
            // The callback repeats the on-disk branches once the download finishes; the entry is
            // only sent on success.
            resinfoModule.downloadResItem(diyModelItem, new IResDownLoader.DownloadResListener<ResDownloadItem>() {
                @Override
                public void onQueueFinished(List<IResDownLoader.Success<ResDownloadItem>> success, List<IResDownLoader.Failure<ResDownloadItem>> failure) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (ListUtils.empty(success)) {
                        KLog.error(TAG, "[Mp4Model] %s download fail: %s", entity.petInfo.lPetId, diyModelUrl);
                    } else {
                        if (finalMp4Mount) {
                            MapUtils.put(entity.petInfo.mPetDetail, "targetMp4Url", fileAbsPath);
                            if (!OrientationUtil.needsZipModel()) {
                                MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", "");
                                sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
                                ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                            } else {
                                checkAndDownloadDIYPetMountsRes(nofity, isSelf, bFromNearby, entity, ".zip");
                            }
                        } else {
                            MapUtils.put(entity.petInfo.mPetDetail, "targetZipUrl", diyModelUrl);
                            sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
                        }
                        KLog.info(TAG, "[Mp4Model] %s download success(%sms): %s", entity.petInfo.lPetId, duration, diyModelUrl);
                    }
                }
            });
        }
    }

    /**
     * Builds a DiyPetMountsInfo from the push and posts DiyMountsChangedEvent. Types 0, 1 and 3
     * first make sure the effect mp4 is on disk and send it with its local path; type 2 sends at
     * once without an effect path; any other type sends nothing.
     */
    private void onUserDIYMountsChanged(final UserDIYMountsChanged userDIYMountsChanged) {

        if (isFromOtherLiveRoom(userDIYMountsChanged.lPid, "UserDIYMountsChanged")) {
            return;
        }


        String baseUrl = ServiceCenter2.getService(IUserPetComponent.class).getUserPetModule().getDIYDomain();

        final DiyPetMountsInfo diyPetMountsInfo = new DiyPetMountsInfo();
        diyPetMountsInfo.uid = userDIYMountsChanged.lUid;
        diyPetMountsInfo.type = userDIYMountsChanged.iChangedType;
        diyPetMountsInfo.mountsId = (int) userDIYMountsChanged.lMountsId;
        diyPetMountsInfo.mountsName = userDIYMountsChanged.sMountsName;
        diyPetMountsInfo.nickName = userDIYMountsChanged.sUserNickName;
        diyPetMountsInfo.moduleName = userDIYMountsChanged.sModuleName;
        diyPetMountsInfo.count = userDIYMountsChanged.iCount; //当前数量
        diyPetMountsInfo.score = userDIYMountsChanged.lScore;
        diyPetMountsInfo.scoreChanged = userDIYMountsChanged.lScoreChanged;
        diyPetMountsInfo.levelName = userDIYMountsChanged.sLevel;
        // isEnabled is true only when the logged-in uid is the user whose mount changed.
        diyPetMountsInfo.isEnabled = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == userDIYMountsChanged.lUid;
        diyPetMountsInfo.avatarUrl = userDIYMountsChanged.sUserLogo;
        diyPetMountsInfo.petName = userDIYMountsChanged.sOldMountsName;
        diyPetMountsInfo.diyMountsType = userDIYMountsChanged.iDIYMountsType;
        if (userDIYMountsChanged.tNobleLevel != null) {
            diyPetMountsInfo.nobleLevel = userDIYMountsChanged.tNobleLevel.iNobleLevel;
            diyPetMountsInfo.nobleLevelAttr = userDIYMountsChanged.tNobleLevel.iAttrType;
        }

        KLog.info(TAG, "onUserDIYMountsChanged ： " + diyPetMountsInfo.toString());

        switch (userDIYMountsChanged.iChangedType) {
            case 0:
            case 1:
            case 3:
                // The effect URL is base + mounts id + "/app/dynamic/" + effect name + ".mp4"; for
                // base "B", id 7 and effect "e" it is "B7/app/dynamic/e.mp4".
                String url = baseUrl + userDIYMountsChanged.lMountsId + "/app/dynamic/" + userDIYMountsChanged.sEffectName + ".mp4";

                final IResinfoModule resinfoModule = ServiceCenter2.getService(IResinfoModule.class);
                final DIYMountsMp4ResItem diyModelItem;

                diyModelItem = new DIYMountsMp4ResItem((int) userDIYMountsChanged.lMountsId, url);
                final Pair<Boolean, File> result = resinfoModule.isNormalResItemExist(diyModelItem);
                final String fileAbsPath = result.second.getAbsolutePath();

                if (result.first) {
                    KiwiDiskCacheUtil.updateCacheTime(diyModelItem);
                    diyPetMountsInfo.effectPath = fileAbsPath;
                    ArkUtils.send(new DiyMountsChangedEvent(diyPetMountsInfo));
                    ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                    //文件已存在，不需要下载
                } else {
                    final long startTime = System.currentTimeMillis();
                    resinfoModule.downloadResItem(diyModelItem, new IResDownLoader.DownloadResListener<DIYMountsMp4ResItem>() {
                        @Override
                        public void onQueueFinished(List<IResDownLoader.Success<DIYMountsMp4ResItem>> success, List<IResDownLoader.Failure<DIYMountsMp4ResItem>> failure) {
                            long duration = System.currentTimeMillis() - startTime;
                            if (ListUtils.empty(success)) {
                                KLog.error(TAG, "[Mp4Model] %s download fail: %s", userDIYMountsChanged.sMountsName, url);
                            } else {
                                // The room is checked again after the download because the user
                                // may have left while it ran.
                                if (isFromOtherLiveRoom(userDIYMountsChanged.lPid, "UserDIYMountsChanged")) {
                                    return;
                                }

                                diyPetMountsInfo.effectPath = fileAbsPath;
                                ArkUtils.send(new DiyMountsChangedEvent(diyPetMountsInfo));
                                ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(diyModelItem.resType(), KiwiDiskCacheLFUUseType.USE, result.second.getParentFile());
                                KLog.info(TAG, "[Mp4Model] %s download success(%sms): %s", userDIYMountsChanged.sMountsName, duration, url);
                            }
                        }
                    });
                }

                break;
            case 2:
                ArkUtils.send(new DiyMountsChangedEvent(diyPetMountsInfo));
                break;
        }

    }

    /**
     * Builds a VipEnterNotice and a one-line log from the banner. Each optional block (noble,
     * guard, ranks) is used only when its uid matches the entering user. Pet type 2 goes through
     * the DIY download path; any other entry is sent directly.
     */
    private void onVipEnterBanner(VipEnterBanner nofity) {
        if (nofity == null) {
            return;
        }
        if (isFromOtherLiveRoom(nofity.lPid, "VipEnterBanner")) {
            return;
        }

        boolean isSelf = isOwnUid(nofity.lUid);
        boolean bFromNearby = nofity.bFromNearby;
        long uid = nofity.lUid;
        final VipEnterNotice entity = new VipEnterNotice();
        entity.nickName = nofity.sNickName;
        entity.headUrl = nofity.sLogoURL;
        entity.uid = uid;
        entity.isSelf = isSelf;
        entity.pid = nofity.lPid;
        entity.senderHead = entity.headUrl;
        entity.location = nofity.sLocation;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Log line starts as "nick|uid: " and each present section is appended after it.
        builder.append(entity.nickName).append("|").append(String.valueOf(entity.uid)).append(": ");

        if (nofity.tNobleInfo != null && (nofity.tNobleInfo.lUid == uid)) {
            entity.nobleLevel = nofity.tNobleInfo.iNobleLevel;
            if (nofity.tNobleInfo.tLevelAttr != null) {
                entity.nobleAttrType = nofity.tNobleInfo.tLevelAttr.iAttrType;
            }
            builder.append(String.format("noble=[%d] %d", entity.nobleLevel, entity.nobleAttrType));
            builder.append(" | ");
        }

        // A pet is attached only when its id is positive; its detail map is shared with the
        // banner, not copied.
        if (nofity.tRidePetInfo != null && nofity.tRidePetInfo.lPetId > 0) {
            builder.append(String.format("petInfo=[%s, %d, %d]",
                    nofity.tRidePetInfo.sPetName, nofity.tRidePetInfo.lPetId, nofity.tRidePetInfo.iPetFlag));

            entity.petInfo = new UserPetMountsInfo();
            entity.petInfo.lPetId = nofity.tRidePetInfo.lPetId;
            entity.petInfo.sPetName = nofity.tRidePetInfo.sPetName;
            entity.petInfo.sPetAction = nofity.tRidePetInfo.sPetAction;
            entity.petInfo.iPetFlag = nofity.tRidePetInfo.iPetFlag;
            entity.petInfo.iWeight = nofity.tRidePetInfo.iWeight;
            entity.petInfo.iRideFlag = nofity.tRidePetInfo.iRideFlag;
            entity.petInfo.lBeginTs = nofity.tRidePetInfo.lBeginTs;
            entity.petInfo.lEndTs = nofity.tRidePetInfo.lEndTs;
            entity.petInfo.iSourceType = nofity.tRidePetInfo.iSourceType;
            entity.petInfo.iPetType = nofity.tRidePetInfo.iPetType;
            entity.petInfo.mPetDetail = nofity.tRidePetInfo.mPetDetail;

            builder.append(" | ");
        }

        if (nofity.tGuardInfo != null && nofity.tGuardInfo.lUid == uid) {
            entity.guardNewAttr = nofity.tGuardInfo.sNewAttr;
            entity.guardEnterText = nofity.tGuardInfo.sEnterText;
            entity.guardLevel = nofity.tGuardInfo.iGuardLevel;
            entity.accompanyDay = nofity.tGuardInfo.iAccompanyDay;

            if (entity.guardLevel > 0) {
                builder.append(String.format("guard=[%d] | ", entity.guardLevel));
            }
        }

        if (nofity.tWeekRankInfo != null && nofity.tWeekRankInfo.lUid == uid) {
            entity.weekRank = nofity.tWeekRankInfo.iRank;
            if (entity.weekRank > 0) {
                builder.append(String.format("rank=[%d] | ", entity.weekRank));
            }
        }

        if (nofity.tWeekHeartStirRankInfo != null && nofity.tWeekHeartStirRankInfo.lUid == uid) {
            entity.heartBeatRank = nofity.tWeekHeartStirRankInfo.iRank;
            if (entity.heartBeatRank > 0) {
                builder.append(String.format("heart_beat=[%d] | ", entity.heartBeatRank));
            }
        }

        if (nofity.tWeekHeartBlockRankInfo != null && nofity.tWeekHeartBlockRankInfo.lUid == uid) {
            entity.heartBlockRank = nofity.tWeekHeartBlockRankInfo.iRank;
            if (entity.heartBlockRank > 0) {
                builder.append(String.format("heart_block=[%d] | ", entity.heartBlockRank));
            }
        }

        // Non-positive master ranks become -1, so 0 and negative values are treated alike.
        entity.masterRank = nofity.iMasterRank > 0 ? nofity.iMasterRank : -1;

        entity.enterBanner = nofity.tACInfo;

        if (nofity.tDecorationInfo != null) {
            entity.decorationPrefix = nofity.tDecorationInfo.vDecorationPrefix;
            entity.decorationSuffix = nofity.tDecorationInfo.vDecorationSuffix;
        }

        if (isSelf) {
            builder.append("self ");
        }

        if (bFromNearby) {
            builder.append("from nearby ");
        }
        // Each common banner carries a JCE payload in vData whose class depends on iBannerUri;
        // uris 1001 to 1004 are decoded and any other is ignored.
        if (!FP.empty(nofity.vCommEnterBanner)) {
            long uidForEffect1 = 0l;
            for (CommEnterBanner commEnterBanner : nofity.vCommEnterBanner) {
                switch (commEnterBanner.iBannerUri) {
                    case 1001:
                        AccompanyVipLevelStreamer accompanyVipLevelStreamer = JceParser.parseJce(commEnterBanner.vData, new AccompanyVipLevelStreamer());
                        if (accompanyVipLevelStreamer != null) {
                            entity.accompanyVipLevel = accompanyVipLevelStreamer.iNewLevel;
                            builder.append("| AccompanyVipLevel = ").append(String.valueOf(accompanyVipLevelStreamer.iNewLevel));
                        }
                        break;
                    case 1002:
                        ACIntimateUserInteractInfo accompanyUserInteractInfo = JceParser.parseJce(commEnterBanner.vData, new ACIntimateUserInteractInfo());
                        if (accompanyUserInteractInfo != null) {
                            if (null != accompanyUserInteractInfo.vForEffect1 && !accompanyUserInteractInfo.vForEffect1.isEmpty()) {
                                // Only the first uid of vForEffect1 is used.
                                uidForEffect1 = ListUtils.get(accompanyUserInteractInfo.vForEffect1, 0, 0L);
                                entity.uidForEffect = uidForEffect1;
                                builder.append("|uidForEffect = ").append(String.valueOf(uidForEffect1));
                            }
                        }
                        break;
                    case 1003:
                        EnterBannerUserCard enterBannerUserCard = JceParser.parseJce(commEnterBanner.vData, new EnterBannerUserCard());
                        if (null != enterBannerUserCard) {
                            if (enterBannerUserCard.lId > 0) {
                                // The replacement flow id is set only when that flow resource
                                // already exists locally.
                                boolean isReadyReplace = ServiceCenter2.getService(IUniformResourceService.class).getUniDecoResourceManager().isFlowExist(enterBannerUserCard.lId);
                                if (isReadyReplace) {
                                    entity.replaceFlowId = enterBannerUserCard.lId;
                                    builder.append("|replaceFlowId=").append(String.valueOf(entity.replaceFlowId));
                                }
                            }

                            entity.userCardItems = enterBannerUserCard.vItem;
                            builder.append("|cardItems len = ").append(String.valueOf(entity.userCardItems.size()));
                        }
                        break;
                    case 1004:
                        SuperVipVarEnterInfo superVipVarEnterInfo = JceParser.parseJce(commEnterBanner.vData, new SuperVipVarEnterInfo());
                        if (null != superVipVarEnterInfo) {
                            // Super VIP requires both the current room's presenter and the
                            // entering uid to match the banner.
                            if (superVipVarEnterInfo.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() && superVipVarEnterInfo.lUid == nofity.lUid) {
                                entity.isSuperVip = true;
                                builder.append("|isSuperVip");
                            }
                        }
                        break;
                }
            }
        }

        KLog.info("VipEnterBanner", builder.toString());

        // The DIY path sends the VIP event itself once its resources are ready, and does not send
        // the nearby normal entry.
        if (entity.petInfo != null && entity.petInfo.iPetType == 2) {
            checkAndDownloadDIYPetMountsRes(nofity, isSelf, bFromNearby, entity, ".mp4");
        } else {
            // A nearby user at the minimum noble level also gets a plain nearby entry, built from
            // the notice, before the VIP event.
            if (bFromNearby && entity.nobleLevel == BaseNobleInfo.minNobleLevel) {
                NormalUsrEnterMsg msg = constructNormalMsg(entity);
                sendNormalEnterMessage(msg);
            }
            sendVipEnterMessage(entity, bFromNearby, nofity.sLocation, isSelf);
        }
    }

    /**
     * Last gate before VipEnterEvent. The room is checked again because DIY downloads can finish
     * after the user left. Only noble levels above 3 for other users are throttled; one's own
     * entry and lower levels always pass.
     */
    private void sendVipEnterMessage(VipEnterNotice entity, boolean bFromNearby, String location, final boolean isSelf) {
        if (isFromOtherLiveRoom(entity.pid, "VipEnterBanner")) {
            return;
        }

        int level = entity == null ? -1 : entity.nobleLevel;

        if (level > 3 && !isSelf) {
            IDynamicConfigModule config = ServiceCenter2.getService(IDynamicConfigModule.class);
            boolean discardSwitch = config.getBoolean("adr_key_vip_enter_discard_2_switcher", false);
            if (discardSwitch) {

                // 开关打开时每两条丢弃一条
                boolean discardBanner = (mVipEnterCount++ % 2L == 1L);

                if (discardBanner) {
                    KLog.warn(TAG, "VipEnterBanner discard! %d ", level);
                    return;
                }
            }
            long currentTime = System.currentTimeMillis();
            long durationTime = currentTime - mLastVipEnterTime;
            // The configured gap replaces the field, so later calls fall back to the last
            // configured value.
            mVipEnterDurationTime = config.getLong("adr_key_vip_enter_discard_duration_time", mVipEnterDurationTime);
            boolean discardDurationSwitch = config.getBoolean("adr_key_vip_enter_discard_duration_switcher", false);

            if (discardDurationSwitch) {
                // Drops a banner arriving within the gap of the last accepted one: last at 10000
                // ms, new at 13000 ms, gap 5000 ms, so 3000 < 5000 and it is dropped.
                if (0 != mLastVipEnterTime && durationTime < mVipEnterDurationTime) {
                    KLog.warn(TAG, "VipEnterBanner discard! duration: %d ", level);
                    return;
                }
            }
            // Recorded even when the time switch is off, so turning it on later measures from the
            // last banner that got through.
            mLastVipEnterTime = System.currentTimeMillis();
        }

        VipEnterEvent vipEnterEvent = new VipEnterEvent(entity, bFromNearby, location);

        ArkUtils.send(vipEnterEvent);
    }

    /**
     * Builds a plain entry message from the VIP notice with bFromNearby set, so
     * isNormalEnterDisplay-style rules see it as nearby.
     */
    private NormalUsrEnterMsg constructNormalMsg(VipEnterNotice entity) {
        final NormalUsrEnterMsg msg = new NormalUsrEnterMsg();
        msg.lUid = entity.uid;
        msg.lPid = entity.pid;
        msg.bFromNearby = true;
        msg.sNickName = entity.nickName;
        msg.sLocation = entity.location;

        return msg;
    }


    private void onH5ActivityPannelChange(H5ActivityInfoRsp notify) {
        // The pushed panel info is only logged.
        if (notify != null) {
            KLog.info(TAG_H5, "onH5ActivityPannel msg=%s", notify.toString());
        }
    }

    private void toShowLiveRoomPopWindow(LiveRoomPopupNotify notify) {
        if (null == notify) {
            KLog.info(TAG, "LiveRoomPopupNotify is empty");
            return;
        }
        ArkUtils.send(notify);
    }


    private void onGetInteractionBarrage(ActivetyBarrageNotice notice) {
        KLog.info(TAG, "onGetInteractionBarrage, notice: %s", notice);
        // Barrage notices without a doc title are dropped.
        if (notice != null && !TextUtils.isEmpty(notice.sDocTitle)) {
            ArkUtils.send(new GameCallback.InteractionBarrageEvent(notice));
        }
    }

    @Override
    public <V> void bindIsH5ActivityShow(V v, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(v, mH5ActivityShow, viewBinder);
    }

    @Override
    public <V> void unbindIsH5ActivityShow(V v) {
        BindingHelper.unbinding(v, mH5ActivityShow);
    }

    @Override
    public H5ActivityHorizontalInfo getH5ActivityHorizontalInfo() {
        return mH5ActivityHorizontalInfo.get();
    }

    @Override
    public <V> void bindH5ActivityHorizontalInfo(V v, ViewBinder<V, H5ActivityHorizontalInfo> viewBinder) {
        BindingHelper.bindingView(v, mH5ActivityHorizontalInfo, viewBinder);
    }

    @Override
    public <V> void unbindH5ActivityHorizontalInfo(V v) {
        BindingHelper.unbinding(v, mH5ActivityHorizontalInfo);
    }

    @Override
    public String getGamePortraitH5Url() {
        return mGamePortraitH5Url.get();
    }

    @Override
    public <V> void bindGamePortraitH5Url(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, mGamePortraitH5Url, viewBinder);
    }

    @Override
    public <V> void unbindGamePortraitH5Url(V v) {
        BindingHelper.unbinding(v, mGamePortraitH5Url);
    }

    @Override
    public String getGameActivityUrl() {
        return mGameActivityUrl.get();
    }

    @Override
    public boolean isH5ActivityShow() {
        return mH5ActivityShow.get();
    }

    @Override
    public <V> void bindPortraitActivityH5Url(V v, ViewBinder<V, String> viewBinder) {
        BindingHelper.bindingView(v, mPortraitActivityUrl, viewBinder);
    }

    @Override
    public <V> void unbindPortraitActivityH5Url(V v) {
        BindingHelper.unbinding(v, mPortraitActivityUrl);
    }

    @Override
    public String getPortraitActivityUrl() {
        return mPortraitActivityUrl.get();
    }

    @Override
    public long getPortraitActivitySpeakerUid() {
        return mPortraitActivitySpeakerUid.get();
    }

    @Override
    public IGameLiveUI getUI() {
        // Created on first call and reused afterwards.
        if (mGameLiveUI == null) {
            mGameLiveUI = new GameLiveUI();
        }
        return mGameLiveUI;
    }

    private void onNewNoblePromotion(NobleNotice notice) {
        KLog.info(TAG, "[onNewNoblePromotion] nobleNotice=%s", notice);
        if (notice != null) {
            // Hide flags are true only when the notice field equals 1.
            onHandleNoblePromotion(notice.tNobleInfo, (notice.iHideJump == 1), (notice.iHideName == 1));
        }
    }

    private void onNewNobleLevelPromotion(NobleLevelNotice nobleNotice) {
        KLog.info(TAG, "[onNewNobleLevelPromotion] nobleNotice=%s", nobleNotice);
        // Level promotions never hide jump or name; when the promoted user is the logged-in one,
        // their noble info is queried again.
        if (nobleNotice != null) {
            onHandleNoblePromotion(nobleNotice.tNobleInfo, false, false);
        }
        if (nobleNotice != null && nobleNotice.tNobleInfo != null
                && ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == nobleNotice.tNobleInfo.lUid) {
            KLog.info(TAG, "onNewNobleLevelPromotion queryNobleInfo");
            ServiceCenter2.getService(INobleComponent.class).getModule().queryNobleInfo(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid());
        }
    }

    /**
     * Only levels 1 to 6 produce a NewNoblePromotionEvent; a null noble is ignored and other
     * levels are only logged.
     */
    private void onHandleNoblePromotion(final NobleBase nobleBase, boolean hideJump, boolean hideName) {
        NoblePromotionInfo promotionInfo = new NoblePromotionInfo();
        if (nobleBase != null) {
            if (isLegalNoble(nobleBase.iLevel)) {
                promotionInfo.nobleLevel = nobleBase.iLevel;
                if (nobleBase.tLevel != null) {
                    promotionInfo.nobleAttrType = nobleBase.tLevel.iAttrType;
                }
                promotionInfo.uid = nobleBase.lUid;
                promotionInfo.isSelf = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid() == nobleBase.lUid;
                promotionInfo.nickName = nobleBase.sNickName;
                promotionInfo.presenterUid = nobleBase.lPid;
                promotionInfo.presenterNickName = nobleBase.sPNickName;
                promotionInfo.nobleName = nobleBase.sName;
                promotionInfo.months = nobleBase.iMonths;
                promotionInfo.openFlag = nobleBase.iOpenFlag;
                promotionInfo.topSid = nobleBase.lTid;
                promotionInfo.subSid = nobleBase.lSid;
                promotionInfo.sourceType = nobleBase.iSourceType;
                promotionInfo.headUrl = nobleBase.sLogoUrl;
                promotionInfo.decorationPrefix = nobleBase.vDecorationPrefix;
                promotionInfo.decorationSuffix = nobleBase.vDecorationSuffix;
                promotionInfo.gameId = nobleBase.iGameId;

                ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
                // inChannel is true when the promotion's presenter is the presenter of the current
                // room.
                promotionInfo.inChannel = nobleBase.lPid == liveInfo.getPresenterUid();

                promotionInfo.hideJump = hideJump;
                promotionInfo.hideName = hideName;
                ArkUtils.send(new NewNoblePromotionEvent(promotionInfo));
            } else {
                KLog.error(TAG, "[onNewNoblePromotion] illegal promote noble level");
            }
        }
    }

    private boolean isLegalNoble(int nobleLevel) {
        switch (nobleLevel) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return true;
            default:
                return false;
        }
    }

    @Override
    public HttpFunction requestLandscapeFixedIconUrl() {
        KLog.info(TAG, "[getLiveBottomTag] start to request, GetLiveBottomTag().");
        long presenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        KiwiWupFunction<GetLiveBottomTagReq, GetLiveBottomTagRsp> call = new LeafUiFunction.GetLiveBottomTag(presenterUid) {
            @Override
            public void onResponse(GetLiveBottomTagRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "[getLiveBottomTag] response: %s.", rsp);
                // A null response or an empty tag list changes nothing, so icons from an earlier
                // call stay until onLeaveLive clears them.
                if (rsp == null || FP.empty(rsp.vTagItem)) {
                    return;
                }

                for (LiveBottomTagItem tagItem : rsp.vTagItem) {
                    if (tagItem == null) {
                        continue;
                    }
                    KLog.info(TAG, "[getLiveBottomTag] %s_url: %s.", tagItem.sName, tagItem.sIcon);
                    switch (tagItem.iType) {
                        case 2://礼物
                            getUI().updateFixedGiftIconUrl(tagItem.sIcon);
                            break;

                        case 1://vr
                            getUI().updateFixedVrIconUrl(tagItem.sIcon);
                            break;

                        default:
                            break;
                    }
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                if (e != null) {
                    KLog.info(TAG, "[getLiveBottomTag] error: %s.", e.toString());
                }
            }
        };
        call.execute(CacheType.NetOnly);
        return (call);
    }

    /**
     * Resets the subscribe module's anchor count and subscribe status when leaving a room.
     */
    private void resetGameLiveSpeakerData() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reset,resetGameLiveSpeakerData");
        }
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().resetAnchorSubscribeCount();
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().resetSubscribeStatus();
    }

    @Override
    public boolean isOnlyShowFloatWindowContainer() {
        // Read from dynamic config on every call, defaulting to false.
        boolean onlyShow = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("only_show_new_h5_activity_position", false);
        KLog.info(TAG, "onlyShowFloatWindowContainer : %s", onlyShow);
        return onlyShow;
    }

    private boolean isOwnUid(long uid) {
        // False when no user base info is available, so buffered own-uid entries are then dropped.
        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        return userBaseInfo != null && userBaseInfo.getUid() == uid;
    }
}
