/*
 * Declares the remote calls that set and fetch camera beauty parameters through the hyns WUP
 * protocol. Each method returns an RxJava Observable that emits the matching response type.
 */
package com.duowan.live.beauty.wup;

import com.duowan.live.HUYA.GetBeautyCamParamReq;
import com.duowan.live.HUYA.GetBeautyCamParamRsp;
import com.duowan.live.HUYA.SetBeautyCamParamReq;
import com.duowan.live.HUYA.SetBeautyCamParamRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface BeautyWupApi {
    /**
     * Servant name shared by both calls; the per-call function name goes in the annotation's
     * value.
     */
    String PRESENTER_UI = "presenterui";
    String SET_CAM_BEAUTY_PARAM = "setBeautyCamParam";
    String GET_CAM_BEAUTY_PARAM = "getBeautyCamParam";

    /**********************************独立美颜项相关接口*******************************************/
    //设置美颜参数
    @WupFunc(servant = PRESENTER_UI,value = SET_CAM_BEAUTY_PARAM)
    Observable<SetBeautyCamParamRsp> setBeautyCamParam(SetBeautyCamParamReq param);
    //获取美颜参数
    @WupFunc(servant = PRESENTER_UI,value = GET_CAM_BEAUTY_PARAM)
    Observable<GetBeautyCamParamRsp> getBeautyCamParam(GetBeautyCamParamReq param);

}
