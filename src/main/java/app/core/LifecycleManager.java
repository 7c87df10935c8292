/*
 * Relays start, stop and destroy to LifecycleListeners held in a set backed by a WeakHashMap, so
 * registration alone does not keep a listener reachable. onResult adds a listener and brings it
 * straight to the current state: it is released once destroyed, even if also started, and
 * otherwise started or stopped.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class LifecycleManager implements LifecycleListenerRegistry {
    public boolean destroyed;
    public final Set<LifecycleListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    public boolean started;

    @Override // app.core.LifecycleListenerRegistry
    public void onResult(LifecycleListener lifecycleListener) {
        this.listeners.add(lifecycleListener);
        if (this.destroyed) {
            lifecycleListener.release();
        } else if (this.started) {
            lifecycleListener.start();
        } else {
            lifecycleListener.stop();
        }
    }

    public void start() {
        this.started = true;
        // Iterates over a snapshot so that a callback registering another listener through
        // onResult cannot modify the set mid-loop.
        for (LifecycleListener lifecycleListener : new ArrayList<>(this.listeners)) {
            lifecycleListener.start();
        }
    }

    public void stop() {
        this.started = false;
        for (LifecycleListener lifecycleListener : new ArrayList<>(this.listeners)) {
            lifecycleListener.stop();
        }
    }

    public void destroy() {
        this.destroyed = true;
        for (LifecycleListener lifecycleListener : new ArrayList<>(this.listeners)) {
            lifecycleListener.release();
        }
    }
}
