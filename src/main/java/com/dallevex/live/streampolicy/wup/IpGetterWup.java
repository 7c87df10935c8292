/*
 * Declares the WUP call that asks the liveui servant for a domain's IPs, returning the reply as an
 * RxJava Observable.
 */
package com.dallevex.live.streampolicy.wup;

import com.duowan.HUYA.GetIpByDomainReq;
import com.duowan.HUYA.GetIpByDomainRsp;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;

import io.reactivex.Observable;

@NSApi(WupProtocol.class)
public interface IpGetterWup {
    @WupFunc(servant = "liveui", value = "getIpByDomain")
    Observable<GetIpByDomainRsp> getIpByDomain(GetIpByDomainReq request);
}
