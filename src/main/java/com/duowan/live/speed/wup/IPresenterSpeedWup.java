/*
 * Declares a remote call over WupProtocol that takes a PresenterBandWidthReq and emits a
 * BandWidthMsg, whose ip and port SpeedContainer uses as its upload test server.
 */
package com.duowan.live.speed.wup;

import com.duowan.HUYA.BandWidthMsg;
import com.duowan.HUYA.PresenterBandWidthReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IPresenterSpeedWup {

    static final String BAND_WIHT_UI = "bandwidthui";
    static final String PRESENTER_BAND_WIDTH = "onPresenterIpAreaPacket";

    @WupFunc(servant = BAND_WIHT_UI, value = PRESENTER_BAND_WIDTH)
    Observable<BandWidthMsg> getPresenterBandWidth(PresenterBandWidthReq req);
}
