/*
 * Declares a single remote call that asks the liveui servant for a domain's IP addresses,
 * delivered as an RxJava Observable of the response.
 */
package com.dallevex.live.streampolicy.wup;

import com.duowan.HUYA.GetIpByDomainReq;
import com.duowan.HUYA.GetIpByDomainRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IIPGetterWupApi {

    String GAME_LIVE_SERVER_NAME = "liveui";
    String GET_IP_BY_DOMAIN = "getIpByDomain";
    
    //获取指定域名的IP
    @WupFunc(servant = GAME_LIVE_SERVER_NAME, value = GET_IP_BY_DOMAIN)
    Observable<GetIpByDomainRsp> getIpByDomain(GetIpByDomainReq req);
}
