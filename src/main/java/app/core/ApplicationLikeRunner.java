/*
 * Runs as a task that hands the Tinker ApplicationLike to TinkerManager and then starts Tinker, so
 * the application must be set before initialization.
 */
package app.core;

import com.tencent.tinker.entry.ApplicationLike;

public class ApplicationLikeRunner extends BaseRunnable {

    public final ApplicationLike applicationLike;

    public ApplicationLikeRunner(ApplicationLike applicationLike) {
        this.applicationLike = applicationLike;
    }

    @Override
    public void run() {
        TinkerManager.getInstance().setApplication(applicationLike);
        TinkerManager.getInstance().initTinker();
    }
}
