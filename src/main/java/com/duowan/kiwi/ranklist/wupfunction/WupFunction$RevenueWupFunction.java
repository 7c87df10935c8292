package com.duowan.kiwi.ranklist.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYA.GetRevenueHourRankReq;
import com.duowan.HUYA.GetRevenueHourRankRsp;
import com.duowan.HUYA.GuestWeekRankListReq;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.OnlineWeekRankListReq;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.HUYA.SuperFansRankListReq;
import com.duowan.HUYA.SuperFansRankListRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for revenue rank requests; every subclass goes to the "revenueui" servant.
 */
public abstract class WupFunction$RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {
    public WupFunction$RevenueWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "revenueui";
    }

    /**
     * Unlike the accompany requests, these subclasses leave the request as given, so the caller
     * must set the user id and any other fields.
     */
    public static class GetOnlineWeekRank extends WupFunction$RevenueWupFunction<OnlineWeekRankListReq, OnlineWeekRankListRsp> {
        public GetOnlineWeekRank(OnlineWeekRankListReq onlineWeekRankReq) {
            super(onlineWeekRankReq);
        }

        @Override
        public OnlineWeekRankListRsp getRspProxy() {
            return new OnlineWeekRankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getOnlineWeekRank";
        }
    }
    /**
     * The lowercase class name is kept as it is, and the lint check for it is turned off.
     */
    @SuppressLint("DynamicRule")
    public static class getGuestWeekRankList extends WupFunction$RevenueWupFunction<GuestWeekRankListReq,GuestWeekRankListRsp> {
        public getGuestWeekRankList(GuestWeekRankListReq request) {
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
    }

    /**
     * The function name sent must match the server method exactly; renaming the class does not
     * change it.
     */
    public static class GetRevenueHourRank extends WupFunction$RevenueWupFunction<GetRevenueHourRankReq, GetRevenueHourRankRsp> {
        public GetRevenueHourRank(GetRevenueHourRankReq getRevenueHourRankReq) {
            super(getRevenueHourRankReq);
        }

        @Override
        public GetRevenueHourRankRsp getRspProxy() {
            return new GetRevenueHourRankRsp();
        }

        @Override
        public String getFuncName() {
            return "getRevenueHourRank";
        }
    }

    /**
     * Sends the caller's request unchanged to getSuperFansRankList on revenueui.
     */
    public static class GetSuperFansRankList extends WupFunction$RevenueWupFunction<SuperFansRankListReq, SuperFansRankListRsp> {
        public GetSuperFansRankList(SuperFansRankListReq superFansRankListReq) {
            super(superFansRankListReq);
        }

        @Override
        public SuperFansRankListRsp getRspProxy() {
            return new SuperFansRankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getSuperFansRankList";
        }
    }

}
