package com.dallevex.mtp.utils;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 创建指定 linux 优先级（Process.setThreadPriority）的线程，线程名为 name-序号
 */
public class PriorityThreadFactory implements ThreadFactory {

    public final int mPriority;
    public final String mName;
    public final AtomicInteger mNumber = new AtomicInteger();

    public PriorityThreadFactory(int priority, String name) {
        mPriority = priority;
        mName = name;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(mPriority);
                runnable.run();
            }
        }, mName + "-" + mNumber.getAndIncrement());
    }
}
