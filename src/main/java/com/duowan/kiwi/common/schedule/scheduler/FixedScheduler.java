/*
 * Single-channel scheduler whose fallback delay between fetches is a fixed interval instead of
 * 2000; for example, interval 500 posts the next fetch 500 ms after an execute that returns 0. The
 * default capacity is 20.
 */
package com.duowan.kiwi.common.schedule.scheduler;

import java.util.Comparator;

public class FixedScheduler<CONTEXT, E> extends SingleChannelScheduler<CONTEXT, E> {

    public final int mInterval;

    public FixedScheduler(CONTEXT context, int interval) {
        this(context, 20, interval);
    }

    public FixedScheduler(CONTEXT context, int limitCount, int interval) {
        super(context, limitCount);
        mInterval = interval;
    }

    public FixedScheduler(CONTEXT context, int limitCount, Comparator<E> comparator, int interval) {
        super(context, limitCount, comparator);
        mInterval = interval;
    }

    @Override
    public long getExpectDuration() {
        return mInterval;
    }
}
