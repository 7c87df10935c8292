/*
 * Holds per-key feedback settings (file-list callback, init callback, custom log getter and
 * executor) and runs submitted work on a shared, bounded thread pool. getInstance returns one
 * default object for a null or empty key and otherwise lazily creates one object per key, so
 * callers that set callbacks and the code that reads them must use the same key. getInitCallback
 * requires setInitCallback to have run first on that object.
 */
package com.dallevex.mtp.feedback.utils;

import android.text.TextUtils;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.FeedbackInitCallback;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FeedbackTransfer {

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    // At least 2 and at most 4 threads in the core pool,
    // preferring 1 less than the CPU count
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Example with 4 CPUs: the core size is max(2, min(3, 4)) = 3 and the maximum is 9.
     * ThreadPoolExecutor queues tasks before it grows past the core size, so threads beyond 3
     * start only once the 128-slot queue is full.
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE = 30;
    /**
     * The counter is shared by every thread this factory makes, so thread names are numbered from
     * 1 upward across the whole pool.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + mCount.getAndIncrement());
        }
    };
    public static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<Runnable>(128);
    public static final Executor THREAD_POOL_EXECUTOR;

    static {
        // A task is rejected when the queue is full and all 9 threads are busy, or after shutdown;
        // it is then logged and dropped, and execute does not throw.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY, new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        MTPApi.LOGGER.error("feedback", "rejected execution");
                    }
                });
        // Core threads also stop after 30 seconds idle, so an unused pool can shrink to zero
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
    }

    public IFeedbackFileListCallback fileListCallback;
    public FeedbackInitCallback initCallback;
    public IGetLog logGetter;
    /**
     * Each instance starts on the shared pool; setExecutor swaps it for this instance only.
     */
    public Executor executor = THREAD_POOL_EXECUTOR;
    public static FeedbackTransfer DEFAULT_INSTANCE = new FeedbackTransfer();
    /**
     * Reads and writes happen only inside getInstance under a lock on this map; the default
     * instance is never stored here.
     */
    public static Map<String, FeedbackTransfer> INSTANCES = new HashMap<String, FeedbackTransfer>();

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }

    public IFeedbackFileListCallback getFileListCallback() {
        return fileListCallback;
    }

    /**
     * Throws instead of returning null, so any caller fails fast when initialization was skipped.
     */
    public FeedbackInitCallback getInitCallback() {
        if (initCallback == null) {
            throw new RuntimeException("should call FeedbackManager init method");
        }
        return initCallback;
    }

    public IGetLog getLogGetter() {
        return logGetter;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public void setLogGetter(IGetLog logGetter) {
        this.logGetter = logGetter;
    }

    public void setFileListCallback(IFeedbackFileListCallback fileListCallback) {
        this.fileListCallback = fileListCallback;
    }

    public void setInitCallback(FeedbackInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public static FeedbackTransfer getInstance(String key) {
        if (TextUtils.isEmpty(key)) {
            return DEFAULT_INSTANCE;
        } else {
            // Locking makes the check and the insert one step, so two threads asking for a new key
            // get the same object.
            synchronized (INSTANCES) {
                if (INSTANCES.containsKey(key)) {
                    return INSTANCES.get(key);
                } else {
                    FeedbackTransfer transfer = new FeedbackTransfer();
                    INSTANCES.put(key, transfer);
                    return transfer;
                }
            }
        }
    }
}
