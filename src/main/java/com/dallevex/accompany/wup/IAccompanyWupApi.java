/*
 * Declares the accompany calls as an interface marked @NSApi(WupProtocol.class); each method's
 * @WupFunc names the servant, "accompanyui" on every method, and the function, takes one request
 * struct and returns an Observable of the matching response. It covers five of the functions that
 * AccompanyWupFunction's nested classes wrap, all but getMasterProfileInRoom.
 */
package com.dallevex.accompany.wup;

import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatReq;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionReq;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.PublishOrderInvitationReq;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.StopOrderInvitationReq;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IAccompanyWupApi {

    /**
     * Function name acCheckPrivilege differs from the method name checkPrivilege; every other
     * method is named after its function.
     */
    @WupFunc(servant = "accompanyui", value = "acCheckPrivilege")
    Observable<ACCheckPrivilegeRsp> checkPrivilege(ACCheckPrivilegeReq accCheckPrivilegeReq);

    @WupFunc(servant = "accompanyui", value = "getAccompanyDispatchOrderStat")
    Observable<AccompanyDispatchOrderStatRsp> getAccompanyDispatchOrderStat(AccompanyDispatchOrderStatReq accompanyDispatchOrderStatReq);

    @WupFunc(servant = "accompanyui", value = "getAccompanyOrderOption")
    Observable<AccompanyOrderOptionRsp> getAccompanyOrderOption(AccompanyOrderOptionReq accompanyOrderOptionReq);

    @WupFunc(servant = "accompanyui", value = "publishOrderInvitation")
    Observable<PublishOrderInvitationRsp> publishOrderInvitation(PublishOrderInvitationReq publishOrderInvitationReq);

    @WupFunc(servant = "accompanyui", value = "stopOrderInvitation")
    Observable<StopOrderInvitationRsp> stopOrderInvitation(StopOrderInvitationReq stopOrderInvitationReq);

}
