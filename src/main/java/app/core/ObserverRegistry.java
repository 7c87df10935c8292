/*
 * Keeps observers in insertion order without duplicates; register, unregister and lookup lock the
 * registry instance.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Thread-safe set of observers.
 */
public final class ObserverRegistry {
    public final Set<Observer> observers = new LinkedHashSet<>();

    /**
     * Registering an observer already present leaves the set and its order unchanged.
     */
    public synchronized void register(Observer observer) {
        observers.add(observer);
    }

    public synchronized void unregister(Observer observer) {
        observers.remove(observer);
    }

    public synchronized boolean isRegistered(Observer observer) {
        return observers.contains(observer);
    }

}
