/*
 * Reuses message objects that pair a payload with an ObserverEntry target and a next link, through
 * a static list guarded by its own lock. obtain takes the last pooled message and refills it, or
 * allocates a new one when the pool is empty; recycle clears all three fields and returns the
 * message, and the pool stops growing at 10,000 entries.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PooledMessage {

    public static final List<PooledMessage> pool = new ArrayList<>();

    public Object payload;
    public ObserverEntry target;
    public PooledMessage next;

    public PooledMessage(Object payload, ObserverEntry target) {
        this.payload = payload;
        this.target = target;
    }

    public static PooledMessage obtain(ObserverEntry target, Object payload) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PooledMessage pooledMessage = pool.remove(size - 1);
                pooledMessage.payload = payload;
                pooledMessage.target = target;
                // next is reset so a reused message never keeps a link from its previous use.
                pooledMessage.next = null;
                return pooledMessage;
            }
        }
        return new PooledMessage(payload, target);
    }

    public static void recycle(PooledMessage pooledMessage) {
        // Fields are cleared before pooling, so a message used after recycle sees null payload and
        // target.
        pooledMessage.payload = null;
        pooledMessage.target = null;
        pooledMessage.next = null;
        synchronized (pool) {
            if (pool.size() < 10_000) {
                pool.add(pooledMessage);
            }
        }
    }
}
