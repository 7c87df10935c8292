/*
 * Receives the getBlockThresholdInfo reply and passes a non-null response to UpStreamPolicy, which
 * replaces its default thresholds. Errors and null replies are only logged, so the policy keeps
 * whatever thresholds it already had.
 */
package com.dallevex.live.streampolicy;

import com.duowan.HUYA.GetBlockThresholdInfoRsp;
import com.duowan.auk.util.L;
import com.dallevex.live.ns.rxjava.WupObserver;

public class BlockThresholdObserver extends WupObserver<GetBlockThresholdInfoRsp> {

    private final UpStreamPolicy policy;

    public BlockThresholdObserver(UpStreamPolicy policy) {
        this.policy = policy;
    }

    @Override
    public void onError(Throwable ex) {
        L.error("UpStreamPolicy", "getBlockThresholdInfo error");
    }

    @Override
    public void onNext(GetBlockThresholdInfoRsp rsp) {
        if (null == rsp) {
            L.error("UpStreamPolicy", "getBlockThresholdInfo response is null");
            return;
        }

        UpStreamPolicy.handleBlockThresholdInfo(policy, rsp);
    }
}
