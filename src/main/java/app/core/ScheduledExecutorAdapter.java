/*
 * Adapts a plain ExecutorService to the ScheduledExecutor interface by forwarding each execute
 * call to it.
 */
package app.core;

import com.duowan.ark.thread.pool.ScheduledExecutor;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public class ScheduledExecutorAdapter implements ScheduledExecutor {
    public ExecutorService executor;

    static {
        new WorkThreadFactory().createThread("ScheduledExecutorAdapter", 0);
    }

    public ScheduledExecutorAdapter(ExecutorService service) {
        // A null service is reported through DebugCrashUtil and is not stored in executor.
        if (service == null) {
            DebugCrashUtil.crashWithThrowable("ScheduledExecutorAdapter", new NullPointerException("ScheduledThreadPoolExecutor may not be null"));
        } else {
            executor = service;
        }
    }

    @Override
    public void execute(@NotNull Runnable r) {
        executor.execute(r);
    }
}
