/*
 * Two-level HashMap keyed by a pair: the outer map picks an inner map by K1, and that inner map
 * maps K2 to the value.
 */
package com.dallevex.litecomponent.util;

import java.util.HashMap;
import java.util.Map;

public class BinaryKeyMap<K1, K2, V> {
    public Map<K1, Map<K2, V>> map = new HashMap<>();

    public V get(K1 k1, K2 k2) {
        // Returns null both when k1 has no inner map and when k2 is absent.
        Map<K2, V> sub = map.get(k1);
        if (sub == null)
            return null;
        return sub.get(k2);
    }

    public void put(K1 k1, K2 k2, V v) {
        Map<K2, V> sub = map.get(k1);
        // The inner map for a k1 is created on the first put with that key.
        if (sub == null) {
            sub = new HashMap<>();
            map.put(k1, sub);
        }
        sub.put(k2, v);
    }
}
