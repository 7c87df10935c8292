/*
 * Declares ranking, rank-level and live-income queries as an RxJava interface, each method taking
 * a request object and returning an Observable of the matching response. @NSApi names WupProtocol
 * as the protocol, and each @WupFunc pairs one of the servant constants with one of the
 * function-name constants.
 */
package com.dallevex.giftlist.wup;

import com.duowan.HUYA.FansScoreRankPanelReq;
import com.duowan.HUYA.FansScoreRankPanelRsp;
import com.duowan.HUYA.GetWeekRankPanelReq;
import com.duowan.HUYA.GetWeekRankPanelRsp;
import com.duowan.HUYA.GetYanZhiHourRankEntranceReq;
import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelReq;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp;
import com.duowan.HUYA.QueryLiveIncomeDetailReq;
import com.duowan.HUYA.QueryLiveIncomeDetailRsp;
import com.duowan.HUYA.SuperFansRankPanelReq;
import com.duowan.HUYA.SuperFansRankPanelRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface GiftListWupApi {

   /**
    * Servant names, kept as constants because annotation values must be compile-time constants.
    */
   String LIVE_UI = "liveui";
   String WUP_UI = "wupui";
   /**
    * getFansScoreRankPanel is also the function GiftListWupInterface.GetFansScoreUpList sends to
    * liveui, and getSuperFansRankPanel the one GetSuperFansRankList sends to revenueui rather than
    * wupui.
    */
   String GET_FANS_RANK_PANEL = "getFansScoreRankPanel";
   String GET_SUPER_FANS_RANDK_LIST="getSuperFansRankPanel";
   String GET_YAN_ZHI_HOUR_RANK_ENTRANCE = "getYanZhiHourRankEntrance";
   String WEEK_RANK_PANEL = "getWeekRankPanel";
   String QUERY_FACE_PK_SEASON_INFO = "queryFacePKSeasonRankLevel";
   String QUERY_LIVE_INCOME_DETAIL = "queryLiveIncomeDetail";

   /**
    * 获取粉丝数排行榜
    */
   @WupFunc(servant = LIVE_UI, value = GET_FANS_RANK_PANEL)
   Observable<FansScoreRankPanelRsp> getFansScoreRankPanel(FansScoreRankPanelReq req);

   /**
    * 获取超粉排行榜
    */
   @WupFunc(servant = WUP_UI, value = GET_SUPER_FANS_RANDK_LIST)
   Observable<SuperFansRankPanelRsp> getSuperFansRankPanel(SuperFansRankPanelReq req);

   /**
    * 获取颜值小时榜入口
    */
   @WupFunc(servant = WUP_UI, value = GET_YAN_ZHI_HOUR_RANK_ENTRANCE)
   Observable<GetYanZhiHourRankEntranceRsp> getYanZhiHourRankEntrance(GetYanZhiHourRankEntranceReq req);

   /**
    * 获取周排行榜
    */
   @WupFunc(servant = LIVE_UI, value = WEEK_RANK_PANEL)
   Observable<GetWeekRankPanelRsp> getWeekRankPanel(GetWeekRankPanelReq req);

   /**
    * 等级api
    */
   @WupFunc(servant = WUP_UI, value = QUERY_FACE_PK_SEASON_INFO)
   Observable<QueryFacePKSeasonRankLevelRsp> queryFacePKSeasonRankLevel(QueryFacePKSeasonRankLevelReq req);


   /**
    * 查询直播收入明细
    */
   @WupFunc(servant = WUP_UI, value = QUERY_LIVE_INCOME_DETAIL)
   Observable<QueryLiveIncomeDetailRsp> queryLiveIncomeDetail(QueryLiveIncomeDetailReq req);


}
