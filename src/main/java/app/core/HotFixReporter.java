package app.core;

import com.dallevex.mtp.mivirix.basic.HotFixReportService;

/**
 * Reports the outcome of a patch download for its rule.
 */
public class HotFixReporter {

    public static final int EVENT_DOWNLOAD_SUCCESS = 2001;
    public static final int EVENT_DOWNLOAD_FAILURE = 2002;

    /**
     * The download time in milliseconds goes as the subtype.
     */
    public static void reportSuccess(int ruleId, long cost) {
        HotFixReportService.report(ruleId, EVENT_DOWNLOAD_SUCCESS, String.valueOf(cost));
    }

    public static void reportFailure(int ruleId, String reason) {
        HotFixReportService.report(ruleId, EVENT_DOWNLOAD_FAILURE, reason);
    }
}
