/*
 * Builds a one-line log text for an ACOrderInfo, putting fixed marker strings in place of a null
 * order or a null order base.
 */
package app.core;

import com.duowan.HUYA.ACOrderBase;
import com.duowan.HUYA.ACOrderInfo;

public class OrderDescriber {

    public static String describeOrder(ACOrderInfo orderInfo) {
        if(orderInfo == null) {
            return "NULL";
        }
        // Both null checks run before the try, so these cases give distinct markers instead of the
        // generic "exception".
        ACOrderBase orderBase = orderInfo.tOrderBase;
        if(orderBase == null) {
            return "order base is null";
        }

        try {
            // A null tMTInfo or tCTInfo throws here, and the catch turns that into "exception".
            return String.format("ACOrderInfo:[id:%s,mt:%s,ct:%s,status:%s", orderBase.sId, orderInfo.tMTInfo.sNickName
                    , orderInfo.tCTInfo.sNickName, orderBase.iStatus);
        } catch (Exception e) {
            return "exception";
        }
    }
}
