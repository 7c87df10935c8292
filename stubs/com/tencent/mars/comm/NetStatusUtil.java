// Stand-in for Tencent Mars comm's NetStatusUtil (not served): the operator name and code are read
// from the TelephonyManager's SIM fields.
package com.tencent.mars.comm;

import android.content.Context;
import android.telephony.TelephonyManager;

public class NetStatusUtil {

    public static String getISPName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getSimOperatorName();
        return name == null ? "" : name.trim().toLowerCase();
    }

    /**
     * MCC+MNC as a number, 0 when there is no SIM.
     */
    public static int getISPCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        try {
            return operator == null || operator.isEmpty() ? 0 : Integer.parseInt(operator);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
