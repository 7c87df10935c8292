/*
 * Contract for running one item within a context and reverting by context, with a listener that
 * reports when an item starts and ends.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

/**
 * 执行者
 */
public interface IActionExecutor<CONTEXT, E> {
    interface ExecutorListener<E> {
        void onExecuteStart(E item);
        void onExecuteEnd(E item);
    }
    void revert(CONTEXT context);
    long execute(CONTEXT context, @NonNull E item);
}
