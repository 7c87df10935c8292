package com.duowan.kiwi.pay.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.HUYARECHARGE.BalanceRsp;
import com.duowan.HUYARECHARGE.ChargeReq;
import com.duowan.HUYARECHARGE.ChargeRsp;
import com.duowan.HUYARECHARGE.CommonRequest;
import com.duowan.HUYARECHARGE.QueryABChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.HUYARECHARGE.QueryOrderStatusReq;
import com.duowan.HUYARECHARGE.QueryOrderStatusRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "hyudbrechargeui" servant; subclasses differ only in request type,
 * response type and function name.
 */
public abstract class WupFunction$HyUdbRechargeFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbRechargeUI {

    public WupFunction$HyUdbRechargeFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // All five nested calls go to this servant; the name must match the server exactly.
        return "hyudbrechargeui";
    }

    @SuppressLint("DynamicRule")
    public static class queryBalance extends WupFunction$HyUdbRechargeFunction<CommonRequest, BalanceRsp> {

        public queryBalance(CommonRequest commonRequest) {
            super(commonRequest);
        }

        @Override
        public BalanceRsp getRspProxy() {
            return new BalanceRsp();
        }

        @Override
        public String getFuncName() {
            return "queryBalance";
        }
    }

    @SuppressLint("DynamicRule")
    public static class recharge extends WupFunction$HyUdbRechargeFunction<ChargeReq, ChargeRsp> {

        public recharge(ChargeReq chargeReq) {
            super(chargeReq);
        }

        @Override
        public ChargeRsp getRspProxy() {
            return new ChargeRsp();
        }

        @Override
        public String getFuncName() {
            return "recharge";
        }
    }

    @SuppressLint("DynamicRule")
    public static class queryOrderStatus extends WupFunction$HyUdbRechargeFunction<QueryOrderStatusReq, QueryOrderStatusRsp> {

        public queryOrderStatus(QueryOrderStatusReq queryOrderStatusReq) {
            super(queryOrderStatusReq);
        }

        @Override
        public QueryOrderStatusRsp getRspProxy() {
            return new QueryOrderStatusRsp();
        }

        @Override
        public String getFuncName() {
            return "queryOrderStatus";
        }
    }

    @SuppressLint("DynamicRule")
    public static class queryChannelAndProdList extends WupFunction$HyUdbRechargeFunction<QueryChannelAndProdListReq, QueryChannelAndProdListRsp> {

        public queryChannelAndProdList(QueryChannelAndProdListReq queryChannelAndProdListReq) {
            super(queryChannelAndProdListReq);
        }

        @Override
        public QueryChannelAndProdListRsp getRspProxy() {
            return new QueryChannelAndProdListRsp();
        }

        @Override
        public String getFuncName() {
            return "queryChannelAndProdList";
        }
    }

    /**
     * Takes its own request type but decodes into the same response type as
     * queryChannelAndProdList, so both can share handling code.
     */
    @SuppressLint("DynamicRule")
    public static class queryABChannelAndProdList extends WupFunction$HyUdbRechargeFunction<QueryABChannelAndProdListReq, QueryChannelAndProdListRsp> {

        public queryABChannelAndProdList(QueryABChannelAndProdListReq queryABChannelAndProdListReq) {
            super(queryABChannelAndProdListReq);
        }

        @Override
        public QueryChannelAndProdListRsp getRspProxy() {
            return new QueryChannelAndProdListRsp();
        }

        @Override
        public String getFuncName() {
            return "queryABChannelAndProdList";
        }
    }

}
