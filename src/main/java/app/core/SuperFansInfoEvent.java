package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Sent when a super-fans order's time sign is in, before its payment starts: the order id, time
 * and sign the pay server answered.
 */
public class SuperFansInfoEvent {
    public final GetTimeSignRsp.GetTimeSignRspData data;

    public SuperFansInfoEvent(GetTimeSignRsp.GetTimeSignRspData data) {
        this.data = data;
    }
}
