/*
 * Caches lists of longs by string key in an Android LruCache; fetch returns null on a miss, and
 * offer replaces any list already stored under that key.
 */
package app.core;

import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.List;

public class LruListCache {

    public LruCache<String, List<Long>> cache;

    public LruListCache(int size) {
        cache = new LruCache<>(100);
    }

    public List<Long> fetch(@NonNull String key) {
        return cache.get(key);
    }

    public void offer(@NonNull String key, @NonNull List<Long> items) {
        cache.put(key, items);
    }

}
