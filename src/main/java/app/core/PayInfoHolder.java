/*
 * Carries a PayInfo together with an int pay type, both fixed at construction; only payInfo has a
 * getter.
 */
package app.core;

import com.duowan.kiwi.pay.entity.PayInfo;

public class PayInfoHolder{
    public final PayInfo payInfo;
    public final int payType;

    public PayInfoHolder(PayInfo payInfo, int payType) {
        this.payInfo = payInfo;
        this.payType = payType;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }
}
