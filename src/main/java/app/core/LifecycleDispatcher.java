/*
 * Process-wide singleton that sends lifecycle calls to registered Lifecycle2 items, controlled by
 * a shared paused flag. Items are held weakly, so an item referenced nowhere else leaves the set.
 * pendingItems holds strong references to items whose stop() was held back while the dispatcher
 * was paused. pauseAll and resumeAll flip the flag, and resumeAll also empties the pending list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleDispatcher {
    private static final LifecycleDispatcher INSTANCE = new LifecycleDispatcher();

    public static LifecycleDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Backed by a WeakHashMap, so registering an item does not by itself keep it alive.
     */
    public final Set<Lifecycle2> items = Collections.newSetFromMap(new WeakHashMap<Lifecycle2, Boolean>());
    /**
     * A plain list, so an item can appear more than once, e.g. after two pauseAll calls while the
     * item is ready.
     */
    public final List<Lifecycle2> pendingItems = new ArrayList<>();

    public boolean paused;

    /**
     * When not paused, a new item gets stop() at once; when paused, it is queued instead.
     */
    public void addItem(Lifecycle2 item) {
        items.add(item);
        if (!paused) {
            item.stop();
        } else {
            pendingItems.add(item);
        }
    }

    public void pauseAll() {
        paused = true;
        // The loops run over a snapshot from CollectionUtils.getSnapshot, not over the live weak
        // set.
        for (Lifecycle2 item : CollectionUtils.getSnapshot(items)) {
            if (item.isReady2()) {
                item.resume();
                pendingItems.add(item);
            }
        }
    }

    /**
     * Calls pause() on every item and clears the pending queue. Items stay registered and the
     * paused flag is not changed.
     */
    public void destroyAll() {
        for (Lifecycle2 item : CollectionUtils.getSnapshot(items)) {
            item.pause();
        }
        pendingItems.clear();
    }

    public void startAll() {
        for (Lifecycle2 item : CollectionUtils.getSnapshot(items)) {
            if (!item.isRunning() && !item.isDestroyed()) {
                item.resume();
                if (!paused) {
                    item.stop();
                } else {
                    pendingItems.add(item);
                }
            }
        }
    }

    public void resumeAll() {
        paused = false;
        for (Lifecycle2 item : CollectionUtils.getSnapshot(items)) {
            // Skips items that are ready, running or destroyed.
            if (!item.isRunning() && !item.isDestroyed() && !item.isReady2()) {
                item.stop();
            }
        }
        pendingItems.clear();
    }

    public void removeItem(Lifecycle2 item) {
        items.remove(item);
        pendingItems.remove(item);
    }
}
