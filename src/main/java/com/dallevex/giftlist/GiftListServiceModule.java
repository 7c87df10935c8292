/*
 * Routes server push notices and on-demand requests for VIP, week-rank, revenue-rank, fans and
 * face-score panels onto the app's event bus. onStart registers eight push URIs with
 * TransmitService and onStop removes them. Between those calls, onCastPush decodes each payload
 * with JceInputStream and posts a holder event. The @IASlot methods react to request events: they
 * build a request from the logged-in uid and user id, call either the Rx GiftListWupApi or a
 * GiftListWupInterface request, and post the result, or null or an ERROR state on failure. Along
 * both paths, items whose noble attribute type is 66 have their noble level set to 7 before
 * posting.
 */
package com.dallevex.giftlist;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ContributionRankItem;
import com.duowan.HUYA.ContributionRankReq;
import com.duowan.HUYA.ContributionRankRsp;
import com.duowan.HUYA.FacePKRankMatchChangeNotice;
import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.HUYA.GetRevenueDayRankReq;
import com.duowan.HUYA.GetRevenueDayRankRsp;
import com.duowan.HUYA.GetRevenueHourRankReq;
import com.duowan.HUYA.GetRevenueHourRankRsp;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.GetYanZhiHourRankEntranceReq;
import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;
import com.duowan.HUYA.GuardInfo;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelReq;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp;
import com.duowan.HUYA.RevenueDayRankNotice;
import com.duowan.HUYA.RevenueHourRankNotice;
import com.duowan.HUYA.SuperFansRankItem;
import com.duowan.HUYA.SuperFansRankPanelReq;
import com.duowan.HUYA.SuperFansRankPanelRsp;
import com.duowan.HUYA.VipBarItem;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipListReq;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.HUYA.YanZhiHourRankNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.data.NobleProperties;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.callback.GiftListCallback;
import com.dallevex.giftlist.wup.GiftListWupApi;
import com.dallevex.giftlist.wup.GiftListWupInterface;
import com.dallevex.live.beauty.base.bean.UpdateCustomTextEffect;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.utils.FP;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.core.GiftListResult;
import app.core.LongPair;
import app.core.HourRankHolder;
import app.core.HourRankEntranceHolder;
import app.core.SuperFansRankPanelHolder;
import app.core.ContributionRankEvent;
import app.core.RevenueDayRankEvent;
import app.core.RevenueHourRankEvent;
import app.core.SuperFansRankEvent;
import app.core.FacePKPannelEvent;
import app.core.FansScoreRankPanelHolder;
import app.core.RevenueDayRankHolder;
import app.core.RevenueHourRankHolder;
import app.core.VipBarListResult;
import app.core.VipBarListHolder;
import app.core.FacePKRankHolder;
import app.core.PresenterLoveStateWeekRankHolder;
import app.core.FullListTimePusher;
import app.core.DayRankNoticeHolder;
import app.core.RevenueRankHolder;
import app.core.RankType;
import app.core.DebugLog;
import app.core.ChannelInfoCache;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.WeekRankList;
import app.core.FaceScoreHourRankEvent;
import app.core.FansScoreUpListEvent;

public class GiftListServiceModule
        extends ArkModule implements IPushWatcher {
    public static final String TAG = "GiftListServiceModule";

    /**
     * Created lazily by the first VIP bar notice that has a registered VipBarListHolder receiver,
     * and paused right after construction. Each later notice replaces its pending holder through
     * setPendingObject, and onStop calls resume on it; it stays null until such a notice arrives.
     */
    public FullListTimePusher mVipListTimePush;

    /**
     * Decodes the hour-rank push for URI 1033201 and posts it through SignalCenter.send, the same
     * call getFaceScoreHourRank uses for its entrance response.
     */
    private void onFaceScoreHourRankNotice(byte[] bytes) {
        YanZhiHourRankNotice yanZhiHourRankNotice = new YanZhiHourRankNotice();
        yanZhiHourRankNotice.readFrom(new JceInputStream(bytes));
        SignalCenter.send(new HourRankHolder(yanZhiHourRankNotice));
    }

    /**
     * Handles URI 7761. FacePKRankHolder is also built from the season query response in
     * queryFacePKPannelInfo, so receivers of that holder get both the push and the query result.
     */
    private void onPKRankChangeNotice(byte[] bytes) {
        FacePKRankMatchChangeNotice facePKRankMatchChangeNotice = new FacePKRankMatchChangeNotice();
        facePKRankMatchChangeNotice.readFrom(new JceInputStream(bytes));
        ArkUtils.send(new FacePKRankHolder(facePKRankMatchChangeNotice));
    }

    /**
     * Shared by URIs 6237 and 6238, which differ only in the RankType passed through to the
     * holder. Any exception thrown while decoding or rewriting is logged, and then nothing is
     * posted.
     */
    private void onPresenterLoveStateWeekRankListNotice(byte[] data, RankType rankType) {
        try {
            GuestWeekRankListRsp resp = new GuestWeekRankListRsp();
            resp.readFrom(new JceInputStream(data));
            if (resp.vWeekRankItem != null) {
                for (WeekRankItem item : resp.vWeekRankItem) {
                    // An item with a null tNobleLevel is left as decoded; only attribute type 66
                    // is rewritten to level 7.
                    if (item.tNobleLevel != null && item.tNobleLevel.iAttrType == 66) {
                        item.iNobleLevel = 7;
                    }
                }
            }
            ArkUtils.send(new PresenterLoveStateWeekRankHolder(rankType, resp));
        } catch (Exception e) {
            L.error(TAG, e);
        }
    }

    private void onRevenueDayRank(byte[] bytes) {
        // Returns before decoding unless SignalCenter.isRegister reports DayRankNoticeHolder as
        // registered, so with no receiver the payload is never parsed.
        if (!SignalCenter.isRegister(DayRankNoticeHolder.class)) {
            return;
        }

        RevenueDayRankNotice notice = new RevenueDayRankNotice();
        notice.readFrom(new JceInputStream(bytes));
        DebugLog.info(TAG, "onRevenueDayRank " + notice);
        ArkUtils.send(new DayRankNoticeHolder(notice));
    }

    private void onRevenueHourRank(byte[] bytes) {
        // Same gate as onRevenueDayRank, keyed on RevenueRankHolder; the notice is decoded and
        // logged only after the check passes.
        if (!SignalCenter.isRegister(RevenueRankHolder.class)) {
            return;
        }

        RevenueHourRankNotice notice = new RevenueHourRankNotice();
        notice.readFrom(new JceInputStream(bytes));
        DebugLog.info(TAG, "onRevenueHourRank " + notice);
        ArkUtils.send(new RevenueRankHolder(notice));
    }

    /**
     * Handles URI 6210 in two stages. First it updates the current user's noble level and the
     * per-uid VipBarData map for every item. Only then does it check for a VipBarListHolder
     * receiver, so the caches are updated even when no list receiver exists.
     */
    private void onVipBarListNotice(byte[] bytes) {
        VipBarListRsp vipBarListRsp = new VipBarListRsp();
        vipBarListRsp.readFrom(new JceInputStream(bytes));

        L.debug(TAG, "onVipBarListNotice, vipBarListRsp");

        //update noble info
        int myNobleLevel = 0;
        // myNobleLevel stays 0 unless an item for the logged-in uid has bit 0x1 set. Example: own
        // item with level 4 sends IntValue(4) inside the loop; with no own item the block after
        // the loop sends IntValue(0).
        for (final VipBarItem item : vipBarListRsp.vVipBarItem) {
            if (item.tNobleInfo != null && item.tNobleInfo.tLevelAttr != null && item.tNobleInfo.tLevelAttr.iAttrType == 66) {
                item.tNobleInfo.iNobleLevel = 7;
            }
            int nobleLevel = 0;
            int guardLevel = 0;
            // Bit 0x1 of iTypes gates reading tNobleInfo.iNobleLevel; with it clear, nobleLevel
            // stays 0 for this item.
            if ((item.iTypes & 0x1) != 0x0) {
                nobleLevel = item.tNobleInfo.iNobleLevel;
                if (item.lUid == LoginApi.getUid()) {
                    myNobleLevel = nobleLevel;
                    ArkUtils.send(new CommonNobleCallback.IntValue(myNobleLevel));
                    // The level and the full noble info are cached in ChannelInfoCache only for
                    // the item whose uid matches the logged-in uid.
                    ChannelInfoCache.nobleLevel.set( myNobleLevel);

                    // 贵族属性缓存
                    ChannelInfoCache.nobleInfo.set(item.tNobleInfo);

                    L.info("onVipBarListNotice myNobleLevel:" + myNobleLevel);
                }
            }
            // Bit 0x2 gates the guard info, and the guard level is kept only when that info's lPid
            // equals the logged-in uid; otherwise guardLevel stays 0.
            if ((item.iTypes & 0x2) != 0x0) {
                GuardInfo guardInfo = item.tGuardInfo;
                if (guardInfo.lPid == LoginApi.getUid()) {
                    guardLevel = guardInfo.iGuardLevel;
                }
            }
            // Entries are written only when at least one level is non-zero. Items with both levels
            // 0 leave any existing map entry for that uid unchanged.
            if (nobleLevel != 0 || guardLevel != 0) {

                // The validity date is read from tNobleInfo whenever it is present, even when bit
                // 0x1 is clear; without noble info it is 0.
                NobleProperties.VipBarData barData = new NobleProperties.VipBarData(nobleLevel, guardLevel, item.iUserLevel, item.tNobleInfo != null ? item.tNobleInfo.lValidDate : 0L);
                MapUtils2.put(NobleProperties.vipBarList, item.lUid, barData);

            }
        }
        // Ensures listeners and the cache hear a level even when the logged-in user is absent from
        // the list, resetting both to 0.
        if (myNobleLevel == 0) {
            ArkUtils.send(new CommonNobleCallback.IntValue(myNobleLevel));
            ChannelInfoCache.nobleLevel.set( myNobleLevel);
            L.info("onVipBarListNotice myNobleLevel:" + myNobleLevel);
        }


        //update VIP list
        if (!SignalCenter.isRegister(VipBarListHolder.class)) {
            return;
        }
        // The pusher is created and paused only once; later notices reuse the same instance.
        if (mVipListTimePush == null) {
            mVipListTimePush = new FullListTimePusher();
            mVipListTimePush.pause();
        }
        VipBarListHolder vipBarListHolder = new VipBarListHolder(vipBarListRsp.iTotal, vipBarListRsp.vVipBarItem, vipBarListRsp.sBadgeName, vipBarListRsp.sVLogo);
        // Replaces the pending holder rather than posting it directly; delivery depends on the
        // pusher's own timing.
        mVipListTimePush.setPendingObject(vipBarListHolder);
    }

    /**
     * Sorts the caller's list in place, so callers see the reordered list afterwards. It then
     * posts UpdateCustomTextEffect with the nickname of the highest-scoring item.
     */
    private void onWeekRankItemList(final ArrayList<WeekRankItem> list) {
        if (list != null) {
            for (WeekRankItem item : list) {
                if (item.tNobleLevel != null && item.tNobleLevel.iAttrType == 66) {
                    item.iNobleLevel = 7;
                }
            }

            Collections.sort(list, new Comparator<WeekRankItem>() {
                @Override
                public int compare(WeekRankItem weekRankItem, WeekRankItem t1) {
                    // Sorts descending by iScore, so index 0 after sorting holds the largest
                    // score; the effect update below reads that element.
                    return t1.iScore - weekRankItem.iScore;
                }
            });

            // An empty list posts nothing. Example: scores 5, 20 and 12 sort to 20, 12, 5, and the
            // nickname of the item scoring 20 is sent.
            if (!list.isEmpty()) {
                WeekRankItem item = CrashSafeListUtil.get(list, 0, null);
                //特效礼物特效弹幕更新
                ArkUtils.send(new UpdateCustomTextEffect(item.sNickName));
            }
        }
    }

    /**
     * Handles URI 6220. Unlike onPresenterLoveStateWeekRankListNotice, this handler has no
     * try/catch, so decode errors propagate to onCastPush.
     */
    private void onWeekRankListNotice(byte[] bytes) {
        WeekRankListRsp weekRankListRsp = new WeekRankListRsp();
        weekRankListRsp.readFrom(new JceInputStream(bytes));

        final List<WeekRankItem> vWeekRankItem = weekRankListRsp.vWeekRankItem;

        for (WeekRankItem item : vWeekRankItem) {
            if (item.tNobleLevel != null && item.tNobleLevel.iAttrType == 66) {
                item.iNobleLevel = 7;
            }
        }


        // Posted before sorting, so WeekRankList carries the server order rather than score order.
        ArkUtils.send(new WeekRankList(weekRankListRsp.iTotal, weekRankListRsp.vWeekRankItem, showScoreMode(weekRankListRsp)));
        // Sorting a copy leaves the list inside the posted WeekRankList in server order; only the
        // copy is reordered to find the top scorer.
        ArrayList<WeekRankItem> list = new ArrayList<>(vWeekRankItem);
        Collections.sort(list, new Comparator<WeekRankItem>() {
            @Override
            public int compare(WeekRankItem weekRankItem, WeekRankItem t1) {
                // Same descending order as onWeekRankItemList, so index 0 is the highest iScore in
                // the copy.
                return t1.iScore - weekRankItem.iScore;
            }
        });

        if (!list.isEmpty()) {
            WeekRankItem item = CrashSafeListUtil.get(list, 0, null);
            //特效礼物特效弹幕更新
            ArkUtils.send(new UpdateCustomTextEffect(item.sNickName));
        }
    }

    /**
     * Returns true only when mParam holds key showScoreMode with value "1" or "2". A null map, a
     * missing key or any other value such as "0" gives false.
     */
    private boolean showScoreMode(WeekRankListRsp rsp) {
        if (rsp.mParam == null) {
            return false;
        }
        if (MapUtils2.containsKey(rsp.mParam, "showScoreMode", false)) {
            String showScoreMode = MapUtils2.get(rsp.mParam, "showScoreMode", "");
            if (showScoreMode.equals("1") || showScoreMode.equals("2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests the face-score hour-rank entrance for the logged-in uid. Errors are only logged, so
     * no holder is sent and receivers get nothing on failure.
     */
    @IASlot
    public void getFaceScoreHourRank(FaceScoreHourRankEvent p) {
        GetYanZhiHourRankEntranceReq yanZhiHourRankEntranceReq = new GetYanZhiHourRankEntranceReq();
        yanZhiHourRankEntranceReq.lPid = LoginApi.getUid();
        yanZhiHourRankEntranceReq.tId = UserApi.getUserId();
        // The request runs on the io scheduler, and onNext is delivered on the Android main
        // thread.
        NS.get(GiftListWupApi.class).getYanZhiHourRankEntrance(yanZhiHourRankEntranceReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetYanZhiHourRankEntranceRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.info(e.getMessage());
                    }

                    @Override
                    public void onNext(GetYanZhiHourRankEntranceRsp getYanZhiHourRankEntranceRsp) {
                        SignalCenter.send(new HourRankEntranceHolder(getYanZhiHourRankEntranceRsp));
                    }
                });
    }

    /**
     * The request is made and its result delivered on the io scheduler, so
     * FansScoreRankPanelHolder is posted from a background thread.
     */
    @IASlot
    public void getFansScoreUpList(FansScoreUpListEvent marker) {
        FansScoreRankPanelReq req = new FansScoreRankPanelReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        NS.get(GiftListWupApi.class).getFansScoreRankPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new WupObserver<FansScoreRankPanelRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A null response is posted on error, so receivers of
                        // FansScoreRankPanelHolder must handle null as the failure case.
                        ArkUtils.send(new FansScoreRankPanelHolder(null));
                        L.error(TAG, "[getFansScoreRankPanel]->[onError] error:%s", e);
                    }

                    @Override
                    public void onNext(FansScoreRankPanelRsp response) {
                        super.onNext(response);
                        L.info(TAG, "[getFansScoreRankPanel]->[onResponse] response=%s", response);
                        // A null vItem skips the noble rewrite, and the response is still posted
                        // as received.
                        if (response.vItem != null) {
                            for (FansScoreUpItem item : response.vItem) {
                                if (item.tNobleLevel != null && item.tNobleLevel.iAttrType == 66) {
                                    item.iNobleLevel = 7;
                                }
                            }
                        }
                        ArkUtils.send(new FansScoreRankPanelHolder(response));
                    }
                });
    }

    /**
     * Passes the event's gameId into the request. On failure it posts RevenueDayRankHolder(null),
     * and on success it posts the response.
     */
    @IASlot
    public void getRevenueDayRank(RevenueDayRankEvent event) {
        GetRevenueDayRankReq req = new GetRevenueDayRankReq();
        req.tId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.iGameId = event.gameId;
        new GiftListWupInterface.GetRevenueDayRank(req) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                L.error(TAG, "getRevenueDayRank->onError:%s ", volleyError.getMessage());
                // Posting null on error keeps the error path and the success path on the same
                // holder type, so receivers must handle both.
                ArkUtils.send(new RevenueDayRankHolder(null));
            }

            @Override
            public void onResponse(GetRevenueDayRankRsp getRevenueDayRankRsp, boolean b) {
                super.onResponse(getRevenueDayRankRsp, b);
                L.info(TAG, "getRevenueDayRank->onResponse...%s ", getRevenueDayRankRsp);
                ArkUtils.send(new RevenueDayRankHolder(getRevenueDayRankRsp));
            }
        }.execute();
    }

    /**
     * Mirror of getRevenueDayRank for the hour rank: the same request fields, with
     * RevenueHourRankHolder(null) posted on error.
     */
    @IASlot
    public void getRevenueHourRank(RevenueHourRankEvent event) {
        GetRevenueHourRankReq req = new GetRevenueHourRankReq();
        req.tId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        req.iGameId = event.gameId;
        new GiftListWupInterface.GetRevenueHourRank(req) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                L.error(TAG, "getRevenueHourRank->onError:%s ", volleyError.getMessage());
                ArkUtils.send(new RevenueHourRankHolder(null));
            }

            @Override
            public void onResponse(GetRevenueHourRankRsp getRevenueHourRankRsp, boolean b) {
                super.onResponse(getRevenueHourRankRsp, b);
                L.info(TAG, "getRevenueHourRank->onResponse...%s ", getRevenueHourRankRsp);
                ArkUtils.send(new RevenueHourRankHolder(getRevenueHourRankRsp));
            }
        }.execute();
    }

    /**
     * The result is delivered on the main thread. On error SuperFansRankPanelHolder(null) is
     * posted, so null marks failure for its receivers.
     */
    @IASlot
    public void getSuperFansRankList(SuperFansRankEvent superFansRankEvent) {
        SuperFansRankPanelReq req = new SuperFansRankPanelReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        NS.get(GiftListWupApi.class).getSuperFansRankPanel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<SuperFansRankPanelRsp>() {

                    @Override
                    public void onError(Throwable e) {
                        L.info(TAG, "getSuperFansRankPanel, error=" + e.getMessage());
                        ArkUtils.send(new SuperFansRankPanelHolder(null));
                    }

                    @Override
                    public void onNext(SuperFansRankPanelRsp superFansRankPanelRsp) {
                        L.info(TAG, "getSuperFansRankList, resp=" + superFansRankPanelRsp.toString());
                        if (superFansRankPanelRsp.vSuperFansRankItem != null) {
                            for (SuperFansRankItem itemsLevel : superFansRankPanelRsp.vSuperFansRankItem) {
                                // Here the rewrite sets the level on the tNobleLevel object
                                // itself, unlike the other rank lists, which set iNobleLevel on
                                // the item.
                                if (itemsLevel.tNobleLevel != null && itemsLevel.tNobleLevel.iAttrType == 66) {
                                    itemsLevel.tNobleLevel.iNobleLevel = 7;
                                }
                            }
                        }
                        ArkUtils.send(new SuperFansRankPanelHolder(superFansRankPanelRsp));
                    }
                });
    }

    /**
     * Dispatches by URI to the matching decoder. Only the URIs registered in onStart reach this
     * method, so a new case also needs a matching registerWatcher and unregisterWatcher call;
     * unknown URIs are ignored.
     */
    @Override
    public void onCastPush(int uri, byte[] bytes) {
        switch (uri) {
            case 6210:
                onVipBarListNotice(bytes);
                break;
            case 6220:
                onWeekRankListNotice(bytes);
                break;
            case 6237:
                onPresenterLoveStateWeekRankListNotice(bytes, RankType.loveRank);
                break;
            case 6238:
                onPresenterLoveStateWeekRankListNotice(bytes, RankType.dissRank);
                break;
            case 1030003:
                onRevenueHourRank(bytes);
                break;
            case 1030004:
                onRevenueDayRank(bytes);
                break;
            case 1033201:
                onFaceScoreHourRankNotice(bytes);
                break;
            case 7761:
                onPKRankChangeNotice(bytes);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request from the event's tid, sid and pid. The result is delivered via
     * ArkUtils.call as a GiftListResult in ERROR, EMPTY or NORMAL state.
     */
    @IASlot
    public void onGetContributionRankList(final ContributionRankEvent event) {
        ContributionRankReq req = new ContributionRankReq();
        req.tUserId = UserApi.getUserId();
        req.lTid = event.tid;
        req.lSid = event.sid;
        req.lPid = event.pid;

        new GiftListWupInterface.ContributionRankListReq(req) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                // On error an empty list is passed rather than null, so consumers can iterate
                // without a null check.
                ArkUtils.call(new GiftListResult(new ArrayList<UserInfo>(), GiftListCallback.RESPONSE_STATE.ERROR));

            }

            @Override
            public void onResponse(ContributionRankRsp contributionRankRsp, boolean b) {
                super.onResponse(contributionRankRsp, b);
                ArrayList<UserInfo> userInfos = new ArrayList<>();
                ArrayList<ContributionRankItem> list = contributionRankRsp.vRank;
                // A null or zero-length vRank gives EMPTY with an empty list and skips the mapping
                // loop.
                if (list == null || list.size() == 0) {
                    ArkUtils.call(new GiftListResult(userInfos, GiftListCallback.RESPONSE_STATE.EMPTY));
                    return;
                }
                for (ContributionRankItem item : list) {
                    UserInfo userInfo = new UserInfo(item.lUid, item.sLogoUrl, item.sName);
                    // The score travels as the UserInfo extra and the noble level is copied
                    // directly. Example: an item with uid 10 and score 300 becomes UserInfo(10,
                    // logo, name) with extra 300.
                    userInfo.setExtra(item.lScore);
                    userInfo.nobleLevel = item.iNobleLevel;
                    CrashSafeListUtil.add(userInfos, userInfo);
                }

                ArkUtils.call(new GiftListResult(userInfos, GiftListCallback.RESPONSE_STATE.NORMAL));
            }
        }.execute();
    }

    /**
     * Unpacks the pair as tid first and sid second for requestVipBarList.
     */
    @IASlot
    public void onGetVipBarList(LongPair pair) {
        requestVipBarList(pair.first, pair.second);
    }

    /**
     * Runs on executor 1. The GiftRankProperties.weekRankNew flag chooses between the panel
     * request and the older ContributeWeekRank request in updateGiftListFirstInfo.
     */
    @IASlot(executorID = 1)
    public void onGetWeekRankPanel(final UpdateGiftListFirstInfo giftListFirstInfo) {
        // Both branches end in onWeekRankItemList, so either way the top scorer's nickname is
        // posted as UpdateCustomTextEffect.
        if (!GiftRankProperties.weekRankNew.get()) {
            updateGiftListFirstInfo();
        } else {
            GetWeekRankPanelReq req = new GetWeekRankPanelReq();
            req.tUserId = UserApi.getUserId();
            req.lPid = LoginApi.getUid();
            NS.get(GiftListWupApi.class).getWeekRankPanel(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new WupObserver<GetWeekRankPanelRsp>() {

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Errors are only logged here: no event is posted, so the text effect
                            // keeps its previous value.
                            L.error(TAG, "[getWeekRankPanel]->[onError] error:%s", e);
                        }

                        @Override
                        public void onNext(GetWeekRankPanelRsp response) {
                            super.onNext(response);
                            L.info(TAG, "[getWeekRankPanel]->[onResponse] response=%s", response);
                            WeekRankListRsp weekRank = response.tRankInfo;
                            // A panel response without tRankInfo produces no update.
                            if (weekRank != null) {
                                onWeekRankItemList(weekRank.vWeekRankItem);
                            }
                        }
                    });
        }
    }

    /**
     * Registers this watcher for the eight URIs handled in onCastPush. If
     * TransmitService.getInstance returns null, nothing is registered and no pushes arrive.
     */
    @Override
    public void onStart() {
        super.onStart();
        TransmitService i = TransmitService.getInstance();
        if (i != null) {
            i.registerWatcher(this, 6210);
            i.registerWatcher(this, 1030003);
            i.registerWatcher(this, 1030004);
            i.registerWatcher(this, 6237);
            i.registerWatcher(this, 6238);
            i.registerWatcher(this, 6220);
            i.registerWatcher(this, 1033201);
            i.registerWatcher(this, 7761);
        }
    }

    /**
     * Unregisters the same eight URIs as onStart; the two lists must be kept identical.
     */
    @Override
    public void onStop() {
        super.onStop();
        TransmitService i = TransmitService.getInstance();
        if (i != null) {
            i.unregisterWatcher(this, 6210);
            i.unregisterWatcher(this, 1030003);
            i.unregisterWatcher(this, 1030004);
            i.unregisterWatcher(this, 6237);
            i.unregisterWatcher(this, 6238);
            i.unregisterWatcher(this, 6220);
            i.unregisterWatcher(this, 1033201);
            i.unregisterWatcher(this, 7761);
        }

        // Resumes the VIP list pusher only if a VIP bar notice has already created it.
        if (mVipListTimePush != null) {
            mVipListTimePush.resume();
        }
    }

    /**
     * Posts a FacePKRankHolder built from the season rank query on the main thread.
     */
    @IASlot
    public void queryFacePKPannelInfo(FacePKPannelEvent event) {
        QueryFacePKSeasonRankLevelReq req = new QueryFacePKSeasonRankLevelReq();
        req.lPid = LoginApi.getUid();
        req.tId = UserApi.getUserId();
        NS.get(GiftListWupApi.class).queryFacePKSeasonRankLevel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<QueryFacePKSeasonRankLevelRsp>() {
                    // Errors go only to the base observer, and no holder is posted on failure.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(QueryFacePKSeasonRankLevelRsp queryFacePKSeasonRankLevelRsp) {
                        super.onNext(queryFacePKSeasonRankLevelRsp);
                        ArkUtils.send(new FacePKRankHolder(queryFacePKSeasonRankLevelRsp));
                    }
                });


    }


    /**
     * Requests the VIP bar list for a given tid and sid. The list items are delivered via
     * ArkUtils.call as a VipBarListResult, with state ERROR, EMPTY or NORMAL.
     */
    public void requestVipBarList(long tid, long sid) {
        VipListReq req = new VipListReq();
        req.tUserId = UserApi.getUserId();
        req.lTid = tid;
        req.lSid = sid;
        // The start of 1 and count of -1 are sent to the server as given.
        req.iStart = 1;
        req.iCount = -1;
        req.lPid = LoginApi.getUid();

        L.debug(TAG, "[requestVipBarList] start load data");

        new GiftListWupInterface.GetVipBarList(req) {
            @Override
            public void onError(VolleyError volleyError) {
                L.debug(TAG, "[requestVipBarList][onError][" + volleyError.toString() + "]");
                // On error every data field of the result is null or 0, and only the ERROR state
                // carries information.
                VipBarListResult vipBarRet = new VipBarListResult(null, null, 0L, null, GiftListCallback.RESPONSE_STATE.ERROR);
                ArkUtils.call(vipBarRet);
            }

            @Override
            public void onResponse(VipBarListRsp vipBarListRsp, boolean b) {
                // A null response returns without calling ArkUtils.call, so no VipBarListResult is
                // delivered for that request.
                if (vipBarListRsp == null) {
                    return;
                }

                L.info(TAG, "[requestVipBarList][response][" + vipBarListRsp.toString() + "]");

                //update vipbar
                if (vipBarListRsp.vVipBarItem != null) {
                    L.info(TAG, "varbarList size:%d", vipBarListRsp.iCount);
                    ArrayList<UserInfo> vipBarList = new ArrayList<>();
                    for (final VipBarItem item : vipBarListRsp.vVipBarItem) {
                        if (item.tNobleInfo != null && item.tNobleInfo.tLevelAttr != null && item.tNobleInfo.tLevelAttr.iAttrType == 66) {
                            item.tNobleInfo.iNobleLevel = 7;
                        }
                        // The logged-in user is excluded from the UserInfo entries but still goes
                        // through the noble and guard map update below.
                        if (item.lUid != LoginApi.getUid()) {
                            UserInfo userInfo = new UserInfo(item.lUid, item.sLogo, item.sNickName);
                            userInfo.setExtra(item);
                            userInfo.userLevel = item.iUserLevel;
                            CrashSafeListUtil.add(vipBarList, userInfo);
                        }
                        // Unlike onVipBarListNotice, the validity date here is taken only when bit
                        // 0x1 is set, and ChannelInfoCache is not touched.
                        int nobleLevel = 0;
                        long nobleValidDate = 0L;
                        int guardLevel = 0;
                        if ((item.iTypes & 0x1) != 0x0) {
                            nobleLevel = item.tNobleInfo.iNobleLevel;
                            nobleValidDate = item.tNobleInfo.lValidDate;
                        }
                        if ((item.iTypes & 0x2) != 0x0) {
                            GuardInfo guardInfo = item.tGuardInfo;
                            if (guardInfo.lPid == LoginApi.getUid()) {
                                guardLevel = guardInfo.iGuardLevel;
                            }
                        }
                        if (nobleLevel != 0 || guardLevel != 0) {

                            NobleProperties.VipBarData barData = new NobleProperties.VipBarData(nobleLevel, guardLevel, item.iUserLevel, nobleValidDate);
                            MapUtils2.put(NobleProperties.vipBarList, item.lUid, barData);

                        }
                    }
                }

                // FP.empty decides between EMPTY and NORMAL, and the raw vVipBarItem list is
                // passed into the result either way.
                GiftListCallback.RESPONSE_STATE state = GiftListCallback.RESPONSE_STATE.NORMAL;
                if (FP.empty(vipBarListRsp.vVipBarItem)) {
                    state = GiftListCallback.RESPONSE_STATE.EMPTY;
                }
                VipBarListResult ev = new VipBarListResult(vipBarListRsp.vVipBarItem, vipBarListRsp.sBadgeName, vipBarListRsp.iTotal, vipBarListRsp.sVLogo,state);
                ArkUtils.call(ev);
            }
        }.execute();
    }

    /**
     * Requests the weekly contribution rank for the logged-in uid and feeds the items to
     * onWeekRankItemList, which posts the top scorer's nickname.
     */
    public void updateGiftListFirstInfo() {
        final WeekRankListReq req = new WeekRankListReq();
        req.tUserId = UserApi.getUserId();
        // The tid, sid and pid fields are all filled with the logged-in uid.
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.lPid = LoginApi.getUid();

        new GiftListWupInterface.ContributeWeekRank(req) {
            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
            }


            @Override
            public void onResponse(WeekRankListRsp weekRankListRsp, boolean b) {
                super.onResponse(weekRankListRsp, b);
                L.info(TAG, "onGetWeekRankList->resp:%s", weekRankListRsp);

                // A null list is skipped; a non-null list is sorted in place by
                // onWeekRankItemList.
                ArrayList<WeekRankItem> list = weekRankListRsp.vWeekRankItem;
                if (list != null) {
                    onWeekRankItemList(list);
                }
            }
        }.execute();
    }


}
