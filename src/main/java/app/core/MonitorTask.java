/*
 * Startup task that starts the IMonitorCenter service and adds monitor start and end marks to
 * DisplayTimeReporter in its before and after hooks.
 */
package app.core;

import com.duowan.base.report.generalinterface.IMonitorCenter;

public class MonitorTask extends BaseRunnable {
    @Override
    public void run() {
        // start IMonitorCenter service
        ServiceCenter2.startService(IMonitorCenter.class);
    }

    @Override
    public void afterAction() {
        super.afterAction();
        DisplayTimeReporter.getInstance().addCurrentStartPath("monitor", "end");
    }

    @Override
    public void beforeAction() {
        // The base hook runs first, and only then is the start mark added.
        super.beforeAction();
        DisplayTimeReporter.getInstance().addCurrentStartPath("monitor", "start");
    }
}
