package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Sent through ArkUtils when a guard order's time sign (order id, time, sign) has come back, before
 * the money pay starts.
 */
public class GuardOrderEvent {
    public final GetTimeSignRsp.GetTimeSignRspData data;

    public GuardOrderEvent(GetTimeSignRsp.GetTimeSignRspData data) {
        this.data = data;
    }

    public GetTimeSignRsp.GetTimeSignRspData getData() {
        return data;
    }
}
