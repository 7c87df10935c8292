/*
 * Builds one process-wide set of executors, reached through static getters that read INSTANCE. The
 * background pool is a cached thread pool. It comes from AndroidExecutorFactory when
 * isAndroidRuntime sees "android" in java.runtime.name, and from Executors otherwise. Scheduled
 * work shares one thread. DepthLimitedExecutor runs tasks on the caller's thread and sends deeper
 * ones to the background pool.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Shared executors for background, scheduled and depth-limited inline work.
 */

public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();


    public final ScheduledExecutorService scheduledExecutor;
    public final ExecutorService backgroundExecutor;
    public final Executor depthLimitedExecutor;


    public AppExecutors() {
        if (isAndroidRuntime()) {
            this.backgroundExecutor = AndroidExecutorFactory.newCachedThreadPool();
        } else {
            this.backgroundExecutor = Executors.newCachedThreadPool();
        }
        this.scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        this.depthLimitedExecutor = new DepthLimitedExecutor();
    }

    public static ExecutorService getBackgroundExecutor() {
        return INSTANCE.backgroundExecutor;
    }

    public static Executor getDepthLimitedExecutor() {
        return INSTANCE.depthLimitedExecutor;
    }


    public static boolean isAndroidRuntime() {
        String runtimeName = System.getProperty("java.runtime.name");
        if (runtimeName == null) {
            return false;
        }
        // Locale.US keeps the lowercase check independent of the device locale; a missing property
        // counts as not Android.
        return runtimeName.toLowerCase(Locale.US).contains("android");
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.scheduledExecutor;
    }

    /**
     * Runs tasks inline on the calling thread until the nesting depth exceeds 15,
     * then hands them off to the background executor.
     */
    public static class DepthLimitedExecutor implements Executor {
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final int incrementDepth() {
            Integer oldDepth = this.depth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth + 1;
            this.depth.set(newDepth);
            return newDepth;
        }

        public final int decrementDepth() {
            Integer oldDepth = this.depth.get();
            if (oldDepth == null) {
                oldDepth = 0;
            }
            int newDepth = oldDepth - 1;
            // Removing the entry at zero means a pooled thread keeps no stale count.
            if (newDepth == 0) {
                this.depth.remove();
            } else {
                this.depth.set(newDepth);
            }
            return newDepth;
        }

        @Override
        public void execute(Runnable command) {
            int depth = incrementDepth();
            try {
                // Nested calls made from inside run raise the count: calls 1 to 15 run inline, and
                // the 16th goes to the background pool, where the task runs on a worker thread
                // with its own count.
                if (depth <= 15) {
                    command.run();
                } else {
                    AppExecutors.getBackgroundExecutor().execute(command);
                }
            } finally {
                // The finally block keeps the count balanced even when the task throws.
                decrementDepth();
            }
        }
    }
}
