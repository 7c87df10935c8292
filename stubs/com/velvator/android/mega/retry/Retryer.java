/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

/**
 * Calls a callable until it succeeds (an exception of a retried type, or a result the result
 * predicate matches, counts as a failure), an exception that is not retried occurs, or the stop
 * strategy gives up, sleeping between attempts as the wait strategy says.
 */
public final class Retryer<V> {

    private final StopStrategy stopStrategy;
    private final WaitStrategy waitStrategy;
    private final List<Class<? extends Throwable>> retryExceptionTypes;
    private final Predicate<? super V> retryResultPredicate;

    Retryer(StopStrategy stopStrategy, WaitStrategy waitStrategy, List<Class<? extends Throwable>> retryExceptionTypes,
            Predicate<? super V> retryResultPredicate) {
        this.stopStrategy = stopStrategy;
        this.waitStrategy = waitStrategy;
        this.retryExceptionTypes = retryExceptionTypes;
        this.retryResultPredicate = retryResultPredicate;
    }

    public V call(Callable<V> callable) throws ExecutionException, RetryException {
        for (int attempt = 1; ; attempt++) {
            Exception failure = null;
            try {
                V result = callable.call();
                if (retryResultPredicate == null || !retryResultPredicate.test(result)) {
                    return result;
                }
            } catch (Exception e) {
                if (!shouldRetry(e)) {
                    throw new ExecutionException(e);
                }
                failure = e;
            }
            if (stopStrategy.shouldStop(attempt)) {
                throw new RetryException(attempt, failure);
            }
            try {
                Thread.sleep(waitStrategy.computeSleepTime(attempt));
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
                throw new RetryException(attempt, ie);
            }
        }
    }

    private boolean shouldRetry(Exception e) {
        for (Class<? extends Throwable> type : retryExceptionTypes) {
            if (type.isInstance(e)) {
                return true;
            }
        }
        return false;
    }
}
