/*
 * Keeps one string cache for the whole process, read and written through two class-locked methods.
 */
package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SharedStringCache {
    /**
     * The map is public, so code that uses it directly bypasses the class lock held by both
     * methods below.
     */
    public static final Map<String, String> cache = new ConcurrentHashMap<>();

    public static synchronized String getValue(String key, String _default) {
        return MapUtils.get(cache, key, _default);
    }

    public static synchronized void putValue(String key, String value) {
        MapUtils.put(cache, key, value);
    }
}
