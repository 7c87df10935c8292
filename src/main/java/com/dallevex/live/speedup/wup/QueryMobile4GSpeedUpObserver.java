/*
 * Logs the result of a speed-up query under the SpeedUp tag. onError logs the failure message and
 * onNext logs the response; there is no retry, state change or report.
 */
package com.dallevex.live.speedup.wup;

import com.duowan.HUYA.Mobile4GQuerySpeedUpRsp;
import com.duowan.auk.util.L;
import com.dallevex.live.ns.rxjava.WupObserver;

public final class QueryMobile4GSpeedUpObserver extends WupObserver<Mobile4GQuerySpeedUpRsp> {

    public QueryMobile4GSpeedUpObserver() {
    }

    @Override
    public void onError(Throwable e) {
        L.error("SpeedUp", "queryMobile4GSpeedUp->onError:%s ", e.getMessage());
    }

    @Override
    public void onNext(Mobile4GQuerySpeedUpRsp resp) {
        L.info("SpeedUp", "queryMobile4GSpeedUp->onResponse... ", resp);
    }
}
