/*
 * Declares two remote calls on the liveui servant, one that switches the upstream and one that
 * fetches stutter threshold information. Each method is bound through its WupFunc annotation to
 * the servant and function-name constants, and each reply arrives as an RxJava Observable of its
 * response type.
 */
package com.dallevex.live.streampolicy.wup;

import com.duowan.HUYA.ChangeUpStreamReq;
import com.duowan.HUYA.ChangeUpStreamRsp;
import com.duowan.HUYA.GetBlockThresholdInfoReq;
import com.duowan.HUYA.GetBlockThresholdInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IUpStreamWupApi {

    String GAME_LIVE_SERVER_NAME = "liveui";
    String CHANGE_UP_STREAM = "changeUpStream";
    String GET_BLOCK_THRESHOLD_INFO = "getBlockThresholdInfo";

    //切换UpStream
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = CHANGE_UP_STREAM)
    Observable<ChangeUpStreamRsp> changeUpStream(ChangeUpStreamReq req);

    //获取卡顿阈值信息
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = GET_BLOCK_THRESHOLD_INFO)
    Observable<GetBlockThresholdInfoRsp> getBlockThresholdInfo(GetBlockThresholdInfoReq req);
}
