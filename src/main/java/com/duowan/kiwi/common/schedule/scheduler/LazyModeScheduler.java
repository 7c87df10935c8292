/*
 * Single-channel scheduler that only queues inserted elements while in lazy mode; startAutoMode
 * starts processing, and turnBackLazyMode only keeps later inserts from restarting a schedule that
 * has already stopped.
 */
package com.duowan.kiwi.common.schedule.scheduler;

import androidx.annotation.NonNull;

public class LazyModeScheduler<CONTEXT, E> extends SingleChannelScheduler<CONTEXT, E> {

    public boolean mLazyMode = true;

    public LazyModeScheduler(CONTEXT context, int limitCount) {
        super(context, limitCount);
    }

    @Override
    public void insert(@NonNull E e) {
        mQueue.add(e);
        if (!mLazyMode) {
            startSchedule();
        }
    }

    public final void startAutoMode() {
        mLazyMode = false;
        startSchedule();
    }

    public final void turnBackLazyMode() {
        mLazyMode = true;
    }
}
