package app.core;

import com.dallevex.mtp.mivirix.tinker.reporter.SampleTinkerReport;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

/**
 * Prepares the hotfix environment of a process before Tinker is installed: the application, the
 * crash guard, patch retry, Tinker's log and the apply-event reporter.
 */
public class PatchEnvironment {
    public static void init(ApplicationLike applicationLike) {
        HotfixManager.setApplicationLike(applicationLike);
        HotfixManager.installUncaughtHandler();
        HotfixManager.setRetryEnable2(true);
        TinkerInstaller.setLogIml(new TinkerLogAdapter());
        SampleTinkerReport.setReporter(new HotFixApplyReporter());
    }
}
