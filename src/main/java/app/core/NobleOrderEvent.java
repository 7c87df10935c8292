package app.core;

import com.duowan.kiwi.pay.entity.GetTimeSignRsp;

/**
 * Sent through ArkUtils when a noble order's time sign (order id, time, sign) has come back, before
 * the money pay starts.
 */
public class NobleOrderEvent {
    public final GetTimeSignRsp.GetTimeSignRspData data;

    public NobleOrderEvent(GetTimeSignRsp.GetTimeSignRspData data) {
        this.data = data;
    }

    public GetTimeSignRsp.GetTimeSignRspData getData() {
        return data;
    }
}
