package app.core;

/**
 * 充值成功后发出：source 为充值入口，amount 为本次支付金额
 */
public class RechargeAmountEvent {
    public final String source;
    public final double amount;

    public RechargeAmountEvent(String source, double amount) {
        this.source = source;
        this.amount = amount;
    }
}
