/*
 * Base executor whose execute, unless overridden, reports an UnsupportedOperationException through
 * ArkUtils.crashIfDebug and returns 0 instead of running the element.
 */
package com.duowan.kiwi.common.schedule.executor;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.schedule.ICallableExecutor;

public abstract class CallableExecutor<CONTEXT, E> implements ICallableExecutor<CONTEXT, E> {

    @Override
    public long execute(CONTEXT context, @NonNull E e) {
        ArkUtils.crashIfDebug("LintAutoFix", new UnsupportedOperationException("unable to run without listener"));
        return 0;
    }
}
