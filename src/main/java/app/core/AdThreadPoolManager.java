/*
 * Runs ad-related background work on one shared ThreadPoolExecutor, held in a static instance that
 * is built when the class loads. Callers get it through getInstance() and hand Runnables to
 * execute or withdraw them with remove, and both ignore a null task.
 */
package app.core;

import com.dallevex.adbusiness.toolbox.HyAdManagerInner;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AdThreadPoolManager {
    public static AdThreadPoolManager instance = new AdThreadPoolManager();
    public ThreadPoolExecutor executor;
    public int corePoolSize;
    public int maxPoolSize;
    public long keepAliveSeconds = 30;
    public TimeUnit keepAliveUnit = TimeUnit.SECONDS;
    public int rejectedCount = 0;

    public AdThreadPoolManager() {
        final int cpuCount = Runtime.getRuntime().availableProcessors();
        // Core size is clamped to 2..4. With 8 CPUs it is max(2, min(7, 4)) = 4 and with 1 CPU it
        // is max(2, 0) = 2. The maximum is CPUs×2+1, so 17 or 3 in those cases.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
        maxPoolSize = cpuCount * 2 + 1;
        // Threads beyond the core size start only once the 256-slot queue is full. A task that
        // arrives when the queue and all maximum threads are busy goes to the handler below, which
        // counts, logs and reports it as status 1001 and never runs it.
        executor = new ThreadPoolExecutor(
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                keepAliveUnit,
                new LinkedBlockingQueue<Runnable>(256),
                HyAdManagerInner.getDelegate() !=null && HyAdManagerInner.getDelegate().getThreadFactory()!=null? HyAdManagerInner.getDelegate().getThreadFactory() : Executors.defaultThreadFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        rejectedCount++;
                        AdLog.i("AdThreadPoolManager", "rejectedExecution: count = " + rejectedCount + " ---  CPU_COUNT = " + cpuCount);
                        AdStatusReporter.onStatus(1001, "CPU_COUNT = "+cpuCount +" -- count = "+rejectedCount,null);
                    }
                }
        );
    }

    public static AdThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable command) {
        if (command == null) {
            return;
        }

        if (executor == null) {
            return;
        }
        executor.execute(command);
    }

    public void remove(Runnable task){
        if (task == null) {
            return;
        }

        if (executor == null) {
            return;
        }
        // ThreadPoolExecutor.remove only takes out a task still waiting in the queue; a task
        // already running carries on.
        executor.remove(task);
    }
}
