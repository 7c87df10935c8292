/*
 * Builds accompany-order requests and returns the Observable from the IAccompanyWupApi service
 * obtained through NS. Each request carries the current user id from UserApi and the logged-in
 * uid. The privilege check puts the uid in lUid; the other requests put it in lPresenterUid. Each
 * method logs a debug line before it returns.
 */
package com.dallevex.accompany;

import com.duowan.HUYA.ACCheckPrivilegeReq;
import com.duowan.HUYA.ACCheckPrivilegeRsp;
import com.duowan.HUYA.AccompanyDispatchOrderStatReq;
import com.duowan.HUYA.AccompanyDispatchOrderStatRsp;
import com.duowan.HUYA.AccompanyOrderOptionReq;
import com.duowan.HUYA.AccompanyOrderOptionRsp;
import com.duowan.HUYA.AccompanyOrderRequirement;
import com.duowan.HUYA.PublishOrderInvitationReq;
import com.duowan.HUYA.PublishOrderInvitationRsp;
import com.duowan.HUYA.StopOrderInvitationReq;
import com.duowan.HUYA.StopOrderInvitationRsp;
import com.duowan.auk.module.ArkModule;
import com.duowan.auk.util.L;
import com.dallevex.accompany.wup.IAccompanyWupApi;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.mtp.hyns.NS;

import io.reactivex.Observable;

import java.util.ArrayList;

import core.CheckPrivilegeParam;
import core.PublishOrderParams;

public class AccompanyModule extends ArkModule {
    public static final String TAG = "AccompanyModule";


    public static Observable<ACCheckPrivilegeRsp> onCheckPrivilege(CheckPrivilegeParam param) {
        ACCheckPrivilegeReq request = new ACCheckPrivilegeReq();
        request.tId = UserApi.getUserId();
        request.lUid = LoginApi.getUid();
        L.debug(TAG,"[checkPrivilege] start load data");
        return NS.get(IAccompanyWupApi.class).checkPrivilege(request);
    }

    public static Observable<AccompanyDispatchOrderStatRsp> onGetAccompanyDispatchOrderStat (){
        AccompanyDispatchOrderStatReq request = new AccompanyDispatchOrderStatReq();
        request.tId = UserApi.getUserId();
        request.lPresenterUid = LoginApi.getUid();
        L.debug(TAG,"[getAccompanyDispatchOrderStat] start load data");
        return NS.get(IAccompanyWupApi.class).getAccompanyDispatchOrderStat(request);
    }

    public static Observable<AccompanyOrderOptionRsp> onGetAccompanyOrderOption (){
        AccompanyOrderOptionReq request = new AccompanyOrderOptionReq();
        request.tId = UserApi.getUserId();
        request.lPresenterUid = LoginApi.getUid();
        L.debug(TAG,"[getAccompanyOrderOption] start load data");
        return NS.get(IAccompanyWupApi.class).getAccompanyOrderOption(request);
    }

    /**
     * The publish request adds an AccompanyOrderRequirement copied field by field from params.
     */
    public static Observable<PublishOrderInvitationRsp> onPublishOrderInvitation (PublishOrderParams params){
        PublishOrderInvitationReq request = new PublishOrderInvitationReq();
        request.tId = UserApi.getUserId();
        request.lPresenterUid = LoginApi.getUid();


        AccompanyOrderRequirement mAccompanyOrderRequirement = new AccompanyOrderRequirement();
        mAccompanyOrderRequirement.iGender = params.gender;
        mAccompanyOrderRequirement.iMaxPrice = params.maxPrice;
        mAccompanyOrderRequirement.iMinPrice = params.minPrice;
        mAccompanyOrderRequirement.iSkillId = params.skillId;
        // The cast requires params.skillLevels to be an ArrayList instance; any other List type
        // throws ClassCastException here.
        mAccompanyOrderRequirement.vSkillLevel = (ArrayList<String>) params.skillLevels;
        mAccompanyOrderRequirement.sRemark = params.remark;

        request.tRequirement = mAccompanyOrderRequirement;

        L.debug(TAG,"[publishOrderInvitation] start load data");
        return NS.get(IAccompanyWupApi.class).publishOrderInvitation(request);
    }

    /**
     * Takes no order data; only the two user ids fill the request.
     */
    public static Observable<StopOrderInvitationRsp> onStopOrderInvitation() {
        StopOrderInvitationReq request = new StopOrderInvitationReq();
        request.tId = UserApi.getUserId();
        request.lPresenterUid = LoginApi.getUid();
        L.debug(TAG,"[stopOrderInvitation] start load data");
        return NS.get(IAccompanyWupApi.class).stopOrderInvitation(request);
    }


}
