/*
 * Holds request classes, each a KiwiWupFunction subclass tied to one request type and one response
 * type. A class keeps the request given to its constructor and answers the base class with an
 * empty response object from getRspProxy, a function name and a servant name. onError and
 * onResponse are empty in every class, so a caller must override them to act on a result or a
 * failure. Only the three week-star classes also switch off the custom cache and return a timeout
 * of 3000.
 */
package com.dallevex.giftlist.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ContributionRankReq;
import com.duowan.HUYA.ContributionRankRsp;
import com.duowan.HUYA.FansScoreUpReq;
import com.duowan.HUYA.FansScoreUpRsp;
import com.duowan.HUYA.GetLiveItemRecordInfoReq;
import com.duowan.HUYA.GetLiveItemRecordInfoRsp;
import com.duowan.HUYA.GetRevenueDayRankReq;
import com.duowan.HUYA.GetRevenueDayRankRsp;
import com.duowan.HUYA.GetRevenueHourRankReq;
import com.duowan.HUYA.GetRevenueHourRankRsp;
import com.duowan.HUYA.GuestWeekRankListReq;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.PrensenterRankingsReq;
import com.duowan.HUYA.PrensenterRankingsRsp;
import com.duowan.HUYA.PrivDetailReq;
import com.duowan.HUYA.PrivDetailRsp;
import com.duowan.HUYA.SuperFansRankListReq;
import com.duowan.HUYA.SuperFansRankListRsp;
import com.duowan.HUYA.VipBarListRsp;
import com.duowan.HUYA.VipListReq;
import com.duowan.HUYA.WeekRankListReq;
import com.duowan.HUYA.WeekRankListRsp;
import com.duowan.HUYA.WeekStarProps;
import com.duowan.HUYA.WeekStarPropsIds;
import com.duowan.HUYA.WeekStarPropsIdsReq;
import com.duowan.HUYA.WeekStarPropsReq;
import com.duowan.networkmars.wup.KiwiWupFunction;

public interface GiftListWupInterface {

	//获取周排行榜
	@Deprecated
	class ContributeWeekRank extends KiwiWupFunction<WeekRankListReq, WeekRankListRsp> {

		public ContributeWeekRank(WeekRankListReq request) {
			super(request);
		}

		@Override
		public WeekRankListRsp getRspProxy() {
			return new WeekRankListRsp();
		}

		@Override
		public String getFuncName() {
			return "getWeekRankList";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(WeekRankListRsp weekRankListRsp, boolean b) {

		}
	};

	//获取贡献榜
	class ContributionRankListReq extends KiwiWupFunction<ContributionRankReq, ContributionRankRsp> {

		/**
		 * Contribution ranking from liveui; despite the Req ending in its name, the class performs
		 * the whole call and yields a ContributionRankRsp.
		 */
		public ContributionRankListReq(ContributionRankReq request) {
			super(request);
		}

		@Override
		public ContributionRankRsp getRspProxy() {
			return new ContributionRankRsp();
		}

		@Override
		public String getFuncName() {
			return "getContributionRank";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(ContributionRankRsp guestWeekRankListRsp, boolean b) {

		}
	};

   //获取VIP列表
   class GetVipBarList extends KiwiWupFunction<VipListReq, VipBarListRsp>{

      /**
       * VIP list from liveui, sent as a VipListReq and answered with a VipBarListRsp.
       */
      public GetVipBarList(VipListReq request) {
         super(request);
      }

      @Override
      public VipBarListRsp getRspProxy() {
         return new VipBarListRsp();
      }

      @Override
      public String getFuncName() {
         return "getVipBarList";
      }

      @Override
      public String getServantName() {
         return "liveui";
      }

      @Override
      public void onError(VolleyError error) {

      }

      @Override
      public void onResponse(VipBarListRsp GetVipBarListRsp, boolean b) {

      }

   }

	//客态周排行榜
	class GetGuestWeekRankList extends KiwiWupFunction<GuestWeekRankListReq,GuestWeekRankListRsp> {

		/**
		 * Guest weekly ranking, sent to revenueui, while the deprecated weekly call above goes to
		 * liveui.
		 */
		public GetGuestWeekRankList(GuestWeekRankListReq request) {
			super(request);
		}

		@Override
		public GuestWeekRankListRsp getRspProxy() {
			return new GuestWeekRankListRsp();
		}

		@Override
		public String getFuncName() {
			return "getGuestWeekRankList";
		}

		@Override
		public String getServantName() {
			return "revenueui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(GuestWeekRankListRsp guestWeekRankListRsp, boolean b) {

		}
	};

	//获取超粉榜单
	class GetSuperFansRankList extends KiwiWupFunction<SuperFansRankListReq, SuperFansRankListRsp> {

		/**
		 * Requests getSuperFansRankPanel from revenueui; GiftListWupApi.getSuperFansRankPanel asks
		 * wupui for the same function with different request and response types.
		 */
		public GetSuperFansRankList(SuperFansRankListReq request) {
			super(request);
		}

		@Override
		public SuperFansRankListRsp getRspProxy() {
			return new SuperFansRankListRsp();
		}

		@Override
		public String getFuncName() {
			return "getSuperFansRankPanel";
		}

		@Override
		public String getServantName() {
			return "revenueui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(SuperFansRankListRsp superFansRankListRsp, boolean b) {

		}
	};

	/**
	 * Current-week rankings from liveui, answered with a PrensenterRankingsRsp.
	 */
	class getWeekStarRankList extends KiwiWupFunction<PrensenterRankingsReq,PrensenterRankingsRsp> {

		public getWeekStarRankList(PrensenterRankingsReq request) {
			super(request);
		}

		@Override
		public PrensenterRankingsRsp getRspProxy() {
			return new PrensenterRankingsRsp();
		}

		@Override
		public String getFuncName() {
			return "getPrensenterCurWeekRankings";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(PrensenterRankingsRsp response, boolean b) {

		}

		@Override
		public boolean shouldUseCustomCache() {
			// Returning false opts this call out of the base class's custom cache, as the two
			// week-star classes below also do.
			return false;
		}

		@Override
		public int getTimeout() {
			// 3000 is returned as this call's timeout; every class outside the week-star group
			// keeps whatever the base class supplies.
			return 3000;
		}
	}


	/**
	 * Fetches the ids of the current week's star props from liveui; the response type
	 * WeekStarPropsIds carries no Rsp suffix.
	 */
	class getWeekStarPropsIds extends KiwiWupFunction<WeekStarPropsIdsReq,WeekStarPropsIds> {

		public getWeekStarPropsIds(WeekStarPropsIdsReq request) {
			super(request);
		}

		@Override
		public WeekStarPropsIds getRspProxy() {
			return new WeekStarPropsIds();
		}

		@Override
		public String getFuncName() {
			return "getCurWeekStarPropsIds";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(WeekStarPropsIds response, boolean b) {

		}

		@Override
		public boolean shouldUseCustomCache() {
			return false;
		}

		@Override
		public int getTimeout() {
			return 3000;
		}
	}

	/**
	 * Fetches week-star props detail from liveui into a WeekStarProps, with the same cache and
	 * timeout settings as the two classes above.
	 */
	class getWeekStarList extends KiwiWupFunction<WeekStarPropsReq,WeekStarProps> {

		public getWeekStarList(WeekStarPropsReq request) {
			super(request);
		}

		@Override
		public WeekStarProps getRspProxy() {
			return new WeekStarProps();
		}

		@Override
		public String getFuncName() {
			return "getWeekStarPropsDetail";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(WeekStarProps response, boolean b) {

		}

		@Override
		public boolean shouldUseCustomCache() {
			return false;
		}

		@Override
		public int getTimeout() {
			return 3000;
		}
	}


	/**
	 * 获取粉丝数排行榜
	 */
	class GetFansScoreUpList extends KiwiWupFunction<FansScoreUpReq, FansScoreUpRsp> {

		/**
		 * Sends getFansScoreRankPanel to liveui, the same servant and function as
		 * GiftListWupApi.getFansScoreRankPanel but with FansScoreUpReq and FansScoreUpRsp instead
		 * of the panel types.
		 */
		public GetFansScoreUpList(FansScoreUpReq request) {
			super(request);
		}

		@Override
		public FansScoreUpRsp getRspProxy() {
			return new FansScoreUpRsp();
		}

		@Override
		public String getFuncName() {
			return "getFansScoreRankPanel";
		}

		@Override
		public String getServantName() {
			return "liveui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(FansScoreUpRsp fansScoreUpRsp, boolean b) {

		}
	};

	//主播日榜
	class GetRevenueDayRank extends KiwiWupFunction<GetRevenueDayRankReq, GetRevenueDayRankRsp>{

		/**
		 * Daily anchor ranking from wupui; the hourly counterpart below goes to revenueui.
		 */
		public GetRevenueDayRank(GetRevenueDayRankReq request){
			super(request);
		}
		@Override
		public GetRevenueDayRankRsp getRspProxy(){
			return  new GetRevenueDayRankRsp();
		}

		@Override
		public String getFuncName(){
			return "getRevenueDayRank";
		}

		@Override
		public String getServantName(){
			return "wupui";
		}

		@Override
		public void onError(VolleyError error){

		}

		@Override
		public void onResponse(GetRevenueDayRankRsp getRevenueDayRankRsp, boolean b){

		}
	};

	//主播时榜
	class GetRevenueHourRank extends KiwiWupFunction<GetRevenueHourRankReq, GetRevenueHourRankRsp> {

		public GetRevenueHourRank(GetRevenueHourRankReq request){
			super(request);
		}

		@Override
		public GetRevenueHourRankRsp getRspProxy(){
			return new GetRevenueHourRankRsp();
		}

		@Override
		public String getFuncName(){
			return "getRevenueHourRank";
		}

		@Override
		public String getServantName(){
			return "revenueui";
		}

		@Override
		public void onError(VolleyError error){

		}

		@Override
		public void onResponse(GetRevenueHourRankRsp getRevenueHourRankRsp, boolean b){

		}
	};

	/**
	 * Live item record info from PropsUIServer, the only servant in this file not written in lower
	 * case.
	 */
	class GetLiveItemRecordInfo extends KiwiWupFunction<GetLiveItemRecordInfoReq,GetLiveItemRecordInfoRsp>{

		public GetLiveItemRecordInfo(GetLiveItemRecordInfoReq request){
			super(request);
		}

		@Override
		public GetLiveItemRecordInfoRsp getRspProxy(){
			return new GetLiveItemRecordInfoRsp();
		}

		@Override
		public String getFuncName(){
			return "getLiveItemRecordInfo";
		}

		@Override
		public String getServantName(){
			return "PropsUIServer";
		}

		@Override
		public void onError(VolleyError error){

		}

		@Override
		public void onResponse(GetLiveItemRecordInfoRsp getLiveItemRecordInfoRsp, boolean b){

		}
	};

	//获取特权详情
	class GetPrivDetail extends KiwiWupFunction<PrivDetailReq, PrivDetailRsp> {

		/**
		 * Privilege detail from revenueui.
		 */
		public GetPrivDetail(PrivDetailReq request) {
			super(request);
		}

		@Override
		public PrivDetailRsp getRspProxy() {
			return new PrivDetailRsp();
		}

		@Override
		public String getFuncName() {
			return "getPrivDetail";
		}

		@Override
		public String getServantName() {
			return "revenueui";
		}

		@Override
		public void onError(VolleyError error) {

		}

		@Override
		public void onResponse(PrivDetailRsp fansScoreUpRsp, boolean b) {

		}
	}

}
