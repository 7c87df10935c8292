/*
 * Holds one process-wide set of executors for background work: a bounded pool, a one-thread serial
 * executor and a one-thread scheduler. init must run before the static helpers do anything. Until
 * then, and after uninit, each helper logs an error and drops the task, and the scheduling helpers
 * return null. init builds only the executors that are missing, and both uninit variants null
 * every field so a later init can build fresh ones.
 */
package com.duowan.live.one.util;

import com.duowan.auk.util.L;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public enum ThreadPoolUtil {

    INSTANCE;
    public static final String TAG = "ThreadPoolUtil";
    public static final String THREAD_NAME_PREFIX = "TPU-";
    /**
     * These sizes are read only when init builds the normal executor. Changing them later has no
     * effect until uninit and init run again.
     */
    public static int CORE_POOL_SIZE = 1;
    public static int MAXIMUM_POOL_SIZE = 8;
    public static int MAXIMUM_QUEUE_SIZE = 8;
    public static int KEEP_ALIVE_TIME = 60; //second


    /**
     * Each field stays null before init and after uninit, which is the state every static helper
     * checks for.
     */
    public ThreadPoolExecutor NORMAL_EXECUTOR = null;
    public ThreadPoolExecutor SINGLE_EXECUTOR = null;
    public ScheduledExecutorService SCHEDULED_EXECUTOR = null;

    /**
     * The pool has one core thread, eight queue slots and at most eight threads. Tasks fill the
     * queue first, and extra threads start only when it is full. With eight running and eight
     * waiting, a seventeenth task is rejected, logged and dropped.
     */
    public static void executorAsync(Runnable runnable) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return;
        }

        ThreadPoolExecutor executor = INSTANCE.NORMAL_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.NORMAL_EXECUTOR == null");
            return;
        }

        executor.execute(runnable);
    }

    /**
     * Tasks run one at a time, in submission order, on one thread. Its queue is unbounded, so it
     * does not reject tasks while the executor is running.
     */
    public static void singleAsync(Runnable runnable) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return;
        }

        ThreadPoolExecutor executor = INSTANCE.SINGLE_EXECUTOR;
        if (null == executor) {
            L.error(TAG, "INSTANCE.SINGLE_EXECUTOR == null");
            return;
        }

        executor.execute(runnable);
    }


    /**
     * Returns null instead of a future when the task or scheduler is missing, so callers must
     * check before calling cancel.
     */
    public static ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }

        ScheduledExecutorService service = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == service) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }

        return service.schedule(runnable, delay, unit);
    }

    /**
     * All scheduled tasks share one scheduler thread, so a slow run delays the others. If a run
     * overruns the period, the next run starts late but never overlaps it.
     */
    public static ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }

        ScheduledExecutorService service = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == service) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }

        return service.scheduleAtFixedRate(runnable, initialDelay, delay, unit);
    }


    /**
     * Here the gap is measured from the end of one run to the start of the next.
     */
    public static ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
        if (null == runnable) {
            L.error(TAG, "runnable == null");
            return null;
        }

        ScheduledExecutorService service = INSTANCE.SCHEDULED_EXECUTOR;
        if (null == service) {
            L.error(TAG, "INSTANCE.SCHEDULED_EXECUTOR == null");
            return null;
        }

        return service.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
    }

    public static ThreadPoolExecutor getNormalExecutor() {
        return INSTANCE.NORMAL_EXECUTOR;
    }

    public static ThreadPoolExecutor getSingleExecutor() {
        return INSTANCE.SINGLE_EXECUTOR;
    }

    public static ScheduledExecutorService getScheduledExecutor() {
        return INSTANCE.SCHEDULED_EXECUTOR;
    }


    /**
     * Synchronized, and it builds only the executors that are null, so a repeated call keeps the
     * existing pools and their queued work.
     */
    public synchronized void init() {
        if (null == NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(MAXIMUM_QUEUE_SIZE),
                    new ThreadFactory() {
                        // Numbers the threads TPU-1, TPU-2 and onward for the life of this pool.
                        public final AtomicInteger mCount = new AtomicInteger(1);

                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable, THREAD_NAME_PREFIX + mCount.getAndIncrement());
                        }
                    },
                    new RejectedExecutionHandler() {

                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                            String msg = "Task " + r.toString() +
                                    " rejected from " +
                                    e.toString();
                            L.error(TAG, msg);
                        }
                    });
            // Lets the core thread end after the 60-second idle time too, so an idle pool holds no
            // threads.
            NORMAL_EXECUTOR.allowCoreThreadTimeOut(true);
        }

        if (null == SINGLE_EXECUTOR) {
            SINGLE_EXECUTOR = new ThreadPoolExecutor(1, 1,
                    KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new ThreadFactory() {

                        @Override
                        public Thread newThread(Runnable runnable) {
                            return new Thread(runnable, "SingleTh");
                        }
                    },
                    new RejectedExecutionHandler() {

                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                            String msg = "Task " + r.toString() +
                                    " rejected from " +
                                    e.toString();
                            L.error(TAG, msg);
                        }
                    });
        }

        if (null == SCHEDULED_EXECUTOR) {
            // Uses the library's default rejection policy, so a task submitted after shutdown
            // throws instead of being logged.
            SCHEDULED_EXECUTOR = Executors.newSingleThreadScheduledExecutor();
        }
    }

    public void uninit() {
        uninit(false);
    }

    /**
     * True interrupts work at once. False lets queued work finish.
     */
    public void uninit(boolean forceDestroy) {
        if (forceDestroy) {
            uninitNow();
        } else {
            uninitSlow();
        }
    }

    /**
     * Interrupts running tasks and discards tasks still queued. Nulling each field makes later
     * helper calls log and return.
     */
    public synchronized void uninitNow() {
        if (null != NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR.shutdownNow();
            NORMAL_EXECUTOR = null;
        }

        if (null != SINGLE_EXECUTOR) {
            SINGLE_EXECUTOR.shutdownNow();
            SINGLE_EXECUTOR = null;
        }

        if (null != SCHEDULED_EXECUTOR) {
            SCHEDULED_EXECUTOR.shutdownNow();
            SCHEDULED_EXECUTOR = null;
        }
    }

    /**
     * Stops new submissions, but tasks already queued still run. Returns without waiting for them
     * to finish.
     */
    public synchronized void uninitSlow() {
        if (null != NORMAL_EXECUTOR) {
            NORMAL_EXECUTOR.shutdown();
            NORMAL_EXECUTOR = null;
        }

        if (null != SINGLE_EXECUTOR) {
            SINGLE_EXECUTOR.shutdown();
            SINGLE_EXECUTOR = null;
        }

        if (null != SCHEDULED_EXECUTOR) {
            SCHEDULED_EXECUTOR.shutdown();
            SCHEDULED_EXECUTOR = null;
        }
    }

}
