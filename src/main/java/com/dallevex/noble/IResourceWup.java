/*
 * Declares five remote calls that each return an RxJava Observable of the response type. The NSApi
 * annotation ties the interface to WupProtocol. Each WupFunc annotation gives the servant and the
 * function name invoked for that request.
 */
package com.dallevex.noble;

import com.duowan.HUYA.ActivitySpecialResourceReq;
import com.duowan.HUYA.ActivitySpecialResourceRsp;
import com.duowan.HUYA.GetAppNobleResourceListReq;
import com.duowan.HUYA.GetAppNobleResourceListRsp;
import com.duowan.HUYA.GetMountsListReq;
import com.duowan.HUYA.GetMountsListRsp;
import com.duowan.HUYA.GetUserPetMountsListReq;
import com.duowan.HUYA.GetUserPetMountsListRsp;
import com.duowan.HUYA.GetUserRidePetMountsReq;
import com.duowan.HUYA.GetUserRidePetMountsRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IResourceWup {

    @WupFunc(servant = "wupui", value = "getAppNobleResourceList")
    Observable<GetAppNobleResourceListRsp> getAppNobleResourceList(GetAppNobleResourceListReq req);

    @WupFunc(servant = "wupui", value = "getActivitySpecialResource")
    Observable<ActivitySpecialResourceRsp> getActivitySpecialResource(ActivitySpecialResourceReq req);

    /**
     * The three mount queries use the "huyauserui" servant, while the noble and activity resource
     * calls use "wupui".
     */
    @WupFunc(servant = "huyauserui", value = "getMountsList")
    Observable<GetMountsListRsp> getMountsList(GetMountsListReq req);

    @WupFunc(servant = "huyauserui",value = "getUserPetMountsList")
    Observable<GetUserPetMountsListRsp> getUserPetMountsList(GetUserPetMountsListReq req);

    @WupFunc(servant = "huyauserui", value = "getUserRidePetMounts")
    Observable<GetUserRidePetMountsRsp> getUserRidePetMounts(GetUserRidePetMountsReq req);
}
