/*
 * Declares remote calls as Observable-returning methods. Each @WupFunc pairs a servant name with a
 * function name from the nested constant interfaces, and an implementation is obtained through
 * NS.get. LiveTag calls setLiveTag with a SetLiveAttributeReq.
 */
package com.dallevex.live.biz.wup;

import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.HUYA.SetLiveAttributeReq;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface ILiveWupApi {

    /**
     * The reply is decoded as EmptyRsp, so the caller only learns whether the call succeeded or
     * failed.
     */
    @WupFunc(servant = ServiceName.WUP_UI, value = FuncName.SET_LIVE_TAG)
    Observable<EmptyRsp> setLiveTag(SetLiveAttributeReq request);

    @WupFunc(servant = ServiceName.LIVE_UI, value = FuncName.GET_LIVE_INFO_BY_UID)
    Observable<LiveInfoRsp> getLiveInfoByUid(LiveInfoReq request);

    interface ServiceName {
        String WUP_UI = "wupui";
        String LIVE_UI = "liveui";
    }

    interface FuncName {
        /**
         * 设置直播的属性
         */
        String SET_LIVE_TAG = "setLiveTag";
        String GET_LIVE_INFO_BY_UID = "getLiveInfoByUid";
    }
}
