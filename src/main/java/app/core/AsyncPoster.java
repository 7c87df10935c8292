/*
 * Delivers events on the event bus's executor: enqueue queues a pooled message holding the
 * subscription and event, then submits this runnable. Each run takes one message off the queue and
 * has the bus invoke its subscriber.
 */
package app.core;

import de.greenrobot.event.EventBus;

public class AsyncPoster implements Runnable{

    public final PendingPostQueue queue;
    public final EventBus eventBus;

    public AsyncPoster(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new PendingPostQueue();
    }

    public void enqueue(ObserverEntry subscription, Object event) {
        PooledMessage pendingPost = PooledMessage.obtain(subscription, event);
        // The message is queued before execute, so the run this submits finds it waiting.
        queue.enqueue(pendingPost);
        eventBus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PooledMessage pendingPost = queue.dequeue();
        if(pendingPost == null) {
            DebugCrashUtil.crashWithThrowable("AsyncPoster", new IllegalStateException("No pending post available"));
            return;
        }
        eventBus.invokeSubscriber(pendingPost);
    }
}
