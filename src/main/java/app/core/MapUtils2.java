package app.core;

import com.dallevex.live.common.api.BaseApi;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Map wrappers that catch any exception, including null maps. They report it through crashIfDebug,
 * then return a fallback value.
 */
public class MapUtils2 {
    public static <K, V, M extends Map<K, V>> void clear(@NotNull M m) {
        try {
            m.clear();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsKey(@NotNull M m, K k, boolean z) {
        try {
            return m.containsKey(k);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return z;
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsValue(@NotNull M m, V v) {
        try {
            return m.containsValue(v);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return false;
        }
    }

    /**
     * Collection views come back as null on failure, so callers iterating them must handle null.
     */
    public static <K, V, M extends Map<K, V>> Set<Map.Entry<K, V>> entrySet(@NotNull M m) {
        try {
            return m.entrySet();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    /**
     * The default is used only when the key is absent. A key that is present with a null value
     * returns null.
     */
    public static <K, V, M extends Map<K, V>> V get(@NotNull M m, K k, V v) {
        try {
            V v2 = m.get(k);
            // containsKey is checked only when the value is null, which keeps the usual lookup to
            // a single call.
            return (v2 != null || m.containsKey(k)) ? v2 : v;
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return v;
        }
    }

    public static <K, V, M extends Map<K, V>> Set<K> keySet(@NotNull M m) {
        try {
            return m.keySet();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    public static <K, V, M extends Map<K, V>> V put(@NotNull M m, K k, V v) {
        try {
            return m.put(k, v);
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

    public static <K, V, M extends Map<K, V>> V remove(@NotNull M m, K k) {
        try {
            return m.remove(k);
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }

    /**
     * A failure, including a null map, reports size 0.
     */
    public static <K, V, M extends Map<K, V>> int size(M m) {
        try {
            return m.size();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return 0;
        }
    }

    public static <K, V, M extends Map<K, V>> Collection<V> values(@NotNull M m) {
        try {
            return m.values();
        } catch (Exception e) {
            BaseApi.crashIfDebug("MapEx", e);
            return null;
        }
    }
}
