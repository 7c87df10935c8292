/*
 * Defines remote calls to the "accompanyui" servant. Each subclass pairs a request type with a
 * response type and the function name sent. Both requests fill in the user id and the current
 * room's presenter uid while the function object is being built, so each instance keeps the values
 * read at that moment.
 */
package com.duowan.kiwi.roomaudit.impl.wupfunction

import app.core.ServiceCenter2
import com.duowan.HUYA.GetOfferSeatInvitationPrivilegeReq
import com.duowan.HUYA.GetOfferSeatInvitationPrivilegeRsp
import com.duowan.HUYA.SendOfferSeatInvitationReq
import com.duowan.HUYA.SendOfferSeatInvitationRsp
import com.duowan.biz.wup.KiwiWupFunction
import com.duowan.biz.wup.WupConstants
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.taf.jce.JceStruct

abstract class AccompanyWupFunction<Req:JceStruct,Rsp:JceStruct>(req: Req): KiwiWupFunction<Req,Rsp>(req),WupConstants.AccompanyUI{

    override fun getServantName() = "accompanyui"

    /**
     * The request is built once, inside the super-constructor argument, from the live-info service
     * that is current at construction.
     */
    open class GetOfferSeatInvitationPrivilege : AccompanyWupFunction<GetOfferSeatInvitationPrivilegeReq, GetOfferSeatInvitationPrivilegeRsp>(GetOfferSeatInvitationPrivilegeReq().apply {
        tId = WupHelper.getUserId()
        lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
    }) {

        override fun getRspProxy(): GetOfferSeatInvitationPrivilegeRsp = GetOfferSeatInvitationPrivilegeRsp()

        override fun getFuncName(): String = "getOfferSeatInvitationPrivilege"
    }

    /**
     * The invitationUid argument is copied into lInvitationUid, and iSrcType is set to 0 on every
     * send.
     */
    open class SendOfferSeatInvitation(invitationUid: Long) : AccompanyWupFunction<SendOfferSeatInvitationReq, SendOfferSeatInvitationRsp>(SendOfferSeatInvitationReq().apply {
        tId = WupHelper.getUserId()
        lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        iSrcType = 0
        lInvitationUid = invitationUid
    }) {

        override fun getRspProxy(): SendOfferSeatInvitationRsp = SendOfferSeatInvitationRsp()

        override fun getFuncName(): String = "sendOfferSeatInvitation"
    }

}
