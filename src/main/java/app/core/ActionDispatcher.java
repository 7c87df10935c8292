/*
 * Singleton that forwards runnables to the LaunchProxy it gets at construction. post goes through
 * postAction with runNow true, which hands the task and its LaunchType to launchProxy.postTask.
 * With runNow false, postAction only logs the task and keeps it in pendingTasks. runTask finishes
 * a BaseRunnable by calling its done().
 */
package app.core;

import com.duowan.ark.launch.LaunchProxy;
import com.duowan.ark.launch.LaunchType;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.List;

public class ActionDispatcher {

    public static final String TAG = "gq7";

    public List<Runnable> pendingTasks = new ArrayList<>();
    public LaunchProxy launchProxy;

    /**
     * Every construction fetches the proxy and calls init on it; getInstance always returns the
     * one instance built by Holder.
     */
    public ActionDispatcher() {
        launchProxy = LaunchHolder.getProxy();
        launchProxy.init();
    }

    /**
     * 实例化
     */
    public static ActionDispatcher getInstance() {
        return Holder.get();
    }

    public void runTask(BaseRunnable ctxTask) {
        boolean runNow = true;
        completeTask(ctxTask, runNow);
    }

    /**
     * runNow is not read here; the task is completed by calling done() directly.
     */
    public void completeTask(BaseRunnable ctxTask, boolean runNow) {
        ctxTask.done();
    }

    public void post(Runnable task, LaunchType type) {
        boolean runNow = true;
        postAction(task, type, runNow);
    }

    /**
     * False holds the task in pendingTasks instead of posting it, and logs only its simple class
     * name.
     */
    public void postAction(Runnable r, LaunchType type, boolean runNow) {
        if (runNow) {
            launchProxy.postTask(r, type);
        }
        else {
            KLog.debug(TAG, "postAction, add:%s", r.getClass().getSimpleName());
            ListUtils.add(pendingTasks, r);
        }
    }

    /**
     * INSTANCE is built when Holder is first used, so the shared dispatcher is created lazily on
     * the first getInstance call.
     */
    public static class Holder
    {
        public static final ActionDispatcher INSTANCE = new ActionDispatcher();
        public static ActionDispatcher get()
        {
            return INSTANCE;
        }
    }
}
