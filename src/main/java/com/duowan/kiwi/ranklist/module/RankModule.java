/*
 * Fetches, caches and forwards the ranking data shown in a live room: hour and day revenue ranks,
 * week contribution and guest week ranks, guardian counts, family ranks, a fans-score panel, super
 * fans and the mobile hour-rank entrance. Data comes in two ways, WUP requests started when live
 * info arrives or the network returns, and server pushes delivered to onCastPush, and both usually
 * end in the same parse method. Results are stored in DependencyProperty holders that views attach
 * to through the bind/unbind pairs, or are sent as RankEvents through ArkUtils. onStart must run
 * before onStop, since it creates the user and VIP list submodules and registers push ids, and
 * leaving a channel resets every cached holder except the background-transparency flag.
 */
package com.duowan.kiwi.ranklist.module;

import androidx.annotation.NonNull;

import com.duowan.HUYA.ACGetCustomerRankReq;
import com.duowan.HUYA.ACGetCustomerRankRsp;
import com.duowan.HUYA.ACGetMasterContributeRankReq;
import com.duowan.HUYA.ACGetMasterContributeRankRsp;
import com.duowan.HUYA.ACGetMasterRankReq;
import com.duowan.HUYA.ACGetMasterRankRsp;
import com.duowan.HUYA.ACGetRoomHourRankReq;
import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.HUYA.FaceRankChangeNotice;
import com.duowan.HUYA.FansRankListRsp;
import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetGuardianCountReq;
import com.duowan.HUYA.GetGuardianCountRsp;
import com.duowan.HUYA.GetRevenueDayRankReq;
import com.duowan.HUYA.GetRevenueDayRankRsp;
import com.duowan.HUYA.GetRevenueHourRankReq;
import com.duowan.HUYA.GetRevenueHourRankRsp;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.GetYanZhiHourRankEntranceReq;
import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;
import com.duowan.HUYA.GuardianCountChangedNotice;
import com.duowan.HUYA.GuestWeekRankChangeBanner;
import com.duowan.HUYA.GuestWeekRankListReq;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.HUYA.RevenueDayRankItem;
import com.duowan.HUYA.RevenueDayRankNotice;
import com.duowan.HUYA.RevenueHourRankItem;
import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.HUYA.SuperFansRankPanelReq;
import com.duowan.HUYA.SuperFansRankPanelRsp;
import com.duowan.HUYA.UserWeekRankScoreInfo;
import com.duowan.HUYA.WeekRankChangeBanner;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.HUYA.YanZhiHourRankBase;
import com.duowan.HUYA.YanZhiHourRankEntranceRankInfo;
import com.duowan.HUYA.YanZhiHourRankInfo;
import com.duowan.HUYA.YanZhiHourRankItem;
import com.duowan.HUYA.YanZhiHourRankNotice;
import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.http.v2.HttpFunction;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.transmit.api.IPushService;
import com.duowan.kiwi.base.transmit.api.IPushWatcher;
import com.duowan.kiwi.base.transmit.api.ITransmitService;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.ILiveTicket;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.duowan.kiwi.ranklist.api.IUserListModule;
import com.duowan.kiwi.ranklist.api.IVipListModule;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankItemBean;
import com.duowan.kiwi.ranklist.api.data.BaseIdolRankRsp;
import com.duowan.kiwi.ranklist.api.data.IdolRankingChange;
import com.duowan.kiwi.ranklist.api.data.SuperFansListData;
import com.duowan.kiwi.ranklist.api.event.RankEvents;
import com.duowan.kiwi.ranklist.presenter.FmAccompanyBasePresenter;
import com.duowan.kiwi.ranklist.util.ListUtilKt;
import com.duowan.kiwi.ranklist.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.BindingHelper;
import app.core.ParseUtil2;
import app.core.ListUtils;
import app.core.MapUtils;
import app.core.ServiceCenter2;
import app.core.VipListModule;
import app.core.AppUtils3;

/**
 * 排行榜数据的获取，以及上次到响应层
 */
@Service
public class RankModule extends AbsXService implements IRankModule, IPushWatcher, ILiveInfoModule.ILiveInfoDispatcher {

    public static final String TAG = "RankModule";

    /**
     * Pid, rank and rank change of the current presenter on the day rank.
     * parseIdolDayRankingChange fills it; a null day-rank response and leaving the channel reset
     * it.
     */
    public static final DependencyProperty<IdolRankingChange> sIdolDayRankChange = new DependencyProperty<>(null);
    /**
     * Day-rank lists converted to BaseIdolRankItemBean form by parseIdolDayRankList. The query
     * path and the push path both write here, so a view bound to it sees whichever arrived last.
     */
    public static final DependencyProperty<BaseIdolRankRsp> sIdolDayRankRsp = new DependencyProperty<>(null);

    // 主播小时榜单
    public static final DependencyProperty<BaseIdolRankRsp> sIdolHourRankRsp = new DependencyProperty<>(null);

    /* audience */
    public static final DependencyProperty<GetRevenueHourRankRsp> sHourRankRsp = new DependencyProperty<>(new GetRevenueHourRankRsp());
    /**
     * Filled straight from hour-rank pushes, or built by dealHourRankResponse from a query
     * response. Either way, listeners always receive a RevenueHourRankNotice.
     */
    public static final DependencyProperty<RevenueHourRankNotice> sHourRankChanged = new DependencyProperty<>(null);
    /**
     * Holds the week contribution list after transform has already masked its scores, so readers
     * of getWeekRankListRsp get the masked values, not the raw server scores.
     */
    public static final DependencyProperty<WeekRankListRsp> sWeekRankListRsp = new DependencyProperty<>(null);
    /**
     * Wraps the super-fans response together with a failure flag, so a bound view can tell a
     * failed request (null response, flag true) apart from a successful one.
     */
    public static final DependencyProperty<SuperFansListData> sSuperFansList = new DependencyProperty<>(null);
    /**
     * Guardian count for the presenter now on screen. queryGuardCountSuccess only writes it when
     * the responding request's presenter still matches the current one.
     */
    public static final DependencyProperty<Integer> sGuardCount = new DependencyProperty<>(0);

    /**
     * The only instance (non-static) holder and the only one resetRankData leaves alone, so its
     * value survives a channel change.
     */
    public final DependencyProperty<Boolean> mAlertViewBackgroundTransparent = new DependencyProperty<>(false);
    // fm家族榜小时榜
    public static final DependencyProperty<ACGetRoomHourRankRsp> sACGetRoomHourRankrsp = new DependencyProperty<>(null);
    // fm家族主播榜
    public static final DependencyProperty<ACGetMasterRankRsp> sACGetMasterRankrsp = new DependencyProperty<>(null);
    // fm家族老板榜
    public static final DependencyProperty<ACGetCustomerRankRsp> sACGetCustomerRankRsp  = new DependencyProperty<>(null);
    // fm贡献榜
    public final DependencyProperty<FansScoreRankPanelRsp> mFansScoreUpRsp = new DependencyProperty<>(null);

    // 手机直播间颜值小时榜入口
    public static final DependencyProperty<GetYanZhiHourRankEntranceRsp> sYanZhiHourRankEntranceRsp = new DependencyProperty<>(null);

    /**
     * Both submodules are null until initModule runs from onStart; onStop dereferences them
     * without a check, so onStop must never run first.
     */
    public UserListModule mUserListModule;
    public VipListModule mVipListModule;

    /**
     * Order matters here: the submodules are created first, then push ids are registered, then the
     * live-info dispatcher is added. By the time pushes or live-info events can reach this
     * service, the fields they rely on are already set.
     */
    @Override
    public void onStart() {
        super.onStart();

        initModule();

        // Each registration pairs a push message id with the class its payload is decoded into.
        // onCastPush casts on the same ids, so a pair here and its case there must change
        // together. Ids 6237/6238 and 6239/6240 share a payload class but are routed apart by id.
        IPushService pushService = ServiceCenter2.getService(ITransmitService.class).pushService();
        pushService.regCastProto(this, 6220, WeekRankListRsp.class);
        pushService.regCastProto(this, 6230, FansRankListRsp.class);
        pushService.regCastProto(this, 6100, WeekStarPropsIds.class);
        pushService.regCastProto(this, 6401, FaceRankChangeNotice.class);
        pushService.regCastProto(this, 1030004, RevenueDayRankNotice.class);
        pushService.regCastProto(this, 1030003, RevenueHourRankNotice.class);
        pushService.regCastProto(this, 6292, OnlineWeekRankListRsp.class);
        pushService.regCastProto(this, 6237, GuestWeekRankListRsp.class);
        pushService.regCastProto(this, 6238, GuestWeekRankListRsp.class);
        pushService.regCastProto(this, 6243, ACGetRoomHourRankRsp.class);
        pushService.regCastProto(this, 6242, ACGetCustomerRankRsp.class);
        pushService.regCastProto(this, 6241, ACGetMasterRankRsp.class);
        pushService.regCastProto(this, 6222, WeekRankChangeBanner.class);
        pushService.regCastProto(this, 6239, GuestWeekRankChangeBanner.class);
        pushService.regCastProto(this, 6240, GuestWeekRankChangeBanner.class);
        pushService.regCastProto(this, 1033201, YanZhiHourRankNotice.class);
        pushService.regCastProto(this, 6219, UserWeekRankScoreInfo.class);
        pushService.regCastProto(this, 6249, GuardianCountChangedNotice.class);
        // Registered with Priority.Normal; onStop removes it with the same priority, so changing
        // one without the other would leave a dangling dispatcher.
        ServiceCenter2.getService(ILiveInfoModule.class).addLiveInfoDispatcher(this, Priority.Normal, WorkThread.Child, "排行榜：RankModule");

    }

    /**
     * Pushes are unregistered before super.onStop and the dispatcher is removed after it, so no
     * new push reaches the stopped submodules once they are torn down.
     */
    @Override
    public void onStop() {
        mUserListModule.stop();
        mVipListModule.unregisterListeners();

        ServiceCenter2.getService(ITransmitService.class).pushService().unRegCastProto(this);
        super.onStop();
        ServiceCenter2.getService(ILiveInfoModule.class).removeLiveInfoDispatcher(this, Priority.Normal);
    }

    /**
     * Each submodule is built fresh on every start, so state held by a previous instance is not
     * carried over across a stop/start cycle.
     */
    private void initModule() {
        mUserListModule = new UserListModule();
        mUserListModule.start();

        mVipListModule = new VipListModule();
        mVipListModule.registerListeners();
    }

    /**
     * Runs on a background thread when the network state changes. Only a transition to available
     * does anything; losing the network leaves all cached ranks in place.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkStatusChanged(ArkProperties.NetworkAvailableSet<Boolean> networkAvailable) {
        if (networkAvailable == null) {
            return;
        }

        if (networkAvailable.newValue) {
            long topId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            // A presenter uid of 0 means no room is loaded yet, so there is nothing to query.
            // Unlike onLivingInfoDispatched, this path re-queries hour, day and mobile entrance
            // ranks without checking the room type.
            if (topId == 0) {
                return;
            }
            doQueryHourRank(topId);

            queryIdolDayRankList(topId);

            /* 手机端排行榜面板*/
            queryMobileHourRank(topId);
        }
    }

    @Override
    public WeekRankListRsp getWeekRankListRsp() {
        return sWeekRankListRsp.get();
    }

    @Override
    public int getGuardCount() {
        return sGuardCount.get();
    }

    /**
     * Dispatches pushes by message id. Each case casts to the class registered for that id in
     * onStart, so a wrong pairing would throw ClassCastException here.
     */
    @Override
    public void onCastPush(int cid, Object o) {
        KLog.info(TAG, "[onCastPush] msgType=%d", cid);
        switch (cid) {
            case 6219:
                onUserWeekRankScoreChange((UserWeekRankScoreInfo) o);
                break;

            case 6220:
                onWeekContributionRankNotice((WeekRankListRsp) o);
                break;

            case 6222:
                onWeekRankChangeNotice((WeekRankChangeBanner) o);
                break;

            case 6249:
                if (ArkValue.debuggable()) {
                    KLog.debug("SubscribeButtonView", "======守护数量发生变化======");
                }
                onGameLiveGuardCountChanged((GuardianCountChangedNotice) o);
                break;
            case 1033201:
                onYanZhiHourRankNotice((YanZhiHourRankNotice) o);
                break;
            case 6237:
                onWeekHeartBeatRankNotice((GuestWeekRankListRsp) o);
                break;

            case 6238:
                onWeekHeartBlockRankNotice((GuestWeekRankListRsp) o);
                break;
            // Ids 6239 and 6240 share one handler, and the literal passed (1 or 2) becomes the
            // guest week rank type in the OnHeartRankChange event, matching the types used by
            // queryHeartRankList.
            case 6239:
                onWeekHeartRankChangeNotice((GuestWeekRankChangeBanner) o, 1);
                break;
            case 6240:
                onWeekHeartRankChangeNotice((GuestWeekRankChangeBanner) o, 2);
                break;
            case 6241:
                onReceiveACMasterChangeNotice((ACGetMasterRankRsp) o);
                break;
            case 6242:
                onReceiveACCustomerChangeNotice((ACGetCustomerRankRsp) o);
                break;
            case 6243:
                onReceiveACRoomHourChangeNotice((ACGetRoomHourRankRsp) o);
                break;
            case 1030003:
                onHourRankNotice((RevenueHourRankNotice) o);
                break;
            case 1030004:
                onIdolDayRankNotice((RevenueDayRankNotice) o);
                break;
        }
    }

    /**
     * 用户人气值排行榜or魅力值排行榜 单个人的更新
     * @param notice
     */
    private void onUserWeekRankScoreChange(UserWeekRankScoreInfo notice) {
        // A null payload is dropped; otherwise the score info is sent through ArkUtils unchanged,
        // with no caching here.
        if (notice == null) {
            return;
        }
        ArkUtils.send(new RankEvents.UserWeekRankScoreChangeEvent(notice));
    }

    /**
     * Entry point when live info arrives for a room; it decides which rank queries to start, based
     * on the room type.
     */
    @Override
    public void onLivingInfoDispatched(@NonNull LiveChannelEvent.GetLivingInfoEvent event, @NonNull Priority priority) {
        KLog.info(TAG, "onGetLivingInfo");
        final ILiveTicket liveInfo = event.liveInfo;
        // Drops events whose presenter no longer matches the current live info, such as a late
        // event from a room already left, so no query is started for a stale presenter.
        if (liveInfo.getPresenterUid() != ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "anchor is invalid");
            }
            return;
        }
        // Week rank and guard count are queried for every room type. The blocks below add the day,
        // hour and entrance ranks for mobile rooms, and hour plus both heart ranks for FM rooms.
        queryWeekRankList(liveInfo.getSid(), liveInfo.getSubSid(), liveInfo.getPresenterUid());
        queryRoomGuardCount(liveInfo.getPresenterUid());

        if (liveInfo.isMobileLiveRoom()) {
            /*手机移动直播间的主播日榜*/
            queryIdolDayRankList(liveInfo.getPresenterUid());
        }

        // Hour rank is shared by FM and mobile rooms. doQueryHourRank reads the room type again
        // itself, to pick which holder or event the result goes to.
        if (liveInfo.isFMLiveRoom() || liveInfo.isMobileLiveRoom()) {
            doQueryHourRank(liveInfo.getPresenterUid());
        }

        if (liveInfo.isFMLiveRoom()) {
            queryHeartRankList(liveInfo.getPresenterUid(), 1);
            queryHeartRankList(liveInfo.getPresenterUid(), 2);
        }
        if (liveInfo.isMobileLiveRoom()) {
            queryMobileHourRank(liveInfo.getPresenterUid());
        }
    }

    /**
     * Queries the guardian count for topId. topId is captured in the callbacks so that
     * queryGuardCountSuccess can discard the answer if the room has changed by the time it
     * arrives.
     */
    private void queryRoomGuardCount(final long topId) {
        GetGuardianCountReq req = new GetGuardianCountReq();
        req.tId = WupHelper.getUserId();
        req.lPid = topId;
        HttpFunction<GetGuardianCountRsp> function = new WupFunction.WupUIFunction.UpdateGuardCount(req) {
            @Override
            public void onResponse(GetGuardianCountRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                if (response == null) {
                    return;
                }
                // The null check above means queryGuardCountSuccess only gets non-null responses
                // from this path; its own null branch serves other callers.
                queryGuardCountSuccess(response, topId);
            }

            @Override
            public void onError(DataException exception, Transporter<?, ?> transporter) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "empty Guard Count");
                }
                super.onError(exception, transporter);
            }

            // Returning false asks the HTTP layer not to deliver these callbacks on a background
            // thread.
            @Override
            public boolean shouldDeliverInBackground() {
                return false;
            }
        };
        function.execute();
        // The request is registered with the live-info module under the presenter uid after it has
        // started, as every query in this class does.
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(topId, function);
    }

    /**
     * The push is forwarded as-is through ArkUtils; sGuardCount is not updated here, so the cached
     * count changes only when queryRoomGuardCount is called again.
     */
    private void onGameLiveGuardCountChanged(GuardianCountChangedNotice guardCountNotice) {
        if (guardCountNotice == null) {
            KLog.info(TAG, "GuardianCountChangedNotice is empty");
            return;
        }
        ArkUtils.send(guardCountNotice);
    }

    /**
     * Lookup that falls back to defVal if MapUtils throws, so a bad param map degrades to
     * defaults instead of aborting the push handler.
     */
    public static <K, V, M extends Map<K, V>> V safeGet(@NotNull M map, K key, V defVal) {
        try {
            return MapUtils.get(map, key, defVal);
        } catch (Exception e) {
            return defVal;
        }
    }

    /**
     * Masks week-rank scores in place according to server-sent parameters. A null or empty list or
     * map returns at once and leaves the scores unmasked. Missing keys default to "", and an empty
     * or unparsable value becomes 0.
     */
    private void transform(List<WeekRankItem> list, Map<String, String> mParam) {
        if (list == null || mParam == null || FP.empty(list) || FP.empty(mParam)) {
            return;
        }
        String isShowRequesterScore = safeGet(mParam, "isShowRequesterScore", "");
        String showUpCount = safeGet(mParam, "showUpCount", "");
        String showDownCount = safeGet(mParam, "showDownCount", "");
        String showScoreMode = safeGet(mParam, "showScoreMode", "");

        // Each parameter resolves to 0 when absent. A map with no showScoreMode therefore lands in
        // case 0 and hides every score.
        int iUpCount = FP.empty(showUpCount) ? 0 : ParseUtil2.parseInt(showUpCount, 0);
        int iDownCount = FP.empty(showDownCount) ? 0 : ParseUtil2.parseInt(showDownCount, 0);
        int isShowScore = FP.empty(isShowRequesterScore) ? 0 : ParseUtil2.parseInt(isShowRequesterScore, 0);
        int iShowScoreMode = FP.empty(showScoreMode) ? 0 : ParseUtil2.parseInt(showScoreMode, 0);
        // Mode 0 zeroes every score, mode 1 keeps every score, and any other value keeps only a
        // window of ranks around the requesting user.
        switch (iShowScoreMode) {
            case 0:
                //所有用户的都不显示
                ListUtilKt.findAndAction(list,
                        weekRankItem -> true,
                        weekRankItem -> {
                            weekRankItem.lScore = 0;
                            return null;
                        });
                break;
            case 1:
                //所有用户的都显示
                break;
            // Example: user at rank 5 with showUpCount 2 and showDownCount 1. Ranks 3 through 6
            // keep their scores and all others become 0. The user's own score stays only if
            // isShowRequesterScore is 1. If the user is not in the list, all scores are zeroed.
            default:
                //部分用户显示，用户自己是否显示需根据配置
                WeekRankItem userItem = ListUtilKt.findTarget(
                        list,
                        t -> t.lUid == WupHelper.getUid());
                if (userItem == null) {
                    ListUtilKt.findAndAction(list,
                            weekRankItem -> true,
                            weekRankItem -> {
                                weekRankItem.lScore = 0;
                                return null;
                            });
                } else {
                    // The user's own item is set first. Its rank is always inside its own window,
                    // so the range pass below never touches it again, and this line alone decides
                    // its score.
                    userItem.lScore = isShowScore == 1 ? userItem.lScore : 0;
                    // The window is computed from iRank values, not list positions. A list with
                    // gaps or duplicate ranks is still judged by rank number.
                    ListUtilKt.findAndAction(list,
                            weekRankItem -> weekRankItem.iRank < userItem.iRank - iUpCount || weekRankItem.iRank > userItem.iRank + iDownCount,
                            weekRankItem -> {
                                weekRankItem.lScore = 0;
                                return null;
                            });
                }
                break;
        }
    }

    /**
     * Masking for FM heart ranks is simpler: only mode 0 zeroes every score, and any other mode
     * leaves the list as received.
     */
    private void transformFMHeartRank(List<WeekRankItem> list, int iShowScoreMode, int iShowIconMode) {
        if (list == null || FP.empty(list)) {
            return;
        }
        switch (iShowScoreMode) {
            case 0:
                //所有用户的都不显示
                ListUtilKt.findAndAction(list,
                        weekRankItem -> true,
                        weekRankItem -> {
                            weekRankItem.lScore = 0;
                            return null;
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Handles the week contribution push. It shares the transform step and the sWeekRankListRsp
     * holder with queryWeekRankList, so pushed and queried lists reach views in the same masked
     * form.
     */
    private void onWeekContributionRankNotice(WeekRankListRsp weekRankListRsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onWeekContributionRankNotice] weekRankListRsp: " + weekRankListRsp);
        }

        if (weekRankListRsp == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onWeekContributionRankNotice] weekRankListRsp is null");
            }
            return;
        }
        // Masking happens before the event is sent and before the holder is set. Because the same
        // list objects are passed on, both see the masked scores. The event carries no user info
        // and an error flag of false.
        transform(weekRankListRsp.vWeekRankItem, weekRankListRsp.mParam);
        ArkUtils.send(
                new RankEvents.WeekContributionRankResponse(weekRankListRsp.lPid,
                        weekRankListRsp.vWeekRankItem,
                        null, false));

        sWeekRankListRsp.set(weekRankListRsp);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "method->onContributionList,send msg and change contribution property to finish");
        }
    }

    @Override
    public IUserListModule getUserListModule() {
        return mUserListModule;
    }

    @Override
    public IVipListModule getVipListModule() {
        return mVipListModule;
    }

    /**
     * Used only on the non-mobile path with a non-null response. It stores the response, then
     * builds a notice from three of its fields, so sHourRankChanged listeners get a value in the
     * same shape as a push.
     */
    private void dealHourRankResponse(GetRevenueHourRankRsp response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "dealHourRankResponse");
        }
        sHourRankRsp.set(response);

        // 用于其它地方监听该changed事件
        if (response == null) {
            // A null response clears the derived notice too, so the two hour-rank holders never
            // disagree about whether data exists.
            sHourRankChanged.reset();
        } else {
            RevenueHourRankNotice notice = new RevenueHourRankNotice();
            notice.vRankItem = response.vRankItem;
            notice.tCurRankItem = response.tCurRankItem;
            notice.lLessValue = response.lLessValue;
            sHourRankChanged.set(notice);
        }
    }

    @Override
    public void queryHourRank(long topId) {
        doQueryHourRank(topId);
    }

    /**
     * Handles hour-rank pushes, and only those for the current presenter and game. Mobile rooms
     * reuse the query parse path; other rooms get an OnHourRankResponse event.
     */
    private void onHourRankNotice(RevenueHourRankNotice notice) {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        long topId = liveInfo.getPresenterUid();
        long gameId = liveInfo.getGameId();

        // tCurRankItem must be non-null both for the pid check and because parseIdolHourRankList
        // reads tCurRankItem.lPid. A notice for another presenter or game id is dropped.
        if (notice == null
                || notice.tCurRankItem == null
                || notice.tCurRankItem.lPid != topId
                || gameId != notice.iGameId) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "invalid  RevenueHourRankNotice");
            }
            return;
        }

        // The notice is copied field by field into a response object, so the mobile parse path
        // handles pushes exactly like query results.
        if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom()) {
            GetRevenueHourRankRsp rsp = new GetRevenueHourRankRsp();
            rsp.vRankItem = notice.vRankItem;
            rsp.tCurRankItem = notice.tCurRankItem;
            rsp.lLessValue = notice.lLessValue;
            rsp.vPreRankTop = notice.vPreRankTop;
            rsp.vCurRankItem = notice.vCurRankItem;
            rsp.iRankingChange = notice.iRankingChange;
            rsp.iRanking = notice.iRanking;
            rsp.iPreHour = notice.iPreHour;
            rsp.iCurHour = notice.iCurHour;
            rsp.tCurLevelItem = notice.tCurLevelItem;
            rsp.iShowIconMode = notice.iShowIconMode;
            rsp.iShowScoreMode = notice.iShowScoreMode;
            parseIdolHourRankRsp(rsp);
        } else {
            // The last argument is true only when iShowScoreMode equals 1. Any other mode,
            // including 0 or 2, tells receivers not to show scores. The error flag is false.
            ArkUtils.send(new RankEvents.OnHourRankResponse(notice.vRankItem, notice.tCurRankItem, notice.lLessValue, false,
                    notice.iShowScoreMode == 1));
        }

        // 用于其它地方监听该changed事件
        sHourRankChanged.set(notice);
    }


    @Override
    public <V> void bindHourRankChanged(V view, ViewBinder<V, RevenueHourRankNotice> viewBinder) {
        BindingHelper.bindingView(view, sHourRankChanged, viewBinder);
    }

    @Override
    public <V> void unbindHourRankChanged(V view) {
        BindingHelper.unbinding(view, sHourRankChanged);
    }

    /**
     * Week rank change banners are forwarded only when iEnterTopN is positive. The event also says
     * whether the banner is about the logged-in user.
     */
    private void onWeekRankChangeNotice(WeekRankChangeBanner banner) {
        KLog.info(TAG, "[onWeekRankChangeNotice] parseJce msg : " + banner);
        if (banner == null) {
            KLog.error(TAG, "[onWeekRankChangeNotice] parseJce msg return null");
            return;
        }
        // Zero or negative top-N values are logged as errors and dropped, so receivers can rely on
        // iEnterTopN being at least 1.
        if (banner.iEnterTopN <= 0) {
            KLog.error(TAG, "[onWeekRankChangeNotice] enterTopN is illegal >> %d", banner.iEnterTopN);
            return;
        }
        // The self check compares the banner's uid with the login module's uid. A logged-out uid
        // that happens to equal the banner uid would still count as self.
        ArkUtils.send(new RankEvents.OnWeekRankChange(banner, banner.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    /**
     * Same filtering as onWeekRankChangeNotice. The event also carries guestWeekRankType, 1 or 2,
     * as chosen by the push id in onCastPush.
     */
    private void onWeekHeartRankChangeNotice(GuestWeekRankChangeBanner banner, int guestWeekRankType) {
        KLog.info(TAG, "[onWeekHeartRankChangeNotice] parseJce msg : " + banner);
        if (banner == null) {
            KLog.error(TAG, "[onWeekHeartRankChangeNotice] parseJce msg return null");
            return;
        }
        if (banner.iEnterTopN <= 0) {
            KLog.error(TAG, "[onWeekHeartRankChangeNotice] enterTopN is illegal >> %d", banner.iEnterTopN);
            return;
        }
        ArkUtils.send(new RankEvents.OnHeartRankChange(banner, guestWeekRankType, banner.lUid == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    /**
     * Heart rank list pushed under id 6237. It is masked by transformFMHeartRank and sent as
     * HeartBeatRankResponse with the pushed pid; nothing is cached.
     */
    private void onWeekHeartBeatRankNotice(GuestWeekRankListRsp weekRankListRsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onWeekHeartBeatRankNotice] weekRankListRsp = %s", weekRankListRsp);
        }
        if (weekRankListRsp == null) {
            return;
        }
        transformFMHeartRank(weekRankListRsp.vWeekRankItem, weekRankListRsp.iShowScoreMode, weekRankListRsp.iShowIconMode);
        ArkUtils.send(
                new RankEvents.HeartBeatRankResponse(weekRankListRsp.lPid,
                        weekRankListRsp.vWeekRankItem, false));
    }

    /**
     * Same as the heart-beat handler, but for id 6238, and sent as HeartBlockRankResponse.
     */
    private void onWeekHeartBlockRankNotice(GuestWeekRankListRsp weekRankListRsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onWeekHeartBlockRankNotice] weekRankListRsp = %s", weekRankListRsp);
        }
        if (weekRankListRsp == null) {
            return;
        }
        transformFMHeartRank(weekRankListRsp.vWeekRankItem, weekRankListRsp.iShowScoreMode, weekRankListRsp.iShowIconMode);
        ArkUtils.send(
                new RankEvents.HeartBlockRankResponse(weekRankListRsp.lPid,
                        weekRankListRsp.vWeekRankItem, false));
    }

    /**
     * Handles day-rank pushes for the current presenter and game only, rebuilding them as a query
     * response so parseIdolDayRankRsp treats both sources alike.
     */
    private void onIdolDayRankNotice(RevenueDayRankNotice response) {
        ILiveTicket liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        long topId = liveInfo.getPresenterUid();
        long gameId = liveInfo.getGameId();

        // A push for another presenter or game is ignored, which keeps pushes from an earlier room
        // out of the day-rank holders.
        if (response == null || response.lPid != topId || gameId != response.iGameId) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[onIdolDayRankNotice] invalid  RevenueDayRankNotice");
            }
            return;
        }
        // Only the fields parseIdolDayRankList and parseIdolDayRankingChange read are copied;
        // everything else keeps the defaults of a fresh response.
        GetRevenueDayRankRsp rsp = new GetRevenueDayRankRsp();
        rsp.vPreRankTop = response.vPreRankTop;
        rsp.vCurRankItem = response.vCurRankItem;
        rsp.iRankingChange = response.iRankingChange;
        rsp.iRanking = response.iRanking;
        rsp.lPid = response.lPid;
        parseIdolDayRankRsp(rsp);
    }

    /**
     * 主播日榜的接口
     */
    private void queryIdolDayRankList(final long topId) {
        // The game id is read from live info when the request is made, not when the response
        // arrives; a game change while the request is in flight is not reflected.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryIdolDayRankList]  uid: " + topId);
        }
        GetRevenueDayRankReq req = new GetRevenueDayRankReq();
        int gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        req.tId = WupHelper.getUserId();
        req.lPid = topId;
        req.iGameId = gameId;
        HttpFunction<GetRevenueDayRankRsp> function = new WupFunction.WupUIFunction.GetRevenueDayRank(req) {
            @Override
            public void onResponse(GetRevenueDayRankRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                parseIdolDayRankRsp(response);
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                KLog.error(TAG, "[queryIdolDayRankList] fromCache : " + isOnCache + " error : " + exception);
                // An error is passed on as a null response, which clears both day-rank holders
                // instead of leaving data from an earlier room or request.
                parseIdolDayRankRsp(null);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Single sink for day-rank data from both the query and the push. Null resets both holders;
     * otherwise the ranking change is published before the list.
     */
    private void parseIdolDayRankRsp(GetRevenueDayRankRsp response) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseIdolDayRankRsp");
        }
        if (response == null) {
            sIdolDayRankChange.reset();
            sIdolDayRankRsp.reset();
            return;
        }
        // Publishing the change first means a view bound only to sIdolDayRankChange updates before
        // the list view does for the same response.
        parseIdolDayRankingChange(response);
        parseIdolDayRankList(response);
    }

    /**
     * Copies only the presenter pid, rank and rank change into a fresh IdolRankingChange on each
     * call, so listeners never share a mutable object between updates.
     */
    private void parseIdolDayRankingChange(GetRevenueDayRankRsp rsp) {
        IdolRankingChange dayRankingChange = new IdolRankingChange();
        dayRankingChange.setPid(rsp.lPid);
        dayRankingChange.setRank(rsp.iRanking);
        dayRankingChange.setRankingChanged(rsp.iRankingChange);
        sIdolDayRankChange.set(dayRankingChange);
    }

    /**
     * 日榜使用和小时榜同一份结构，去掉小时相关
     *
     * @param rsp
     */
    private void parseIdolDayRankList(GetRevenueDayRankRsp rsp) {
        // Converts both server lists into beans and skips null items. The capacities 3 and 10 are
        // only initial sizes, not limits on list length.
        BaseIdolRankRsp baseIdolRankRsp = new BaseIdolRankRsp();
        // The presenter uid is read once, so every bean in this response is compared against the
        // same current anchor.
        long currentPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        List<BaseIdolRankItemBean> bstPreRankTop = new ArrayList<>(3);
        for (RevenueDayRankItem item : rsp.vPreRankTop) {
            if (item == null) {
                continue;
            }
            BaseIdolRankItemBean bean = new BaseIdolRankItemBean(item.lPid, item.sAvatarUrl, item.sNick,
                    item.lScore, item.iRanking, item.iScoreChange, item.sAction,
                    item.iIsLive != 0, item.iScoreChange >= 0);
            bean.setIsCurrentAnchor(item.lPid == currentPresenterUid);
            ListUtils.add(bstPreRankTop, bean);
        }

        // Example: a current-list item with iScoreChange 0 passes true as the constructor's last
        // flag. If it is the current anchor and iRankingChange is 0, setGoingUp(false) is still
        // applied, because only iRankingChange > 0 counts as going up.
        List<BaseIdolRankItemBean> bstIdolRankList = new ArrayList<>(10);
        for (RevenueDayRankItem item : rsp.vCurRankItem) {
            if (item == null) {
                continue;
            }
            BaseIdolRankItemBean bean = new BaseIdolRankItemBean(item.lPid, item.sAvatarUrl, item.sNick,
                    item.lScore, item.iRanking, item.iScoreChange, item.sAction,
                    item.iIsLive != 0, item.iScoreChange >= 0);
            boolean currentAnchor = item.lPid == currentPresenterUid;
            if (currentAnchor) {
                bean.setGoingUp(rsp.iRankingChange > 0);
            }
            bean.setIsCurrentAnchor(currentAnchor);
            ListUtils.add(bstIdolRankList, bean);
        }

        baseIdolRankRsp.setPreRankTop(bstPreRankTop);
        baseIdolRankRsp.setCurRankList(bstIdolRankList);
        baseIdolRankRsp.setPid(rsp.lPid);
        baseIdolRankRsp.setRanking(rsp.iRanking);
        baseIdolRankRsp.setRankingChange(rsp.iRankingChange);
        sIdolDayRankRsp.set(baseIdolRankRsp);
    }

    @Override
    public <V> void bindIdolDayRankRsp(V view, ViewBinder<V, BaseIdolRankRsp> viewBinder) {
        BindingHelper.bindingView(view, sIdolDayRankRsp, viewBinder);
    }

    @Override
    public <V> void unbindIdolDayRankRsp(V view) {
        BindingHelper.unbinding(view, sIdolDayRankRsp);
    }

    @Override
    public <V> void bindIdolRankChanged(V view, ViewBinder<V, IdolRankingChange> viewBinder) {
        BindingHelper.bindingView(view, sIdolDayRankChange, viewBinder);
    }

    @Override
    public <V> void unbindIdolRankChanged(V view) {
        BindingHelper.unbinding(view, sIdolDayRankChange);
    }

    @Override
    public void queryIdolRankList(long topId) {
        queryIdolDayRankList(topId);
    }

    /**
     * Requests the hour rank for topId. isMobile is captured before the request, so the result
     * goes to the mobile or the non-mobile path of the room the request was made from.
     */
    private void doQueryHourRank(final long topId) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[doQueryHourRank]  uid: " + topId);
        }
        GetRevenueHourRankReq req = new GetRevenueHourRankReq();
        req.tId = WupHelper.getUserId();
        req.lPid = topId;
        int gameId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId();
        req.iGameId = gameId;
        boolean isMobile = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMobileLiveRoom();
        HttpFunction<GetRevenueHourRankRsp> function = new WupFunction.RevenueWupFunction.GetRevenueHourRank(req) {
            @Override
            public void onResponse(GetRevenueHourRankRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                // Mobile rooms send every response, null included, to parseIdolHourRankRsp, which
                // resets sIdolHourRankRsp on null.
                if (isMobile) {
                    parseIdolHourRankRsp(response);
                } else if (response == null) {
                    ArkUtils.send(new RankEvents.OnHourRankResponse(null, null, 0, true, false));
                } else {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "[doQueryHourRank] fromCache : " + isOnCache + " response : " + response);
                    }
                    dealHourRankResponse(response);
                    ArkUtils.send(new RankEvents.OnHourRankResponse(response.vRankItem, response.tCurRankItem, response.lLessValue, false,
                            response.iShowScoreMode == 1));
                }
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                if (isMobile) {
                    parseIdolHourRankRsp(null);
                } else {
                    KLog.error(TAG, "[doQueryHourRank] fromCache : " + isOnCache + " error : " + exception);
                    ArkUtils.send(new RankEvents.OnHourRankResponse(null, null, 0, true, false));
                }
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Shared sink for mobile hour-rank data from query and push. Null clears the holder; otherwise
     * the full list conversion runs.
     */
    private void parseIdolHourRankRsp(GetRevenueHourRankRsp rsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseIdolHourRankRsp = %s", rsp);
        }
        if (rsp == null) {
            sIdolHourRankRsp.reset();
            return;
        }

        parseIdolHourRankList(rsp);
    }

    /**
     * Same conversion as parseIdolDayRankList, plus the previous and current hour.
     */
    private void parseIdolHourRankList(GetRevenueHourRankRsp rsp) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "parseIdolHourRankRsp = %s", rsp);
        }
        BaseIdolRankRsp baseIdolRankRsp = new BaseIdolRankRsp();
        long currentPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        List<BaseIdolRankItemBean> bstPreRankTop = new ArrayList<>(3);
        for (RevenueHourRankItem item : rsp.vPreRankTop) {
            if (item == null) {
                continue;
            }
            BaseIdolRankItemBean bean = new BaseIdolRankItemBean(item.lPid, item.sAvatarUrl, item.sNick,
                    item.lScore, item.iRanking, item.iScoreChange, item.sAction,
                    item.iIsLive != 0, item.iScoreChange >= 0);
            bean.setIsCurrentAnchor(item.lPid == currentPresenterUid);
            ListUtils.add(bstPreRankTop, bean);
        }

        List<BaseIdolRankItemBean> bstIdolRankList = new ArrayList<>(10);
        for (RevenueHourRankItem item : rsp.vCurRankItem) {
            if (item == null) {
                continue;
            }
            BaseIdolRankItemBean bean = new BaseIdolRankItemBean(item.lPid, item.sAvatarUrl, item.sNick,
                    item.lScore, item.iRanking, item.iScoreChange, item.sAction,
                    item.iIsLive != 0, item.iScoreChange >= 0);
            boolean currentAnchor = item.lPid == currentPresenterUid;
            if (currentAnchor) {
                bean.setGoingUp(rsp.iRankingChange > 0);
            }
            bean.setIsCurrentAnchor(currentAnchor);
            ListUtils.add(bstIdolRankList, bean);
        }

        baseIdolRankRsp.setPreRankTop(bstPreRankTop);
        baseIdolRankRsp.setCurRankList(bstIdolRankList);
        // The pid comes from tCurRankItem, not from a top-level field as in the day rank, so a
        // response without tCurRankItem cannot pass through here.
        baseIdolRankRsp.setPid(rsp.tCurRankItem.lPid);
        baseIdolRankRsp.setRanking(rsp.iRanking);
        baseIdolRankRsp.setRankingChange(rsp.iRankingChange);
        baseIdolRankRsp.setPreHour(rsp.iPreHour);
        baseIdolRankRsp.setCurHour(rsp.iCurHour);
        sIdolHourRankRsp.set(baseIdolRankRsp);
    }

    @Override
    public <V> void bindIdolHourRankRsp(V view, ViewBinder<V, BaseIdolRankRsp> viewBinder) {
        BindingHelper.bindingView(view, sIdolHourRankRsp, viewBinder);
    }

    @Override
    public <V> void unbindIdolHourRankRsp(V view) {
        BindingHelper.unbinding(view, sIdolHourRankRsp);
    }

    /* 守护查询 */
    private void queryGuardCountSuccess(GetGuardianCountRsp response, long topId) {
        // A null response resets the count. A non-null response is accepted only if it still
        // belongs to the presenter now in live info.
        if (response != null) {
            // Example: a request for presenter A returns after the user has switched to B; the
            // uids differ, so the count for A is dropped and B's value stays as it was.
            if (topId == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
                sGuardCount.set(response.iCount);
            } else if (ArkValue.debuggable()) {
                KLog.debug(TAG, "anchor id is invalid");
            }
        } else {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "empty Guard Count");
            }
            sGuardCount.reset();
        }
    }

    @Override
    public <V> void bindGuardCount(V view, ViewBinder<V, Integer> viewBinder) {
        BindingHelper.bindingView(view, sGuardCount, viewBinder);
    }

    @Override
    public <V> void unbindGuardCount(V view) {
        BindingHelper.unbinding(view, sGuardCount);
    }

    /**
     * FM嘉宾周榜，类型 1 为心动榜，2 为另一榜单
     */
    @Override
    public void queryHeartRankList(long presenterUid, int guestWeekRankType) {
        // Types other than 1 and 2 still send the request, but neither callback sends an event for
        // them.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryHeartRankList] pid = %d, guestRankType = %d", presenterUid, guestWeekRankType);
        }
        GuestWeekRankListReq req = new GuestWeekRankListReq();
        req.tUserId = WupHelper.getUserId();
        req.eType = guestWeekRankType;
        req.lPid = presenterUid;
        HttpFunction<GuestWeekRankListRsp> function = new WupFunction.RevenueWupFunction.getGuestWeekRankList(req) {
            @Override
            public void onResponse(GuestWeekRankListRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[queryHeartRankList] response = %s", response);
                }
                // A null response still sends an event for the type, with a null list and the
                // error flag false, so only onError reports failure.
                ArrayList<WeekRankItem> mWeekRankItems = null;
                if (response != null) {
                    mWeekRankItems = response.vWeekRankItem;
                    transformFMHeartRank(mWeekRankItems, response.iShowScoreMode, response.iShowIconMode);
                }
                switch (guestWeekRankType) {
                    case 1:
                        ArkUtils.send(
                                new RankEvents.HeartBeatRankResponse(presenterUid,
                                        mWeekRankItems, false));
                        break;
                    case 2:
                        ArkUtils.send(
                                new RankEvents.HeartBlockRankResponse(presenterUid,
                                        mWeekRankItems, false));
                        break;
                }

            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                KLog.error(TAG, "[queryHeartRankList] error = %s", exception.toString());
                // Errors send the event with a null list and the error flag true; nothing is
                // cached for heart ranks.
                switch (guestWeekRankType) {
                    case 1:
                        ArkUtils.send(
                                new RankEvents.HeartBeatRankResponse(presenterUid,
                                        null,
                                        true));
                        break;
                    case 2:
                        ArkUtils.send(
                                new RankEvents.HeartBlockRankResponse(presenterUid,
                                        null,
                                        true));
                        break;
                }
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, function);
    }

    /**
     * 家族老板榜
     */
    @Override
    public void queryFmAccompanyBossRank(long presenterUid) {
        // Boss rank always uses iType 1 and forces a network-only fetch; the result goes to
        // sACGetCustomerRankRsp.
        ACGetCustomerRankReq req = new ACGetCustomerRankReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        req.iType = 1;
        new WupFunction.AccompanyWupFunction.ACGetCustomerRank(req) {
            @Override
            public void onResponse(ACGetCustomerRankRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                sACGetCustomerRankRsp.set(response);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                // On error a fresh response with success set to false is stored instead of null,
                // so a bound view still gets a value it can read as a failure.
                ACGetCustomerRankRsp rsp = new ACGetCustomerRankRsp();
                rsp.success = false;
                sACGetCustomerRankRsp.set(rsp);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public <V> void bindFmAccompanyBossRank(V view, ViewBinder<V, ACGetCustomerRankRsp> viewBinder) {
        BindingHelper.bindingView(view, sACGetCustomerRankRsp, viewBinder);
    }

    @Override
    public <V> void unbindFmAccompanyBossRank(V view) {
        BindingHelper.unbinding(view, sACGetCustomerRankRsp);
    }

    /**
     * 家族小时榜
     */
    @Override
    public void queryFmAccompanyHourRank(long presenterUid, int type) {
        // Unlike the boss and master queries, the type comes from the caller instead of being
        // fixed to 1.
        ACGetRoomHourRankReq req = new ACGetRoomHourRankReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        req.iType = type;
        new WupFunction.AccompanyWupFunction.AcGetRoomHourRank(req) {
            @Override
            public void onResponse(ACGetRoomHourRankRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                sACGetRoomHourRankrsp.set(response);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                ACGetRoomHourRankRsp rsp = new ACGetRoomHourRankRsp();
                rsp.success = false;
                sACGetRoomHourRankrsp.set(rsp);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public <V> void bindFmAccompanyHourRank(V view, ViewBinder<V, ACGetRoomHourRankRsp> viewBinder) {
        BindingHelper.bindingView(view, sACGetRoomHourRankrsp, viewBinder);
    }

    @Override
    public <V> void unbindFmAccompanyHourRank(V view) {
        BindingHelper.unbinding(view, sACGetRoomHourRankrsp);
    }

    /**
     * 家族主播榜
     */
    @Override
    public void queryFmAccompanyMasterRank(long presenterUid) {
        // Master rank mirrors the boss rank query: fixed iType 1, network-only, success = false
        // stored on error.
        ACGetMasterRankReq req = new ACGetMasterRankReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        req.iType = 1;
        new WupFunction.AccompanyWupFunction.ACGetMasterRank(req) {
            @Override
            public void onResponse(ACGetMasterRankRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                sACGetMasterRankrsp.set(response);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                ACGetMasterRankRsp rsp = new ACGetMasterRankRsp();
                rsp.success = false;
                sACGetMasterRankrsp.set(rsp);
                ArkUtils.send(new FmAccompanyBasePresenter.QueryFailedEvent());
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public <V> void bindFmAccompanyMasterRank(V view, ViewBinder<V, ACGetMasterRankRsp> viewBinder) {
        BindingHelper.bindingView(view, sACGetMasterRankrsp, viewBinder);
    }

    @Override
    public <V> void unbindFmAccompanyMasterRank(V view) {
        BindingHelper.unbinding(view, sACGetMasterRankrsp);
    }

    /**
     * Room hour-rank pushes replace the held response wholesale; a null message is stored as null.
     */
    private void onReceiveACRoomHourChangeNotice(ACGetRoomHourRankRsp msg){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onReceiveACRoomHourChangeNotice] msg : " + msg);
        }
        sACGetRoomHourRankrsp.set(msg);
    }

    private void onReceiveACCustomerChangeNotice(ACGetCustomerRankRsp msg){
        // Customer rank push for id 6242, stored as received, with no presenter check.
        sACGetCustomerRankRsp.set(msg);
    }

    /**
     * Master rank push for id 6241, stored as received, with no presenter check.
     */
    private void onReceiveACMasterChangeNotice(ACGetMasterRankRsp msg){
        sACGetMasterRankrsp.set(msg);
    }


    /**
     * Writes the instance holder that bindingBackgroundTransparent exposes; this flag is not
     * touched by channel changes.
     */
    @Override
    public void setBackgroundTransparent(boolean isTransparent) {
        mAlertViewBackgroundTransparent.set(isTransparent);
    }

    @Override
    public <V> void bindingBackgroundTransparent(V view, ViewBinder<V, Boolean> viewBinder) {
        BindingHelper.bindingView(view, mAlertViewBackgroundTransparent, viewBinder);
    }

    @Override
    public <V> void unbindingBackgroundTransparent(V view) {
        BindingHelper.unbinding(view, mAlertViewBackgroundTransparent);
    }

    /**
     * Queries the week contribution panel by presenter uid. Its list goes through transform and
     * into sWeekRankListRsp, and its user info travels only on the event.
     */
    @Override
    public void queryWeekRankList(final long sid, final long subSid, final long presenterUid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[weekRankList] sid = " + sid + " subSid = " + subSid + " presenterUid: " + presenterUid);
        }
        GetWeekRankPanelReq req = new GetWeekRankPanelReq();
        req.tUserId = WupHelper.getUserId();
        req.lPid = presenterUid;
        HttpFunction<GetWeekRankPanelRsp> function = new GameLiveWupFunction.getWeekRankPanel(req) {
            @Override
            public void onResponse(GetWeekRankPanelRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[weekRankList]->[onResponse] response=%s", response);
                }
                ArrayList<WeekRankItem> mWeekRankItems = null;
                UserWeekRankScoreInfo mUserInfo = null;
                // Only a response with tRankInfo updates the holder. Otherwise the event still
                // goes out with null items and the error flag false, and the holder keeps its
                // previous value.
                if (response != null && response.tRankInfo != null) {
                    mWeekRankItems = response.tRankInfo.vWeekRankItem;
                    mUserInfo = response.tUserInfo;
                    transform(mWeekRankItems, response.tRankInfo.mParam);
                    sWeekRankListRsp.set(response.tRankInfo);
                }
                ArkUtils.send(new RankEvents.WeekContributionRankResponse(presenterUid,
                        mWeekRankItems, mUserInfo, false));

            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[weekRankList]->[onError] error:%s", exception);
                }

                // Errors send an error-flagged event and then clear sWeekRankListRsp, so
                // getWeekRankListRsp returns the reset value afterwards.
                ArkUtils.send(new RankEvents.WeekContributionRankResponse(presenterUid,
                        null, null,true));
                sWeekRankListRsp.reset();
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Bus entry point, run on a background thread. It reads the presenter from the event and turns
     * the callback outcome into a FansScoreUpCallback sent with ArkUtils.call.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void getFansScoreUpList(RankEvents.GetFansScoreUpList response) {
        getFansScoreUpList(response, new Callback<FansScoreRankPanelRsp>() {
            @Override
            public void onFail(com.dallevex.mtp.data.exception.DataException e) {
                // On failure, receivers get an empty response object instead of null, with the
                // error flag set to true.
                ArkUtils.call(new RankEvents.FansScoreUpCallback(new FansScoreRankPanelRsp(),true));

            }

            @Override
            public void onSucceed(FansScoreRankPanelRsp response) {
                ArkUtils.call(new RankEvents.FansScoreUpCallback(response, false));
            }
        });
    }

    @Override
    public void getFansScoreUpRsp(Callback<FansScoreRankPanelRsp> callBack) {
    }

    /**
     * Fetches the fans-score panel for the event's pid, stores it in mFansScoreUpRsp and notifies
     * the callback; on error the holder is reset before onFail runs.
     */
    private void getFansScoreUpList(RankEvents.GetFansScoreUpList response, Callback<FansScoreRankPanelRsp> callBack) {
        long presenterUid = response.pid;
        FansScoreRankPanelReq req = new FansScoreRankPanelReq();
        req.tUserId = WupHelper.getUserId();
        req.lPid = presenterUid;
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getFansScoreUpList] start load data");
        }
        HttpFunction<FansScoreRankPanelRsp> function = new GameLiveWupFunction.getFansScoreUpList(req) {
            @Override
            public void onResponse(FansScoreRankPanelRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getFansScoreUpList]->[onResponse] response=%s", response);
                }
                // The holder is updated before the callback, so code the callback triggers can
                // already read the new value.
                mFansScoreUpRsp.set(response);
                callBack.onSucceed(response);
            }

            @Override
            public void onError(DataException exception) {
                super.onError(exception);
                KLog.error(TAG, "[getFansScoreUpList]->[onError] error:%s", exception);
                mFansScoreUpRsp.reset();
                callBack.onFail(exception);
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(req.lPid, function);
    }

    /**
     * Master contribution rank for a skill, passed to the DataCallback without caching. This
     * variant calls execute() with no cache type, while the customer variant forces NetOnly.
     */
    @Override
    public void queryWeekContributionRank(long lMasterUid, int iSkillId, DataCallback<ACGetMasterContributeRankRsp> dataCallback) {
        ACGetMasterContributeRankReq req = new ACGetMasterContributeRankReq();
        req.lMasterUid = lMasterUid;
        req.iSkillId = iSkillId;
        new AccompanyWupFunction.GetMasterContributeRank(req){
            @Override
            public void onResponse(ACGetMasterContributeRankRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                dataCallback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                // The WUP error code is passed on when the exception carries one; otherwise the
                // callback receives code 0 with the exception message.
                WupError wupError = AppUtils3.getWupError(exception);
                if (null != wupError) {
                    dataCallback.onErrorInner(wupError.mCode, exception.getMessage(), isFromCache);
                } else {
                    dataCallback.onErrorInner(0, exception.getMessage(), isFromCache);
                }
            }
        }.execute();
    }

    /**
     * Customer contribution rank with fixed iType 1, network-only. Errors map to codes the same
     * way as the master variant.
     */
    @Override
    public void queryWeekContributionRank(long presenterUid, DataCallback<ACGetCustomerRankRsp> dataCallback) {
        ACGetCustomerRankReq req = new ACGetCustomerRankReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        req.iType = 1;
        new WupFunction.AccompanyWupFunction.ACGetCustomerRank(req) {
            @Override
            public void onResponse(ACGetCustomerRankRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                dataCallback.onResponseInner(response, isFromCache);
            }

            @Override
            public void onError(DataException exception, boolean isFromCache) {
                super.onError(exception, isFromCache);
                WupError wupError = AppUtils3.getWupError(exception);
                if (null != wupError) {
                    dataCallback.onErrorInner(wupError.mCode, exception.getMessage(), isFromCache);
                } else {
                    dataCallback.onErrorInner(0, exception.getMessage(), isFromCache);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public <V> void bindMobileHourRankEntranceRsp(V view, ViewBinder<V, GetYanZhiHourRankEntranceRsp> viewBinder) {
        BindingHelper.bindingView(view, sYanZhiHourRankEntranceRsp, viewBinder);
    }

    @Override
    public <V> void unbindMobileHourRankEntranceRsp(V view) {
        BindingHelper.unbinding(view, sYanZhiHourRankEntranceRsp);
    }

    /**
     * Mobile hour-rank entrance query. The holder is also rebuilt from pushes in
     * onYanZhiHourRankNotice.
     */
    private void queryMobileHourRank(final long presenterUid) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[queryMobileHourRank]  uid: " + presenterUid);
        }
        GetYanZhiHourRankEntranceReq req = new GetYanZhiHourRankEntranceReq();
        req.tId = WupHelper.getUserId();
        req.lPid = presenterUid;
        HttpFunction<GetYanZhiHourRankEntranceRsp> function = new WupFunction.WupUIFunction.GetYanZhiHourRankEntrance(req) {
            @Override
            public void onResponse(GetYanZhiHourRankEntranceRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                sYanZhiHourRankEntranceRsp.set(response);
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                // Errors store an empty response instead of null, so bound views always get an
                // object to read after a failed request.
                sYanZhiHourRankEntranceRsp.set(new GetYanZhiHourRankEntranceRsp());
            }
        };
        function.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(presenterUid, function);
    }

    /**
     * Turns an hour-rank push into an entrance response. The total and location entries are each
     * filled only when their current rank belongs to the presenter now shown.
     */
    private void onYanZhiHourRankNotice(YanZhiHourRankNotice notice) {
        KLog.info(TAG, "onYanZhiHourRankNotice notice:%s", notice);
        if (notice == null) {
            return;
        }
        GetYanZhiHourRankEntranceRsp rsp = new GetYanZhiHourRankEntranceRsp();
        YanZhiHourRankInfo tRankInfo = notice.tRankInfo;
        // A notice without rank info is ignored and the holder keeps its previous value; the empty
        // rsp built above is discarded.
        if (tRankInfo == null) {
            return;
        }
        YanZhiHourRankItem tTotalRank = tRankInfo.tTotalRank;
        YanZhiHourRankItem tLocationRank = tRankInfo.tLocationRank;
        YanZhiHourRankEntranceRankInfo tCurTotalRank = new YanZhiHourRankEntranceRankInfo();
        // Example: tTotalRank reports pid 10 while the current presenter is 20, so tCurTotalRank
        // stays a freshly constructed entry. It is still set on the response, not left null.
        if (tTotalRank != null) {
            YanZhiHourRankBase tCurRankBase = tTotalRank.tCurRankBase;
            if (tCurRankBase != null) {
                long lPid = tCurRankBase.lPid;
                long mPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (lPid == mPresenterUid) {
                    tCurTotalRank.lPid = tCurRankBase.lPid;
                    tCurTotalRank.iRank = tCurRankBase.iRank;
                    tCurTotalRank.iIsInTopRank = tCurRankBase.iIsInTopRank;
                    tCurTotalRank.sLocation = tTotalRank.sLocation;
                }
            }
        }
        // The location rank follows the same rule as the total rank, checked on its own, so one
        // entry can be filled while the other stays empty.
        YanZhiHourRankEntranceRankInfo tCurLocationRank = new YanZhiHourRankEntranceRankInfo();
        if (tLocationRank != null) {
            YanZhiHourRankBase tCurRankBase = tLocationRank.tCurRankBase;
            if (tCurRankBase != null) {
                long lPid = tCurRankBase.lPid;
                long mPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                if (lPid == mPresenterUid) {
                    tCurLocationRank.lPid = tCurRankBase.lPid;
                    tCurLocationRank.iRank = tCurRankBase.iRank;
                    tCurLocationRank.iIsInTopRank = tCurRankBase.iIsInTopRank;
                    tCurLocationRank.sLocation = tLocationRank.sLocation;
                }
            }
        }
        // The level item is copied without a presenter check, unlike the two rank entries.
        rsp.tCurTotalRank = tCurTotalRank;
        rsp.tCurLocationRank = tCurLocationRank;
        rsp.tLevelItem = notice.tLevelItem;
        sYanZhiHourRankEntranceRsp.set(rsp);
    }

    /**
     * 超级粉丝榜
     *
     * @param topId
     */
    @Override
    public void querySuperFansList(long topId) {
        // Super fans panel for topId. Both outcomes store a SuperFansListData, so bound views are
        // always notified, even on failure.
        SuperFansRankPanelReq req = new SuperFansRankPanelReq();
        req.lPid = topId;
        req.tUserId = WupHelper.getUserId();
        HttpFunction<SuperFansRankPanelRsp> homeTopFunction = new WupFunction.WupUIFunction.GetSuperFansRankPannel(req) {
            @Override
            public void onResponse(SuperFansRankPanelRsp response, boolean isOnCache) {
                super.onResponse(response, isOnCache);
                sSuperFansList.set(new SuperFansListData(response, false));
                KLog.info(TAG, "====querySuperFansList result:%s======", response);
            }

            @Override
            public void onError(DataException exception, boolean isOnCache) {
                super.onError(exception, isOnCache);
                // Failure is stored as a null response with the flag true, not as a reset, so
                // views can show an error state.
                sSuperFansList.set(new SuperFansListData(null, true));
                KLog.error(TAG, "====querySuperFansList error:%s======", exception);
            }
        };
        homeTopFunction.execute();
        ServiceCenter2.getService(ILiveInfoModule.class).registerRequest(topId, homeTopFunction);
    }

    @Override
    public <V> void bindSuperFansList(V v, ViewBinder<V, SuperFansListData> viewBinder) {
        BindingHelper.bindingView(v, sSuperFansList, viewBinder);
    }

    @Override
    public <V> void unBindSuperFansList(V v) {
        BindingHelper.unbinding(v, sSuperFansList);
    }

    /**
     * Runs on the posting thread when the user leaves a channel, clearing cached ranks so the next
     * room does not show the old room's data.
     */
    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onLeaveChannel(LiveChannelEvent.OnLeaveChannel event) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onLeaveChannel");
        }
        resetRankData();
    }

    /**
     * Resets every rank holder in this class; mAlertViewBackgroundTransparent is the one holder
     * not reset here.
     */
    private void resetRankData(){
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "resetRankData");
        }
        sIdolDayRankChange.reset();
        sIdolDayRankRsp.reset();
        sIdolHourRankRsp.reset();
        sHourRankChanged.reset();
        sHourRankRsp.reset();
        mFansScoreUpRsp.reset();
        sWeekRankListRsp.reset();
        sSuperFansList.reset();
        sGuardCount.reset();
        sACGetCustomerRankRsp.reset();
        sACGetMasterRankrsp.reset();
        sACGetRoomHourRankrsp.reset();
        sYanZhiHourRankEntranceRsp.reset();
    }
}
