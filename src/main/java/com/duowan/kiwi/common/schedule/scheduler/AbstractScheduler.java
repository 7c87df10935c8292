/*
 * Drives a queue of elements one fetch at a time on a main-looper Handler. insert queues an
 * element, and startSchedule marks the scheduler running and hands the first element straight to
 * the subclass's onExecuteElement, which in the shown subclasses posts the next fetch through
 * postponeNextFetch. Each posted fetch runs checkAndExecute, which takes the next element or stops
 * once the queue is empty. stop empties the queue and removes every pending callback.
 */
package com.duowan.kiwi.common.schedule.scheduler;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.IOperableQueue;
import com.duowan.kiwi.common.schedule.IScheduler;
import com.duowan.kiwi.common.schedule.queue.BaseQueueImp;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

public abstract class AbstractScheduler<CONTEXT, E> implements IScheduler<E> {

    public final @Nullable
    CONTEXT mContext;
    public final Runnable mFetchThread;

    public IOperableQueue<E> mQueue;
    public @Nullable
    IActionExecutor<CONTEXT, E> mExecutor;

    public Handler mDriver;
    public boolean mRunning = false;

    public AbstractScheduler(@Nullable CONTEXT context, int limitCount) {
        this(context, limitCount, null);
    }

    /**
     * Without a comparator, elements leave a LinkedList in insertion order; with one, a
     * PriorityQueue of initial capacity 16 orders them, and limitCount caps either.
     */
    public AbstractScheduler(@Nullable CONTEXT context, int limitCount, Comparator<E> comparator) {
        mContext = context;
        if (comparator == null) {
            mQueue = new BaseQueueImp<>(new LinkedList<E>(), limitCount);
        } else {
            PriorityQueue<E> priorityQueue = new PriorityQueue<>(16, comparator);
            mQueue = new BaseQueueImp<>(priorityQueue, limitCount);
        }
        mFetchThread = new Runnable() {
            @Override
            public void run() {
                checkAndExecute();
            }
        };
    }

    private void fetchExecuteNextElement() {
        onExecuteElement(mContext, getFirstElement());
    }

    @Override
    public void cancel() {
        if (mExecutor != null) {
            mExecutor.revert(mContext);
        }
    }

    public void checkAndExecute() {
        if (mQueue.isEmpty()) {
            stopSchedule();
        } else {
            fetchExecuteNextElement();
        }
    }

    /**
     * Polls, so the element leaves the queue before it is executed.
     */
    public E getFirstElement() {
        return mQueue.poll();
    }

    @Override
    public void insert(@NonNull E item) {
        mQueue.add(item);
        startSchedule();
    }

    @Override
    public boolean isExceeded(IElementMatcher<E> matcher, int count) {
        return mQueue.isExceeded(matcher, count);
    }

    public boolean isMultiFetchDisable() {
        return true;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public abstract boolean onExecuteElement(CONTEXT context, @NonNull E item);

    public final void postpone(Runnable runnable, long delay) {
        if (delay <= 0) {
            mDriver.post(runnable);
        } else {
            mDriver.postDelayed(runnable, delay);
        }
    }

    /**
     * With multi-fetch disabled, any fetch already posted is dropped first, so only one
     * checkAndExecute is pending at a time.
     */
    public final void postponeNextFetch(long delay) {
        if (isMultiFetchDisable()) {
            mDriver.removeCallbacks(mFetchThread);
        }
        postpone(mFetchThread, delay);
    }

    @Override
    public void removePending(IElementMatcher<E> matcher, List<E> removed) {
        mQueue.remove(matcher, removed);
    }

    public void setExecutor(@Nullable IActionExecutor<CONTEXT, E> executor) {
        mExecutor = executor;
    }

    public final void startSchedule() {
        if (!mRunning && !mQueue.isEmpty()) {
            // The Handler is created lazily on the first start, so postpone needs startSchedule to
            // have run before it.
            if (mDriver == null) {
                mDriver = new Handler(Looper.getMainLooper());
            }
            mRunning = true;
            fetchExecuteNextElement();
        }
    }

    @Override
    public void stop() {
        mQueue.clear();
        stopSchedule();
    }

    public void stopSchedule() {
        if (mRunning) {
            if (mDriver != null) {
                // mRunning is cleared only when a Handler exists, which startSchedule ensures
                // whenever it sets running.
                mDriver.removeCallbacksAndMessages(null);
                mRunning = false;
            }
        }
    }
}
