package com.duowan.kiwi.ranklist.wupfunction;

import com.duowan.HUYA.GetRoomRankItemByPidReq;
import com.duowan.HUYA.GetRoomRankItemByPidRsp;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import android.annotation.SuppressLint;
import com.duowan.HUYA.GetDaiYanPersonalModuleReq;
import com.duowan.HUYA.GetDaiYanPersonalModuleRsp;
import com.duowan.HUYA.GetGuardianCountReq;
import com.duowan.HUYA.GetGuardianCountRsp;
import com.duowan.HUYA.GetNobleCfgReq;
import com.duowan.HUYA.GetNobleCfgRsp;
import com.duowan.HUYA.GetRevenueDayRankReq;
import com.duowan.HUYA.GetRevenueDayRankRsp;
import com.duowan.HUYA.GetYanZhiHourRankEntranceReq;
import com.duowan.HUYA.GetYanZhiHourRankEntranceRsp;
import com.duowan.HUYA.GetYanZhiHourRankReq;
import com.duowan.HUYA.GetYanZhiHourRankRsp;
import com.duowan.HUYA.JYDaiyanRankShareEntryReq;
import com.duowan.HUYA.JYDaiyanRankShareEntryRsp;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelReq;
import com.duowan.HUYA.QueryFacePKSeasonRankLevelRsp;
import com.duowan.HUYA.SuperFansRankPanelReq;
import com.duowan.HUYA.SuperFansRankPanelRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;
import com.duowan.HUYA.ACGetCustomerRankReq;
import com.duowan.HUYA.ACGetCustomerRankRsp;
import com.duowan.HUYA.ACGetMasterRankReq;
import com.duowan.HUYA.ACGetMasterRankRsp;
import com.duowan.HUYA.ACGetRoomHourRankReq;
import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.HUYA.GetRevenueHourRankReq;
import com.duowan.HUYA.GetRevenueHourRankRsp;
import com.duowan.HUYA.GuestWeekRankListReq;
import com.duowan.HUYA.GuestWeekRankListRsp;
import com.duowan.HUYA.OnlineWeekRankListReq;
import com.duowan.HUYA.OnlineWeekRankListRsp;
import com.duowan.HUYA.SuperFansRankListReq;
import com.duowan.HUYA.SuperFansRankListRsp;

public class WupFunction {

    /**
     * Sent through the mobile UI function base, so the servant comes from that base; the caller fills
     * the whole request.
     */
    public static class GetRoomRankItemByPid extends MobileUiWupFunction<GetRoomRankItemByPidReq, GetRoomRankItemByPidRsp> {
        public GetRoomRankItemByPid(GetRoomRankItemByPidReq getRoomRankItemByPidReq) {
            super(getRoomRankItemByPidReq);
        }

        @Override
        public GetRoomRankItemByPidRsp getRspProxy() {
            return new GetRoomRankItemByPidRsp();
        }

        @Override
        public String getFuncName() {
            return "getRoomRankItemByPid";
        }
    }

    /**
     * Base for requests on the "wupui" servant; subclasses of it only give the function name and the
     * response type.
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * 获取贵族配置信息
         */

        public static class GetNobleCfg extends KiwiWupFunction<GetNobleCfgReq, GetNobleCfgRsp> {

            public GetNobleCfg() {
                super(new GetNobleCfgReq());
                // The request is built here, so callers can't pass one in; only the user id is filled.
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetNobleCfgRsp getRspProxy() {
                return new GetNobleCfgRsp();
            }

            @Override
            public String getFuncName() {
                return "getNobleCfg";
            }

            @Override
            public String getServantName() {
                return "wupui";
            }
        }

        /**
         * 获取代言个人模块信息
         */

        @SuppressLint("DynamicRule")
        public static class GetDaiYanShareEntryNew extends KiwiWupFunction<GetDaiYanPersonalModuleReq, GetDaiYanPersonalModuleRsp> {

            public GetDaiYanShareEntryNew( long lPid) {
                super(new GetDaiYanPersonalModuleReq());
                GetDaiYanPersonalModuleReq req = getRequest();
                req.tId = WupHelper.getUserId();
                req.lPid = lPid;
            }

            @Override
            public GetDaiYanPersonalModuleRsp getRspProxy() {
                return new GetDaiYanPersonalModuleRsp();
            }

            @Override
            public String getFuncName() {
                return "getDaiYanPersonalModule";
            }

            @Override
            public String getServantName() {
                return "wupui";
            }
        }

        @SuppressLint("DynamicRule")
        public static class getJYDaiyanRankShareEntry extends KiwiWupFunction<JYDaiyanRankShareEntryReq, JYDaiyanRankShareEntryRsp> {

            public getJYDaiyanRankShareEntry( long lPid) {
                super(new JYDaiyanRankShareEntryReq());
                JYDaiyanRankShareEntryReq req = getRequest();
                req.tUserId = WupHelper.getUserId();
                req.lPid = lPid;
            }

            @Override
            public JYDaiyanRankShareEntryRsp getRspProxy() {
                return new JYDaiyanRankShareEntryRsp();
            }

            @Override
            public String getFuncName() {
                return "getJYDaiyanRankShareEntry";
            }

            @Override
            public String getServantName() {
                return "wupui";
            }
        }

        /**
         * Sent as getGuardianCount; the class name does not match the server method name.
         */
        public static class UpdateGuardCount extends WupUIFunction<GetGuardianCountReq, GetGuardianCountRsp> {

            public UpdateGuardCount(GetGuardianCountReq getGuardianCountReq) {
                super(getGuardianCountReq);
            }

            @Override
            public GetGuardianCountRsp getRspProxy() {
                return new GetGuardianCountRsp();
            }

            @Override
            public String getFuncName() {
                return "getGuardianCount";
            }
        }

        /**
         * Passes the caller's request unchanged; no user id is added.
         */
        public static class QueryFacePKSeasonRankLevel extends WupUIFunction<QueryFacePKSeasonRankLevelReq, QueryFacePKSeasonRankLevelRsp> {
            public QueryFacePKSeasonRankLevel(QueryFacePKSeasonRankLevelReq req) {
                super(req);
            }

            @Override
            public QueryFacePKSeasonRankLevelRsp getRspProxy() {
                return new QueryFacePKSeasonRankLevelRsp();
            }

            @Override
            public String getFuncName() {
                return "queryFacePKSeasonRankLevel";
            }
        }

        /**
         * Rank and entrance use separate server methods with different request types.
         */
        public static class GetYanZhiHourRank extends WupUIFunction<GetYanZhiHourRankReq, GetYanZhiHourRankRsp> {

            public GetYanZhiHourRank(GetYanZhiHourRankReq getYanZhiHourRankReq) {
                super(getYanZhiHourRankReq);
            }

            @Override
            public GetYanZhiHourRankRsp getRspProxy() {
                return new GetYanZhiHourRankRsp();
            }

            @Override
            public String getFuncName() {
                return "getYanZhiHourRank";
            }
        }

        public static class GetYanZhiHourRankEntrance extends WupUIFunction<GetYanZhiHourRankEntranceReq, GetYanZhiHourRankEntranceRsp> {

            public GetYanZhiHourRankEntrance(GetYanZhiHourRankEntranceReq getYanZhiHourRankEntranceReq) {
                super(getYanZhiHourRankEntranceReq);
            }

            @Override
            public GetYanZhiHourRankEntranceRsp getRspProxy() {
                return new GetYanZhiHourRankEntranceRsp();
            }

            @Override
            public String getFuncName() {
                return "getYanZhiHourRankEntrance";
            }
        }

        /**
         * Day rank goes through wupui, while hour rank goes through revenueui.
         */
        public static class GetRevenueDayRank extends WupUIFunction<GetRevenueDayRankReq, GetRevenueDayRankRsp> {

            public GetRevenueDayRank(GetRevenueDayRankReq getRevenueDayRankReq) {
                super(getRevenueDayRankReq);
            }

            @Override
            public GetRevenueDayRankRsp getRspProxy() {
                return new GetRevenueDayRankRsp();
            }

            @Override
            public String getFuncName() {
                return "getRevenueDayRank";
            }
        }

        /**
         * The class name keeps "Pannel", but the name sent is "getSuperFansRankPanel".
         */
        public static class GetSuperFansRankPannel extends WupUIFunction<SuperFansRankPanelReq, SuperFansRankPanelRsp> {

            public GetSuperFansRankPannel(SuperFansRankPanelReq superFansRankPanelReq) {
                super(superFansRankPanelReq);
            }

            @Override
            public SuperFansRankPanelRsp getRspProxy() {
                return new SuperFansRankPanelRsp();
            }

            @Override
            public String getFuncName() {
                return "getSuperFansRankPanel";
            }
        }



    }

    /**
     * Base for the accompany requests; every subclass goes to the "accompanyui" servant.
     */
    public static abstract class AccompanyWupFunction <Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.AccompanyUI {
        public AccompanyWupFunction( Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "accompanyui";
        }

        public static class ACGetCustomerRank extends AccompanyWupFunction<ACGetCustomerRankReq, ACGetCustomerRankRsp> {

            public ACGetCustomerRank(ACGetCustomerRankReq acGetCustomerRankReq) {
                super(acGetCustomerRankReq);
                // The caller's request object is filled in place with the current user id, which
                // overwrites any tId set before.
                acGetCustomerRankReq.tId = WupHelper.getUserId();
            }

            @Override
            public ACGetCustomerRankRsp getRspProxy() {
                return new ACGetCustomerRankRsp();
            }

            @Override
            public String getFuncName() {
                return "acGetCustomerRank";
            }
        }

        public static class AcGetRoomHourRank extends AccompanyWupFunction<ACGetRoomHourRankReq, ACGetRoomHourRankRsp> {

            public AcGetRoomHourRank(ACGetRoomHourRankReq acGetRoomHourRankReq) {
                super(acGetRoomHourRankReq);
                // Same as above: the user id is written into the request that was passed in.
                acGetRoomHourRankReq.tId = WupHelper.getUserId();
            }

            @Override
            public ACGetRoomHourRankRsp getRspProxy() {
                return new ACGetRoomHourRankRsp();
            }

            @Override
            public String getFuncName() {
                return "acGetRoomHourRank";
            }
        }

        public static class ACGetMasterRank extends AccompanyWupFunction<ACGetMasterRankReq, ACGetMasterRankRsp> {

            public ACGetMasterRank(ACGetMasterRankReq acGetMasterRankReq) {
                super(acGetMasterRankReq);
                // The user id is set here, so callers need not fill tId themselves.
                acGetMasterRankReq.tId = WupHelper.getUserId();
            }

            @Override
            public ACGetMasterRankRsp getRspProxy() {
                return new ACGetMasterRankRsp();
            }

            @Override
            public String getFuncName() {
                return "acGetMasterRank";
            }
        }

    }

    /**
     * Base for revenue rank requests; every subclass goes to the "revenueui" servant.
     */
    public static abstract class RevenueWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.RevenueUi {
        public RevenueWupFunction(Req req) {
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
        public static class GetOnlineWeekRank extends RevenueWupFunction<OnlineWeekRankListReq, OnlineWeekRankListRsp> {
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
        public static class getGuestWeekRankList extends RevenueWupFunction<GuestWeekRankListReq,GuestWeekRankListRsp> {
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
        public static class GetRevenueHourRank extends RevenueWupFunction<GetRevenueHourRankReq, GetRevenueHourRankRsp> {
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
        public static class GetSuperFansRankList extends RevenueWupFunction<SuperFansRankListReq, SuperFansRankListRsp> {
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
}
