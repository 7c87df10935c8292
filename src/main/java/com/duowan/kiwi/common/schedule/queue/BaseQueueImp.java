/*
 * Wraps a java.util.Queue with a size cap and with search, counting and removal by matcher,
 * routing most queue calls through SafeQueueOps. Whether elements come out in insertion or
 * comparator order depends on the queue passed in.
 */
package com.duowan.kiwi.common.schedule.queue;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.IOperableQueue;

import java.util.Iterator;
import java.util.List;
import java.util.Queue;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;
import app.core.SafeQueueOps;

public class BaseQueueImp<E> implements IOperableQueue<E> {

    public final Queue<E> mQueue;
    public final int mCapacity;

    public BaseQueueImp(Queue<E> queue, int capacity) {
        mQueue = queue;
        mCapacity = capacity;
    }

    @Override
    public void add(@NonNull E e) {
        // At capacity, one element is removed through SafeQueueOps.remove first, so with capacity
        // 20 the 21st add displaces an existing element instead of growing the queue.
        if (mQueue.size() >= mCapacity) {
            SafeQueueOps.remove(mQueue);
        }
        SafeQueueOps.add(mQueue, e);
    }

    @Override
    public void clear() {
        SafeQueueOps.clear(mQueue);
    }

    @Override
    public E find(@NotNull IElementMatcher<E> matcher) {
        Iterator<E> iterator = SafeQueueOps.iterator(mQueue);
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (matcher.matchUp(item)) {
                // The match is removed from the queue as well as returned, so find consumes the
                // element; null means no match.
                iterator.remove();
                return item;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return mQueue.size();
    }

    @Override
    public boolean isEmpty() {
        return mQueue.isEmpty();
    }

    @Override
    public boolean isExceeded(@NonNull IElementMatcher<E> matcher, int limit) {
        // Counts matches until they pass limit: with limit 3, exactly three matches give false and
        // a fourth gives true. A queue shorter than limit is answered false without iterating.
        if (mQueue.isEmpty() || mQueue.size() < limit) {
            return false;
        }
        Iterator<E> iterator = SafeQueueOps.iterator(mQueue);
        int count = 0;
        while (iterator.hasNext()) {
            if (matcher.matchUp(iterator.next())) {
                count++;
                if (count > limit) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public E peek() {
        return SafeQueueOps.peek(mQueue);
    }

    @Override
    public E poll() {
        return SafeQueueOps.poll(mQueue);
    }

    @Override
    public void remove(@NonNull IElementMatcher<E> matcher, List<E> removed) {
        if (mQueue.isEmpty()) {
            return;
        }
        Iterator<E> iterator = SafeQueueOps.iterator(mQueue);
        while (iterator.hasNext()) {
            E item = iterator.next();
            if (matcher.matchUp(item)) {
                iterator.remove();
                // Every match is removed; removed may be null when the caller does not need them.
                if (removed != null) {
                    ListUtils.add(removed, item);
                }
            }
        }
    }

    @Override
    public void remove(@NotNull E e) {
        SafeQueueOps.remove(mQueue, e);
    }
}
