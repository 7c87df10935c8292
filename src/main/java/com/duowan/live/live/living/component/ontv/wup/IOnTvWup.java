/*
 * Declares the two remote calls the on-TV presenter makes, each mapped through WupProtocol to the
 * revenueui servant. One turns a user request into the on-TV panel; the other turns a state
 * request into a state response.
 */
package com.duowan.live.live.living.component.ontv.wup;

import com.duowan.HUYA.OnTVPanel;
import com.duowan.HUYA.OnTVStateReq;
import com.duowan.HUYA.OnTVStateRsp;
import com.duowan.HUYA.OnTVUserReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IOnTvWup {
    @WupFunc(servant = "revenueui", value = "getOnTVPanel")
    Observable<OnTVPanel> getOnTVPanel(OnTVUserReq req);

    @WupFunc(servant = "revenueui", value = "getOnTVState")
    Observable<OnTVStateRsp> getOnTVState(OnTVStateReq req);
}
