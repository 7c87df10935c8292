/*
 * Keeps one process-wide key-value store behind a lazily created singleton; the getMemCache
 * builtin reads from it. The map is a static ConcurrentHashMap assigned by the constructor, so it
 * exists only after instance() or a direct construction has run.
 */
package com.dallevex.lizard.type.operation.function;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

public class LZMemCache {

    public static final String TAG = "LZMemCache";

    public static Map<Object, Object> mCache;

    public static volatile LZMemCache sInstance;

    public LZMemCache() {
        mCache = new ConcurrentHashMap<>();
    }

    public static LZMemCache instance() {
        if (sInstance == null) {
            synchronized (LZMemCache.class) {
                if (sInstance == null) {
                    sInstance = new LZMemCache();
                }
            }
        }
        return sInstance;
    }

    public void clear() {
        MapUtils.clear(mCache);
    }

    public Object getCache(Object key) {
        return MapUtils.get(mCache, key, null);
    }

    public void setCache(Object key, Object value) {
        MapUtils.put(mCache, key, value);
    }

}
