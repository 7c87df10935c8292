package com.duowan.kiwi.pay.wupfunction;

import com.duowan.HUYAWEB.DoPayMoneyReq;
import com.duowan.HUYAWEB.DoPayMoneyRsp;
import com.duowan.HUYAWEB.GetPayInfoReq;
import com.duowan.HUYAWEB.GetPayInfoRsp;
import com.duowan.HUYAWEB.QueryPayResultReq;
import com.duowan.HUYAWEB.QueryPayResultRsp;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.kiwi.pay.function.neo.IPayResultCallBack;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

import app.core.PayParam;

/**
 * Base for calls to the "payBusiUI" servant, though it implements HyUdbRechargeUI like the
 * recharge base.
 */
public abstract class WupFunction$PayFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.HyUdbRechargeUI {

    public WupFunction$PayFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "payBusiUI";
    }

    public static class QueryPayResult extends WupFunction$PayFunction<QueryPayResultReq, QueryPayResultRsp> {

        public QueryPayResult(QueryPayResultReq queryPayResultReq) {
            super(queryPayResultReq);
        }

        @Override
        public QueryPayResultRsp getRspProxy() {
            return new QueryPayResultRsp();
        }

        @Override
        public String getFuncName() {
            return "queryPayResult";
        }
    }

    /**
     * Carries the pay parameters and an optional callback that is told of the outcome of this one
     * call.
     */
    public static class DoPayMoney extends WupFunction$PayFunction<DoPayMoneyReq, DoPayMoneyRsp> {

        /**
         * Used only for logging the app id on a response; may be null.
         */
        public PayParam doMoneyPayParam;
        public IPayResultCallBack payResultCallBack;

        public DoPayMoney(DoPayMoneyReq doPayMoneyReq, PayParam param, IPayResultCallBack response) {
            super(doPayMoneyReq);
            doMoneyPayParam = param;
            this.payResultCallBack = response;
        }

        @Override
        public void onError(DataException error, Transporter<?, ?> context) {
            // Base handling runs first, then the callback; a null callback means errors are only
            // handled by the base.
            super.onError(error, context);
            if (payResultCallBack != null) {
                payResultCallBack.onError(error, context);
            }
        }

        @Override
        public DoPayMoneyRsp getRspProxy() {
            return new DoPayMoneyRsp();
        }

        @Override
        public void onResponse(DoPayMoneyRsp data, boolean fromCache) {
            super.onResponse(data, fromCache);
            // Logs only when parameters were supplied, so a null PayParam does not throw here.
            if (null != doMoneyPayParam) {
                KLog.info("DoPayMoney", "appid:%s", doMoneyPayParam.getAppId());
            }
            if (payResultCallBack != null) {
                payResultCallBack.onPayMoneyResult(data, false);
            }
        }

        @Override
        public String getFuncName() {
            return "doPayMoney";
        }
    }

    public static class GetPayInfo extends WupFunction$PayFunction<GetPayInfoReq, GetPayInfoRsp> {

        public GetPayInfo(GetPayInfoReq getPayInfoReq) {
            super(getPayInfoReq);
        }

        @Override
        public GetPayInfoRsp getRspProxy() {
            return new GetPayInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getPayInfo";
        }
    }
}
