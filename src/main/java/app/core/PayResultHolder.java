/*
 * Pairs a payment response's data with a PayStrategy in final fields, both set once by the
 * constructor and read through getters.
 */
package app.core;

import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;

public class PayResultHolder {
    public final DoMoneyPayRsp.DoMoneyPayRspData payInfo;
    public final PayStrategy rspData;

    public PayResultHolder(DoMoneyPayRsp.DoMoneyPayRspData payInfo, PayStrategy rspData) {
        this.payInfo = payInfo;
        this.rspData = rspData;
    }

    public PayStrategy getRspData() {
        return rspData;
    }

    public DoMoneyPayRsp.DoMoneyPayRspData getPayInfo() {
        return payInfo;
    }

}
