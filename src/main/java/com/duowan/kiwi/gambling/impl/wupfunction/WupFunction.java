package com.duowan.kiwi.gambling.impl.wupfunction;

import android.annotation.SuppressLint;
import com.duowan.HUYA.BetReq;
import com.duowan.HUYA.BetRsp;
import com.duowan.HUYA.BuyBetReq;
import com.duowan.HUYA.BuyBetRsp;
import com.duowan.HUYA.GetGameInfoListReq;
import com.duowan.HUYA.GetGameInfoListRsp;
import com.duowan.HUYA.GetSequenceReq;
import com.duowan.HUYA.GetSequenceRsp;
import com.duowan.HUYA.GetUserGambleHistoryReq;
import com.duowan.HUYA.GetUserGambleHistoryRsp;
import com.duowan.HUYA.ListMyInfoReq;
import com.duowan.HUYA.ListMyInfotRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Base for requests to the "gameui" servant; subclasses give the function name and a fresh
     * response object.
     */
    public static abstract class GameUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameUI {
        public GameUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "gameui";
        }

        @SuppressLint("DynamicRule")
        public static class listMyInfo extends GameUiWupFunction<ListMyInfoReq, ListMyInfotRsp> {
            public listMyInfo(ListMyInfoReq req) {
                // The request's user id is overwritten with the current user's, whatever the caller
                // set.
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public ListMyInfotRsp getRspProxy() {
                return (new ListMyInfotRsp());
            }

            @Override
            public String getFuncName() {
                return "listMyInfo";
            }
        }

        @SuppressLint("DynamicRule")
        public static class buyBet extends GameUiWupFunction<BuyBetReq, BuyBetRsp> {
            public buyBet(BuyBetReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public BuyBetRsp getRspProxy() {
                return (new BuyBetRsp());
            }

            @Override
            public String getFuncName() {
                return "buyBet";
            }

            /**
             * No retries, so a bet purchase is never sent twice.
             */
            @Override
            public int getMaxRetryTimes() {
                return 0;
            }
        }

        @SuppressLint("DynamicRule")
        public static class bet extends GameUiWupFunction<BetReq,BetRsp> {

            public bet(BetReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public BetRsp getRspProxy() {
                return new BetRsp();
            }

            @Override
            public String getFuncName() {
                return "bet";
            }

            /**
             * No retries, so a bet is never placed twice.
             */
            @Override
            public int getMaxRetryTimes() {
                return 0;
            }
        }

        @SuppressLint("DynamicRule")
        public static class getGameInfoList extends GameUiWupFunction<GetGameInfoListReq, GetGameInfoListRsp> {
            public getGameInfoList(GetGameInfoListReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetGameInfoListRsp getRspProxy() {
                return (new GetGameInfoListRsp());
            }

            @Override
            public String getFuncName() {
                // The function name sent is "getGameInfo", not the class name.
                return "getGameInfo";
            }
        }

        /**
         * Unlike the other requests, this one leaves the user id as the caller set it.
         */
        public static class GetUserGambleHistoryList extends GameUiWupFunction<GetUserGambleHistoryReq, GetUserGambleHistoryRsp> {

            public GetUserGambleHistoryList(GetUserGambleHistoryReq req) {
                super(req);
            }

            @Override
            public GetUserGambleHistoryRsp getRspProxy() {
                return new GetUserGambleHistoryRsp();
            }

            @Override
            public String getFuncName() {
                return "getUserGambleHistoryList";
            }
        }

        /**
         * Extends KiwiWupFunction directly, because it targets the "sequenceui" servant instead of
         * "gameui".
         */
        public static class GetGamblingOrderId extends KiwiWupFunction<GetSequenceReq, GetSequenceRsp> implements WupConstants.SequenceUI {

            public GetGamblingOrderId(GetSequenceReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetSequenceRsp getRspProxy() {
                return new GetSequenceRsp();
            }

            @Override
            public String getFuncName() {
                return "getSequence";
            }

            @Override
            public String getServantName() {
                return "sequenceui";
            }
        }
    }
}
