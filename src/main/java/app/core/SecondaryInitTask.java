package app.core;

/**
 * Checks that the report module is registered before the proxy initialises it.
 */
public class SecondaryInitTask extends BaseRunnable {

    @Override
    public void run() {
        new ReportModuleCheckTask().run(null);
    }
}
