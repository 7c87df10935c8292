/*
 * Declares the remote calls made for presenter advertising and reward-ad settings, one method per
 * call. Each method takes a request object and returns an RxJava Observable of the matching
 * response type. Its @WupFunc annotation gives the servant and the function name, while @NSApi on
 * the interface names WupProtocol as the protocol. Five calls go to the adui servant and two to
 * presenterui.
 */
package com.duowan.live.ad.wup;

import com.duowan.HUYA.GetPresenterAdReq;
import com.duowan.HUYA.GetPresenterAdRsp;
import com.duowan.HUYA.PushPresenterAdReq;
import com.duowan.HUYA.PushPresenterAdRsp;
import com.duowan.PresenterServer.ConfigReq;
import com.duowan.PresenterServer.PresenterPushRtbReq;
import com.duowan.PresenterServer.PresenterPushRtbRsp;
import com.duowan.PresenterServer.PresenterRewardRsp;
import com.duowan.PresenterServer.QueryRewardReq;
import com.duowan.PresenterServer.RewardAdConfigRsp;
import com.duowan.PresenterServer.TimeGapListReq;
import com.duowan.PresenterServer.TimeGapListRsp;
import com.duowan.PresenterServer.UpdateRewardAdConfigReq;
import com.duowan.PresenterServer.UpdateRewardAdConfigRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IAdWupFunction {
    @WupFunc(servant = "adui", value = "presenterPushRtb")
    Observable<PresenterPushRtbRsp> presenterPushRtb(PresenterPushRtbReq req);

    @WupFunc(servant = "adui", value = "queryReward")
    Observable<PresenterRewardRsp> queryReward(QueryRewardReq req);

    @WupFunc(servant = "adui", value = "getRewardAdConfig")
    Observable<RewardAdConfigRsp> getRewardAdConfig(ConfigReq req);

    @WupFunc(servant = "adui", value = "updateRewardAdConfig")
    Observable<UpdateRewardAdConfigRsp> updateRewardAdConfig(UpdateRewardAdConfigReq req);

    @WupFunc(servant = "presenterui", value = "getPresenterAd")
    Observable<GetPresenterAdRsp> getPresenterAd(GetPresenterAdReq req);

    @WupFunc(servant = "presenterui", value = "pushPresenterAd")
    Observable<PushPresenterAdRsp> pushPresenterAd(PushPresenterAdReq req);

    @WupFunc(servant = "adui", value="timeGapList")
    Observable<TimeGapListRsp> timeGapList(TimeGapListReq req);
}
