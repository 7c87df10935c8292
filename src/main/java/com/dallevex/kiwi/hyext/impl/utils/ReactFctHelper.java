/*
 * Turns live-room and ranking data held by the live-info and rank modules into new Ext data
 * objects, and sends network requests for the fans score panel and the weekly rank list. The
 * getter methods read the modules' current state at call time and always return a new object or
 * list. Each user's uid is turned into a union id using the union key the caller passes in. The
 * two request methods build a request from the current live info and user id, run it, and pass the
 * response or error to the caller's callback. getStringExtFansRankDataHashMap converts the fans
 * score response, and no state is kept between calls.
 */
package com.dallevex.kiwi.hyext.impl.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.FansScoreUpItem;
import com.duowan.HUYA.VipBarItem;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.WeekRankItem;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.gamelive.GameLiveWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ranklist.api.IRankModule;
import com.dallevex.kiwi.hyext.data.ExtFansRankData;
import com.dallevex.kiwi.hyext.data.ExtLiveInfoData;
import com.dallevex.kiwi.hyext.data.ExtVipData;
import com.dallevex.kiwi.hyext.data.ExtWeekRankData;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.ReactUdbHelper;

@Deprecated
public class ReactFctHelper {
    public static final String TAG = "ReactFctHelper";

    /**
     * Copies game name, online count, room title, start time and the live flag from the current
     * live info into a new object; later changes to the live info do not reach the returned
     * object.
     */
    @NonNull
    public static ExtLiveInfoData getExtLiveInfoData() {
        ExtLiveInfoData extLiveInfoData
                = new ExtLiveInfoData();

        extLiveInfoData.setGameName(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameName());
        extLiveInfoData.setLiveCount(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getOnlineCount());
        extLiveInfoData.setRoomTitle(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveDesc());

        extLiveInfoData.setStartTime(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getLiveStartTime());
        extLiveInfoData.setOn(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isBeginLiving());
        return extLiveInfoData;
    }

    /**
     * Returns one entry per VIP bar item in the rank module's held response, in the same order;
     * the list is empty, not null, when the VIP list module, its response or the item list is
     * missing or empty.
     */
    @NonNull
    public static List<ExtVipData> getExtVipData(String mUnionKey) {
        List<ExtVipData> extVipDataList = new ArrayList<>();
        if (ServiceCenter2.getService(IRankModule.class).getVipListModule() != null) {
            VipBarListRsp vipBarListRsp = ServiceCenter2.getService(IRankModule.class).getVipListModule().getVipBarListRsp();
            if (vipBarListRsp != null && vipBarListRsp.vVipBarItem != null && !vipBarListRsp.vVipBarItem.isEmpty()) {
                for (VipBarItem vipBarItem : vipBarListRsp.vVipBarItem) {
                    ExtVipData extVipData = new ExtVipData();
                    extVipData.setUserNick(vipBarItem.sNickName);
                    extVipData.setUserAvatarUrl(vipBarItem.sLogo);
                    // Only the value derived from the uid and the caller's union key is stored;
                    // the raw uid is not copied into the result.
                    extVipData.setUnionId(ReactUdbHelper.getUnionId2(vipBarItem.lUid, mUnionKey));
                    // Noble name and level stay at their defaults when the item has no noble info,
                    // and the attribute type also needs level attributes to be present.
                    if (vipBarItem.tNobleInfo != null) {
                        extVipData.setNobleName(vipBarItem.tNobleInfo.sNobleName);
                        extVipData.setNobleLevel(vipBarItem.tNobleInfo.iNobleLevel);
                        if (vipBarItem.tNobleInfo.tLevelAttr != null) {
                            extVipData.setNobleAttrType(vipBarItem.tNobleInfo.tLevelAttr.iAttrType);
                        }
                    }
                    ListUtils.add(extVipDataList, extVipData);
                }
            }
        }
        return extVipDataList;
    }

    /**
     * Reads the week rank response the rank module already holds instead of requesting it, so the
     * result is empty until that module has a response; queryWeekRankList below is the method that
     * fetches one.
     */
    @NonNull
    public static List<ExtWeekRankData> getExtWeekRankData(String mUnionKey) {
        List<ExtWeekRankData> extWeekRankDataList = new ArrayList<>();
        WeekRankListRsp weekRankListRsp = ServiceCenter2.getService(IRankModule.class).getWeekRankListRsp();
        if (weekRankListRsp != null && weekRankListRsp.vWeekRankItem != null && !weekRankListRsp.vWeekRankItem.isEmpty()) {
            for (WeekRankItem weekRankItem : weekRankListRsp.vWeekRankItem) {
                ExtWeekRankData extWeekRankData = new ExtWeekRankData();
                extWeekRankData.setScore(weekRankItem.iScore);
                extWeekRankData.setUserNick(weekRankItem.sNickName);
                extWeekRankData.setUnionId(ReactUdbHelper.getUnionId2(weekRankItem.lUid, mUnionKey));
                if (!TextUtils.isEmpty(weekRankItem.sLogo) && !weekRankItem.sLogo.startsWith("https") && weekRankItem.sLogo.startsWith("http")) {
                    weekRankItem.sLogo = weekRankItem.sLogo.replaceFirst("http", "https");
                }
                extWeekRankData.setUserAvatarUrl(weekRankItem.sLogo);
                ListUtils.add(extWeekRankDataList , extWeekRankData);
            }
        }

        return extWeekRankDataList;
    }

    /**
     * Requests the fans score panel for the current presenter on behalf of the current user; the
     * result comes back asynchronously through the callback, not as a return value.
     */
    public static void getFansScoreUpRsp(final IRankModule.Callback<FansScoreRankPanelRsp> callback) {
        long pid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        FansScoreRankPanelReq fansScoreRankPanelReq = new FansScoreRankPanelReq();
        fansScoreRankPanelReq.tUserId = WupHelper.getUserId();
        fansScoreRankPanelReq.lPid = pid;


        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[getFansScoreUpList] start load data");
        }

        // Both handlers run the superclass handling first and then notify the callback; fromCache
        // is not passed on, so the callback cannot tell a cached response from a fresh one.
        new GameLiveWupFunction.getFansScoreUpList(fansScoreRankPanelReq){
            @Override
            public void onResponse(FansScoreRankPanelRsp fansScoreRankPanelRsp, boolean fromCache) {
                super.onResponse(fansScoreRankPanelRsp, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[getFansScoreUpList]->[onResponse] response=%s", fansScoreRankPanelRsp);
                }
                callback.onSucceed(fansScoreRankPanelRsp);
            }

            @Override
            public void onError(DataException e) {
                super.onError(e);
                // This error is logged in every build, unlike the response log, which appears only
                // in debuggable builds.
                KLog.error(TAG, "[getFansScoreUpList]->[onError] error:%s", e);
                callback.onFail(e);
            }
        }.execute();
    }


    /**
     * Builds a new object from a fans score response: with a null response nothing is set, and
     * with a missing or empty item list only the badge name is set and the rank list stays unset.
     */
    @NonNull
    public static ExtFansRankData getStringExtFansRankDataHashMap(FansScoreRankPanelRsp response, String mUnionKey) {
        ExtFansRankData extFansRankData = new ExtFansRankData();

        if (response != null) {
            extFansRankData.setBadgeName(response.sBadgeName);

            if (!(response.vItem == null || response.vItem.isEmpty())) {
                List<ExtFansRankData.ExtFansRank> extFansRankList = new ArrayList<>();
                for (FansScoreUpItem fansScoreUpItem : response.vItem) {
                    ExtFansRankData.ExtFansRank extFansRank
                            = new ExtFansRankData.ExtFansRank();
                    extFansRank.setUserNick(fansScoreUpItem.sNickName);
                    extFansRank.setUserAvatarUrl(fansScoreUpItem.sLogo);
                    extFansRank.setScore(fansScoreUpItem.iScore);
                    extFansRank.setFansLevel(fansScoreUpItem.iBadgeLevel);
                    extFansRank.setUnionId(ReactUdbHelper.getUnionId2(fansScoreUpItem.lUid, mUnionKey));
                    ListUtils.add(extFansRankList , extFansRank);
                }
                extFansRankData.setRank(extFansRankList);

            }
        }

        return extFansRankData;
    }


    /**
     * 查询周星列表
     */
    public static void queryWeekRankList(final IRankModule.Callback<WeekRankListRsp> rspCallback) {
        // The room ids come from the current live info: the top channel id from getSid, the sub
        // channel id from getSubSid and the presenter uid, so the query targets whatever room is
        // current when it is called.
        WeekRankListReq req = new WeekRankListReq();
        req.tUserId = WupHelper.getUserId();
        req.lTid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSid();
        req.lSid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getSubSid();
        req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        new GameLiveWupFunction.getWeekRankList(req) {
            @Override
            public void onResponse(WeekRankListRsp weekRankListRsp, boolean fromCache) {
                super.onResponse(weekRankListRsp, fromCache);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[weekRankList]->[onResponse] response=%s", weekRankListRsp);
                }
                rspCallback.onSucceed(weekRankListRsp);
            }


            @Override
            public void onError(DataException e, boolean b) {
                super.onError(e, b);
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[weekRankList]->[onError] error:%s", e);
                }
                rspCallback.onFail(e);
            }
        }.execute();
    }
}
