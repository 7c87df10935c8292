/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class RetryerBuilder<V> {

    private StopStrategy stopStrategy = StopStrategies.stopAfterAttempt(1);
    private WaitStrategy waitStrategy = WaitStrategies.fixedWait(0, java.util.concurrent.TimeUnit.MILLISECONDS);
    private final List<Class<? extends Throwable>> retryExceptionTypes = new ArrayList<>();
    private Predicate<? super V> retryResultPredicate;

    private RetryerBuilder() {
    }

    public static <V> RetryerBuilder<V> newBuilder() {
        return new RetryerBuilder<>();
    }

    public RetryerBuilder<V> withStopStrategy(StopStrategy stopStrategy) {
        this.stopStrategy = stopStrategy;
        return this;
    }

    public RetryerBuilder<V> withWaitStrategy(WaitStrategy waitStrategy) {
        this.waitStrategy = waitStrategy;
        return this;
    }

    public RetryerBuilder<V> retryIfExceptionOfType(Class<? extends Throwable> exceptionClass) {
        retryExceptionTypes.add(exceptionClass);
        return this;
    }

    public RetryerBuilder<V> retryIfResult(Predicate<? super V> resultPredicate) {
        this.retryResultPredicate = resultPredicate;
        return this;
    }

    public Retryer<V> build() {
        return new Retryer<>(stopStrategy, waitStrategy, new ArrayList<>(retryExceptionTypes), retryResultPredicate);
    }
}
