/*
 * Thread factory that names threads from a prefix, with an optional running number, and has each
 * new thread set its own Android thread priority before it runs the submitted work. The counter
 * belongs to one factory instance and is atomic, so concurrent newThread calls get distinct
 * numbers.
 */
package com.aspsine.multithreaddownload.util;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 带有编号和优先级的Thread Factory（可指定线程池名）
 */
public class PriorityThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, so the first numbered thread is prefix#1.
     */
    public final AtomicInteger mThreadNumber = new AtomicInteger(1);
    public final int mThreadPriority;
    public final String mPrefix;
    public final boolean mAddThreadNumber;

    /**
     * @param threadPriority 线程优先级
     * @param prefix         线程组名
     */
    public PriorityThreadFactory(int threadPriority, String prefix) {
        this(threadPriority, prefix, true);
    }

    /**
     * @param threadPriority    线程优先级
     * @param prefix            线程组名
     * @param addThreadNameSufix 线程后是否添加序号
     */
    public PriorityThreadFactory(int threadPriority, String prefix, boolean addThreadNameSufix) {
        mThreadPriority = threadPriority;
        mPrefix = prefix;
        mAddThreadNumber = addThreadNameSufix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Process.setThreadPriority(int) changes the calling thread, so the call is made inside
        // the new thread's run rather than in the thread that creates it.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // 设置优先级失败时忽略
                    Process.setThreadPriority(mThreadPriority);
                } catch (Throwable t) {
                }

                r.run();
            }
        };

        // With prefix "pool" and numbering on, threads are named pool#1, pool#2 and so on; with
        // numbering off every thread is just "pool" and the counter is never advanced.
        return new Thread(runnable, mAddThreadNumber ? (mPrefix + "#" + mThreadNumber.getAndIncrement()) : mPrefix);
    }
}
