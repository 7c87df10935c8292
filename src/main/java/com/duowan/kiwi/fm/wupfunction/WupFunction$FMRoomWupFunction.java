package com.duowan.kiwi.fm.wupfunction;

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
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * Base for calls to the "mfui" servant. Every subclass constructor overwrites the request's tId
 * with the current user id, so any tId set by the caller is replaced.
 */
public abstract class WupFunction$FMRoomWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.FMRoomUi {

    public WupFunction$FMRoomWupFunction(Req req) {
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
    public static class TakeOverLiveMeetingRoom extends WupFunction$FMRoomWupFunction<TakeOverLiveMeetingRoomReq, TakeOverLiveMeetingRoomRsp> {
        public TakeOverLiveMeetingRoom(TakeOverLiveMeetingRoomReq req) {
            super(req);
            ((TakeOverLiveMeetingRoomReq) this.getRequest()).tId = WupHelper.getUserId();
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

    public static class GetMakeFriendsPKPrivilege extends WupFunction$FMRoomWupFunction<GetMakeFriendsPKPrivilegeReq, GetMakeFriendsPKPrivilegeRsp> {
        public GetMakeFriendsPKPrivilege(GetMakeFriendsPKPrivilegeReq req) {
            super(req);
            ((GetMakeFriendsPKPrivilegeReq) this.getRequest()).tId = WupHelper.getUserId();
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
    public static class AddVirtualPKDuration extends WupFunction$FMRoomWupFunction<AddMFVirtualPKDurationReq, AddMFVirtualPKDurationRsp> {
        public AddVirtualPKDuration(AddMFVirtualPKDurationReq req) {
            super(req);
            ((AddMFVirtualPKDurationReq) this.getRequest()).tId = WupHelper.getUserId();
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

    public static class AddMakeFriendsPKDuration extends WupFunction$FMRoomWupFunction<AddMakeFriendsPKDurationReq, AddMakeFriendsPKDurationRsp> {
        public AddMakeFriendsPKDuration(AddMakeFriendsPKDurationReq req) {
            super(req);
            ((AddMakeFriendsPKDurationReq) this.getRequest()).tId = WupHelper.getUserId();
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
    public static class StopVirtualPK extends WupFunction$FMRoomWupFunction<StopMFVirtualPKReq, StopMFVirtualPKRsp> {
        public StopVirtualPK(StopMFVirtualPKReq req) {
            super(req);
            ((StopMFVirtualPKReq) this.getRequest()).tId = WupHelper.getUserId();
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

    public static class StopMakeFriendsPK extends WupFunction$FMRoomWupFunction<StopMakeFriendsPKReq, StopMakeFriendsPKRsp> {
        public StopMakeFriendsPK(StopMakeFriendsPKReq req) {
            super(req);
            ((StopMakeFriendsPKReq) this.getRequest()).tId = WupHelper.getUserId();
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

    public static class StartMakeFriendsPK extends WupFunction$FMRoomWupFunction<StartMakeFriendsPKReq, StartMakeFriendsPKRsp> {
        public StartMakeFriendsPK(StartMakeFriendsPKReq req) {
            super(req);
            ((StartMakeFriendsPKReq) this.getRequest()).tId = WupHelper.getUserId();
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
    public static class GetVirtualPKInfo extends WupFunction$FMRoomWupFunction<GetMFVirtualPKInfoReq, GetMFVirtualPKInfoRsp> {
        public GetVirtualPKInfo(GetMFVirtualPKInfoReq req) {
            super(req);
            ((GetMFVirtualPKInfoReq) this.getRequest()).tId = WupHelper.getUserId();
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

    public static class GetMakeFriendsPKInfo extends WupFunction$FMRoomWupFunction<GetMakeFriendsPKInfoReq, GetMakeFriendsPKInfoRsp> {
        public GetMakeFriendsPKInfo(GetMakeFriendsPKInfoReq req) {
            super(req);
            ((GetMakeFriendsPKInfoReq) this.getRequest()).tId = WupHelper.getUserId();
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
