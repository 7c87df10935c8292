/*
 * Declares one remote call that sends a GetUserInitInfoReq and emits the GetUserInitInfoRsp
 * through an RxJava Observable.
 */
package com.duowan.live.live.living.advertisement.wup;

import com.duowan.HUYA.GetUserInitInfoReq;
import com.duowan.HUYA.GetUserInitInfoRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * <p>
 * huyauserui服务 userinitinfo请求
 *
 */
@NSApi(WupProtocol.class)
public interface IGetUserInitInfoWup {
    String HUYA_USER_SERVANT_NAME = "huyauserui";
    String GET_USER_INIT_INFO = "getUserInitInfo";

    /**
     * The servant and function names come from the two constants above, so editing either string
     * changes the target this annotation names.
     */
    @WupFunc(servant = HUYA_USER_SERVANT_NAME, value = GET_USER_INIT_INFO)
    Observable<GetUserInitInfoRsp> getGetUserInitInfo(GetUserInitInfoReq req);
}
