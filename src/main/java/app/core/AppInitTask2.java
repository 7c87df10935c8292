/*
 * Initialization task registered as COMMON_APP_TASK. When run, it creates a BaseApp over the
 * shared LiteInitialApplication instance and keeps it in app, then attaches the base context and
 * calls onCreate.
 */
package app.core;

import com.duowan.ark.app.BaseApp;
import com.dallevex.liteinitial.LiteInitialApplication;
import com.dallevex.liteinitial.core.BaseTask;

public class AppInitTask2 extends BaseTask {
    public BaseApp app;

    public AppInitTask2() {
        super("COMMON_APP_TASK");
    }

    @Override
    public void run(String name) {
        BaseApp baseapp = new BaseApp(LiteInitialApplication.sInstance, 0, false, 0, 0, null);
        this.app = baseapp;
        baseapp.onBaseContextAttached(LiteInitialApplication.sInstance);
        baseapp.onCreate();

    }
}
