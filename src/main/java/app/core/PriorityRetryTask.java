/*
 * Adds a retry budget to PriorityTask. A negative maxRetries is clamped to 0, and canRetry stays
 * true while retryCount, which incrementRetry raises, is below maxRetries.
 */
package app.core;

import com.dallevex.downloadmanager.core.PriorityTask;

public abstract class PriorityRetryTask extends PriorityTask {

    public final int maxRetries;

    public int retryCount = 0;

    public PriorityRetryTask(int taskKind, PriorityExecutorWrapper executor, int maxRetries) {
        super(taskKind, executor);
        this.maxRetries = Math.max(maxRetries, 0);
    }

    public boolean canRetry() {
        return retryCount < maxRetries;
    }

    public void incrementRetry() {
        retryCount++;
    }
}
