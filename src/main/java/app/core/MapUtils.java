package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import org.jetbrains.annotations.NotNull;

/**
 * Wrappers that catch map exceptions, crash in debug builds through crashIfDebug and otherwise
 * return a fallback.
 */
public class MapUtils {
    public static String getString(Map<String,Object> map, String key, String defaultValue){
        // A present value that is not a String also yields defaultValue.
        Object value = MapUtils.get(map,key,defaultValue);
        if(value instanceof String){
            return (String) value;
        }
        return defaultValue;
    }

    public static <K, V, M extends Map<K, V>> void clear(@NotNull M m) {
        try {
            m.clear();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
        }
    }

    /**
     * Return whether or not a key exists in the collection.
     *
     * @param key     the key to find
     * @param def_ret value to return if an error occurs calling m.containsKey(key)
     * @return true if the key exists in the collection.
     */
    public static <K, V, M extends Map<K, V>> boolean containsKey(@NotNull M m, K key, boolean def_ret) {
        // def_ret is returned only on an exception; a key that is simply absent gives false.
        try {
            return m.containsKey(key);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return def_ret;
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsValue(@NotNull M m, V value) {
        try {
            return m.containsValue(value);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return false;
        }
    }

    /**
     * Return a set of the map entries. The result set of entries
     * is not sorted in any way.
     *
     * @return a set of the map entries.
     */
    public static <K, V, M extends Map<K, V>> Set<Map.Entry<K, V>> entrySet(@NotNull M m) {
        // On an exception this returns null, not an empty set, so callers must check for null.
        try {
            return m.entrySet();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return null;
        }
    }

    /**
     * Fetch the value associated with a given key. If no value is mapped
     * or an exception is thrown, def_ret is returned.
     *
     * @param m
     * @param key the key to find.
     * @param def_ret the object to return if no value is found.
     * @return the object (not copied) associated with the key.
     */
    public static <K, V, M extends ConcurrentMap<K, V>> V get(@NotNull M m, K key, V def_ret) {
        try {
            V value = m.get(key);
            return value != null ? value : def_ret;
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return def_ret;
        }
    }

    /**
     * 根据key返回对应的值，如果不存在，返回null
     *
     * @param m
     * @param key
     * @return 对应的值
     */
    @Nullable
    public static <K, V, M extends ConcurrentMap<K, V>> V getOrNull(@NotNull M m, K key) {
        // The typed null cast picks this ConcurrentMap overload for such maps.
        return get(m, key,(V) null);
    }

    /**
     * Returns null on an exception, the same as entrySet and values.
     */
    public static <K, V, M extends Map<K, V>> Set<K> keySet(@NotNull M m) {
        try {
            return m.keySet();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return null;
        }
    }

    /**
     * Map a key to a specific value. If there was already
     * a value mapped for the key, the old value is received.
     *
     * @param key   the key to associate the value to.
     * @param value the value to map.
     * @return the old value mapped to the key, or null if
     * no value was mapped.
     */
    public static <K, V, M extends Map<K, V>> V put(@NotNull M m, K key, V value) {
        try {
            return m.put(key, value);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            // A null return is the same whether the key was new or the put failed.
            return null;
        }
    }

    /**
     * Add all of the entries of the passed in map to m.
     *
     * @param map the values to copy.
     */
    public static <K, V, M extends Map<K, V>> void putAll(@NotNull M m, @NonNull Map<? extends K, ? extends V> map) {
        try {
            m.putAll(map);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
        }
    }

    /**
     * Remove an object from the mapped values, using its key.
     *
     * @param key the key to search for and remove.
     * @return the object that was removed or null if
     * no object was removed.
     */
    public static <K, V, M extends Map<K, V>> V remove(@NotNull M m, K key) {
        try {
            return m.remove(key);
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return null;
        }
    }

    /**
     * Returns how many entries the map has.
     *
     * @return how many entries the map has.
     */
    public static <K, V, M extends Map<K, V>> int size(M m) {
        // The only wrapper that accepts a null map; a null map gives 0.
        if (m == null) {
            return 0;
        }
        try {
            return m.size();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return 0;
        }
    }

    public static <K, V, M extends Map<K, V>> Collection<V> values(@NotNull M m) {
        try {
            return m.values();
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return null;
        }
    }

    /**
     * 根据key返回对应的值，如果不存在，返回null
     *
     * @param m
     * @param key
     * @return 对应的值
     */
    @Deprecated
    @Nullable
    public static <K, V, M extends Map<K, V>> V getOrNull(@NotNull M m, K key) {
        // For a non-concurrent map this goes to the deprecated get, which keeps a stored null
        // instead of the default.
        return get(m, key,(V) null);
    }

    /**
     * 根据key返回对应的值，如果map里没有该key，返回defVal
     *
     * @param defVal 默认值
     * @param m
     * @param key
     * @return 对应的值
     */
    @Deprecated
    public static <K, V, M extends Map<K, V>> V get(@NotNull M m, K key, V defVal) {
        try {
            V result = m.get(key);
            if (result == null && !m.containsKey(key)) {
                return defVal;
            } else {
                return result;
            }
        } catch (Exception e) {
            ArkUtils.crashIfDebug(e, "MapEx");
            return defVal;
        }
    }
}
