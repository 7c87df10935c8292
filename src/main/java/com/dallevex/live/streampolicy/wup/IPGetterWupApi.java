/*
 * Declares a remote call that resolves a domain to IPs: getIpByDomain sends a GetIpByDomainReq to
 * the liveui servant's getIpByDomain function and emits the response as an Observable.
 */
package com.dallevex.live.streampolicy.wup;

import com.duowan.HUYA.GetIpByDomainReq;
import com.duowan.HUYA.GetIpByDomainRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

/**
 * @Description:通过域名获取ip
 */
@NSApi(WupProtocol.class)
public interface IPGetterWupApi {

    @WupFunc(servant = "liveui", value = "getIpByDomain")
    Observable<GetIpByDomainRsp> getIpByDomain(GetIpByDomainReq request);

}
