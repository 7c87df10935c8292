package com.duowan.kiwi.ranklist.wupfunction;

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

/**
 * Base for requests on the "wupui" servant; subclasses of it only give the function name and the
 * response type.
 */
public abstract class WupFunction$WupUIFunction<Req extends JceStruct, Rsp extends JceStruct>
        extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {
    public WupFunction$WupUIFunction(Req req) {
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
    public static class UpdateGuardCount extends WupFunction$WupUIFunction<GetGuardianCountReq, GetGuardianCountRsp> {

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
    public static class QueryFacePKSeasonRankLevel extends WupFunction$WupUIFunction<QueryFacePKSeasonRankLevelReq, QueryFacePKSeasonRankLevelRsp> {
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
    public static class GetYanZhiHourRank extends WupFunction$WupUIFunction<GetYanZhiHourRankReq, GetYanZhiHourRankRsp> {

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

    public static class GetYanZhiHourRankEntrance extends WupFunction$WupUIFunction<GetYanZhiHourRankEntranceReq, GetYanZhiHourRankEntranceRsp> {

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
    public static class GetRevenueDayRank extends WupFunction$WupUIFunction<GetRevenueDayRankReq, GetRevenueDayRankRsp> {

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
    public static class GetSuperFansRankPannel extends WupFunction$WupUIFunction<SuperFansRankPanelReq, SuperFansRankPanelRsp> {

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
