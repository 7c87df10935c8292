/*
 * Declares the remote call that fetches the dynamic routing config: the getConfig function of the
 * mobileui servant, with the response delivered as an Observable.
 */
package com.dallevex.live.router.dynamic.wup;

import com.duowan.HUYA.GetConfigReq;
import com.duowan.HUYA.GetConfigRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IDynamicRouterWupApi {

    @WupFunc(servant = "mobileui", value = "getConfig")
    Observable<GetConfigRsp> getDynamicRouterConfig(GetConfigReq req);
}
