package com.duowan.kiwi.meeting.impl.wupfunction;

import com.duowan.HUYA.ClearMFCharmReq;
import com.duowan.HUYA.ClearMFCharmRsp;
import com.duowan.HUYA.GetApplyMasterSeatPrivilegeReq;
import com.duowan.HUYA.GetApplyMasterSeatPrivilegeRsp;
import com.duowan.HUYA.GetApplySeatPrivilegeReq;
import com.duowan.HUYA.GetApplySeatPrivilegeRsp;
import com.duowan.HUYA.GetGuardStateInRadioRoomReq;
import com.duowan.HUYA.GetGuardStateInRadioRoomRsp;
import com.duowan.HUYA.GetMakeFriendsAnnouncementReq;
import com.duowan.HUYA.GetMakeFriendsAnnouncementRsp;
import com.duowan.HUYA.GetMeetingStatByUidReq;
import com.duowan.HUYA.GetMeetingStatByUidRsp;
import com.duowan.HUYA.MeetingActionReq;
import com.duowan.HUYA.MeetingActionRsp;
import com.duowan.HUYA.ModifyMeetingContextReq;
import com.duowan.HUYA.ModifyMeetingContextRsp;
import com.duowan.HUYA.SetApplyMasterSeatPrivilegeReq;
import com.duowan.HUYA.SetApplyMasterSeatPrivilegeRsp;
import com.duowan.HUYA.UserId;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.biz.wup.accompany.AccompanyWupFunction;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.taf.jce.JceStruct;
import app.core.ServiceCenter2;

public class WupFunction {

    /**
     * Base for the meeting room requests; every subclass is sent to the "mfui" servant and supplies
     * its own function name and response object.
     */
    public static abstract class FMRoomWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.FMRoomUi {

        public FMRoomWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            // All subclasses share this servant name, so a call that belongs to another servant must
            // not extend this class.
            return "mfui";
        }

        /**
         * Fills the caller identity on the request right after construction, so any tId already set on
         * the passed request is overwritten.
         */
        public static class GetMeetingStatByUid extends FMRoomWupFunction<GetMeetingStatByUidReq, GetMeetingStatByUidRsp> {
            public GetMeetingStatByUid(GetMeetingStatByUidReq req) {
                super(req);
                // getRequest() returns the request handed to super, so this writes into the caller's
                // req object.
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMeetingStatByUidRsp getRspProxy() {
                return new GetMeetingStatByUidRsp();
            }

            @Override
            public String getFuncName() {
                return "getMeetingStatByPresenterUid";
            }
        }

        /**
         * The only request here whose identity can carry a uid other than the current user's.
         */
        public static class MeetingUserAction extends FMRoomWupFunction<MeetingActionReq, MeetingActionRsp> {
            /**
             * @param req
             * @param isPeak 为true时使用请求中携带的uid
             */
            public MeetingUserAction(MeetingActionReq req ,boolean isPeak) {
                super(req);
                // The user identity is taken first so that every other field stays the current user's,
                // even when the uid is replaced.
                UserId userId = WupHelper.getUserId();
                // With isPeak true only lUid comes from the request; without it the request's lUid is
                // not copied into tId.
                if (isPeak){
                    userId.lUid = req.lUid;
                }
                getRequest().tId = userId;
            }

            @Override
            public MeetingActionRsp getRspProxy() {
                return new MeetingActionRsp();
            }

            @Override
            public String getFuncName() {
                return "meetingUserAction";
            }
        }

        public static class ModifyMeetingContext extends FMRoomWupFunction<ModifyMeetingContextReq, ModifyMeetingContextRsp> {
            public ModifyMeetingContext(ModifyMeetingContextReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public ModifyMeetingContextRsp getRspProxy() {
                return new ModifyMeetingContextRsp();
            }

            @Override
            public String getFuncName() {
                return "modifyMeetingContext";
            }
        }

        public static class ClearCharm extends FMRoomWupFunction<ClearMFCharmReq, ClearMFCharmRsp> {
            public ClearCharm(ClearMFCharmReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public ClearMFCharmRsp getRspProxy() {
                return new ClearMFCharmRsp();
            }

            @Override
            public String getFuncName() {
                return "clearMFCharm";
            }
        }

        /**
         * Sets tId on req directly rather than through getRequest(); both refer to the object handed
         * to super.
         */
        public static class GetGuardStateInRadioRoom extends FMRoomWupFunction<GetGuardStateInRadioRoomReq, GetGuardStateInRadioRoomRsp> {
            public GetGuardStateInRadioRoom(GetGuardStateInRadioRoomReq req) {
                super(req);
                req.tId = WupHelper.getUserId();
            }

            @Override
            public GetGuardStateInRadioRoomRsp getRspProxy() {
                return new GetGuardStateInRadioRoomRsp();
            }

            @Override
            public String getFuncName() {
                return "getGuardStateInRadioRoom";
            }
        }

        public static class GetApplySeatPrivilege extends FMRoomWupFunction<GetApplySeatPrivilegeReq, GetApplySeatPrivilegeRsp> {
            public GetApplySeatPrivilege(GetApplySeatPrivilegeReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetApplySeatPrivilegeRsp getRspProxy() {
                return new GetApplySeatPrivilegeRsp();
            }

            @Override
            public String getFuncName() {
                return "getApplySeatPrivilege";
            }
        }

        /**
         * Extends AccompanyWupFunction, not the base above, so this call does not use the "mfui"
         * servant name.
         */
        public static class GetApplyMasterSeatPrivilege extends AccompanyWupFunction<GetApplyMasterSeatPrivilegeReq, GetApplyMasterSeatPrivilegeRsp> {

            public GetApplyMasterSeatPrivilege() {
                super(new GetApplyMasterSeatPrivilegeReq());
                // Reads the presenter uid at construction time; creating this before live info is
                // ready sends whatever uid is current then.
                getRequest().lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetApplyMasterSeatPrivilegeRsp getRspProxy() {
                return new GetApplyMasterSeatPrivilegeRsp();
            }

            @Override
            public String getFuncName() {
                return "getApplyMasterSeatPrivilege";
            }
        }


        /**
         * Takes the same presenter uid and user identity as the getter above, plus the setting flag.
         */
        public static class SetApplyMasterSeatPrivilege extends AccompanyWupFunction<SetApplyMasterSeatPrivilegeReq, SetApplyMasterSeatPrivilegeRsp> {

            public SetApplyMasterSeatPrivilege(boolean isActivate) {
                super(new SetApplyMasterSeatPrivilegeReq());
                getRequest().lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
                getRequest().tId = WupHelper.getUserId();
                // The mapping is inverted: isActivate true sends 0 and false sends 1.
                getRequest().iSetting = isActivate ? 0 : 1;
            }

            @Override
            public SetApplyMasterSeatPrivilegeRsp getRspProxy() {
                return new SetApplyMasterSeatPrivilegeRsp();
            }

            @Override
            public String getFuncName() {
                return "setApplyMasterSeatPrivilege";
            }
        }

        /**
         * Fetches the room announcement with the current user's identity stamped on the request.
         */
        public static class GetAnnouncement extends FMRoomWupFunction<GetMakeFriendsAnnouncementReq, GetMakeFriendsAnnouncementRsp>{

            public GetAnnouncement(GetMakeFriendsAnnouncementReq req) {
                super(req);
                getRequest().tId = WupHelper.getUserId();
            }

            @Override
            public GetMakeFriendsAnnouncementRsp getRspProxy() {
                return new GetMakeFriendsAnnouncementRsp();
            }

            @Override
            public String getFuncName() {
                return "getMakeFriendsAnnouncement";
            }
        }

    }
}
