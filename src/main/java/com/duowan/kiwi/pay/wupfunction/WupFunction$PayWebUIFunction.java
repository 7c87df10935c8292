package com.duowan.kiwi.pay.wupfunction;

import com.duowan.HUYAWEB.GetFirstRechargeInfoReq;
import com.duowan.HUYAWEB.GetFirstRechargeInfoRsp;
import com.duowan.HUYAWEB.GetUserRechargeStatusReq;
import com.duowan.HUYAWEB.GetUserRechargeStatusRsp;
import com.duowan.HUYAWEB.SubmitOrderIdGameIdReq;
import com.duowan.HUYAWEB.SubmitOrderIdGameIdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "payWebUI" servant.
 */
public abstract class WupFunction$PayWebUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.PayWebUI {
    public WupFunction$PayWebUIFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "payWebUI";
    }

    /**
     * Abstract, so callers must subclass it, typically to supply response handling.
     */
    public static abstract class GetFirstRechargeInfo extends WupFunction$PayWebUIFunction<GetFirstRechargeInfoReq, GetFirstRechargeInfoRsp> {

        /**
         * Writes into the caller's request object: tId and iFromType are overwritten even if the
         * caller set them.
         */
        public GetFirstRechargeInfo(final GetFirstRechargeInfoReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
            // Same source-type value 2 is used by every request in this file and the props calls.
            request.iFromType = 2;
        }

        @Override
        public GetFirstRechargeInfoRsp getRspProxy() {
            return new GetFirstRechargeInfoRsp();
        }

        @Override
        public String getFuncName() {
            return "getFirstRechargeInfo";
        }
    }

    public static abstract class GetUserRechargeStatus extends WupFunction$PayWebUIFunction<GetUserRechargeStatusReq, GetUserRechargeStatusRsp> {

        /**
         * Like GetFirstRechargeInfo, this mutates the passed request, overwriting tId and
         * iFromType.
         */
        public GetUserRechargeStatus(final GetUserRechargeStatusReq request) {
            super(request);
            request.tId = WupHelper.getUserId();
            request.iFromType = 2;
        }

        @Override
        public GetUserRechargeStatusRsp getRspProxy() {
            return new GetUserRechargeStatusRsp();
        }

        @Override
        public String getFuncName() {
            return "getUserRechargeStatus";
        }
    }

    public static class SubmitOrderIdGameId extends WupFunction$PayWebUIFunction<SubmitOrderIdGameIdReq, SubmitOrderIdGameIdRsp> {
        /**
         * Creates its own request, so no caller object is changed; orderId is stored as given,
         * including null.
         */
        public SubmitOrderIdGameId(String orderId, int gameId) {
            super(new SubmitOrderIdGameIdReq());
            getRequest().gameId = gameId;
            // User id is taken at construction time.
            getRequest().tId = WupHelper.getUserId();
            getRequest().orderId = orderId;
        }

        @Override
        public SubmitOrderIdGameIdRsp getRspProxy() {
            return new SubmitOrderIdGameIdRsp();
        }

        @Override
        public String getFuncName() {
            return "submitOrderIdGameId";
        }
    }

}
