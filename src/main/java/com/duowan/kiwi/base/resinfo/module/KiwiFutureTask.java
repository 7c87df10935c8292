/*
 * Gives a FutureTask a mutable integer priority; compareTo sorts in descending mPriority order.
 */
package com.duowan.kiwi.base.resinfo.module;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * <p/>
 * 支持优先级的FutureTask实现
 */
public class KiwiFutureTask<Result> extends FutureTask<Result> implements Comparable<KiwiFutureTask> {

    public int mPriority = 0;

    public KiwiFutureTask(Callable<Result> callable) {
        super(callable);
    }

    @Override
    public int compareTo(KiwiFutureTask task) {
        int my = mPriority;
        int target = task.mPriority;
        // For example, priority 5 against 2 returns -1, so the higher priority comes first in an
        // ascending sort.
        return my < target ? 1 : my > target ? -1 : 0;
    }
}
