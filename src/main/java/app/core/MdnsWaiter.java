/*
 * Blocks the caller until an iterable has an element or a deadline passes, holding the iterable's
 * monitor throughout; adders must notify on that same object to wake it early.
 */
package app.core;

public class MdnsWaiter {
    public static final void waitUntilNotEmpty(Iterable iterable) {
        synchronized (iterable) {
            final long deadline = getResolveDeadline();
            // remaining is recomputed each pass, so early wakeups and interrupts never stretch the
            // total wait.
            while (!iterable.iterator().hasNext()) {
                final long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) break;
                try {
                    iterable.wait(remaining);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public static final long getResolveDeadline() {
        int value = ConfigCenter.getInt("mdns_resolve_wait");
        // A missing or non-positive "mdns_resolve_wait" falls back to 500 ms.
        return System.currentTimeMillis() + (value > 0 ? value : 500);
    }
}
