/*
 * Remembers the last order id for each pay type so that a repeated query for the same order can be
 * detected. One shared instance keeps four fields, one for each pay type from 1 to 4.
 * compareAndSet compares against and replaces the stored id, and resetOrderId clears one id back
 * to the empty string.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.api.IQueryPayResultThrottle;

public final class PayOrderIdThrottle implements IQueryPayResultThrottle {

    public static final PayOrderIdThrottle INSTANCE = new PayOrderIdThrottle();

    /**
     * The empty string means no order is remembered. A null id compares unequal to it, so a null
     * is reported as a change after a reset.
     */
    public String nobleOrderId = "";
    public String guardOrderId = "";
    public String coinOrderId = "";
    public String superFansOrderId = "";

    /**
     * 设置新的orderId，没有值变化时返回True，否则返回False
     */
    @Override
    public boolean compareAndSet(int payType, String orderId) {
        KLog.info("QueryPayResultThrottle", "compareAndSet type=%d, orderId=%s",payType, orderId);
        // Pay types other than 1 to 4 return true and store nothing.
        boolean equal = true;
        switch(payType) {
            case 1:
                KLog.info("QueryPayResultThrottle", "compareAndSet old mOrderIdForNoble=%s", nobleOrderId);
                // TextUtils.equals is null-safe, so a null id equals only a stored null.
                equal = TextUtils.equals(orderId, nobleOrderId);
                // The id is stored even when it is equal, so the field always holds the last id
                // seen.
                nobleOrderId = orderId;
                break;
            case 2:
                KLog.info("QueryPayResultThrottle", "compareAndSet old mOrderIdForGuard=%s", guardOrderId);
                equal = TextUtils.equals(orderId, guardOrderId);
                guardOrderId = orderId;
                break;
            case 3:
                KLog.info("QueryPayResultThrottle", "compareAndSet old mOrderIdForAppCoin=%s", coinOrderId);
                equal = TextUtils.equals(orderId, coinOrderId);
                coinOrderId = orderId;
                break;
            case 4:
                KLog.info("QueryPayResultThrottle", "compareAndSet old mOrderIdForSuperFans=%s", superFansOrderId);
                equal = TextUtils.equals(orderId, superFansOrderId);
                superFansOrderId = orderId;
                break;
        }
        return equal;
    }

    /**
     * 重置orderId参数
     */
    @Override
    public void resetOrderId(int payType) {
        KLog.info("QueryPayResultThrottle", "resetOrderId type=%d",payType);
        switch(payType) {
            case 1:
                nobleOrderId = "";
                break;
            case 2:
                guardOrderId = "";
                break;
            case 3:
                coinOrderId = "";
                break;
            case 4:
                superFansOrderId = "";
                break;
        }
    }
}
