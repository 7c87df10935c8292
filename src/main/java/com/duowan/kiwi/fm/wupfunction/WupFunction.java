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
import com.duowan.HUYA.AddMFVirtualPKDurationReq;
import com.duowan.HUYA.AddMFVirtualPKDurationRsp;
import com.duowan.HUYA.AddMakeFriendsPKDurationReq;
import com.duowan.HUYA.AddMakeFriendsPKDurationRsp;
import com.duowan.HUYA.GetMFVirtualPKInfoReq;
import com.duowan.HUYA.GetMFVirtualPKInfoRsp;
import com.duowan.HUYA.GetMakeFriendsPKInfoReq;
import com.duowan.HUYA.GetMakeFriendsPKInfoRsp;
import com.duowan.HUYA.GetMakeFriendsPKPrivilegeReq;
import com.duowan.HUYA.GetMakeFriendsPKPrivilegeRsp;
import com.duowan.HUYA.StartMakeFriendsPKReq;
import com.duowan.HUYA.StartMakeFriendsPKRsp;
import com.duowan.HUYA.StopMFVirtualPKReq;
import com.duowan.HUYA.StopMFVirtualPKRsp;
import com.duowan.HUYA.StopMakeFriendsPKReq;
import com.duowan.HUYA.StopMakeFriendsPKRsp;
import com.duowan.HUYA.TakeOverLiveMeetingRoomReq;
import com.duowan.HUYA.TakeOverLiveMeetingRoomRsp;

public class WupFunction {

    /**
     * Base for calls to the "accompanyui" servant; each nested class supplies only the function name
     * and an empty response object for decoding.
     */
    public static abstract class FMRoomAccompanyFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.AccompanyUI {

        public FMRoomAccompanyFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "accompanyui";
        }

        public static class RejectOfferSeatInvitation extends FMRoomAccompanyFunction<RejectOfferSeatInvitationReq, RejectOfferSeatInvitationRsp> {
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

        public static class SetOrderInvitationMasterState extends FMRoomAccompanyFunction<SetOrderInvitationMasterStateReq, SetOrderInvitationMasterStateRsp> {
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

    /**
     * Base for calls to the "mfui" servant. Every subclass constructor overwrites the request's tId
     * with the current user id, so any tId set by the caller is replaced.
     */
    public static abstract class FMRoomWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.FMRoomUi {

        public FMRoomWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mfui";
        }

        /**
         * The function name sent is "takeoverLiveMeetingRoom" with a lower-case "o"; it must match the
         * server name exactly, not the class name.
         */
        public static class TakeOverLiveMeetingRoom extends FMRoomWupFunction<TakeOverLiveMeetingRoomReq, TakeOverLiveMeetingRoomRsp> {
            public TakeOverLiveMeetingRoom(TakeOverLiveMeetingRoomReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public TakeOverLiveMeetingRoomRsp getRspProxy() {
                return new TakeOverLiveMeetingRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "takeoverLiveMeetingRoom";
            }
        }

        public static class GetMakeFriendsPKPrivilege extends FMRoomWupFunction<GetMakeFriendsPKPrivilegeReq, GetMakeFriendsPKPrivilegeRsp> {
            public GetMakeFriendsPKPrivilege(GetMakeFriendsPKPrivilegeReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMakeFriendsPKPrivilegeRsp getRspProxy() {
                return new GetMakeFriendsPKPrivilegeRsp();
            }

            @Override
            public String getFuncName() {
                return "getMakeFriendsPKPrivilege";
            }
        }

        /**
         * The class name says duration but the server function is "addMFVirtualPKTime"; renaming
         * either side alone would break the call.
         */
        public static class AddVirtualPKDuration extends FMRoomWupFunction<AddMFVirtualPKDurationReq, AddMFVirtualPKDurationRsp> {
            public AddVirtualPKDuration(AddMFVirtualPKDurationReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public AddMFVirtualPKDurationRsp getRspProxy() {
                return new AddMFVirtualPKDurationRsp();
            }

            @Override
            public String getFuncName() {
                return "addMFVirtualPKTime";
            }
        }

        public static class AddMakeFriendsPKDuration extends FMRoomWupFunction<AddMakeFriendsPKDurationReq, AddMakeFriendsPKDurationRsp> {
            public AddMakeFriendsPKDuration(AddMakeFriendsPKDurationReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public AddMakeFriendsPKDurationRsp getRspProxy() {
                return new AddMakeFriendsPKDurationRsp();
            }

            @Override
            public String getFuncName() {
                return "addMakeFriendsPKDuration";
            }
        }

        /**
         * Virtual PK calls use the "MFVirtualPK" function names while the make-friends PK calls use
         * "MakeFriendsPK"; the two families are separate server functions.
         */
        public static class StopVirtualPK extends FMRoomWupFunction<StopMFVirtualPKReq, StopMFVirtualPKRsp> {
            public StopVirtualPK(StopMFVirtualPKReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public StopMFVirtualPKRsp getRspProxy() {
                return new StopMFVirtualPKRsp();
            }

            @Override
            public String getFuncName() {
                return "stopMFVirtualPK";
            }
        }

        public static class StopMakeFriendsPK extends FMRoomWupFunction<StopMakeFriendsPKReq, StopMakeFriendsPKRsp> {
            public StopMakeFriendsPK(StopMakeFriendsPKReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public StopMakeFriendsPKRsp getRspProxy() {
                return new StopMakeFriendsPKRsp();
            }

            @Override
            public String getFuncName() {
                return "stopMakeFriendsPK";
            }
        }

        public static class StartMakeFriendsPK extends FMRoomWupFunction<StartMakeFriendsPKReq, StartMakeFriendsPKRsp> {
            public StartMakeFriendsPK(StartMakeFriendsPKReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public StartMakeFriendsPKRsp getRspProxy() {
                return new StartMakeFriendsPKRsp();
            }

            @Override
            public String getFuncName() {
                return "startMakeFriendsPK";
            }
        }

        /**
         * Reads virtual PK info; like the other calls here, the request's tId is filled from the
         * current user at construction time.
         */
        public static class GetVirtualPKInfo extends FMRoomWupFunction<GetMFVirtualPKInfoReq, GetMFVirtualPKInfoRsp> {
            public GetVirtualPKInfo(GetMFVirtualPKInfoReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMFVirtualPKInfoRsp getRspProxy() {
                return new GetMFVirtualPKInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getMFVirtualPKInfo";
            }
        }

        public static class GetMakeFriendsPKInfo extends FMRoomWupFunction<GetMakeFriendsPKInfoReq, GetMakeFriendsPKInfoRsp> {
            public GetMakeFriendsPKInfo(GetMakeFriendsPKInfoReq req) {
                super(req);
                this.getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMakeFriendsPKInfoRsp getRspProxy() {
                return new GetMakeFriendsPKInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "getMakeFriendsPKInfo";
            }
        }
    }
}
