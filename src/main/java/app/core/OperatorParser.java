/*
 * Maps an IMSI to an operator constant by its leading digits; null or an unmatched prefix gives
 * OPERATOR_UNKNOWN. For example "460011234567890" gives OPERATOR_CUCC (1).
 */
package app.core;

public class OperatorParser {

    public static final int OPERATOR_UNKNOWN = -1;
    public static final int OPERATOR_CMCC = 0;
    public static final int OPERATOR_CUCC = 1;
    public static final int OPERATOR_CTCC = 2;

    public static int getOperatorType(String imsi) {
        if (imsi == null) {
            return OPERATOR_UNKNOWN;
        }
        // Three different prefixes all map to OPERATOR_CMCC.
        if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
            return OPERATOR_CMCC;
        } else if (imsi.startsWith("46001")) {
            return OPERATOR_CUCC;
        } else if (imsi.startsWith("46003")) {
            return OPERATOR_CTCC;
        } else {
            return OPERATOR_UNKNOWN;
        }
    }

}
