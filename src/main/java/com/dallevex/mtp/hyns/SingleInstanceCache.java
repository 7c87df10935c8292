/*
 * Creates values per key on demand: get() returns the value already in the supplied Cache, and on
 * a miss it locks this object, checks again, then calls the subclass's newInstance and stores the
 * result.
 */
package com.dallevex.mtp.hyns;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public abstract class SingleInstanceCache<K, V> {
    public final Cache<K, V> mCache;

    public SingleInstanceCache(@NotNull Cache<K, V> c) {
        mCache = c;
    }

    public V get(K key) {
        V output = mCache.get(key);
        if (output == null) {
            // The second lookup under the lock means two threads that miss at once make one
            // newInstance call, not two.
            synchronized (this) {
                output = mCache.get(key);
                if (output == null) {
                    output = newInstance(key);
                    mCache.put(key, output);
                }
            }
        }
        return output;
    }

    public void put(K key, V value) {
        synchronized (this) {
            mCache.put(key, value);
        }
    }

    public Collection<V> values() {
        return mCache.values();
    }

    public abstract V newInstance(K key);

    public interface Cache<K, V> {
        V get(K key);

        void put(K key, V value);

        Collection<V> values();
    }
}
