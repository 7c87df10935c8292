package app.core;

import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

/**
 * Timeout grows linearly with retries, capped at MAX_RETRY_COUNT steps; retry count is capped
 * separately by maxRetries.
 */
public class BackoffRetryPolicy implements RetryPolicy {
    /**
     * The current timeout in milliseconds.
     */
    public int currentTimeoutMs;

    /**
     * 重试回调接口
     */
    public RetryCountListener listener;

    /**
     * The current retry count.
     */
    public int currentRetryCount;

    private final int MAX_RETRY_COUNT = 3;

    /**
     * Returns the current timeout.
     */
    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    /**
     * Returns the current retry count.
     */
    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    public int initialTimeoutMs;
    public final int maxRetries;
    public int backoffMultiplier;

    public interface RetryCountListener {
        void onCurrentRetryTimesUpdated(int currentRetryCount);
    }

    /**
     * Returns true if this policy has attempts remaining, false otherwise.
     */
    public boolean hasAttemptRemaining() {
        // Uses <=, so with maxRetries 1 a first retry (count 1) still proceeds and the second
        // throws.
        return currentRetryCount <= maxRetries;
    }

    /**
     * Prepares for the next retry by applying a backoff to the timeout.
     *
     * @param error The error code of the last attempt.
     */
    @Override
    public void retry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        // Caps the backoff step at 3, so with 5000 initial and 5000 multiplier the timeout peaks
        // at 20000 ms.
        int currentRetryTimesFix = currentRetryCount > MAX_RETRY_COUNT ? MAX_RETRY_COUNT : currentRetryCount;
        currentTimeoutMs = initialTimeoutMs + currentRetryTimesFix * backoffMultiplier;
        // The timeout is updated before this check, so it changes even on the call that throws.
        if (!hasAttemptRemaining()) {
            throw error;
        }
        // Listener is only told about retries that will actually happen.
        if (listener != null) {
            listener.onCurrentRetryTimesUpdated(currentRetryCount);
        }
    }

    public BackoffRetryPolicy() {
        // Defaults: 5000 ms initial timeout, 5000 ms added per retry, one retry, no listener.
        this(5000, 5000, 1, null);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs The initial timeout for the policy.
     */
    public BackoffRetryPolicy(int initialTimeoutMs, int backoffMultiplier, int maxNumRetries, RetryCountListener listener) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.initialTimeoutMs = initialTimeoutMs;
        this.backoffMultiplier = backoffMultiplier;
        this.maxRetries = maxNumRetries;
        this.listener = listener;
    }
}
