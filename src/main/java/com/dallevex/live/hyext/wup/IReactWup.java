/*
 * Declares the remote calls for extension lists and details, the extension app store, and live
 * room info and media mode. Each WupFunc annotation maps a method to a servant name and a remote
 * function name, and NSApi ties the interface to the WUP protocol. Every method takes one request
 * object and returns an RxJava Observable of the matching response type. Callers reach such
 * interfaces through NS.get, as PayWupHelper does with a related one.
 */
package com.dallevex.live.hyext.wup;

import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.HUYA.SetRoomMediaModeReq;
import com.duowan.HUYA.SetRoomMediaModeRsp;
import com.duowan.MidExtAppStore.GetExtAppStoreListReq;
import com.duowan.MidExtAppStore.GetExtAppStoreListResp;
import com.duowan.MidExtAppStore.InstallExtReq;
import com.duowan.MidExtAppStore.InstallExtResp;
import com.duowan.MidExtQuery.GetPositionExtDetailResp;
import com.duowan.MidExtQuery.GetPositionExtListReq;
import com.duowan.MidExtQuery.GetPositionExtListResp;
import com.duowan.MidExtQuery.GetProfileExtDetailReq;
import com.duowan.MidExtQuery.GetProfileExtDetailResp;
import com.duowan.MidExtQuery.GetProfileExtListReq;
import com.duowan.MidExtQuery.GetProfileExtListResp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IReactWup {

    @WupFunc(servant = "midExtQueryUI", value = "getProfileExtList")
    Observable<GetProfileExtListResp> getProfileExtList(GetProfileExtListReq profileExtListReq);

    @WupFunc(servant = "midExtQueryUI", value = "getPositionExtList")
    Observable<GetPositionExtListResp> getPositionExtList(GetPositionExtListReq positionExtListReq);

    @WupFunc(servant = "midExtQueryUI", value = "getProfileExtDetail")
    Observable<GetProfileExtDetailResp> getProfileExtDetail(GetProfileExtDetailReq detailExtDetailRes);

    /**
     * Unlike getProfileExtDetail, this call takes the position list request type, not a detail
     * request.
     */
    @WupFunc(servant = "midExtQueryUI", value = "getPositionExtDetail")
    Observable<GetPositionExtDetailResp> getPositionExtDetail(GetPositionExtListReq detailReq);

    /**
     * The Java method name differs from the remote function name, recommendExtListV2, which is the
     * name the annotation sends to the servant.
     */
    @WupFunc(servant = "midExtAppStoreUI", value = "recommendExtListV2")
    Observable<GetExtAppStoreListResp> getExtAppStoreList(GetExtAppStoreListReq extAppStoreReq);

    @WupFunc(servant = "midExtAppStoreUI", value = "installExt")
    Observable<InstallExtResp> installExt(InstallExtReq installExtReq);

    @WupFunc(servant = "liveui", value = "getLiveInfoByUid")
    Observable<LiveInfoRsp> getLiveInfoByUid(LiveInfoReq reqInfo);

    @WupFunc(servant = "liveui", value = "setRoomMediaMode")
    Observable<SetRoomMediaModeRsp> setRoomMediaMode(SetRoomMediaModeReq setRoomMediaMode);

}
