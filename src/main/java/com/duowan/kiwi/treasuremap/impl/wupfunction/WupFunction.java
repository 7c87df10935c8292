package com.duowan.kiwi.treasuremap.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.QueryTreasureInfoReq;
import com.duowan.HUYA.QueryTreasureInfoRsp;
import com.duowan.HUYA.TreasureLotteryDrawReq;
import com.duowan.HUYA.TreasureLotteryDrawRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for calls to the PropsUIServer servant. Subclasses supply the function name and an empty
     * response to decode into.
     */
    public static abstract class PropsWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends
            KiwiWupFunction<Req, Rsp> implements WupConstants.Props {
        public PropsWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "PropsUIServer";
        }

        @SuppressLint("DynamicRule")
        public static class drawTreasure
                extends PropsWupFunction<TreasureLotteryDrawReq, TreasureLotteryDrawRsp> {
            public drawTreasure(TreasureLotteryDrawReq req) {
                super(req);
                // The user identity is filled in here, so callers never set tId on the request
                // themselves.
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public TreasureLotteryDrawRsp getRspProxy() {
                // Returns a new, empty response each time for the result to be decoded into.
                return new TreasureLotteryDrawRsp();
            }

            @Override
            public String getFuncName() {
                return "sendTreasureLotteryDraw";
            }
        }

        @SuppressLint("DynamicRule")
        public static class queryTreasureInfo
                extends PropsWupFunction<QueryTreasureInfoReq, QueryTreasureInfoRsp> {
            public queryTreasureInfo(QueryTreasureInfoReq req) {
                super(req);
                // Unlike drawTreasure's, this request carries no user identity.
            }

            @Override
            public QueryTreasureInfoRsp getRspProxy() {
                return new QueryTreasureInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "queryTreasure";
            }
        }
    }
}
