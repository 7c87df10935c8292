/*
 * A task whose run method may throw any checked exception to the caller.
 */
package app.core;

public interface ThrowingRunnable2 {
    void run() throws Exception;
}
