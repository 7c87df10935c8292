/*
 * Contract for computing a sleep time from the previous retry Attempt.
 */
package app.core;

import com.velvator.android.mega.retry.Attempt;

public interface SleepStrategy {
    long computeSleepTime(Attempt previousAttempt);
}
