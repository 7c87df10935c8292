/*
 * Passes each mini-app report to a reporter that MiniAppReporterFactory builds from the event name
 * and app info, then calls checkReady on it. A null reporter means nothing is reported.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;

public class MiniAppReportDelegate implements IReportDelegate {
    @Override
    public void report(@NonNull String str, MiniAppInfo miniAppInfo) {
        MiniAppBase2 create = MiniAppReporterFactory.create(str, miniAppInfo);
        if (create != null) {
            create.checkReady();
        }
    }
}
