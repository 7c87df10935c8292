/*
 * Loads weekly rank lists for the current streamer, from on-demand requests and from pushed
 * notices, and turns each WeekRankItem into a UserInfo carrying a WeekRankExtra with score, icon
 * and bottom-pattern settings. Registration with ArkUtils between onCreate and onDestroy lets the
 * @IASlot methods receive request and notice events. The weekRankNew flag picks the panel request
 * or the contribute-rank request and decides whether icons show. Request results go out through
 * ArkUtils.call, while notices go through publish, which hands them to a lazily created
 * FullListTimePusher.
 */
package com.dallevex.giftlist.presenter;

import com.android.volley.VolleyError;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.GuestWeekRankListReq;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.WeekRankBottomPattern;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankItemDecoration;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.AbsPresenter;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.component.user.api.data.UserInfo;
import com.dallevex.giftlist.GiftRankProperties;
import com.dallevex.giftlist.data.WeekRankExtra;
import com.dallevex.giftlist.wup.GiftListWupApi;
import com.dallevex.giftlist.wup.GiftListWupInterface;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;
import app.core.WeekRankPanelRequest;
import app.core.HateWeekRankRequest;
import app.core.FullListTimePusher;
import app.core.RankDecorationType;
import app.core.RankType;
import app.core.UrlDomainSuffixer;
import app.core.MapUtils2;
import app.core.LoveWeekRankRequest;
import app.core.LoveWeekRankResult;
import app.core.PresenterLoveStateWeekRankHolder;
import app.core.DissWeekRankResult;
import app.core.UserInfoList;
import app.core.WeekRankList;

/**
 * description ： 周星榜业务类
 */
public class WeekRankPresenter extends AbsPresenter {
    private static final String TAG = "WeekRankPresenter";
    private static final String WEEK_RANK_SHOW_SCORE_MODE = "showScoreMode";
    /**
     * Created on the first publish call and paused right away; null until then.
     */
    public FullListTimePusher cache;

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @IASlot
    public void onGetWeekRankPanel(WeekRankPanelRequest weekRankPanelRequest) {
        // With weekRankNew off, the panel request is skipped entirely and the contribute-rank
        // request is used instead.
        if (!GiftRankProperties.weekRankNew.get()) {
            loadContributeWeekRank();
            return;
        }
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
                        L.error(TAG, "[getWeekRankPanel]->[onError] error:%s", e);
                    }

                    @Override
                    public void onNext(GetWeekRankPanelRsp getWeekRankPanelRsp) {
                        super.onNext(getWeekRankPanelRsp);
                        L.info(TAG, "[getWeekRankPanel]->[onResponse] response=%s", getWeekRankPanelRsp);
                        WeekRankListRsp tRankInfo = getWeekRankPanelRsp.tRankInfo;
                        // A response without tRankInfo delivers nothing; otherwise the show-score
                        // flag comes from the response's mParam map.
                        if (tRankInfo != null) {
                            onWeekRankItemList(tRankInfo.vWeekRankItem, readShowScoreMode(tRankInfo));
                        }
                    }
                });
    }

    /**
     * 加载观众&贡献榜数据
     */
    public void loadContributeWeekRank() {
        WeekRankListReq req = new WeekRankListReq();
        req.tUserId = UserApi.getUserId();
        // The same login uid fills the tid, sid and pid fields.
        req.lTid = LoginApi.getUid();
        req.lSid = LoginApi.getUid();
        req.lPid = LoginApi.getUid();
        new GiftListWupInterface.ContributeWeekRank(req) {
            @Override
            public void onError(VolleyError error) {
                // Errors only reach the base class; no result is delivered.
                super.onError(error);
            }

            @Override
            public void onResponse(WeekRankListRsp resp, boolean isFromCache) {
                super.onResponse(resp, isFromCache);
                L.info(TAG, "onGetWeekRankList->resp:%s", resp);
                ArrayList<WeekRankItem> itemList = resp.vWeekRankItem;
                if (itemList != null) {
                    // The contribute rank always shows scores; icons follow onWeekRankItemList's
                    // flag check.
                    onWeekRankItemList(itemList, true);
                }
            }

        }.execute();
    }

    @IASlot
    public void onWeekRankListNotify(WeekRankList holder) {
        ArrayList<UserInfo> weekRankList = new ArrayList<>();
        // Icons show when weekRankNew is off; the notice's hasMore value fills the showScore
        // argument.
        addWeekRankListByNet(holder.items, weekRankList, !GiftRankProperties.weekRankNew.get(), holder.hasMore);
        // An empty notice publishes nothing.
        if (weekRankList.size() != 0) {
            publish(new UserInfoList(weekRankList));
        }
    }

    @IASlot
    public void getLovePresenterWeekRankList(LoveWeekRankRequest loveWeekRankRequest) {
        // Love and hate requests differ only in which field carries the RankType.
        loadGuestWeekRankList(loveWeekRankRequest.value);
    }

    @IASlot
    public void getHatePresenterWeekRankList(HateWeekRankRequest hateWeekRankRequest) {
        loadGuestWeekRankList(hateWeekRankRequest.data);
    }


    /**
     * 加载爱心榜/感冒榜数据
     */
    public final void loadGuestWeekRankList(RankType type) {
        GuestWeekRankListReq req = new GuestWeekRankListReq();
        req.tUserId = UserApi.getUserId();
        req.lPid = LoginApi.getUid();
        // The rank type is sent as its enum ordinal, so reordering RankType changes what the
        // server receives.
        req.eType = type.ordinal();
        L.info(TAG, "getPresenterLoveState->type:%s", type);
        new GiftListWupInterface.GetGuestWeekRankList(req) {
            // On error, dissRank gets a null DissWeekRankResult and every other type a null
            // LoveWeekRankResult; success uses the same type split.
            @Override
            public void onError(VolleyError error) {
                L.info(TAG, "onGetWeekRankList->error:%s", error);
                //null用于清除
                if (type.equals(RankType.dissRank)) {
                    ArkUtils.call(new DissWeekRankResult(null));
                } else {
                    ArkUtils.call(new LoveWeekRankResult(null));
                }
            }

            @Override
            public void onResponse(GuestWeekRankListRsp guestWeekRankListRsp, boolean isFromCache) {
                L.info(TAG, "getPresenterLoveStateWeekRankList->resp:%s", guestWeekRankListRsp);
                // A response with a null list sends no result at all, unlike the error path, which
                // sends a null one.
                if (guestWeekRankListRsp.vWeekRankItem != null) {
                    ArrayList<UserInfo> weekRankList = new ArrayList<>();
                    // Icon and score flags are on only when the response fields equal 1; any other
                    // value turns them off.
                    addWeekRankListByNet(guestWeekRankListRsp.vWeekRankItem, weekRankList, guestWeekRankListRsp.iShowIconMode == 1, guestWeekRankListRsp.iShowScoreMode == 1);
                    if (type.equals(RankType.dissRank)) {
                        ArkUtils.call(new DissWeekRankResult(weekRankList));
                    } else {
                        ArkUtils.call(new LoveWeekRankResult(weekRankList));
                    }
                }

            }
        }.execute();

    }


    /**
     * 爱心榜或感冒榜的通知
     */
    @IASlot
    public void onPresetenerLoveStateWeekRankListNotice(PresenterLoveStateWeekRankHolder guestLoveStateResp) {
        // Ignores a notice with no holder or no response.
        if (guestLoveStateResp == null || guestLoveStateResp.rsp == null) {
            return;
        }
        ArrayList<UserInfo> weekRankList = new ArrayList<>();
        addWeekRankListByNet(guestLoveStateResp.rsp.vWeekRankItem, weekRankList, guestLoveStateResp.rsp.iShowIconMode == 1, guestLoveStateResp.rsp.iShowScoreMode == 1);
        if (weekRankList.size() != 0) {
            // Unlike loadGuestWeekRankList, notices go through the cached publish path instead of
            // ArkUtils.call.
            publish(guestLoveStateResp.type.equals(RankType.dissRank) ? new DissWeekRankResult(weekRankList) : new LoveWeekRankResult(weekRankList));
        }
    }

    private void addWeekRankListByNet(ArrayList<WeekRankItem> itemList,
                                      ArrayList<UserInfo> weekRankList,
                                      boolean showIcon, boolean showScore) {
        // Appends into the caller's list; a null or empty itemList leaves it untouched.
        if (weekRankList == null) {
            L.error(TAG, "addWeekRankListByNet, lists == null");
            return;
        }
        if (itemList == null || itemList.size() <= 0) {
            return;
        }
        for (WeekRankItem item : itemList) {
            // The nickname is passed for both name arguments of UserInfo.
            UserInfo weekRankItem = new UserInfo(item.lUid, item.sNickName, item.sNickName);
            weekRankItem.portrait = item.sLogo;
            weekRankItem.nobleLevel = item.iNobleLevel;
            weekRankItem.userLevel = item.iUserLevel;

            WeekRankExtra weekRankExt = new WeekRankExtra();
            weekRankExt.setLScore(item.lScore);
            weekRankExt.setBShowScore(showScore);
            weekRankExt.setBShowIcon(showIcon);

            ArrayList<WeekRankItemDecoration> vDecoration = item.vDecoration;
            if (vDecoration != null) {
                for (WeekRankItemDecoration decoration : vDecoration) {
                    // Only decorations with data whose app id matches the bottom-pattern type are
                    // decoded from their Jce bytes; if several match, the last one decoded sets
                    // the level and URL.
                    if (decoration.vData != null && decoration.iAppId == RankDecorationType.bottomPattern.getValue()) {
                        WeekRankBottomPattern bottomPattern = new WeekRankBottomPattern();
                        bottomPattern.readFrom(new JceInputStream(decoration.vData));
                        weekRankExt.setIBottomLevel(bottomPattern.iLevel);
                        // The pattern URL gets a domain suffix appended before being stored.
                        weekRankExt.setSBottomUrl(UrlDomainSuffixer.appendDomainSuffix(bottomPattern.sPatternUrl));
                    }
                }
            }
            weekRankItem.setExtra(weekRankExt);
            CrashSafeListUtil.add(weekRankList, weekRankItem);
        }
    }

    private void onWeekRankItemList(ArrayList<WeekRankItem> itemList, boolean showScore) {
        if (itemList != null) {
            for (WeekRankItem item : itemList) {
                // Items with noble attribute type 66 are given noble level 7 before conversion,
                // matching the income list's rewrite.
                if (item.tNobleLevel != null && item.tNobleLevel.iAttrType == 66) {
                    item.iNobleLevel = 7;
                }
            }
        }
        boolean showIcon = !GiftRankProperties.weekRankNew.get();
        ArrayList<UserInfo> weekRankList = new ArrayList<>();
        addWeekRankListByNet(itemList, weekRankList, showIcon, showScore);
        // Called even when itemList is null or empty, so listeners then receive an empty
        // UserInfoList.
        ArkUtils.call(new UserInfoList(weekRankList));
    }

    /**
     * True only when mParam holds showScoreMode with value "1" or "2"; a missing map, a missing
     * key or a value such as "0" gives false.
     */
    public final boolean readShowScoreMode(WeekRankListRsp rsp) {
        if (null == rsp.mParam) {
            return false;
        }
        if (MapUtils2.containsKey(rsp.mParam, WEEK_RANK_SHOW_SCORE_MODE, false)) {
            String showScoreMode = MapUtils2.get(rsp.mParam, WEEK_RANK_SHOW_SCORE_MODE, "");
            if (showScoreMode.equals("1") || showScoreMode.equals("2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 发消息，通过缓存机制
     */
    public final void publish(Object message) {
        // The pusher is paused as soon as it is created; each message is then handed to it as its
        // pending object.
        if (cache == null) {
            cache = new FullListTimePusher();
            cache.pause();
        }
        if (cache != null) {
            cache.setPendingObject(message);
        }
    }
}
