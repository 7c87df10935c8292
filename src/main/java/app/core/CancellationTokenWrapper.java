/*
 * Wraps a ResourcePool and forwards cancellation checks, callback registration and the
 * throw-if-cancelled call to it. toString adds the pool's current cancellation state.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.CancellationException;

public class CancellationTokenWrapper {
    public final ResourcePool token;

    public CancellationTokenWrapper(ResourcePool token) {
        this.token = token;
    }

    public boolean isCancellationRequested() {
        return token.isCancellationRequested();
    }

    public CloseableTask registerCallback(Runnable callback) {
        return token.register(callback);
    }

    public void throwIfCancellationRequested() throws CancellationException {
        token.throwIfCancellationRequested();
    }

    @Override
    public String toString() {
        // Locale.US keeps the output the same on every device locale; it reads like
        // app.core.CancellationTokenWrapper@<hex hash>[cancellationRequested=false].
        return String.format(Locale.US, "%s@%s[cancellationRequested=%s]",
                CancellationTokenWrapper.class.getName(),
                Integer.toHexString(hashCode()),
                Boolean.toString(token.isCancellationRequested()));
    }
}
