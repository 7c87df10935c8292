package com.duowan.kiwi.fm.wupfunction;

import com.duowan.HUYA.OfferSeatInvitationNotice;
import com.duowan.HUYA.RejectOfferSeatInvitationReq;
import com.duowan.HUYA.RejectOfferSeatInvitationRsp;
import com.duowan.HUYA.SetOrderInvitationMasterStateReq;
import com.duowan.HUYA.SetOrderInvitationMasterStateRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.taf.jce.JceStruct;

import app.core.ServiceCenter2;

/**
 * Base for calls to the "accompanyui" servant; each nested class supplies only the function name
 * and an empty response object for decoding.
 */
public abstract class WupFunction$FMRoomAccompanyFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.AccompanyUI {

    public WupFunction$FMRoomAccompanyFunction(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "accompanyui";
    }

    public static class RejectOfferSeatInvitation extends WupFunction$FMRoomAccompanyFunction<RejectOfferSeatInvitationReq, RejectOfferSeatInvitationRsp> {
        public RejectOfferSeatInvitation(RejectOfferSeatInvitationReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "rejectOfferSeatInvitation";
        }

        @Override
        public RejectOfferSeatInvitationRsp getRspProxy() {
            return new RejectOfferSeatInvitationRsp();
        }

        /**
         * Builds the reject request from a received invitation notice, echoing its sender uid and
         * invitation id so the reply matches that invitation. The presenter uid is read from the
         * current live info at call time, so this must run while the room's live info is loaded.
         */
        public static RejectOfferSeatInvitation rejectOfferSeatInvitation(OfferSeatInvitationNotice msg) {
            RejectOfferSeatInvitationReq req = new RejectOfferSeatInvitationReq();
            req.tId = WupHelper.getUserId();
            long lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            req.lPid = lPresenterUid;
            req.lSenderUid = msg.lSenderUid;
            req.sInvitationId = msg.sInvitationId;
            return new RejectOfferSeatInvitation(req);
        }
    }

    public static class SetOrderInvitationMasterState extends WupFunction$FMRoomAccompanyFunction<SetOrderInvitationMasterStateReq, SetOrderInvitationMasterStateRsp> {
        public SetOrderInvitationMasterState(SetOrderInvitationMasterStateReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "setOrderInvitationMasterState";
        }

        @Override
        public SetOrderInvitationMasterStateRsp getRspProxy() {
            return new SetOrderInvitationMasterStateRsp();
        }

        /**
         * Reports the master's online state for the current presenter; the user id and presenter
         * uid are taken when this is called, not when the request is sent.
         */
        public static SetOrderInvitationMasterState setOrderInvitationMasterState(long masterUid, final boolean isMasterOnline) {
            SetOrderInvitationMasterStateReq req = new SetOrderInvitationMasterStateReq();
            req.tId = WupHelper.getUserId();
            long lPresenterUid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            req.lPid = lPresenterUid;
            // state code: 1 when the flag is set, otherwise 2
            req.iState = isMasterOnline ? 1 : 2;
            req.lMasterUid = masterUid;
            return new SetOrderInvitationMasterState(req);
        }
    }
}
