/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

/**
 * Thrown when the attempts are used up; its cause is the last attempt's exception.
 */
public final class RetryException extends Exception {

    private final int numberOfFailedAttempts;

    public RetryException(int numberOfFailedAttempts, Throwable lastFailure) {
        super("Retrying failed to complete successfully after " + numberOfFailedAttempts + " attempts.", lastFailure);
        this.numberOfFailedAttempts = numberOfFailedAttempts;
    }

    public int getNumberOfFailedAttempts() {
        return numberOfFailedAttempts;
    }
}
