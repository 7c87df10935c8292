/*
 * Builds a thread pool that creates threads on demand and hands each task straight to a thread,
 * then wraps it as a ScheduledExecutor.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.ScheduledExecutorAdapter;

public class Pools {

    public static ScheduledExecutor createPool(final int corePoolSize, final int maxPoolSize, final String name) {
        // A SynchronousQueue holds no tasks, so each submission needs an idle thread or a new one
        // up to maxPoolSize; beyond that the default abort policy rejects it.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize,
                maxPoolSize,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(),
                new java.util.concurrent.ThreadFactory() {
                    public final AtomicInteger threadNumber = new AtomicInteger(1);

                    @Override
                    public Thread newThread(Runnable r) {
                        // Names count from 1 per pool, e.g. name "io" gives io-1-thread,
                        // io-2-thread.
                        return new Thread(r, name + "-" + threadNumber.getAndIncrement() + "-thread");
                    }
                });
        // Core threads also exit after 60 idle seconds, so an unused pool keeps no threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return new ScheduledExecutorAdapter(threadPoolExecutor);
    }

}
