/*
 * Accepts pay result data in its constructor but keeps none of it.
 */
package app.core;

import com.duowan.kiwi.pay.entity.SuperFansPayResult;

public class SuperFansPayResultHolder {
    public SuperFansPayResultHolder(SuperFansPayResult.PayResultData payResultData) {
    }
}
