/*
 * Process-wide LRU cache of CachedItem keyed by long id, holding up to 50 entries and evicting the
 * least recently used first. The holder class creates the single instance on first use.
 */
package app.core;

import android.util.LruCache;

public class RecordCache {
    public LruCache<Long, CachedItem> cache;

    public RecordCache() {
        cache = new LruCache<>(50);
    }

    public static RecordCache getInstance() {
        return RecordCache.Holder.INSTANCE;
    }

    public void put(long id, CachedItem item) {
        // LruCache rejects null values, so null items are dropped.
        if(null!=item){
            cache.put(id, item);
        }
    }

    public CachedItem get(long id) {
        return cache.get(id);
    }

    public void remove(long id) {
        cache.remove(id);
    }

    public static final class Holder {
        public static final RecordCache INSTANCE = new RecordCache();
    }
}
