/*
 * Declares three calls on the "huyauserui" servant. Two relation changes share ModRelationReq and
 * ModRelationRsp, and one mount request is answered with UserPetCommRsp. Each method has no body
 * and is defined only by its annotations.
 */
package com.dallevex.unity.nsapi;

import com.duowan.HUYA.ModRelationReq;
import com.duowan.HUYA.ModRelationRsp;
import com.duowan.HUYA.RideUserPetMountsReq;
import com.duowan.HUYA.UserPetCommRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupReq;
import com.dallevex.mtp.hyns.wup.WupRsp;
import com.dallevex.mtp.hyns.wup.WupServant;

@NSApi(WupProtocol.class)
@WupServant("huyauserui")
public interface HuyaUserUi {

    @WupRsp(keys = "tRsp", classes = ModRelationRsp.class)
    NSCall<ModRelationRsp> addSubscribe(@WupReq(value = "tReq") ModRelationReq req);

    /**
     * Its annotations match addSubscribe's exactly, so only the method itself tells the two apart.
     */
    @WupRsp(keys = "tRsp", classes = ModRelationRsp.class)
    NSCall<ModRelationRsp> delSubscribe(@WupReq(value = "tReq") ModRelationReq req);

    @WupRsp(keys = "tRsp", classes = UserPetCommRsp.class)
    NSCall<UserPetCommRsp> rideUserPetMounts(@WupReq(value = "tReq") RideUserPetMountsReq req);
}
