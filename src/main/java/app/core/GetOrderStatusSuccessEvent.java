package app.core;

/**
 * Event carrying the order status text (e.g. PAYING, PAY_SUCCESS), read by RechargeHuyaPresenter
 * and CommonRechargeLogic. The value may be null.
 */
public class GetOrderStatusSuccessEvent {
    public final String text;
    public GetOrderStatusSuccessEvent(String text) {
        this.text = text;
    }
}
