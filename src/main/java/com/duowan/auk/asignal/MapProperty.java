/*
 * Map-valued property that is also a Map itself. Reads forward to whichever map the property
 * currently holds. Each put, and each remove that finds a non-null value, sends a
 * MapPropertyUpdate with the key, old and new value. clear instead swaps in a new empty HashMap
 * through set.
 */
package com.duowan.auk.asignal;

import com.duowan.auk.asignal.notify.MapPropertyUpdate;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class MapProperty<K, V> extends Property<Map<K, V>> implements Map<K, V> {

    public MapProperty() {
        this(new HashMap<>());
    }

    public MapProperty(Map<K, V> value) {
        super(value);
    }

    public MapProperty(String dynamicMark) {
        this(new HashMap<>(), dynamicMark);
    }

    public MapProperty(Map<K, V> value,String dynamicMark) {
        super(value, dynamicMark);
    }

    public MapProperty(Map<K, V> value, String group, String dynamicMark) {
        super(value, group, dynamicMark);
    }

    private void itemValueUpdate(K key, V old, V newValue) {
        sendNotify(new MapPropertyUpdate<K, V>(key, old, newValue));
    }

    @Override
    public void clear() {
        // The old map is swapped for a new empty map before being emptied.
        Map<K, V> old = get();
        Map<K, V> newValue = new HashMap<>();
        set(newValue);
        // After this, put and remove work on the new empty map until set gives another
        // map.
        old.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return get().containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return get().containsValue(value);
    }

    @NotNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        // The returned view belongs to the map held now; edits through it send no update and stay
        // with the old map once clear or set replaces it.
        return get().entrySet();
    }

    @Override
    public V get(Object key) {
        return get().get(key);
    }

    @Override
    public boolean isEmpty() {
        return get().isEmpty();
    }

    @NotNull
    @Override
    public Set<K> keySet() {
        return get().keySet();
    }

    @Override
    public V put(K key, V value) {
        V old = get().put(key, value);
        // Sends an update after the map changes, even if the value is unchanged; old is null for a
        // new key.
        itemValueUpdate(key, old, value);
        return old;
    }

    @Override
    public void putAll(@NotNull Map<? extends K, ? extends V> from) {
        // Routing through put sends one update per entry.
        for (Entry<? extends K, ? extends V> entry : from.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public V remove(Object key) {
        V v = get().remove(key);
        // No update when the key is absent or maps to null, since both return null.
        if (null != v) {
            itemValueUpdate((K)key, v, null);
        }
        return v;
    }

    @Override
    public int size() {
        return get().size();
    }

    @NotNull
    @Override
    public Collection<V> values() {
        return get().values();
    }
}
