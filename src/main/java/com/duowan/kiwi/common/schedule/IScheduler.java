/*
 * Scheduler contract: insert elements, check a matcher against a distance, cancel or stop, report
 * whether it is running, and drop pending elements by matcher.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 调度器接口
 */
public interface IScheduler<E> {
    void insert(@NonNull E element);
    boolean isExceeded(IElementMatcher<E> matcher, int distance);
    void cancel();
    boolean isRunning();

    /**
     * 暂停调度器
     */
    void stop();

    /**
     * 移除队列元素
     * @param matcher 元素判断器
     * @param removeList 被移除的元素列表，可以为null
     */
    void removePending(IElementMatcher<E> matcher, List<E> removeList);
}
