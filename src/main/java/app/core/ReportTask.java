/*
 * Startup task that builds a crash-reporting proxy for the current process type, context and mode
 * and registers it with TaskExecutor2, recording start and end markers around the work.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import android.content.Context;

public class ReportTask extends BaseRunnable {

    public final int mode;

    public ReportTask(Context context, int mode) {

        super(context);
        this.mode = mode;
    }

    @Override
    public void beforeAction() {
        // The markers are only recorded when the process type is 1.
        if (ProcessConstant.getProcessType() == 1) {
            DisplayTimeReporter.getInstance().addCurrentStartPath("crashreport", "start");
        }
    }


    @Override
    public void afterAction() {
        if (ProcessConstant.getProcessType() == 1) {
            DisplayTimeReporter.getInstance().addCurrentStartPath("crashreport", "end");
        }
    }

    @Override
    public void run() {
        ExtInfoProvider task = TaskExecutor2.createCrashProxy(ProcessConstant.getProcessType(), mContext, mode);
        TaskExecutor2.setCrashProxy(task);
    }
}
