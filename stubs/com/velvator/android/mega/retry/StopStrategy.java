/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

public interface StopStrategy {
    /** Whether to give up after the given number of attempts (counted from 1). */
    boolean shouldStop(int attemptNumber);
}
