/*
 * Base action executor whose revert is a no-op, so AbstractScheduler.cancel undoes nothing for it.
 */
package com.duowan.kiwi.common.schedule.executor;

import com.duowan.kiwi.common.schedule.IActionExecutor;

public abstract class SimpleExecutor<CONTEXT, E> implements IActionExecutor<CONTEXT, E> {

    @Override
    public void revert(CONTEXT context) {
        // do nothing
    }
}
