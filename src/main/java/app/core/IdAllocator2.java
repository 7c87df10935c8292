/*
 * Hands out small integer ids, one per distinct string key, counting up from 1 and remembering
 * each assignment in idMap so a repeated key gets its first id back. The three key fields are
 * fallbacks: getPrimaryId, getSecondaryId and getTertiaryId use the matching one whenever the
 * passed key is empty.
 */
package app.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 根据key获取唯一id
 */

public final class IdAllocator2 {
    public String primaryKey;
    public String secondaryKey;
    public String tertiaryKey;
    public AtomicInteger nextId = new AtomicInteger(1);
    public Map<String, Integer> idMap = new HashMap<>(3);

    public void setPrimaryKey(String key) {
        this.primaryKey = key;
    }

    public void setSecondaryKey(String key) {
        this.secondaryKey = key;
    }

    /**
     * For example, getId("a") returns 1, getId("b") returns 2, and a second getId("a") returns 1
     * again.
     */
    public Integer getId(String key) {
        if (MapUtils.containsKey(idMap, key, false)) {
            return MapUtils.get(idMap, key, 0);
        }

        int id = nextId.getAndIncrement();

        MapUtils.put(idMap, key, id);

        return id;
    }

    public Integer getPrimaryId(String key) {
        return TextUtils.isEmpty(key) ? getId(primaryKey) : getId(key);
    }

    public Integer getSecondaryId(String key) {
        return TextUtils.isEmpty(key) ? getId(secondaryKey) : getId(key);
    }

    public Integer getTertiaryId(String key) {
        return TextUtils.isEmpty(key) ? getId(tertiaryKey) : getId(key);
    }
}
