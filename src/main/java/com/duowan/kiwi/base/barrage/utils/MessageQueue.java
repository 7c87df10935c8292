/*
 * Keeps a bounded FIFO of up to 100 messages of any type, guarded by the instance lock that every
 * method synchronizes on. Callers add messages, replace or remove them by a Matcher, and read a
 * snapshot copy so iteration happens outside the lock.
 */
package com.duowan.kiwi.base.barrage.utils;

import android.annotation.SuppressLint;

import java.util.Iterator;
import java.util.LinkedList;

import app.core.ListUtils;
import app.core.SafeQueueOps;

public class MessageQueue {
    public LinkedList<Object> queue = new LinkedList<Object>();

    public interface Matcher<T> {
        boolean match(T message);
    }

    public synchronized void clear() {
        SafeQueueOps.clear(queue);
    }

    public synchronized void add(Object message) {
        // 队列最多保留100条, 超出时丢弃最旧的一条
        if(queue.size() >= 100) {
            SafeQueueOps.poll(queue);
        }
        SafeQueueOps.offer(queue, message);
    }

    // 返回队列的副本, 队列为空时返回null
    public synchronized LinkedList<Object> getMessageQueue() {
        if (queue.size() <= 0) {
            return null;
        }
        LinkedList<Object> temp = new LinkedList<Object>();
        Iterator<Object> reIterator = SafeQueueOps.iterator(queue);
        if (null != reIterator) {
            while (reIterator.hasNext()) {
                Object element = reIterator.next();
                SafeQueueOps.offer(temp, element);
            }
        }
        return temp;
    }

    public synchronized void remove(Matcher<Object> matcher) {
        if (queue.size() == 0) {
            return;
        }
        Iterator<Object> iterator = SafeQueueOps.iterator(queue);
        while (null != iterator && iterator.hasNext()) {
            Object element = iterator.next();
            if (matcher.match(element)) {
                // Removes every matching element, not just the first, and goes through the
                // iterator so the walk stays valid while elements are removed.
                iterator.remove();
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void replaceOrAdd(Matcher<Object> matcher, Object newValue) {
        for(int i = 0; i < queue.size(); i++) {
            Object element = ListUtils.get(queue, i, null);
            if(matcher.match(element)) {
                // Replacement keeps the matched message's position in the queue, and only the
                // first match is replaced.
                ListUtils.set(queue, i, newValue);
                return;
            }
        }
        // add takes the same lock again, which Java monitors allow, and may evict the oldest
        // message when 100 are already held.
        add(newValue);
    }
}
