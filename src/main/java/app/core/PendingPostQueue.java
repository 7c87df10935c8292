package app.core;

/**
 * Queue of pending posts, linked through each post's next field.
 */
public final class PendingPostQueue {
    /**
     * head and tail are both null or both set; tail.next is expected to be null.
     */
    public PooledMessage head;
    public PooledMessage tail;

    public synchronized void enqueue(PooledMessage pendingPost) {
        // Null is reported through DebugCrashUtil and not queued.
        if (pendingPost == null) {
            DebugCrashUtil.crashWithThrowable("PendingPostQueue", new NullPointerException("null cannot be enqueued"));
            return;
        }

        if (tail != null) {
            // Has to set its next message pointing to the new message pended as tail.
            tail.next = pendingPost;
            tail = pendingPost;
        } else if (head == null) {
            // Current queue is empty.
            // Then the incoming pended will be both head and tail.
            tail = head = pendingPost;
        } else {
            // A head without a tail breaks the invariant; the post is dropped but waiters are
            // still woken.
            DebugCrashUtil.crashWithThrowable("PendingPostQueue", new IllegalStateException("Head present, but no tail"));
        }

        // Wakes threads blocked in poll.
        notifyAll();
    }

    public synchronized PooledMessage dequeue() {
        PooledMessage pendingPost = head;

        if (head != null) {
            // Move the next pended message as head.
            head = head.next;

            if (head == null) {
                // The queue is empty, make sure tail pointing leave null
                tail = null;
            }
        }

        // If the current head message non-null, return its original pointing as dequeued message.
        // Else, return current head message pointing (which is same as head(null)).
        return pendingPost;
    }

    /**
     * Waits at most once for up to maxMillisToWait ms; a spurious or early wake still returns null
     * when empty. A value of 0 waits until notified.
     */
    public synchronized PooledMessage poll(int maxMillisToWait) throws InterruptedException {
        if (head == null) {
            wait(maxMillisToWait);
        }

        return dequeue();
    }
}
