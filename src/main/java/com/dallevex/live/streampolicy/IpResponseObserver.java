/*
 * Feeds the result of a getIpByDomain request into an IpGetter. A null response or an error
 * becomes onIpResponse(null), which falls back to the getter's default IP.
 */
package com.dallevex.live.streampolicy;

import com.duowan.HUYA.GetIpByDomainRsp;
import com.duowan.auk.util.L;
import com.dallevex.live.ns.rxjava.WupObserver;

public class IpResponseObserver extends WupObserver<GetIpByDomainRsp> {
    private final IpGetter ipGetter;

    public IpResponseObserver(IpGetter getter) {
        this.ipGetter = getter;
    }

    @Override
    public void onNext(GetIpByDomainRsp response) {
        if (response == null) {
            L.error("IpGetter", "getIpByDomain response is null");
            handleRsp(null);
            return;
        }
        handleRsp(response);
    }

    @Override
    public void onError(Throwable throwable) {
        L.error("IpGetter", "getIpByDomain error");
        handleRsp(null);
    }

    private void handleRsp(GetIpByDomainRsp rsp) {
        ipGetter.onIpResponse(rsp);
    }
}
