/*
 * Stand-in for com.velvator.android.mega.retry (the maker's in-house retry library, after
 * guava-retrying), which no registry serves. Only the members the app calls.
 */
package com.velvator.android.mega.retry;

public interface WaitStrategy {
    /** Milliseconds to wait after the given failed attempt (counted from 1). */
    long computeSleepTime(int attemptNumber);
}
