/*
 * Runs each element through the single mExecutor and uses its return value as the delay before the
 * next fetch.
 */
package com.duowan.kiwi.common.schedule.scheduler;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.schedule.IActionExecutor;

import java.util.Comparator;

public abstract class SingleChannelScheduler<CONTEXT, E> extends AbstractScheduler<CONTEXT, E> {

    public SingleChannelScheduler(CONTEXT context, int limitCount) {
        super(context, limitCount);
    }

    public SingleChannelScheduler(CONTEXT context, int limitCount, Comparator<E> comparator) {
        super(context, limitCount, comparator);
    }

    public long getExpectDuration() {
        return 2000;
    }

    public final int getQueueCount() {
        return mQueue.getCount();
    }

    @Override
    public boolean onExecuteElement(CONTEXT context, @NonNull E e) {
        IActionExecutor<CONTEXT, E> executor = mExecutor;
        if (executor != null) {
            // A positive return is the next delay; 0 or less falls back to getExpectDuration, so
            // by default a return of 0 waits 2000 and a return of 300 waits 300.
            long next = executor.execute(context, e);
            if (next > 0) {
                postponeNextFetch(next);
            } else {
                postponeNextFetch(getExpectDuration());
            }
        } else {
            // With no executor, no further fetch is posted and false is returned.
            ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("unable to execute any action with null executor"));
            return false;
        }
        return true;
    }
}
