/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Calls a callable until it succeeds, an exception that is not retried occurs, or the stop
 * strategy gives up, sleeping between attempts as the wait strategy says.
 */
public final class Retryer<V> {

    private final StopStrategy stopStrategy;
    private final WaitStrategy waitStrategy;
    private final List<Class<? extends Throwable>> retryExceptionTypes;

    Retryer(StopStrategy stopStrategy, WaitStrategy waitStrategy, List<Class<? extends Throwable>> retryExceptionTypes) {
        this.stopStrategy = stopStrategy;
        this.waitStrategy = waitStrategy;
        this.retryExceptionTypes = retryExceptionTypes;
    }

    public V call(Callable<V> callable) throws ExecutionException, RetryException {
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (Exception e) {
                if (!shouldRetry(e)) {
                    throw new ExecutionException(e);
                }
                if (stopStrategy.shouldStop(attempt)) {
                    throw new RetryException(attempt, e);
                }
                try {
                    Thread.sleep(waitStrategy.computeSleepTime(attempt));
                } catch (InterruptedException ie) {
                    Thread.currentThread().interrupt();
                    throw new RetryException(attempt, ie);
                }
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
