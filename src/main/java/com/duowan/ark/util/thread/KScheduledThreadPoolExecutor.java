/*
 * Scheduled executor whose four constructors pass their arguments to ScheduledThreadPoolExecutor,
 * then set a keep-alive of 30 units of KThreadPoolExecutor.UNIT and let core threads time out, so
 * an idle pool can shrink to no threads. The keep-alive is set first because
 * allowCoreThreadTimeOut(true) throws IllegalArgumentException while the keep-alive is zero.
 */
package com.duowan.ark.util.thread;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class KScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor {

    public KScheduledThreadPoolExecutor(int corePoolSize) {
        super(corePoolSize);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory) {
        super(corePoolSize, threadFactory);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KScheduledThreadPoolExecutor(int corePoolSize, RejectedExecutionHandler handler) {
        super(corePoolSize, handler);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

    public KScheduledThreadPoolExecutor(int corePoolSize, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
        super(corePoolSize, threadFactory, handler);
        setKeepAliveTime(30L, KThreadPoolExecutor.UNIT);
        allowCoreThreadTimeOut(true);
    }

}
