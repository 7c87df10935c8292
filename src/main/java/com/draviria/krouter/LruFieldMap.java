package com.draviria.krouter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A LinkedHashMap capped at MAX_CACHE_SIZE entries.
 */
public class LruFieldMap<K, V> extends LinkedHashMap<K, V> {

    public static final int MAX_CACHE_SIZE = 10;

    // access order, so the least recently used entry is evicted first
    public LruFieldMap() {
        // 8 and 0.75 are the usual starting size and load factor.
        super(8, 0.75f, true);
    }
    @Override
    public boolean removeEldestEntry(Map.Entry eldest) {
        // Checked after each insert; adding an eleventh entry removes the eldest, so the size
        // stays at 10.
        return size() > MAX_CACHE_SIZE;
    }
}
