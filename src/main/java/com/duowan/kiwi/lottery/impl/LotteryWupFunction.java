/*
 * Defines the lottery network requests. The generic base sends each subclass call to the revenueui
 * servant. Each nested request supplies its own function name and an empty response object for the
 * reply to fill. Three nested requests extend that base and stamp the current user id into the
 * request on construction. The invite-friends share request extends MobileUiWupFunction instead,
 * so it takes its servant from there and sets no user id.
 */
package com.duowan.kiwi.lottery.impl;

import com.duowan.HUYA.BuyTicketReq;
import com.duowan.HUYA.BuyTicketRsp;
import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.duowan.HUYA.LotteryPanel;
import com.duowan.HUYA.LotteryUserInfoRsp;
import com.duowan.HUYA.LotteryUserReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.taf.jce.JceStruct;

public class LotteryWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.Lottery {

    public LotteryWupFunction(REQ req) {
        super(req);
    }

    /**
     * Null here; each subclass returns a fresh response object of its own type.
     */
    @Override
    public RSP getRspProxy() {
        return null;
    }

    @Override
    public String getFuncName() {
        return null;
    }

    /**
     * Shared by BuyTicket, GetLotteryUserInfo and GetLotteryPanel, none of which override it.
     */
    @Override
    public String getServantName() {
        return "revenueui";
    }

    public static class BuyTicket extends LotteryWupFunction<BuyTicketReq, BuyTicketRsp> {

        public BuyTicket(BuyTicketReq req) {
            super(req);
            // Runs after super, so it replaces any tUserId the caller put in the request.
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public BuyTicketRsp getRspProxy() {
            return new BuyTicketRsp();
        }

        @Override
        public String getFuncName() {
            return "buyTicket";
        }

        @Override
        public int getMaxRetryTimes() {
            // Zero retries, so a failed purchase request is sent only once.
            return 0;
        }
    }

    public static class GetLotteryUserInfo extends LotteryWupFunction<LotteryUserReq, LotteryUserInfoRsp> {

        public GetLotteryUserInfo(LotteryUserReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public LotteryUserInfoRsp getRspProxy() {
            return new LotteryUserInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getLotteryUserInfo";
        }
    }

    public static class GetLotteryPanel extends LotteryWupFunction<LotteryUserReq, LotteryPanel> {

        public GetLotteryPanel(LotteryUserReq req) {
            super(req);
            getRequest().tUserId = WupHelper.getUserId();
        }

        @Override
        public LotteryPanel getRspProxy() {
            return new LotteryPanel();
        }

        @Override
        public String getFuncName() {
            return "getLotteryPanel";
        }
    }

    /**
     * Batch share-info request; its servant comes from MobileUiWupFunction.
     */
    public static class GetInviteFriendsInfo extends MobileUiWupFunction<GetLiveShareInfoBatchReq, GetLiveShareInfoBatchRsp> {
        public GetInviteFriendsInfo(GetLiveShareInfoBatchReq req) {
            super(req);
        }

        @Override
        public GetLiveShareInfoBatchRsp getRspProxy() {
            return new GetLiveShareInfoBatchRsp();
        }

        @Override
        public String getFuncName() {
            return "getLiveShareOther";
        }
    }
}
