/*
 * Declares the WUP call that fetches live-share content in one batch. getLiveShare sends a
 * GetLiveShareInfoBatchReq to the servant and function named by the two constants, and emits the
 * batch response as an Observable.
 */
package com.dallevex.live.share.wup;

import com.duowan.HUYA.GetLiveShareInfoBatchReq;
import com.duowan.HUYA.GetLiveShareInfoBatchRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IShareWup {

    /**
     * 移动直播服务名
     */
    String MOBILE_LIVE_SERVER_NAME = "mobileui";

    /**
     * 获取直播分享内容接口的funcName
     */
    String GET_LIVE_SHARE_PRESENTER = "getLiveSharePresenter";

    /**
     * 获取直播分享内容
     */
    @WupFunc(servant = MOBILE_LIVE_SERVER_NAME, value = GET_LIVE_SHARE_PRESENTER)
    Observable<GetLiveShareInfoBatchRsp> getLiveShare(GetLiveShareInfoBatchReq req);

}
