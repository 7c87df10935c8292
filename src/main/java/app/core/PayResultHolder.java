package app.core;

import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;

/**
 * Immutable pair of the payment strategy that was used and the response data returned for it.
 */
public class PayResultHolder {
    public final PayStrategy payInfo;
    public final DoMoneyPayRsp.DoMoneyPayRspData rspData;

    public PayResultHolder(PayStrategy payInfo, DoMoneyPayRsp.DoMoneyPayRspData rspData) {
        this.payInfo = payInfo;
        this.rspData = rspData;
    }

    public DoMoneyPayRsp.DoMoneyPayRspData getRspData() {
        return rspData;
    }

    public PayStrategy getPayInfo() {
        return payInfo;
    }

}
