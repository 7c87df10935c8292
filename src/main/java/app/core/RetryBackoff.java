/*
 * Holds no state, and the constructor ignores retryCount.
 */
package app.core;

public class RetryBackoff{
    public RetryBackoff(int retryCount) {
    }
}
