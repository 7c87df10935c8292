/*
 * Posts runnables through an executor obtained from ManagerCreatorC, giving each one the same
 * fixed delay and a name with a package prefix. postTask and postIdleTask differ only in which
 * executor method they call, g or k.
 */
package app.core;

import pelmelix.common.dual.creator.ManagerCreatorC;
import pelmelix.dual.bo;

public class DelayedTaskExecutor {
    public long delayMs;
    public bo executor;
    public String namePrefix;

    public DelayedTaskExecutor(long delay, String packageName) {
        this.delayMs = delay;
        // A null package gives the prefix "no_pkg_name-"; package "app" with task "sync" gives the
        // name "app-sync".
        this.namePrefix = packageName != null ? packageName + "-" : "no_pkg_name-";
        this.executor = ManagerCreatorC.getManager(bo.class);
    }

    public void postTask(Runnable runnable, String taskName) {
        this.executor.g(runnable, buildName(taskName), this.delayMs);
    }

    public void postIdleTask(Runnable runnable, String taskName) {
        this.executor.k(runnable, buildName(taskName), this.delayMs);
    }

    public final String buildName(String taskName) {
        if (taskName != null) {
            return this.namePrefix + taskName;
        }
        return null;
    }
}
