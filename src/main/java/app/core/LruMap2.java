/*
 * Keeps a bounded guid-to-userId map that evicts the earliest inserted key once maxSize keys are
 * held. The keys list records insertion order and cache holds the values.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LruMap2 {
    public int maxSize;
    public Map<Long, Long> cache;
    public ArrayList<Long> keys;

    public LruMap2(int size) {
        maxSize = size;
        cache = new HashMap<>();
        keys = new ArrayList<>();
    }

    //先写死移除第一项
    public void put(long guid, long userId) {
        if (keys == null || cache == null) {
            return;
        }
        // Updating an existing key leaves its position in keys unchanged, so eviction follows
        // first insertion: with maxSize 2, put 1, 2, 1, 3 evicts key 1.
        if (cache.containsKey(guid)) {
            cache.put(guid, userId);
            return;
        }
        // maxSize must be at least 1: with 0, the first put calls remove(0) on an empty list,
        // which throws.
        if (keys.size() >= maxSize) {
            Long key = keys.remove(0);
            if (key != null) {
                cache.remove(key);
            }
        }
        cache.put(guid, userId);
        keys.add(guid);
    }

    public void clear() {
        if (cache != null) {
            cache.clear();
            // After clear both collections are null, so put does nothing and remove just returns
            // its argument.
            cache = null;
        }
        if (keys != null) {
            keys.clear();
            keys = null;
        }
    }

    public long remove(long guid) {
        if (keys == null || cache == null) {
            return guid;
        }
        Long userId = cache.remove(guid);
        if (userId != null) {
            // Boxed so that ArrayList.remove(Object) is called instead of remove(int index).
            keys.remove(Long.valueOf(guid));
            return userId;
        }
        return guid;
    }
}
