/*
 * Runnable that fails with its stored message whenever it runs.
 */
package app.core;

public final class ThrowingTask implements Runnable {
    public final String message;

    public ThrowingTask(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        ServiceCenter.Env.throwRuntime(message);
        // If throwRuntime returns, throw null raises NullPointerException, so run never completes
        // normally.
        throw null;
    }
}
