/*
 * Logs a report's type and subType through AppLog3.info.
 */
package app.core;

import pelmelix.dual.af;
import pelmelix.dual.al;

public class ReportHelper5 {
    public static final void report(String type, String subType, af dualExt, al locationExt) {
        AppLog3.info(type, subType);
    }
}
