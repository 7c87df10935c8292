/*
 * Declares three WUP calls as RxJava Observables: editing live misc info on the wupui servant,
 * plus fetching block thresholds and requesting an upstream change on liveui. UpStreamPolicy
 * subscribes to changeUpStream, and BlockThresholdObserver takes getBlockThresholdInfo replies.
 */
package com.dallevex.live.streampolicy.wup;

import com.duowan.HUYA.ChangeUpStreamReq;
import com.duowan.HUYA.ChangeUpStreamRsp;
import com.duowan.HUYA.GetBlockThresholdInfoReq;
import com.duowan.HUYA.GetBlockThresholdInfoRsp;
import com.duowan.HUYA.ModifyLiveMiscInfoReq;
import com.duowan.HUYA.ModifyLiveMiscInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface UpStreamWup {

    @WupFunc(servant = "wupui", value = "modifyLiveMiscInfo")
    Observable<ModifyLiveMiscInfoRsp> modifyLiveMiscInfo(ModifyLiveMiscInfoReq request);

    @WupFunc(servant = "liveui", value = "getBlockThresholdInfo")
    Observable<GetBlockThresholdInfoRsp> getBlockThresholdInfo(GetBlockThresholdInfoReq request);

    /**
     * The reply's iRstCode decides the state change made in UpStreamPolicy.onChangeUpStream.
     */
    @WupFunc(servant = "liveui", value = "changeUpStream")
    Observable<ChangeUpStreamRsp> changeUpStream(ChangeUpStreamReq request);

}
