/*
 * One-shot task tied to a ResourcePool. runAndClose runs the callback and then closes, all under
 * one lock. close releases the task to its owner and drops both references. A second close does
 * nothing, while a second runAndClose throws IllegalStateException.
 */
package app.core;

import java.io.Closeable;

public class CloseableTask implements Closeable {
    public final Object lock = new Object();
    public ResourcePool owner;
    public Runnable onClose;
    public boolean closed;

    public CloseableTask(ResourcePool owner, Runnable onClose) {
        this.owner = owner;
        this.onClose = onClose;
    }

    public void runAndClose() {
        synchronized (lock) {
            checkNotClosed();
            onClose.run();
            // Calling close while holding the lock works because Java monitors are reentrant.
            close();
        }
    }

    public final void checkNotClosed() {
        if (closed) {
            throw new IllegalStateException("Object already closed");
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
            // The owner is released before the field is nulled; reversing these two steps would
            // pass release a null owner.
            owner.release(this);
            owner = null;
            onClose = null;
        }
    }
}
