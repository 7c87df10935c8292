/*
 * ThreadPoolExecutor whose four constructors pass every argument to the superclass, then replace
 * the caller's keep-alive with 30 units of KThreadPoolExecutor.UNIT and enable core-thread
 * timeout, so idle core threads also exit. The keepAliveTime and unit arguments therefore only go
 * through the superclass's own checks, which reject a negative keep-alive, and have no lasting
 * effect.
 */
package com.duowan.ark.util.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class KSuperThreadPoolExecutor extends ThreadPoolExecutor {
    public KSuperThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        // Must come before allowCoreThreadTimeOut(true): a caller may pass a keep-alive of 0, and
        // enabling core timeout while the keep-alive is zero throws IllegalArgumentException.
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KSuperThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KSuperThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, handler);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KSuperThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }
}
