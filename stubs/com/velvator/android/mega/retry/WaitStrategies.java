/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

import java.util.concurrent.TimeUnit;

public final class WaitStrategies {

    private WaitStrategies() {
    }

    public static WaitStrategy fixedWait(long sleepTime, TimeUnit timeUnit) {
        final long millis = timeUnit.toMillis(sleepTime);
        return new WaitStrategy() {
            @Override
            public long computeSleepTime(int attemptNumber) {
                return millis;
            }
        };
    }

    /** Waits initialSleepTime after the first attempt, one increment more after each further one. */
    public static WaitStrategy incrementingWait(long initialSleepTime, TimeUnit initialSleepTimeUnit,
                                                long increment, TimeUnit incrementTimeUnit) {
        final long initial = initialSleepTimeUnit.toMillis(initialSleepTime);
        final long step = incrementTimeUnit.toMillis(increment);
        return new WaitStrategy() {
            @Override
            public long computeSleepTime(int attemptNumber) {
                return Math.max(0L, initial + step * (attemptNumber - 1));
            }
        };
    }
}
