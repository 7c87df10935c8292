/*
 * Adds an execute overload that takes a listener for each call.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

public interface ICallableExecutor<CONTEXT, E> extends IActionExecutor<CONTEXT, E> {
    void execute(CONTEXT context, @NonNull E item, ExecutorListener<E> listener);
}
