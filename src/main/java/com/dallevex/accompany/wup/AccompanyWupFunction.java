/*
 * Wraps accompany requests as WUP calls on the "accompanyui" servant. The generic base fixes the
 * servant name and returns null from getFuncName and getRspProxy. Each nested class binds one
 * request and one response JCE type, gives the function name to call and supplies a new empty
 * response object through getRspProxy, while the request passed to its constructor goes straight
 * to the KiwiWupFunction constructor.
 */
package com.dallevex.accompany.wup;

import com.android.volley.VolleyError;
import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatReq;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionReq;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.MasterProfileInRoomReq;
import com.duowan.HUYA.MasterProfileInRoomRsp;
import com.duowan.HUYA.PublishOrderInvitationReq;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.StopOrderInvitationReq;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.networkmars.wup.KiwiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.accompany.constants.Accompany;

public abstract class AccompanyWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP>
        implements Accompany {

    public AccompanyWupFunction(REQ req) {
        super(req);
    }

    /**
     * Null in the base; each nested class returns a new empty instance of its own response type.
     */
    @Override
    public RSP getRspProxy() {
        return null;
    }

    @Override
    public String getServantName() {
        // Same servant string that every @WupFunc in IAccompanyWupApi uses.
        return "accompanyui";
    }

    /**
     * Null in the base; each nested class returns the function name it calls on the servant.
     */
    @Override
    public String getFuncName() {
        return null;
    }

    /**
     * Empty, and none of the nested classes overrides it or onError.
     */
    @Override
    public void onResponse(RSP o, boolean b) {

    }

    @Override
    public void onError(VolleyError volleyError) {

    }

    /**
     * Sends acCheckPrivilege; the function name has an "ac" prefix that the class name lacks.
     */
    public static class CheckPrivilege extends AccompanyWupFunction<ACCheckPrivilegeReq, ACCheckPrivilegeRsp> {

        public CheckPrivilege(ACCheckPrivilegeReq acCheckPrivilegeReq) {
            super(acCheckPrivilegeReq);
        }

        @Override
        public ACCheckPrivilegeRsp getRspProxy() {
            return new ACCheckPrivilegeRsp();
        }

        @Override
        public String getFuncName() {
            return "acCheckPrivilege";
        }

    }

    /**
     * Sends getMasterProfileInRoom, the one function here that IAccompanyWupApi declares no method
     * for.
     */
    public static class GetMasterProfileInRoom extends AccompanyWupFunction<MasterProfileInRoomReq, MasterProfileInRoomRsp> {

        public GetMasterProfileInRoom(MasterProfileInRoomReq masterProfileInRoomReq) {
            super(masterProfileInRoomReq);
        }

        @Override
        public MasterProfileInRoomRsp getRspProxy() {
            return new MasterProfileInRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "getMasterProfileInRoom";
        }

    }

    /**
     * Sends getAccompanyDispatchOrderStat with an AccompanyDispatchOrderStatReq.
     */
    public static class GetAccompanyDispatchOrderStat extends AccompanyWupFunction<AccompanyDispatchOrderStatReq, AccompanyDispatchOrderStatRsp> {

        public GetAccompanyDispatchOrderStat(AccompanyDispatchOrderStatReq accompanyDispatchOrderStatReq) {
            super(accompanyDispatchOrderStatReq);
        }

        @Override
        public AccompanyDispatchOrderStatRsp getRspProxy() {
            return new AccompanyDispatchOrderStatRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyDispatchOrderStat";
        }

    }

    /**
     * Sends stopOrderInvitation with a StopOrderInvitationReq.
     */
    public static class StopOrderInvitation extends AccompanyWupFunction<StopOrderInvitationReq, StopOrderInvitationRsp> {

        public StopOrderInvitation(StopOrderInvitationReq stopOrderInvitationReq) {
            super(stopOrderInvitationReq);
        }

        @Override
        public StopOrderInvitationRsp getRspProxy() {
            return new StopOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "stopOrderInvitation";
        }

    }

    /**
     * Sends publishOrderInvitation with a PublishOrderInvitationReq.
     */
    public static class PublishOrderInvitation extends AccompanyWupFunction<PublishOrderInvitationReq, PublishOrderInvitationRsp> {

        public PublishOrderInvitation(PublishOrderInvitationReq publishOrderInvitationReq) {
            super(publishOrderInvitationReq);
        }

        @Override
        public PublishOrderInvitationRsp getRspProxy() {
            return new PublishOrderInvitationRsp();
        }

        @Override
        public String getFuncName() {
            return "publishOrderInvitation";
        }

    }

    /**
     * Sends getAccompanyOrderOption with an AccompanyOrderOptionReq.
     */
    public static class GetAccompanyOrderOption extends AccompanyWupFunction<AccompanyOrderOptionReq, AccompanyOrderOptionRsp> {

        public GetAccompanyOrderOption(AccompanyOrderOptionReq accompanyOrderOptionReq) {
            super(accompanyOrderOptionReq);
        }

        @Override
        public AccompanyOrderOptionRsp getRspProxy() {
            return new AccompanyOrderOptionRsp();
        }

        @Override
        public String getFuncName() {
            return "getAccompanyOrderOption";
        }

    }
}
