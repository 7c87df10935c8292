package app.core;

/**
 * 时间签名成功，带回本次充值的订单号
 */
public class GetTimeSignSuccessEvent {
    public final String orderId;

    public GetTimeSignSuccessEvent(String orderId) {
        this.orderId = orderId;
    }
}
