package com.duowan.auk.asignal.notify;

/**
 * MapProperty 中单个键的值变化；删除时 newValue 为 null
 */
public class MapPropertyUpdate<K, V> {
    public final K key;
    public final V oldValue;
    public final V newValue;

    public MapPropertyUpdate(K key, V oldValue, V newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }
}
