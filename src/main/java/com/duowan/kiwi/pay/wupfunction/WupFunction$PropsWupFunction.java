package com.duowan.kiwi.pay.wupfunction;

import com.duowan.HUYA.GetFirstRechargePackReq;
import com.duowan.HUYA.GetFirstRechargePackRsp;
import com.duowan.HUYA.QueryRechargePageReq;
import com.duowan.HUYA.QueryRechargePageRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "PropsUIServer" servant.
 */
public abstract class WupFunction$PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.Props {

    public WupFunction$PropsWupFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "PropsUIServer";
    }

    public static class GetFirstRechargePack extends WupFunction$PropsWupFunction<GetFirstRechargePackReq, GetFirstRechargePackRsp> {

        /**
         * Takes no arguments: the request is built here with the current user id and source type
         * 2.
         */
        public GetFirstRechargePack() {
            super(new GetFirstRechargePackReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().iFromType = 2;
        }

        @Override
        public GetFirstRechargePackRsp getRspProxy() {
            return new GetFirstRechargePackRsp();
        }

        @Override
        public String getFuncName() {
            return "getFirstRechargePack";
        }
    }

    public static class QueryRechargeActivePage extends WupFunction$PropsWupFunction<QueryRechargePageReq, QueryRechargePageRsp> {

        /**
         * Function name sent is "queryRechargeActivePage" while the request and response types are
         * QueryRechargePage ones; the name must match the server, not the types.
         */
        public QueryRechargeActivePage() {
            super(new QueryRechargePageReq());
            getRequest().tId = WupHelper.getUserId();
            getRequest().iFromType = 2;
        }

        @Override
        public QueryRechargePageRsp getRspProxy() {
            return new QueryRechargePageRsp();
        }

        @Override
        public String getFuncName() {
            return "queryRechargeActivePage";
        }
    }
}
