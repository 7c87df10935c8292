// Stand-in for the native push client's device helper (pushcore, the in-house push client library, not
// served): only the SIM type the native side asks for.
package pushcore;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceUtil {
    /**
     * 0 unknown, 1 China Mobile, 2 China Unicom, 3 China Telecom, from the SIM's MCC+MNC.
     */
    public static int getSimType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return 0;
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return 1;
            case "46001": case "46006": case "46009":
                return 2;
            case "46003": case "46005": case "46011":
                return 3;
            default:
                return 0;
        }
    }
}
