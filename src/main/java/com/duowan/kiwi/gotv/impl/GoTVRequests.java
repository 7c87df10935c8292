package com.duowan.kiwi.gotv.impl;

import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVUserInfoRsp;
import com.duowan.HUYA.OnTVUserReq;
import com.duowan.HUYA.SendOnTVBarrageReq;
import com.duowan.HUYA.SendOnTVBarrageRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;

/**
 * The on-TV requests of the revenueui servant: the panel, the user's on-TV info and sending a
 * barrage to the TV.
 */
public class GoTVRequests {

    public abstract static class GoTVWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> {
        public GoTVWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "revenueui";
        }
    }

    public static class GetOnTVPanel extends GoTVWupFunction<OnTVUserReq, OnTVPanel> {
        public GetOnTVPanel(OnTVUserReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getOnTVPanel";
        }

        @Override
        public OnTVPanel getRspProxy() {
            return new OnTVPanel();
        }
    }

    public static class GetOnTVUserInfo extends GoTVWupFunction<OnTVUserReq, OnTVUserInfoRsp> {
        public GetOnTVUserInfo(OnTVUserReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getOnTVUserInfo";
        }

        @Override
        public OnTVUserInfoRsp getRspProxy() {
            return new OnTVUserInfoRsp();
        }
    }

    public static class SendBarrage extends GoTVWupFunction<SendOnTVBarrageReq, SendOnTVBarrageRsp> {
        public SendBarrage(SendOnTVBarrageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "sendOnTVBarrage";
        }

        @Override
        public SendOnTVBarrageRsp getRspProxy() {
            return new SendOnTVBarrageRsp();
        }
    }
}
