/*
 * Keeps a process-wide count per string key, reached through a lazily created singleton. increment
 * and decrement lock the map so that each read-then-write pair is atomic. Empty or null keys are
 * ignored, and getCount reports 0 for them and for keys never counted.
 */
package app.core;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 单例引用计数器
 */
public class ReferenceCounter {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed
     * instance.
     */
    public static volatile ReferenceCounter instance;
    public final ConcurrentHashMap<String, Integer> counts;

    public ReferenceCounter() {
        this.counts = new ConcurrentHashMap<>();
    }

    public static ReferenceCounter getInstance() {
        if (instance == null) {
            synchronized (ReferenceCounter.class) {
                if (instance == null) {
                    instance = new ReferenceCounter();
                }
            }
        }
        return instance;
    }

    public void increment(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (counts) {
            int current = MapUtils.get(counts, key, 0);
            MapUtils.put(counts, key, current + 1);
        }
    }

    public int getCount(String key){
        if (TextUtils.isEmpty(key)) {
            return 0;
        }
        int current = MapUtils.get(counts, key, 0);
        return current;
    }

    /**
     * A key is removed instead of being stored at zero, so counts never go negative, and
     * decrementing an absent key does nothing. Example: two increments and then three decrements
     * give 2, then 1, then removal, then a no-op.
     */
    public void decrement(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        synchronized (counts) {
            if (MapUtils.containsKey(counts, key, false)) {
                int current = MapUtils.get(counts, key, 0);
                int newValue = current - 1;
                if (newValue <= 0) {
                    MapUtils.remove(counts, key);
                } else {
                    MapUtils.put(counts, key, newValue);
                }
            }
        }
    }
}
