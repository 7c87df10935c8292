/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

public final class StopStrategies {

    private StopStrategies() {
    }

    public static StopStrategy stopAfterAttempt(final int attemptNumber) {
        return new StopStrategy() {
            @Override
            public boolean shouldStop(int previousAttemptNumber) {
                return previousAttemptNumber >= attemptNumber;
            }
        };
    }
}
