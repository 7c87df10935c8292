/*
 * Single-channel scheduler that only adds constructors: a comparator alone gives a capacity of 40,
 * a null comparator gives insertion order, and the fallback delay stays at 2000.
 */
package com.duowan.kiwi.common.schedule.scheduler;

import java.util.Comparator;

public class FlexibleScheduler<CONTEXT, E> extends SingleChannelScheduler<CONTEXT, E> {

    public FlexibleScheduler(CONTEXT context) {
        this(context, null);
    }

    public FlexibleScheduler(CONTEXT context, int limitCount) {
        super(context, limitCount);
    }

    public FlexibleScheduler(CONTEXT context, Comparator<E> comparator) {
        super(context, 40, comparator);
    }

    public FlexibleScheduler(CONTEXT context, int limitCount, Comparator<E> comparator) {
        super(context, limitCount, comparator);
    }
}
