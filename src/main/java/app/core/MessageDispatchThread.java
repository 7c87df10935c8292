/*
 * Worker thread that delivers queued MessageRefHolder items one at a time to their listener's
 * receiveMessage. Listener, ids and message are each fetched through get() at delivery time. quit
 * stops intake, wakes the blocking take and drops anything still pending.
 */
package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 消息分发线程
 */
public class MessageDispatchThread extends Thread {
    /**
     * Bounded to 20; offer returns false when the queue is full, so extra messages are discarded
     * without blocking the caller.
     */
    public BlockingQueue<MessageRefHolder> pendingMessages = new LinkedBlockingQueue<MessageRefHolder>(20);
    public AtomicBoolean stopped = new AtomicBoolean();

    /**
     * Shares the monitor with enqueue, so no message is added once quit has returned.
     */
    public synchronized void quit() {
        stopped.set(true);
        interrupt();
        pendingMessages.clear();
    }

    public synchronized void enqueue(MessageRefHolder msg) {
        if (!stopped.get()) {
            pendingMessages.offer(msg);
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            stopped.set(false);
            while (!stopped.get()) {
                if (isInterrupted()) {
                    break;
                }
                // Blocks until a message arrives; the interrupt from quit makes it throw into the
                // outer catch.
                MessageRefHolder msg = pendingMessages.take();
                MessageListener callback = msg.getListener().get();
                // A cleared weak reference or a listener exception skips only that message;
                // the interrupt ends the loop silently.
                if (callback == null) {
                    continue;
                }
                try {
                    callback.receiveMessage(msg.getIds().get(), msg.getMessage().get());
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
    }
}
