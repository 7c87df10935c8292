/*
 * Thread factory that makes non-daemon KThreads at one fixed priority and logs each thread it
 * makes. Thread names join a static factory counter and a per-factory thread counter, both
 * starting at 1.
 */
package com.duowan.ark.util.thread;

import com.duowan.ark.util.KLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class KThreadFactory implements ThreadFactory {
    public static final String TAG = "KThreadFactory";

    public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String nameSuffix;
    public final int priority;

    public KThreadFactory() {
        this(null, Thread.NORM_PRIORITY);
    }

    public KThreadFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int priority) {
        this.mUncaughtExceptionHandler = uncaughtExceptionHandler;
        SecurityManager s = System.getSecurityManager();
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        nameSuffix = "_pool-" + priority + '-' +
                poolNumber.getAndIncrement();
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        // The first factory built with NORM_PRIORITY (5) gets suffix _pool-5-1 and names its first
        // thread kt-1_pool-5-1; the lowercase kt makes KThread.start keep this name without adding
        // KT_.
        String threadName = "kt-" + threadNumber.getAndIncrement() + nameSuffix;
        KThread t = new KThread(group, r, threadName, 0);
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        t.setPriority(priority);
        // KThread's setter stores this handler, and KThread's own handler calls it after logging;
        // KThread installs that handler only when UEH is not disabled and ThreadUtils is not
        // debuggable.
        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                KLog.error(TAG, "uncaughtException thread:" + t + ", throwable:" + e);
                if (null != mUncaughtExceptionHandler) {
                    mUncaughtExceptionHandler.uncaughtException(t, e);
                }
            }
        });

        KLog.info(TAG, "KThread production, name is [" + threadName + "], priority is " + t.getPriority());
        return t;
    }
}
