/*
 * Runnable that keeps a message and a throwable and, when run, passes both to
 * ServiceCenterEnv.throwRuntimeWithCause.
 */
package app.core;

public final class ThrowingRunnable implements Runnable {
    public final String message;
    public final Throwable throwable;

    public ThrowingRunnable(String str, Throwable th) {
        this.message = str;
        this.throwable = th;
    }

    @Override
    public final void run() {
        ServiceCenterEnv.throwRuntimeWithCause(this.message, this.throwable);
        throw null;
    }
}
