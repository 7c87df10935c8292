/*
 * Forwards hot-fix apply events from the SampleTinkerReport.Reporter callbacks to
 * HotFixReportService under the current rule id, and only logs them when that id is negative. Each
 * key is reported offset by 10000, and keys 6, 100 and 101 are also reported under a mapped code;
 * messages go under 10000 itself.
 */
package app.core;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixReportService;
import com.dallevex.mtp.mivirix.tinker.reporter.SampleTinkerReport;

public class HotFixApplyReporter implements SampleTinkerReport.Reporter {

    private final static String TAG = "mivirix";

    /**
     * Reports under 10000 plus the key, e.g. key 6 becomes 10006.
     */
    public static void reportKey(int key) {
        final int ruleId = HotFixRule.getRuleId();
        if (ruleId < 0) {
            MTPApi.LOGGER.info(TAG, "ApplyReport.doNewReport key: " + key + ", ruleId: " + ruleId);
            return;
        }
        final int tag = 10000 + key;
        HotFixReportService.report(ruleId, tag, "");
    }

    public static void reportMessage(String message) {
        final int ruleId = HotFixRule.getRuleId();
        if (ruleId < 0) {
            MTPApi.LOGGER.info(TAG, "ApplyReport.doNewReport message: " + message + ", ruleId: " + ruleId);
            return;
        }
        HotFixReportService.report(ruleId, 10000, message);
    }

    /**
     * Maps only keys 6, 100 and 101 to codes 4, 2 and 3; any other key sends nothing.
     */
    public static void reportOrigin(int key) {
        final int ruleId = HotFixRule.getRuleId();
        if (ruleId < 0) {
            MTPApi.LOGGER.info(TAG, "ApplyReport.doOriginReport key: " + key + ", ruleId: " + ruleId);
            return;
        }
        switch (key) {
            case 6:
                HotFixReportService.report(ruleId, 4,"");
                break;
            case 100:
                HotFixReportService.report(ruleId, 2, "");
                break;
            case 101:
                HotFixReportService.report(ruleId, 3, "");
                break;
        }
    }

    /**
     * Both reports are sent before resetRule runs for key 6, so each reads the rule id as it was
     * before the reset.
     */
    @Override
    public void onReportKey(int key) {
        MTPApi.LOGGER.info(TAG, "ApplyReport.onReport key: " + key);
        HotFixApplyReporter.reportOrigin(key);
        HotFixApplyReporter.reportKey(key);
        if (key == 6) {
            final int ruleId = HotFixRule.getRuleId();
            MTPApi.LOGGER.info(TAG, "ApplyReport.onReport clearCurrentRuleId ruleId: " + ruleId);
            HotFixRule.resetRule();
        }
    }

    @Override
    public void onReportMessage(String message) {
        MTPApi.LOGGER.info(TAG, "ApplyReport.onReport message: " + message);
        HotFixApplyReporter.reportMessage(message);
    }
}
