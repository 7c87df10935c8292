package com.dallevex.kiwi.hyext.impl.wupfunction;

import android.annotation.SuppressLint;

import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq;
import com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReqResp;
import com.duowan.MidExtOpenCoinPay.PrePayOrderReq;
import com.duowan.MidExtOpenCoinPay.PrePayOrderResp;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceReq;
import com.duowan.MidExtOpenCoinPay.QueryUserBalanceResp;
import com.duowan.MidExtOpenCoinPay.RequestConsumeReq;
import com.duowan.MidExtOpenCoinPay.RequestConsumeResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * <p>
 * wup-pay基础接口，包括查询用户余额、消耗虎牙币
 * <p />
 */
public abstract class WupFunction$MidExtPayUIWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MidExtPayUI{

    /**
     * Each subclass names one function on the "midExtPayUI" servant. The servant and function
     * names must match the server exactly, or the call cannot be routed.
     */
    public WupFunction$MidExtPayUIWupFunction(Req request) {
        super(request);
    }

    @Override
    public String getServantName() {
        return "midExtPayUI";
    }

    /**
     * Balance query. As with every call on this servant, the request's tId is replaced with the
     * extension user id inside the constructor.
     */
    @SuppressLint("DynamicRule")
    public static class queryUserBalance extends WupFunction$MidExtPayUIWupFunction<QueryUserBalanceReq, QueryUserBalanceResp> {
        public queryUserBalance(QueryUserBalanceReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public QueryUserBalanceResp getRspProxy() {
            return new QueryUserBalanceResp();
        }

        @Override
        public String getFuncName() {
            return "queryUserBalance";
        }
    }

    @SuppressLint("DynamicRule")
    public static class requestConsume extends WupFunction$MidExtPayUIWupFunction<RequestConsumeReq, RequestConsumeResp> {
        public requestConsume(RequestConsumeReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public RequestConsumeResp getRspProxy() {
            return new RequestConsumeResp();
        }

        @Override
        public String getFuncName() {
            return "requestConsume";

        }
    }

    @SuppressLint("DynamicRule")
    public static class getExchangePanelUrl extends WupFunction$MidExtPayUIWupFunction<GetExchangePanelUrlReq, GetExchangePanelUrlReqResp> {
        public getExchangePanelUrl(GetExchangePanelUrlReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public GetExchangePanelUrlReqResp getRspProxy() {
            return new GetExchangePanelUrlReqResp();
        }

        @Override
        public String getFuncName() {
            return "getExchangePanelUrl";
        }
    }

    @SuppressLint("DynamicRule")
    public static class prePayOrder extends WupFunction$MidExtPayUIWupFunction<PrePayOrderReq, PrePayOrderResp> {
        public prePayOrder(PrePayOrderReq request) {
            super(request);
            getRequest().tId = WupHelper.getMidExtCommUserId();
        }

        @Override
        public PrePayOrderResp getRspProxy() {
            return new PrePayOrderResp();
        }

        @Override
        public String getFuncName() {
            return "prePayOrder";
        }
    }

}
