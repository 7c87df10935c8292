/*
 * Wraps each Map operation in a try/catch. When the map throws, the exception goes to
 * BaseApi.crashIfDebug under the tag "MapEx", and once that call returns the method gives a
 * fallback. The fallback is the caller's default for containsKey and get, false for containsValue,
 * 0 for size, and null for put, remove and the key, value and entry views.
 */
package app.core;

import com.dallevex.live.common.api.BaseApi;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MapUtils2 {
    public static <K, V, M extends Map<K, V>> void clear(@NotNull M map) {
        try {
            map.clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsKey(@NotNull M map, K key, boolean defaultValue) {
        try {
            return map.containsKey(key);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return defaultValue;
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsValue(@NotNull M map, V value) {
        try {
            return map.containsValue(value);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return false;
        }
    }

    /**
     * On success this returns the map's backing entry view, not a copy, so changes made through it
     * change the map.
     */
    public static <K, V, M extends Map<K, V>> Set<Map.Entry<K, V>> entrySet(@NotNull M map) {
        try {
            return map.entrySet();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    public static <K, V, M extends Map<K, V>> V get(@NotNull M map, K key, V defaultValue) {
        try {
            V value = map.get(key);
            // Tells absent keys apart from keys mapped to null. With a map of {"a": null}, key "a"
            // returns null, while a missing key "b" returns defaultValue.
            return (value != null || map.containsKey(key)) ? value : defaultValue;
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return defaultValue;
        }
    }

    public static <K, V, M extends Map<K, V>> Set<K> keySet(@NotNull M map) {
        try {
            return map.keySet();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    public static <K, V, M extends Map<K, V>> V put(@NotNull M map, K key, V value) {
        try {
            // The result is the previous value, so null can mean the key was absent, it held null,
            // or the put failed.
            return map.put(key, value);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    public static <K, V, M extends Map<K, V>> void putAll(@NotNull M m, @NotNull Map<? extends K, ? extends V> map) {
        try {
            m.putAll(map);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
        }
    }

    public static <K, V, M extends Map<K, V>> V remove(@NotNull M map, K key) {
        try {
            return map.remove(key);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    public static <K, V, M extends Map<K, V>> int size(M map) {
        try {
            return map.size();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return 0;
        }
    }

    public static <K, V, M extends Map<K, V>> Collection<V> values(@NotNull M map) {
        try {
            return map.values();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }
}
