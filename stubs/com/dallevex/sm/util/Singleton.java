// Stand-in for the maker's service-manager utility com.dallevex.sm.util.Singleton, whose package
// the tree lacks: a lazily created, thread-safe single instance (create() runs once, on first get()).
package com.dallevex.sm.util;

public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
