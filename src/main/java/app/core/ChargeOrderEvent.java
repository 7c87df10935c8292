package app.core;

import com.duowan.HUYARECHARGE.ChargeRspData;

/**
 * 充值下单成功，带回订单数据和拉起支付所用的支付方式
 */
public class ChargeOrderEvent {
    public final ChargeRspData rspData;
    public final PayStrategy strategy;
    public final boolean autoPay;

    public ChargeOrderEvent(ChargeRspData rspData, PayStrategy strategy, boolean autoPay) {
        this.rspData = rspData;
        this.strategy = strategy;
        this.autoPay = autoPay;
    }
}
