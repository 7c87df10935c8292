/*
 * Keeps the badge state of the logged-in user and the current presenter in step with the server.
 * Lifecycle hooks, event-bus subscriptions, live-info dispatch and cast pushes each start WUP/HTTP
 * queries. Their callbacks write results into IBadgePropertiesModule or into the three static
 * DependencyProperty holders, and views observe those through the bind/unbind pairs at the end.
 * Requests tied to a room are registered with ILiveInfoModule, mostly by presenter uid. onStart
 * registers the push protos and the live-info dispatcher that drive most of this, and onStop
 * removes the event-bus registration and the dispatcher. Leaving a channel or receiving new live
 * info clears per-room values so that the previous room's badges are not shown while the new
 * queries run.
 */
package com.duowan.kiwi.badge;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.BadgeInfoListReq;
import com.duowan.HUYA.BadgeInfoListRsp;
import com.duowan.HUYA.BadgeInfoReq;
import com.duowan.HUYA.BadgeItemReq;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.BadgeNameReq;
import com.duowan.HUYA.BadgeNameRsp;
import com.duowan.HUYA.BadgeScoreChanged;
import com.duowan.HUYA.CustomBadgeIconBase;
import com.duowan.HUYA.FGUserTaskProgressNotice;
import com.duowan.HUYA.GetCustomBadgeBaseInfoReq;
import com.duowan.HUYA.GetCustomBadgeBaseInfoRsp;
import com.duowan.HUYA.GetFansSignReq;
import com.duowan.HUYA.GetFansSignRsp;
import com.duowan.HUYA.SuperFansExtendInfo;
import com.duowan.HUYA.SuperFansPopWindows;
import com.duowan.HUYA.TrialFansBadgeInfo;
import com.duowan.HUYA.TrialFansBadgeInfoListReq;
import com.duowan.HUYA.TrialFansBadgeInfoListRsp;
import com.duowan.HUYA.TrialFansBadgeInfoReq;
import com.duowan.HUYA.TrialFansBadgeInfoRsp;
import com.duowan.HUYA.TrialFansBadgeScoreChanged;
import com.duowan.HUYA.UserId;
import com.duowan.HUYA.UserNewDiamondLevelNotice;
import com.duowan.HUYA.UsingBadgeInfoRsp;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.badge.bean.BadgeEntity;
import com.duowan.kiwi.badge.download.CommonBadgeDownloadItem;
import com.duowan.kiwi.badge.fansgroup.FansGroupTipDelayer;
import com.duowan.kiwi.badge.superfans.message.SuperFansNoticeMessage;
import com.duowan.kiwi.badge.wupfunction.BadgeWupFunction;
import com.duowan.kiwi.badge.wupfunction.RevenueWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.resinfo.api.IResinfoModule;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.common.cache.lfu.IKiwiDiskCacheLFUService;
import com.duowan.kiwi.common.cache.lfu.KiwiDiskCacheLFUUseType;
import com.duowan.kiwi.inputbar.api.IInputBarComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.noble.api.INobleInfo;
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IUserExInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.pubscreen.api.output.IChatMessage;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

import app.core.BadgeInfoItem;
import app.core.BadgeItem;
import app.core.LoginResult;
import app.core.DiamondLevelHolder;
import app.core.BindingHelper;
import app.core.SuperFansHolder;
import app.core.ServiceCenter2;
import app.core.BadgeItemRspEvent;
import app.core.MapUtils;
import app.core.SafeQueueOps;
import app.core.ParseUtil2;

/**
 * Badge service that plays three roles: IBadgeInfo for callers, IPushWatcher receiving casts
 * through onCastPush, and ILiveInfoDispatcher receiving onLivingInfoDispatched. Most read
 * accessors delegate to IBadgePropertiesModule, so state lives there rather than in fields here,
 * except for the static holders and the two dedupe queues.
 */
@Service
public class BadgeModule extends AbsXService implements IBadgeInfo, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "BadgeModule";

    /**
     * Fan-sign result shared by every reader because it is static. It is set only by a successful
     * queryFanSign and reset on that query's error or on leaving a channel. Views observe it
     * through bindFanSign/unbindFanSign.
     */
    public static final DependencyProperty<GetFansSignRsp> sFansSign = new DependencyProperty(null);
    /**
     * Last anchor badge-name response from querySpeakerBadgeInfo. It is reset on that query's
     * error, on leaving a channel and when new live info arrives, so a view bound through
     * bindBadgeNameRsp can see the reset value between rooms.
     */
    public static final DependencyProperty<BadgeNameRsp> sAnchorBadgeInfo = new DependencyProperty(null);
    /**
     * Fans-group mission notice accepted by onFanMissionCompleted after its uid, presenter and
     * state checks. It is reset on leaving a channel and read through getFansGroupMissionInfo.
     */
    public static final DependencyProperty<FGUserTaskProgressNotice> sFansGroupMissionInfo = new DependencyProperty(null);
    /**
     * queryUserBadgeListByUid compares this with the mCode of a WupError cause to choose the
     * NO_PRIVACY failure reason instead of FAILED.
     */
    public final int NO_PRIVACY_CODE = 905;//后台返回的no permission code
    /**
     * Most recent super-fans notices that canSuperFansNoticeFloating has allowed, used to reject
     * repeats by equals. It is trimmed to FLOAT_CACHE_LIMIT entries and cleared on leaving a
     * channel.
     */
    public final Queue<SuperFansPopWindows> mFloatingNotices = new LinkedList();
    /**
     * With 2, a third distinct notice evicts the oldest one. A notice A is rejected while it is
     * one of the last two allowed, and can float again after two other notices have been allowed
     * since.
     */
    public static final int FLOAT_CACHE_LIMIT = 2;
    /**
     * Scene values already allowed by canAdSceneNoticeFloating. Nothing in this class trims or
     * clears it, so each value passes at most once while this instance is alive.
     */
    public final Queue<Integer> mFloatingAdSceneEvents = new LinkedList();
    /**
     * Custom badge entities keyed by badge id, with the entry under -1 used as the fallback by
     * getBadgeImgByIdAndType. parseCustomBadgeBaseInfo replaces the whole reference instead of
     * changing it in place, so a reader gets either the old map or the complete new one.
     */
    public Map<Long, BadgeEntity> sCustomBadgeMap = new HashMap();
    /**
     * Reset to false on leaving a channel and on new live info; otherwise changed only through
     * setHasShownSuperFansPage.
     */
    public boolean hasShownSuperFansPage = false;
    /**
     * Fallback returned by getSuperFansNoticePinDuration when dynamic config has no value for its
     * key.
     */
    public static final long DEFAULT_SUPER_FANS_NOTICE_PIN_DURATION = 10000;

    /**
     * Builds a fresh id-to-entity map from vBadgeBase and publishes it. If the response, its
     * tCustomBadge or vBadgeBase is null, or any of the three URLs is empty, it returns early and
     * leaves both the previous map and the BadgeEntity companion URLs unchanged.
     */
    private void parseCustomBadgeBaseInfo(GetCustomBadgeBaseInfoRsp resp) {
        if (resp == null || resp.tCustomBadge == null || resp.tCustomBadge.vBadgeBase == null) {
            KLog.error(TAG, "[CustomBadgeInfo] custombadgeinfo is invalid");
            return;
        }
        // Entries are collected in a local map so that a partly built map is never visible through
        // sCustomBadgeMap.
        Map<Long, BadgeEntity> customBadgeMap = new HashMap();

        String badgeSFUrl = resp.tCustomBadge.sSFUrl;
        String badgeLevelUrl = resp.tCustomBadge.sLevelUrl;
        String badgeFloorAstrict = resp.tCustomBadge.sFloorAstrict;
        // All three URLs are required. If, say, only sLevelUrl is empty, the method logs all three
        // values and changes nothing.
        if (FP.empty(badgeSFUrl) || FP.empty(badgeLevelUrl) || FP.empty(badgeFloorAstrict)) {
            KLog.error(TAG,"[CustomBadgeInfo] custombadgeinfo url invalid, badgeSFUrl=%s, badgeLevelUrl=%s, badgeFloorAstrict=%s", badgeSFUrl, badgeLevelUrl, badgeFloorAstrict);
            return;
        }
        // The companion values are shared by every BadgeEntity and are set before the entities
        // below are built.
        BadgeEntity.Companion.setSFUrl(badgeSFUrl);
        BadgeEntity.Companion.setLevelUrl(badgeLevelUrl);
        BadgeEntity.Companion.setFloorAstrict(badgeFloorAstrict);

        // Items that are null or have an empty icon are skipped. Each remaining item adds one
        // entry per id in its vBadgeId, all built from that same item; an item with ids [101, 102]
        // gives two entries.
        for (CustomBadgeIconBase item : resp.tCustomBadge.vBadgeBase) {
            if (item == null || FP.empty(item.sIcon)) {
                continue;
            }
            for (long badgeId : item.vBadgeId) {
                MapUtils.put(customBadgeMap, badgeId, new BadgeEntity(badgeId, item));
            }
        }
        KLog.info(TAG,"[CustomBadgeInfo] custombadgemap size=%s", customBadgeMap.size());
        // Published last, after the whole map is built.
        sCustomBadgeMap = customBadgeMap;
    }

    /**
     * Publishes the common badge archive URL and starts a download only when IResinfoModule
     * reports the resource as absent. A null or empty URL stops here, before the URL is set and
     * before any download.
     */
    private void parseCommonBadgeBaseInfo(GetCustomBadgeBaseInfoRsp resp) {
        if (resp == null || resp.tCommonBadge == null || FP.empty(resp.tCommonBadge.sAppZipResourceUrl)) {
            KLog.error(TAG,"[CommonBadgeInfo] commonbadgeinfo is invalid");
            return;
        }

        // Set on the companion before the item is created and checked, so the check and the
        // download both use this response's URL.
        CommonBadgeDownloadItem.Companion.setUrl(resp.tCommonBadge.sAppZipResourceUrl);
        CommonBadgeDownloadItem item = new CommonBadgeDownloadItem();
        if (!ServiceCenter2.getService(IResinfoModule.class).isResItemExist(item)) {
            ServiceCenter2.getService(IResinfoModule.class).downloadResItem(item, null);
        }
    }

    /**
     * One response feeds both parsers, the common archive first and the custom map second. onStart
     * passes 0 because no room is known yet; in that case the request is not registered with
     * ILiveInfoModule.
     */
    private void queryCustomBadgeBaseInfo(long liveId) {
        GetCustomBadgeBaseInfoReq req = new GetCustomBadgeBaseInfoReq();
        req.tId = WupHelper.getUserId();
        req.iUpgrades = 1;
        HttpFunction<GetCustomBadgeBaseInfoRsp> function = new BadgeWupFunction.GetCustomBadgeBaseInfo(req) {
            @Override
            public void onResponse(GetCustomBadgeBaseInfoRsp resp, boolean fromCache) {
                super.onResponse(resp, fromCache);
                parseCommonBadgeBaseInfo(resp);
                parseCustomBadgeBaseInfo(resp);
            }

            @Override
            public void onError(DataException exception, boolean fromCache) {
                super.onError(exception, fromCache);
                KLog.error(TAG,"[queryCustomBadgeBaseInfo] error:%s", exception);
            }
        };
        function.execute();
        if (liveId != 0) {
            ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveId, function);
        }
    }

    /**
     * Asks for the presenter's badge name. On success, iBadgeType 1 stores a null fans badge name
     * and any other type stores sBadgeName, while sAnchorBadgeInfo gets the whole response either
     * way. Any error clears both. The request is registered under the presenter uid.
     */
    private void querySpeakerBadgeInfo(final long speakerUid) {
        KLog.info(TAG, "[querySpeakerBadgeInfo] query speakerUid: " + speakerUid);
        BadgeNameReq request = new BadgeNameReq();
        request.lPid = speakerUid;
        HttpFunction<BadgeNameRsp> function = new GameLiveWupFunction.GetBadgeName(request) {
            @Override
            public void onResponse(BadgeNameRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "query %d speaker badge : " + rsp);
                // Example: rsp with iBadgeType 1 and sBadgeName "abc" stores null as the fans
                // badge name; with iBadgeType 0 it stores "abc".
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFansBadgeName(rsp.iBadgeType == 1 ? null : rsp.sBadgeName);
                sAnchorBadgeInfo.set(rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "query %d speaker badge name error", speakerUid);
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFansBadgeName(null);
                sAnchorBadgeInfo.reset();
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(request.lPid, function);
    }

    /**
     * Queries the badge of uid under speakerUid and writes super-fans type and badge info into
     * IBadgePropertiesModule. A null response or any error sets the super-fans flag to none.
     * Unlike queryUserBadgeInfo, it sends no event and does not register with ILiveInfoModule.
     */
    @Override
    public void querySpeakerVFansInfo(final long speakerUid, final long uid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "querySpeakerVFans: " + speakerUid);
        }

        BadgeInfoReq req = new BadgeInfoReq();
        req.lPid = speakerUid;
        req.lToUid = uid;

        new GameLiveWupFunction.queryBadgeInfo(req) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "fromCatch: " + fromCache + " querySpeakerVFans error");
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansFlagNone();
            }

            @Override
            public void onResponse(BadgeInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "fromCache: " + fromCache + " response: " + response);
                }

                if (response != null) {
                    ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansType(response.tSuperFansInfo);
                    ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeInfo(response);
                } else {
                    ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansFlagNone();
                }
            }
        }.execute();
    }

    /**
     * Fetches the logged-in user's badge list and does nothing when logged out. The nickname is
     * read when the request is made, so the failure log names the user who sent it.
     */
    @Override
    public void queryUserBadgeList() {
        KLog.info(TAG, "=====queryUserBadgeList=======");
        ILoginModule loginModule = ServiceCenter2.getService(ILoginComponent.class).getLoginModule();
        if (!loginModule.isLogin()) {
            return;
        }
        final String nickName = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo().getNickName();
        BadgeInfoListReq request = new BadgeInfoListReq();
        request.lToUid = loginModule.getUid();
        HttpFunction<BadgeInfoListRsp> function = new GameLiveWupFunction.queryBadgeInfoList(request) {
            @Override
            public void onResponse(BadgeInfoListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                // The response is applied only when the uid in the request's tUserId is nonzero
                // and still equals the current user id. Example: a request sent as uid 100 that
                // completes after a switch to uid 200 gives 100 ≠ 200, so the list is dropped with
                // a warning.
                UserId userIdReq = getRequest().tUserId;
                long requestUid = userIdReq != null ? userIdReq.lUid : 0;
                long currentUid = WupHelper.getUserId().lUid;
                if (requestUid != 0 && currentUid == requestUid) {
                    ServiceCenter2.getService(IBadgePropertiesModule.class).setupBadgeList(rsp.vBadgeInfo);
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "queryUserBadgeList response: " + rsp);
                    }
                    ArkUtils.send(new EventUserExInfo.OnQueryListSuccess());
                } else {
                    KLog.warn(TAG, "invalid requestUid: " + requestUid + " currentUid: " + currentUid);
                }
                // Runs whether or not the uid check passed, so the new-info list is refreshed even
                // when the response is dropped.
                ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().refreshFansBadgeNewInfoList();
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                // Failure event only for the current user; a stale request only logs a warning, as
                // in onResponse.
                super.onError(error, fromCache);
                UserId userIdReq = getRequest().tUserId;
                long requestUid = userIdReq != null ? userIdReq.lUid : 0;
                long currentUid = WupHelper.getUserId().lUid;
                if (requestUid != 0 && currentUid == requestUid) {
                    KLog.error(TAG, "%s query badge list failure.", nickName);
                    ArkUtils.send(new EventUserExInfo.OnQueryListFailure());
                } else {
                    KLog.warn(TAG, "invalid requestUid: " + requestUid + " currentUid: " + currentUid);
                }
            }
        };
        function.execute();
        // Registered with ILiveInfoModule without a presenter uid, because the list is not tied to
        // a room.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    /**
     * Looks up any user's badge list and reports only through events, storing nothing here.
     * Success carries rsp.lUid, the using badge id and the using badge type. A null response gives
     * reason NULL.
     */
    public void queryUserBadgeListByUid(long uid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryUserBadgeListByUid] toUid: " + uid);
        }
        BadgeInfoListReq request = new BadgeInfoListReq();
        request.lToUid = uid;
        new GameLiveWupFunction.queryBadgeInfoList(request) {
            @Override
            public void onResponse(BadgeInfoListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "[queryUserBadgeListByUid] onResponse fromCache: " + fromCache + " response: " + rsp);
                if (rsp == null) {
                    ArkUtils.send(new EventUserExInfo.GetPersonalUserBadgeListFailed(uid, EventUserExInfo.ResponseFailedReason.NULL));
                } else {
                    ArkUtils.send(new EventUserExInfo.GetPersonalUserBadgeListSuccess(rsp.lUid, rsp.vBadgeInfo, rsp.lUsingBadgeId, rsp.iUsingBadgeType));
                }
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "[queryUserBadgeListByUid] onError fromCache: " + fromCache + " error: " + error);
                // An error whose cause is a WupError with code NO_PRIVACY_CODE gives NO_PRIVACY.
                // Every other case gives FAILED, including a null error, a missing cause or
                // another cause type.
                if (error != null && error.getCause() != null && error.getCause() instanceof WupError) {
                    int code = ((WupError) error.getCause()).mCode;
                    if (code == NO_PRIVACY_CODE) {
                        ArkUtils.send(new EventUserExInfo.GetPersonalUserBadgeListFailed(uid, EventUserExInfo.ResponseFailedReason.NO_PRIVACY));
                    } else {
                        ArkUtils.send(new EventUserExInfo.GetPersonalUserBadgeListFailed(uid, EventUserExInfo.ResponseFailedReason.FAILED));
                    }
                } else {
                    ArkUtils.send(new EventUserExInfo.GetPersonalUserBadgeListFailed(uid, EventUserExInfo.ResponseFailedReason.FAILED));
                }
            }
        }.execute();
    }

    /**
     * Looks up an image in the unzipped common badge archive under type/id/level. Example: type 0,
     * id 5, level 3 gives dir/0/5/3.webp. The .webp file is preferred and only that hit raises the
     * LFU visit count. The .png path is returned without checking that it exists, so callers must
     * check the file.
     */
    @NonNull
    @Override
    public File getBadgeImg(int badgeType, int badgeId, int badgeLevel) {
        CommonBadgeDownloadItem item = new CommonBadgeDownloadItem();
        File dir = ServiceCenter2.getService(IResinfoModule.class).getResItemUnzipFileDir(item, true);
        File fileWebp = new File(dir.getAbsolutePath() + File.separator + badgeType + File.separator + badgeId + File.separator + badgeLevel + ".webp");
        File filePng = new File(dir.getAbsolutePath() + File.separator + badgeType + File.separator + badgeId + File.separator + badgeLevel + ".png");
        if (fileWebp.exists()) {
            ServiceCenter2.getService(IKiwiDiskCacheLFUService.class).autoIncrementVisitCount(item.resType(), KiwiDiskCacheLFUUseType.EXISTS, dir);
            return fileWebp;
        }

        return filePng;
    }

    /**
     * Custom badge entities exist only for type 0 with a nonzero level and a non-empty map; every
     * other call returns null. Example: type 1, or level 0, gives null even if the id is in the
     * map.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public BadgeEntity getBadgeImgByIdAndType(long id, int type, int level) {
        BadgeEntity badgeEntity = null;

        if (type != 0 || level == 0 || FP.empty(sCustomBadgeMap)) {
            KLog.error(TAG, "[getBadgeImgByIdAndType] invalid badgeType = %s,badgeId = %s", type, id);
            return null;
        }

        // falls back to the entry stored under -1 when the id has no own entry
        badgeEntity = MapUtils.get(sCustomBadgeMap, id, MapUtils.get(sCustomBadgeMap, -1L, badgeEntity));

        return badgeEntity;
    }

    @Override
    public BadgeNameRsp getCurrentAnchorBadgeInfo() {
        BadgeNameRsp rsp = sAnchorBadgeInfo.get();
        return rsp;
    }

    @Override
    public List<IUserExInfoModel.UserBadge> getBadgeList() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeList();
    }

    /**
     * Only per-user data is reset on logout; per-room fields such as sAnchorBadgeInfo are left
     * until the channel changes.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLogOut(EventLogin.LoginOut event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLogOut");
        }
        ServiceCenter2.getService(IBadgePropertiesModule.class).resetUserInfo();
    }

    /**
     * Clears every per-room value: speaker names, badge item, anchor info, super-fans flag, badge
     * info, user info, the page flag, the fans-group tip delayer, mission info, fan sign and the
     * floating-notice queue. mFloatingAdSceneEvents is not cleared here.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFansBadgeName(null);
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFaithBadgeName(null);
        ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeItemRsp(null);
        sAnchorBadgeInfo.reset();
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansFlagNone();
        ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeInfo(null);
        ServiceCenter2.getService(IBadgePropertiesModule.class).resetUserInfo();
        hasShownSuperFansPage = false;
        FansGroupTipDelayer.INSTANCE.cancel();
        sFansGroupMissionInfo.reset();
        sFansSign.reset();
        SafeQueueOps.clear(mFloatingNotices);
    }

    /**
     * Queries tied to a presenter run only when the current live info has a presenter uid above 0,
     * that is inside a room. The user-wide list, using badge, trial list and fan sign are queried
     * in every case.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLoginSuccess(LoginResult event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLoginSuccess");
        }
        long liveId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (liveId > 0) {
            querySpeakerVFansInfo(liveId, uid);
            queryTrialFansBadgeInfo();
        }
        queryUsingBadgeAndList();
        queryTrialFansBadgeInfoList();
        queryFanSign();
    }

    /**
     * Runs on an async thread and acts only when the network becomes available. It re-fetches the
     * using badge and list, and, inside a room, the speaker badge, badge item and trial badge.
     * Custom badge info and fan sign are not refetched here.
     */
    @Subscribe(threadMode = ThreadMode.Async)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        KLog.info(TAG, "onNetworkStatusChanged: isAvailable: " + String.valueOf(event.newValue));
        if (event.newValue) {
            queryUsingBadgeAndList();
            long liveId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            if (liveId > 0) {
                querySpeakerBadgeInfo(liveId);
                getBadgeItem(liveId);
                queryTrialFansBadgeInfo();
            }
        }
    }

    /**
     * Current badge item held by IBadgePropertiesModule. It is null after leaving a channel, after
     * new live info or after a failed getBadgeItem(long).
     */
    @Override
    public BadgeItemRsp getBadgeItem() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp().get();
    }

    /**
     * Fetches the badge the logged-in user is wearing. A null tInfo or a badge id of 0 leaves the
     * stored using badge as it was. The request is registered with ILiveInfoModule without a
     * presenter uid.
     */
    private void queryUsingBadgeInfo() {
        KLog.info(TAG, "queryUsingBadgeInfo start");
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            KLog.info(TAG, "queryUsingBadgeInfo refuse");
            return;
        }
        HttpFunction<UsingBadgeInfoRsp> function = new RevenueWupFunction.QueryUsingBadgeInfo() {
            @Override
            public void onResponse(UsingBadgeInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "queryUsingBadgeInfo = %s", rsp);
                if (rsp.tInfo == null) {
                    return;
                }
                BadgeInfo info = rsp.tInfo;
                if (info.lBadgeId == 0) {
                    return;
                }
                // A trial badge counts only for the current presenter, because the code treats a
                // fans badge id as its presenter's uid, and it is stored with level 0. Example:
                // presenter 500 and trial lBadgeId 500 at level 3 is stored at level 0; lBadgeId
                // 600 is ignored.
                if (rsp.iIsTrialBadge == 1) {
                    if (info.lBadgeId != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                        KLog.info(TAG, "queryUsingBadgeInfo trial badge mismatch presenter uid");
                        return;
                    }
                    info.iBadgeLevel = 0;
                }

                ServiceCenter2.getService(IBadgePropertiesModule.class).setUsingBadge(info);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "queryUsingBadgeInfo error");
            }

        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    /**
     * Runs on a child work thread at Normal priority, as registered in onStart. It first clears
     * the previous presenter's speaker names, badge item, anchor info, super-fans flag and page
     * flag, so views do not show them while the queries for the new presenter are in flight.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        KLog.info(TAG, "onGetLivingInfo");
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFansBadgeName(null);
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFaithBadgeName(null);
        ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeItemRsp(null);
        sAnchorBadgeInfo.reset();
        ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansFlagNone();
        hasShownSuperFansPage = false;
        long liveId = event.liveInfo.getPresenterUid();
        queryCustomBadgeBaseInfo(liveId);
        querySpeakerBadgeInfo(liveId);
        // The per-user badge under this presenter needs a logged-in uid; the other queries below
        // check login themselves where they need it.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            long uid = WupHelper.getUserId().lUid;
            queryUserBadgeInfo(liveId, uid);
        }
        queryUsingBadgeAndList();
        getBadgeItem(liveId);
        queryTrialFansBadgeInfo();
        queryTrialFansBadgeInfoList();
        queryFanSign();
    }

    /**
     * Fetches the badge item for a presenter from the network only, skipping any cache. Both
     * callbacks drop their result if the room changed while the request was in flight. Example: a
     * request for pid 500 that completes after a switch to 600 is only logged. Success stores the
     * item and faith name and posts BadgeItemRspEvent; an error clears both and posts the event
     * with null.
     */
    private void getBadgeItem(final long liveId) {
        KLog.info(TAG, "[getBadgeItem] query speakerUid: " + liveId);
        BadgeItemReq request = new BadgeItemReq();
        request.tUserId = WupHelper.getUserId();
        request.lPid = liveId;
        KiwiWupFunction<BadgeItemReq, BadgeItemRsp> function = new GameLiveWupFunction.GetBadgeItem(request) {
            @Override
            public void onResponse(BadgeItemRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getBadgeItem] response: " + response);
                }
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (currentPid != liveId) {
                    KLog.error(TAG, "pid=%s nowPid=%d", liveId, currentPid);
                    return;
                }
                ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeItemRsp(response);
                // The faith name comes from tFaithItem; it is cleared when the response or
                // tFaithItem is missing.
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFaithBadgeName(response != null && response.tFaithItem != null ? response.tFaithItem.sFaithName : null);
                ArkUtils.send(new BadgeItemRspEvent(response));
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getBadgeItem] error: " + error);
                }
                long currentPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (currentPid != liveId) {
                    KLog.error(TAG, "pid=%s nowPid=%d", liveId, currentPid);
                    return;
                }
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSpeakerFaithBadgeName(null);
                ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeItemRsp(null);
                ArkUtils.send(new BadgeItemRspEvent(null));
            }
        }; function.execute(CacheType.NetOnly);
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(liveId, function);
    }

    /**
     * Queries uid's badge under speakerUid and always posts OnQueryUserBadgeInfo, with the
     * response or with null on error or an empty response. Super-fans type and badge info are
     * written only when uid is still the current user when the response arrives, so a query for
     * another viewer changes no shared state.
     */
    public void queryUserBadgeInfo(final long speakerUid, final long uid) {
        BadgeInfoReq request = new BadgeInfoReq();
        request.lPid = speakerUid;
        request.lToUid = uid;
        HttpFunction<BadgeInfo> function = new GameLiveWupFunction.queryBadgeInfo(request) {
            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error(TAG, "query speakerUid=%d, userUid=%s, badge info error", speakerUid, uid);
                ArkUtils.send(new EventUserExInfo.OnQueryUserBadgeInfo(null));
            }

            @Override
            public void onResponse(BadgeInfo response, boolean fromCache) {
                super.onResponse(response, fromCache);
                if (response != null) {
                    KLog.info(TAG, "query speakerUid=%d, userUid=%s badge info success", speakerUid, uid);
                    ArkUtils.send(new EventUserExInfo.OnQueryUserBadgeInfo(response));
                    if (uid == WupHelper.getUserId().lUid) {
                        ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansType(response.tSuperFansInfo);
                        ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeInfo(response);
                    }
                } else {
                    KLog.error(TAG, "empty response for badge name");
                    ArkUtils.send(new EventUserExInfo.OnQueryUserBadgeInfo(null));
                }
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(request.lPid, function);
    }

    /**
     * Null when IBadgePropertiesModule has no maximum level; the caller maps that to 0.
     */
    @Nullable
    private Integer getCurrentBadgeListMaxLevel() {
        return ServiceCenter2.getService(com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule.class).getBadgeListMaxLevel();
    }

    /**
     * Handles a fans-badge score push. The old badge info is saved in the message-style helper, a
     * callback event with the list's maximum level is posted, the list and using badge are
     * re-queried, and the pushed badge is applied when it belongs to the current presenter.
     * Example: a null maximum level posts level 0.
     */
    private void onFansBadgeScoreChanged(BadgeScoreChanged event) {
        if (event == null) {
            KLog.error(TAG, "badgeScoreChanged is null");
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "method->onFansBadgeScoreChanged badgeScoreChanged: " + event);
        }
        Integer currentLevel = this.getCurrentBadgeListMaxLevel();
        KLog.info(TAG, "onFansBadgeScoreChanged currentLevel " + currentLevel);
        // The snapshot is taken before the pushed badge info may overwrite the stored one further
        // down.
        ServiceCenter2.getService(IInputBarComponent.class).getMessageStyleNewInfoHelper().setOldUsingBadgeInfo(ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeInfo().get());
        ArkUtils.send(new EventUserExInfo.FansBadgeScoreChangedCallBack(currentLevel == null ? 0 : currentLevel, event));
        this.queryUsingBadgeAndList();
        BadgeInfo badgeInfo = event.tBadgeInfo;
        if (badgeInfo != null) {
            long liveId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            // Only a type-0 badge whose id is the current presenter uid updates super-fans type
            // and badge info; other badges rely on the re-query above.
            if (badgeInfo.iBadgeType == 0 && badgeInfo.lBadgeId == liveId) {
                ServiceCenter2.getService(IBadgePropertiesModule.class).setSuperFansType(badgeInfo.tSuperFansInfo);
                ServiceCenter2.getService(IBadgePropertiesModule.class).setBadgeInfo(badgeInfo);
            }
        }
    }

    /**
     * List first, then using badge. Each call returns early when logged out, so this is a no-op in
     * that state.
     */
    private void queryUsingBadgeAndList() {
        queryUserBadgeList();
        queryUsingBadgeInfo();
    }

    /**
     * Gift package and property are refreshed for every notice. SuperFansHolder is posted only
     * when the notice is for the current user and the current presenter.
     */
    private void onShowSuperFansNotice(SuperFansPopWindows notice) {
        KLog.info(TAG, "onShowSuperFansNotice, event=%s", notice);
        ServiceCenter2.getService(com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule.class).queryGiftPackageAndProperty(false);
        if (notice.lUid == WupHelper.getUid() && notice.lPid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            ArkUtils.send(new SuperFansHolder(notice));
        }
    }

    private void onUserNewLevelUBPNotice(UserNewDiamondLevelNotice notice) {
        KLog.info("UserNewLevelUBPNotice", "onUserNewLevelUBPNotice");
        ArkUtils.send(new DiamondLevelHolder(notice));
    }


    /**
     * Pushes for other users are dropped. For the current user the extension is recorded as new
     * info and the gift package and property are refreshed.
     */
    private void onSuperFansExtend(SuperFansExtendInfo info) {
        KLog.info(TAG, "[SuperFansPush] %s", info);
        if (info.lUid != ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) return;
        ServiceCenter2.getService(IInputBarComponent.class).getMessageStyleNewInfoHelper().addSuperFansNewInfo(info);
        ServiceCenter2.getService(com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule.class).queryGiftPackageAndProperty(false);
    }


    /**
     * Accepts a mission notice only when it is non-null, for the current user and presenter, and
     * has a nonzero iState. It is then stored and the tip delayer is started with 0.
     */
    private void onFanMissionCompleted(FGUserTaskProgressNotice notice) {
        KLog.info(TAG, "[onFanMissionCompleted] notice = %s", notice);
        if (notice == null || notice.lUid != WupHelper.getUid() || notice.lPid != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid() || notice.iState == 0) {
            KLog.error(TAG, "[onFanMissionCompleted] verification failed");
            return;
        }
        sFansGroupMissionInfo.set(notice);
        FansGroupTipDelayer.INSTANCE.start(0);
    }


    /**
     * Handles a trial badge score push. An iNoticeType of 0 is ignored, and nothing happens
     * without tNewInfo and its tCompactInfo. The built BadgeInfo is always type 0 with iVFlag 0. A
     * new badge takes precedence over a level-up, and only one of BadgeItem or BadgeInfoItem is
     * posted.
     */
    private void onTrialFansScoreChanged(TrialFansBadgeScoreChanged event) {
        KLog.info(TAG, "onTrialFansScoreChanged = %s", event);
        int noticeType = event.iNoticeType;
        if(noticeType==0){
            return;
        }
        TrialFansBadgeInfo info = event.tNewInfo;
        if (info != null && info.tCompactInfo != null) {
            BadgeInfo badgeInfo = new BadgeInfo();
            badgeInfo.lBadgeId = info.tCompactInfo.lBadgeId;
            badgeInfo.iBadgeLevel = info.tCompactInfo.iBadgeLevel;
            badgeInfo.sBadgeName = info.sBadgeName;
            badgeInfo.iBadgeType = 0;
            badgeInfo.iVFlag = 0;
            // Recorded as new info for every accepted push, including pushes that are neither a
            // new badge nor a level-up.
            ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().addTrialFansBadgeNewInfoList(info);
            if (event.iNewBadge == 1) {
                badgeInfo.iBadgeLevel = 0;
                Map<String, String> context = event.mpContext;
                // A missing key yields the empty string, which ParseUtil2.parseInt receives
                // together with 4 or 1 as its second argument.
                int itemType = ParseUtil2.parseInt(MapUtils.get(context, "iItemType", ""), 4);
                int itemCount = ParseUtil2.parseInt(MapUtils.get(context, "iItemCount", ""), 1);
                // The flag is stored in Config under KEY_FIRST_TRIAL_BADGE and reads true until
                // the first new trial badge writes false. The first such badge posts true; every
                // later one posts false.
                boolean isFirstTrialBadge = Config.getInstance(BaseApp.gContext).getBoolean(KEY_FIRST_TRIAL_BADGE, true);
                if (isFirstTrialBadge) {
                    Config.getInstance(BaseApp.gContext).setBoolean(KEY_FIRST_TRIAL_BADGE, false);
                }
                ArkUtils.send(new BadgeItem(badgeInfo, isFirstTrialBadge, itemType, itemCount));
            } else if (event.iIsLevelUp == 1) {
                // The second argument is true only for an iNoticeType of 2.
                ArkUtils.send(new BadgeInfoItem(badgeInfo, noticeType == 2));
            }
        }
    }

    /**
     * Fetches the logged-in user's trial badge under the current presenter uid, which is 0 outside
     * a room, for example when called from onStart. The response is stored for views bound through
     * bindTrialFansBadgeInfo. An error leaves the previous value in place.
     */
    public void queryTrialFansBadgeInfo() {
        KLog.info(TAG, "=====queryZeroBadgeInfo=======");
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        TrialFansBadgeInfoReq request = new TrialFansBadgeInfoReq();
        request.tUserId = WupHelper.getUserId();
        request.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        request.lToUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        HttpFunction<TrialFansBadgeInfoRsp> function = new RevenueWupFunction.GetTrialFansBadgeInfo(request) {
            @Override
            public void onResponse(TrialFansBadgeInfoRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "queryUserBadgeList response: " + rsp);
                ServiceCenter2.getService(IBadgePropertiesModule.class).setTrialFansBadgeInfo(rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(request.lPid, function);
    }

    /**
     * Feeds the trial badge list into the new-info helper. It is registered without a presenter
     * uid because the list is not tied to a room.
     */
    public void queryTrialFansBadgeInfoList() {
        KLog.info(TAG, "=====queryZeroBadgeInfoList=======");
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        TrialFansBadgeInfoListReq request = new TrialFansBadgeInfoListReq();
        request.tUserId = WupHelper.getUserId();
        request.lToUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        HttpFunction<TrialFansBadgeInfoListRsp> function = new RevenueWupFunction.GetTrialFansBadgeInfoList(request) {
            @Override
            public void onResponse(TrialFansBadgeInfoListRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                ServiceCenter2.getService(IBadgeComponent.class).getBadgeNewInfoHelper().refreshTrialFansBadgeNewInfoList(rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(function);
    }

    @Override
    public boolean isUserSpeakerVFans() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeVFlag();
    }

    @Override
    public long getUserUseBadgeId() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getSelectId();
    }

    @Override
    public boolean isSuperFans() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).isSuperFans();
    }

    @Override
    public boolean isSuperFansPlus() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).isSuperFansPlus();
    }

    /**
     * Both animation loaders forward the listener to the noble module, which does the loading.
     */
    public void loadSuperFansAnimationDrawable(INobleInfo.LoadAnimationDrawableListener listener) {
        ServiceCenter2.getService(INobleComponent.class).getModule().loadSuperFansAnimationDrawable(listener);
    }

    public void loadFansDayAnimationDrawable(INobleInfo.LoadAnimationDrawableListener listener) {
        ServiceCenter2.getService(INobleComponent.class).getModule().loadFansDayAnimationDrawable(listener);
    }

    /**
     * Registers six push ids, each with the class it decodes to; onCastPush switches on the same
     * ids. The live-info dispatcher then brings room events, and three initial queries run.
     * queryCustomBadgeBaseInfo gets 0 so it is not bound to a room.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStart module");
        }
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 6232, BadgeScoreChanged.class);
        pushService.regCastProto(this, 6245, SuperFansExtendInfo.class);
        pushService.regCastProto(this, 6246, TrialFansBadgeScoreChanged.class);
        pushService.regCastProto(this, 1180001, FGUserTaskProgressNotice.class);
        pushService.regCastProto(this, 6061, SuperFansPopWindows.class);
        pushService.regCastProto(this, 6592, UserNewDiamondLevelNotice.class);

        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal, ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child, "徽章：BadgeModule");
        queryUserBadgeList();
        queryTrialFansBadgeInfo();
        queryCustomBadgeBaseInfo(0);
    }

    /**
     * Ids 6061, 6592 and 1180001 are type-checked before dispatch. 6232, 6245 and 6246 are cast
     * directly, which relies on the class registered for that id in onStart. Ids not listed are
     * ignored.
     */
    @Override
    public void onCastPush(int msgType, Object protocol) {
        switch (msgType) {
            case 6061:
                if (protocol instanceof SuperFansPopWindows) {
                    onShowSuperFansNotice((SuperFansPopWindows) protocol);
                }
                break;
            case 6232:
                onFansBadgeScoreChanged((BadgeScoreChanged) protocol);
                break;
            case 6592:
                if (protocol instanceof UserNewDiamondLevelNotice) {
                    onUserNewLevelUBPNotice((UserNewDiamondLevelNotice) protocol);
                }
                break;
            case 1180001:
                if (protocol instanceof FGUserTaskProgressNotice) {
                    onFanMissionCompleted((FGUserTaskProgressNotice) protocol);
                }
                break;
            case 6245:
                onSuperFansExtend((SuperFansExtendInfo) protocol);
                break;
            case 6246:
                onTrialFansScoreChanged((TrialFansBadgeScoreChanged) protocol);
                break;
            default:
                break;
        }
    }

    /**
     * Removes the event-bus subscriptions and the live-info dispatcher added by the framework and
     * onStart.
     */
    @Override
    public void onStop() {
        ArkUtils.unregister(this);
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal);
    }

    @Override
    public boolean getHasShownSuperFansPage() {
        return this.hasShownSuperFansPage;
    }

    @Override
    public void setHasShownSuperFansPage(boolean flag) {
        this.hasShownSuperFansPage = flag;
    }

    /**
     * The check also records the notice. A true result queues the notice and trims the queue to
     * FLOAT_CACHE_LIMIT. Example: A and B pass, A again fails, C passes and evicts A, then A
     * passes again.
     */
    @Override
    public boolean canSuperFansNoticeFloating(SuperFansPopWindows event) {
        for (SuperFansPopWindows notice : mFloatingNotices) {
            if (notice.equals(event)) {
                return false;
            }
        }

        SafeQueueOps.offer(mFloatingNotices, event);
        while (mFloatingNotices.size() > FLOAT_CACHE_LIMIT) {
            SafeQueueOps.poll(mFloatingNotices);
        }
        return true;
    }

    /**
     * Pink barrage is allowed for a V fan or a super fan; both flags are read from
     * IBadgePropertiesModule.
     */
    @Override
    public boolean canUsePinkBarrage() {
        return isUserSpeakerVFans() || isSuperFans();
    }

    public String getSpeakerBadge() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getSpeakerFansBadgeName();
    }

    /**
     * The value comes from dynamic config, with DEFAULT_SUPER_FANS_NOTICE_PIN_DURATION as the
     * fallback.
     */
    @Override
    public long getSuperFansNoticePinDuration() {
        return ServiceCenter2.getService(IDynamicConfigModule.class).getLong("key_adr_super_fans_notice_pin_duration", DEFAULT_SUPER_FANS_NOTICE_PIN_DURATION);
    }

    public void startPolling() {
        FansGroupTipDelayer.INSTANCE.startPolling();
    }

    /**
     * Each scene value returns true once and then false, because the queue is never trimmed.
     * Comparing the int with an Integer unboxes it, so entries are matched by number.
     */
    public boolean canAdSceneNoticeFloating(int adSceneEvent) {
        for (Integer event : this.mFloatingAdSceneEvents) {
            if (adSceneEvent == event) {
                return false;
            }
        }

        SafeQueueOps.offer(this.mFloatingAdSceneEvents, adSceneEvent);
        return true;
    }

    @Override
    public FGUserTaskProgressNotice getFansGroupMissionInfo() {
        return sFansGroupMissionInfo.get();
    }

    @Override
    public GetFansSignRsp getFanSign() {
        return sFansSign.get();
    }

    /**
     * Fetches the fan sign for the logged-in user under the current presenter and does nothing
     * when logged out. Success stores the response in sFansSign and an error resets it, so bound
     * views see a failure as a reset. The request is registered under the presenter uid.
     */
    @Override
    public void queryFanSign() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        GetFansSignReq req = new GetFansSignReq();
        req.tId = WupHelper.getUserId();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        HttpFunction<GetFansSignRsp> function = new BadgeWupFunction.GetFansSign(req) {
            @Override
            public void onResponse(GetFansSignRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                sFansSign.set(rsp);
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                sFansSign.reset();
            }

        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * True only when a badge item is stored and its tSuperFansConfig has iSFFlag equal to 1. It is
     * false after any reset that clears the badge item.
     */
    @Override
    public boolean presenterHasSuperFansPermission() {
        BadgeItemRsp badgeInfoRsp = getBadgeItem();
        return badgeInfoRsp != null && badgeInfoRsp.tSuperFansConfig != null && badgeInfoRsp.tSuperFansConfig.iSFFlag == 1;
    }

    public int getSuperFansVariety() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getSuperFansVariety();
    }

    /**
     * Builds the business URL for rid with the app's version name, then wraps it in a login-jump
     * URL, both through LoginProxy.
     */
    @Override
    public String buildFansBadgeH5Url(String rid) {
        String businessUrl = LoginProxy.getInstance().getBusinessUrl(rid, "", ArkValue.versionName(), "");
        return LoginProxy.getInstance().getLgnJumpUrl("lgn.dallevex.com", "", businessUrl, "dallevex.com");
    }

    @Override
    public IUserExInfoModel.UserBadge getUseBadge() {
        return ServiceCenter2.getService(IBadgePropertiesModule.class).getUsingBadge();
    }

    /**
     * Each call returns a new presenter holding only a weak reference to the view.
     */
    @Override
    public IAnchorBadgePresenter getCurrentAnchorBadgePresenter(@NotNull final WeakReference<IAnchorBadgeView> baseViewWeakReference) {
        return new AnchorBadgePresenter(baseViewWeakReference);
    }

    /**
     * Each bind has an unbind on the same property. bindSuperFansConfig and bindBadgeItem observe
     * the same badge-item property, so either unbind method detaches a view from it.
     */
    @Override
    public <V> void bindSuperFansConfig(V view, ViewBinder<V, BadgeItemRsp> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp(), viewBinder);
    }

    @Override
    public <V> void unBindUsingBadge(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getUsingBadgeProperty());
    }

    @Override
    public <V> void bindTrialFansBadgeInfo(V view, ViewBinder<V, TrialFansBadgeInfoRsp> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getTrialFansBadgeInfoRsp(), viewBinder);
    }

    @Override
    public <V> void unbindTrialFansBadgeInfo(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getTrialFansBadgeInfoRsp());
    }

    @Override
    public <V> void bindIsSuperFans(V view, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getSuperFans(), viewBinder);
    }

    @Override
    public <V> void unbindIsSuperFans(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getSuperFans());
    }

    @Override
    public <V> void bindIsSuperPlus(V view, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getsSuperFansPlus(), viewBinder);
    }

    @Override
    public <V> void unbindIsSuperPlus(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getsSuperFansPlus());
    }

    @Override
    public <V> void unbindSuperFansConfig(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp());
    }

    @Override
    public <V> void bindIntimacyDecay(V view, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getIsIntimacyDecay(), viewBinder);
    }

    @Override
    public <V> void unbindIntimacyDecay(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getIsIntimacyDecay());
    }

    @Override
    public <V> void bindFanSign(V view, ViewBinder<V, GetFansSignRsp> viewBinder) {
        BindingHelper.bindingView(view, sFansSign, viewBinder);
    }

    @Override
    public <V> void unbindFanSign(V view) {
        BindingHelper.unbinding(view, sFansSign);
    }

    @Override
    public <V> void bindBadgeInfo(V view, ViewBinder<V, BadgeInfo> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeInfo(), viewBinder);
    }

    @Override
    public <V> void unbindBadgeInfo(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeInfo());
    }

    @Override
    public <V> void bindBadgeItem(V view, ViewBinder<V, BadgeItemRsp> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp(), viewBinder);
    }

    @Override
    public <V> void unbindBadgeItem(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeItemRsp());
    }

    /**
     * Detaches from sAnchorBadgeInfo, the holder that bindBadgeNameRsp attaches to.
     */
    @Override
    public <V> void unbindBadgeNameRsp(V view) {
        BindingHelper.unbinding(view, sAnchorBadgeInfo);
    }

    @Override
    public <V> void bindBadgeNameRsp(V view, ViewBinder<V, BadgeNameRsp> viewBinder) {
        BindingHelper.bindingView(view, sAnchorBadgeInfo, viewBinder);
    }

    @Override
    public <V> void unbindBadgeInfoList(V view) {
        BindingHelper.unbinding(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeListDependency());
    }

    @Override
    public <V> void bindBadgeInfoList(V view, ViewBinder<V, ArrayList<IUserExInfoModel.UserBadge>> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getBadgeListDependency(), viewBinder);
    }

    @Override
    public <V> void bindUsingBadge(V view, ViewBinder<V, IUserExInfoModel.UserBadge> viewBinder) {
        BindingHelper.bindingView(view, ServiceCenter2.getService(IBadgePropertiesModule.class).getUsingBadgeProperty(), viewBinder);
    }

    @Override
    public IChatMessage<RecyclerChatHolder> createNoticeMessage(INoticeMessageItem messageItem) {
        return new SuperFansNoticeMessage(messageItem);
    }

    /**
     * Config key read and written only in onTrialFansScoreChanged to mark whether a first trial
     * badge has been posted.
     */
    public static String KEY_FIRST_TRIAL_BADGE = "first_trial_badge";

}
