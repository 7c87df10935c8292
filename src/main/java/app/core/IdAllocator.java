/*
 * Assigns integer ids to string keys on first request, counting up from 1, and returns the stored
 * id on each later request for that key. The three getIdOr... methods replace a null or empty key
 * with defaultKey, altKey or otherKey respectively, so all empty inputs to one of them share that
 * fallback key's id.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class IdAllocator {

    public AtomicInteger counter = new AtomicInteger(1);

    public String defaultKey;

    public String altKey;

    public String otherKey;

    public Map<String, Integer> idsByKey = new HashMap<>(3);

    public IdAllocator() {
    }

    /**
     * Example on a fresh instance: keys "a", "b", "a" return 1, 2, 1, because each new key takes
     * the next counter value and is stored for reuse.
     */
    public Integer getOrAssignId(String key) {
        if (MapUtils.containsKey(idsByKey, key, false)) {
            return MapUtils.get(idsByKey, key, 0);
        } else {
            int id = counter.getAndIncrement();
            MapUtils.put(idsByKey, key, id);
            return id;
        }
    }

    /**
     * With defaultKey set to "x", calls with null, "" or "x" all return the same id.
     */
    public Integer getIdOrDefaultKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return getOrAssignId(defaultKey);
        } else {
            return getOrAssignId(key);
        }
    }

    public Integer getIdOrOtherKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return getOrAssignId(otherKey);
        } else {
            return getOrAssignId(key);
        }
    }

    public Integer getIdOrAltKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return getOrAssignId(altKey);
        } else {
            return getOrAssignId(key);
        }
    }

    public void setDefaultKey(String defaultKey) {
        this.defaultKey = defaultKey;
    }

    public void setAltKey(String altKey) {
        this.altKey = altKey;
    }
}
