/*
 * Immutable wrapper around one GuardPayResult.PayResultData, exposed both as a public final field
 * and through a getter.
 */
package app.core;

import com.duowan.kiwi.pay.entity.GuardPayResult;

public class GuardPayResultHolder {

    public final GuardPayResult.PayResultData payResultData;

    public GuardPayResultHolder(GuardPayResult.PayResultData payResultData) {
        this.payResultData = payResultData;
    }

    public GuardPayResult.PayResultData getPayResultData() {
        return payResultData;
    }
}
