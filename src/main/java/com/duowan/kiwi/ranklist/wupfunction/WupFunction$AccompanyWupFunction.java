package com.duowan.kiwi.ranklist.wupfunction;

import com.duowan.HUYA.ACGetCustomerRankReq;
import com.duowan.HUYA.ACGetCustomerRankRsp;
import com.duowan.HUYA.ACGetMasterRankReq;
import com.duowan.HUYA.ACGetMasterRankRsp;
import com.duowan.HUYA.ACGetRoomHourRankReq;
import com.duowan.HUYA.ACGetRoomHourRankRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for the accompany requests; every subclass goes to the "accompanyui" servant.
 */
public abstract class WupFunction$AccompanyWupFunction <Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.AccompanyUI {
    public WupFunction$AccompanyWupFunction( Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "accompanyui";
    }

    public static class ACGetCustomerRank extends WupFunction$AccompanyWupFunction<ACGetCustomerRankReq, ACGetCustomerRankRsp> {

        public ACGetCustomerRank(ACGetCustomerRankReq acGetCustomerRankReq) {
            super(acGetCustomerRankReq);
            // The caller's request object is filled in place with the current user id, which
            // overwrites any tId set before.
            acGetCustomerRankReq.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetCustomerRankRsp getRspProxy() {
            return new ACGetCustomerRankRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetCustomerRank";
        }
    }

    public static class AcGetRoomHourRank extends WupFunction$AccompanyWupFunction<ACGetRoomHourRankReq, ACGetRoomHourRankRsp> {

        public AcGetRoomHourRank(ACGetRoomHourRankReq acGetRoomHourRankReq) {
            super(acGetRoomHourRankReq);
            // Same as above: the user id is written into the request that was passed in.
            acGetRoomHourRankReq.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetRoomHourRankRsp getRspProxy() {
            return new ACGetRoomHourRankRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetRoomHourRank";
        }
    }

    public static class ACGetMasterRank extends WupFunction$AccompanyWupFunction<ACGetMasterRankReq, ACGetMasterRankRsp> {

        public ACGetMasterRank(ACGetMasterRankReq acGetMasterRankReq) {
            super(acGetMasterRankReq);
            // The user id is set here, so callers need not fill tId themselves.
            acGetMasterRankReq.tId = WupHelper.getUserId();
        }

        @Override
        public ACGetMasterRankRsp getRspProxy() {
            return new ACGetMasterRankRsp();
        }

        @Override
        public String getFuncName() {
            return "acGetMasterRank";
        }
    }

}
