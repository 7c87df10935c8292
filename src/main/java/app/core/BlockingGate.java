/*
 * Lets threads wait in block() until the gate is opened; close() makes later callers of block()
 * wait again, and setOpened() routes to open() or close().
 */
package app.core;

public class BlockingGate {
    /**
     * Being volatile, the flag can be read outside the synchronized methods and still show the
     * latest open or close.
     */
    public volatile boolean isOpen;

    public synchronized void close() {
        isOpen = false;
    }

    public synchronized void open() {
        boolean alreadyOpened = isOpen;
        isOpen = true;
        // Only the closed-to-open transition wakes the waiters, all of them.
        if (!alreadyOpened)
            notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        // Looping re-checks the flag after each wake, so a spurious wake-up or a close() that runs
        // before the waiter gets the lock back sends it back to waiting.
        while (!isOpen)
            wait();
    }

    public synchronized void setOpened(boolean opened) {
        if (opened) {
            open();
        } else {
            close();
        }
    }
}
