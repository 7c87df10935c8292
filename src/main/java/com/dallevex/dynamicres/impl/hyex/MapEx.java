/*
 * Wraps java.util.Map calls in try blocks, so an exception, such as a null key in a map that
 * forbids it, goes to MTPApi.DEBUGGER.crashIfDebug under TAG and a fallback is returned. Every
 * method is static, keeps no state and acts on the caller's map.
 */
package com.dallevex.dynamicres.impl.hyex;

import androidx.annotation.NonNull;

import com.dallevex.mtp.api.MTPApi;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MapEx {

    public static final String TAG = "MapEx";

    /**
     * containsKey runs only after a null read. Example: with {"a" → null}, get(map, "a", "x")
     * returns null and get(map, "b", "x") returns "x"; an exception from either call also yields
     * "x".
     */
    public static <K, V, M extends Map<K, V>> V get(@NotNull M map, K key, V defaultValue) {
        V res;
        try {
            res = map.get(key);
            // a key mapped to null keeps its null value
            if (res == null && !map.containsKey(key)) {
                res = defaultValue;
            }
        } catch (Exception e) {
            res = defaultValue;
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Returns the previous value, or null for a new key. Failure also gives null, so null alone
     * does not show whether the put happened.
     */
    public static <K, V, M extends Map<K, V>> V put(@NotNull M map, K key, V value) {
        V res = null;
        try {
            res = map.put(key, value);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <K, V, M extends Map<K, V>> V remove(@NotNull M map, K key) {
        V res = null;
        try {
            res = map.remove(key);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <K, V, M extends Map<K, V>> void clear(@NotNull M map) {
        try {
            map.clear();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static <K, V, M extends Map<K, V>> void putAll(@NotNull M map, @NonNull Map<? extends K, ? extends V> value) {
        try {
            map.putAll(value);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
    }

    public static <K, V, M extends Map<K, V>> boolean containsValue(@NotNull M map, V value) {
        boolean res = false;
        try {
            res = map.containsValue(value);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * Returns the map's live view rather than a copy, or null on failure, so callers must check
     * for null before iterating; keySet and entrySet work the same way.
     */
    public static <K, V, M extends Map<K, V>> Collection<V> values(@NotNull M map) {
        Collection<V> res = null;
        try {
            res = map.values();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <K, V, M extends Map<K, V>> Set<K> keySet(@NotNull M map) {
        Set<K> res = null;
        try {
            res = map.keySet();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <K, V, M extends Map<K, V>> Set<Map.Entry<K, V>> entrySet(@NotNull M map) {
        Set<Map.Entry<K, V>> res = null;
        try {
            res = map.entrySet();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    public static <K, V, M extends Map<K, V>> int size(M map) {
        int res = 0;
        try {
            res = map.size();
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }

    /**
     * The caller picks what a failure reports, e.g. false to treat a key that cannot be looked up
     * as absent.
     */
    public static <K, V, M extends Map<K, V>> boolean containsKey(@NotNull M map, K key, boolean defaultValue) {
        boolean res = defaultValue;
        try {
            res = map.containsKey(key);
        } catch (Exception e) {
            MTPApi.DEBUGGER.crashIfDebug(TAG, e);
        }
        return res;
    }
}
