/*
 * WUP request functions for the "adui" servant, with one nested subclass per remote call. The
 * generic base fixes the servant name and passes the request to KiwiWupFunction. Each nested class
 * supplies its function name and, from getRspProxy, a new empty response of its own type.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.PresenterServer.DrawLotteryBeanReq;
import com.duowan.PresenterServer.DrawLotteryBeanRsp;
import com.duowan.PresenterServer.LotteryAdReq;
import com.duowan.PresenterServer.LotteryAdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class TreasureBoxWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PresenterAdUI {

    @Override
    public String getServantName() {
        // Shared by every nested function, so each subclass only names its call.
        return "adui";
    }

    public TreasureBoxWupFunction(Req req) {
        super(req);
    }

    /**
     * 查询宝箱广告激励信息
     */
    public static class QueryLotteryAd extends TreasureBoxWupFunction<LotteryAdReq, LotteryAdRsp> {

        public QueryLotteryAd(LotteryAdReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "queryLotteryAd";
        }

        @Override
        public LotteryAdRsp getRspProxy() {
            // A new instance is returned on each call rather than a shared one.
            return new LotteryAdRsp();
        }
    }

    public static class DrawLotteryBean extends TreasureBoxWupFunction<DrawLotteryBeanReq, DrawLotteryBeanRsp> {

        public DrawLotteryBean(DrawLotteryBeanReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "drawLotteryBean";
        }

        @Override
        public DrawLotteryBeanRsp getRspProxy() {
            return new DrawLotteryBeanRsp();
        }
    }
}
