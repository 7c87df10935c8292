/*
 * At startup, reports a stored hot-fix rule through HotFixReportService with code 4, then resets
 * the stored state.
 */
package app.core;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixReportService;

public class HotFixCleanReporter {
    public static void reportOnStartup() {
        int ruleID = HotFixStateStore.getRuleId();
        // A negative rule id or an empty file MD5 ends with a log line only, leaving the store
        // untouched.
        if (ruleID < 0) {
            MTPApi.LOGGER.info("mivirix", "CleanReport.checkOnStartUp ruleId: " + ruleID);
            return;
        }
        if (TextUtils.isEmpty(HotFixStateStore.getFileMd5())) {
            MTPApi.LOGGER.info("mivirix", "CleanReport.checkOnStartUp fileMd5 empty.");
            return;
        }
        MTPApi.LOGGER.info("mivirix", "CleanReport.checkOnStartUp doReport ruleId: " + ruleID);
        HotFixReportService.report(ruleID, 4, "");
        // Runs only after report returns, so if report throws, the stored state remains.
        HotFixStateStore.reset();
    }
}
