/*
 * Checks that ServiceCenter2 supplies an IHuyaReportModule; if none is found, it hands a
 * RuntimeException to ArkUtils.crashIfDebug. The string passed to run is not used.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.dallevex.liteinitial.core.BaseTask;

/**
 * Checks that the report module is provided by the report-impl module.
 */

public class ReportModuleCheckTask extends BaseTask {

    public ReportModuleCheckTask() {
        super("STATIC_TASK");
    }

    @Override
    public void run(String s) {
        IHuyaReportModule statisic = ServiceCenter2.getService(IHuyaReportModule.class);
        if (statisic == null) {
            RuntimeException exception = new RuntimeException("must dependence the module report-impl");
            ArkUtils.crashIfDebug("LintAutoFix", exception);
        }
    }
}
