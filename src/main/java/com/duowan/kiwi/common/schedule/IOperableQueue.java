/*
 * Queue contract for scheduler elements. Besides poll and peek, it removes by value or by matcher,
 * finds by matcher, checks a matcher against a distance and reports a count. Removals by matcher
 * can be collected into a list the caller supplies.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface IOperableQueue<E> {
    boolean isEmpty();
    E poll();
    E peek();
    void add(@NonNull E element);

    /**
     * 移除指定元素
     * @param element 待移除队列中匹配的元素
     */
    void remove(@NotNull E element);
    void remove(@NonNull IElementMatcher<E> matcher, List<E> removeList);
    E find(@NotNull IElementMatcher<E> matcher);
    boolean isExceeded(@NonNull IElementMatcher<E> matcher, int distance);
    void clear();
    int getCount();
}
