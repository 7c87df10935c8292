package app.core;

import com.velvator.android.mega.retry.Attempt;

/**
 * Decides whether retrying ends.
 */
public interface StopStrategy {
    
    boolean shouldStop(Attempt failedAttempt);
}
