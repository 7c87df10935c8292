/*
 * Creates threads for executors, naming each one from a per-factory thread counter and a pool
 * number shared across all factories. Unless debuggable mode is on, it also attaches a handler
 * that logs any uncaught exception.
 */
package com.draviria.kapm.common;

import android.util.Log;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadFactoryUtil implements ThreadFactory {
    public static boolean sDebuggable = false;
    public static final String TAG = "ThreadFactoryUtil";
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final String nameSuffix;
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    /**
     * The flag is read as each thread is created, so setDebuggable only affects threads made
     * afterwards. With debuggable on, threads keep the default uncaught behaviour.
     */
    private void initCatch(Thread thread) {
        if (!sDebuggable) {
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable th) {
                    Log.e(ThreadFactoryUtil.TAG, "uncaughtException thread:" + thread + ", throwable:" + th, th);
                }
            });
        }
    }

    public static void setDebuggable(boolean debuggable) {
        sDebuggable = debuggable;
    }

    public ThreadFactoryUtil() {
        nameSuffix = "_pool-" + poolNumber.getAndIncrement();
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        // Example: the third thread of the second factory built is named "APM-3_pool-2".
        Thread thread = new Thread(runnable, "APM-" + threadNumber.getAndIncrement() + this.nameSuffix);
        initCatch(thread);
        return thread;
    }
}
