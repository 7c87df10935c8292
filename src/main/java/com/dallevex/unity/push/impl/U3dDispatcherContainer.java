/*
 * Keeps a many-to-many subscription table between dispatchers and keys, plus one optional extra
 * value per key. mKeys holds the keys that at least one dispatcher subscribes, and mDispatchers
 * holds one entry per dispatcher with the set of keys it holds. subscribe and unSubscribe keep the
 * two in step, so a key leaves mKeys only when no entry holds it any more. Every method that
 * touches the fields is synchronized on the container, or delegates to one that is.
 */
package com.dallevex.unity.push.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;

/**
 * 分发容器
 *
 * @param <Dispatcher> 分发对象实体
 * @param <T>          分发对象的分发key 信息
 */
public class U3dDispatcherContainer<Dispatcher, T, Extra> {

    /**
     * Dispatcher、key 结合体
     */
    public List<DispatcherEntry> mDispatchers = new ArrayList<>();
    /**
     * 缓存的key
     */
    public Map<T, Extra> mKeys = new HashMap<>();

    /**
     * As long as the public fields change only through these methods, these are exactly the keys
     * that some entry still holds.
     */
    public synchronized Set<T> getAllKeys() {
        return MapUtils.keySet(mKeys);
    }

    /**
     * 分发元素所在的key
     */
    public synchronized Set<T> getDispatcherKeys(Dispatcher dispatcher) {
        for (DispatcherEntry entry : mDispatchers) {
            if (entry.dispatcher == dispatcher) {
                // Returns a new set, so the caller's changes do not reach the entry. An unknown
                // dispatcher gives an empty set, not null.
                return new HashSet<>(entry.keys);
            }
        }
        return new HashSet<>();
    }

    /**
     * Scans every entry, so the cost grows with the number of dispatchers. The result is a fresh
     * list in mDispatchers order.
     */
    public synchronized List<Dispatcher> getDispatchers(T key) {
        List<Dispatcher> result = new ArrayList<>();
        for (DispatcherEntry dispatcherEntry : mDispatchers) {
            if (CollectionUtils.contains(dispatcherEntry.keys, key, false)) {
                ListUtils.add(result, dispatcherEntry.dispatcher);
            }
        }
        return result;
    }

    public synchronized Extra getExtra(T key) {
        // null is passed as the fallback value for a key with no stored extra.
        return MapUtils.get(mKeys, key, null);
    }

    /**
     * 是否拥有订阅关系
     *
     * @param dispatcher 分发者
     * @param key        订阅key
     * @return true 为已订阅
     */
    public synchronized boolean hasSubscribe(Dispatcher dispatcher, T key) {
        Set<T> keys = MapUtils.keySet(mKeys);
        // A key that is absent from mKeys cannot be held by any entry, so this check is a quick
        // exit before the scan.
        if (!CollectionUtils.contains(keys, key, false)) {
            return false;
        }
        for (DispatcherEntry entry : mDispatchers) {
            if (entry.dispatcher.equals(dispatcher) && CollectionUtils.contains(entry.keys, key, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 订阅
     */
    public synchronized void subscribe(Dispatcher dispatcher, T subscribeKey, Extra extra) {
        Set<T> keys = MapUtils.keySet(mKeys);
        // A first subscription stores the key even when extra is null, so mKeys stays the set of
        // live keys.
        if (!CollectionUtils.contains(keys, subscribeKey, false)) {
            MapUtils.put(mKeys, subscribeKey, extra);
        }

        // A later non-null extra replaces the stored one.
        if (extra != null) {
            MapUtils.put(mKeys, subscribeKey, extra);
        }

        // There is at most one entry per dispatcher. An existing entry just gains the key, and the
        // method returns before a second entry can be made.
        for (DispatcherEntry dispatcherEntry : mDispatchers) {
            if (dispatcherEntry.dispatcher.equals(dispatcher)) {
                if (!CollectionUtils.contains(dispatcherEntry.keys, subscribeKey, false)) {
                    CollectionUtils.add(dispatcherEntry.keys, subscribeKey);
                }
                return;
            }
        }

        // Reached only for a dispatcher with no entry yet. Its entry starts with this one key.
        DispatcherEntry dispatcherEntry = new DispatcherEntry(dispatcher, subscribeKey);
        ListUtils.add(mDispatchers, dispatcherEntry);
    }

    /**
     * Passing no extra keeps whatever extra is already stored for the key. For example,
     * subscribe(A, k, x) followed by subscribe(B, k) leaves x in place.
     */
    public void subscribe(Dispatcher dispatcher, T subscribeKey) {
        subscribe(dispatcher, subscribeKey, null);
    }

    /**
     * 移除所持有的key（dispatcher在所有监听元素都移除）
     */
    public synchronized void unSubscribe(Dispatcher dispatcher, T unSubscribeKey) {
        Set<T> unSubKeys = MapUtils.keySet(mKeys);
        if (!CollectionUtils.contains(unSubKeys, unSubscribeKey, false)) {
            //未订阅过，则返回
            return;
        }

        // Example: A and B both hold k. unSubscribe(A, k) drops k from A's entry, but sees that B
        // still holds k, so k and its extra stay in mKeys. A later unSubscribe(B, k) removes them.
        boolean unSubAllKey = true;
        // Entries are removed through the iterator, so they can be dropped during the scan without
        // a ConcurrentModificationException.
        for (Iterator<DispatcherEntry> it = ListUtils.iterator(mDispatchers); it != null && it.hasNext(); ) {
            DispatcherEntry d = it.next();
            if (d.dispatcher == dispatcher && CollectionUtils.contains(d.keys, unSubscribeKey, false)) {
                CollectionUtils.remove(d.keys, unSubscribeKey);
                // An entry with no keys left is removed, so a later subscribe for that dispatcher
                // builds a fresh entry.
                if (d.keys.isEmpty()) {
                    it.remove();
                }
            } else {
                //存在分发者没有取消订阅
                if (CollectionUtils.contains(d.keys, unSubscribeKey, false)) {
                    unSubAllKey = false;
                }
            }
        }
        if (unSubAllKey) {
            MapUtils.remove(mKeys, unSubscribeKey);
        }

    }

    /**
     * 分发者可直译为订阅者
     * 每个分发者可以持有多个key，一个key也可以被多个分发者订阅
     */
    public class DispatcherEntry {
        public Set<T> keys = new HashSet<>();
        /**
         * 分发对象
         */
        public final Dispatcher dispatcher;

        /**
         * An entry always starts with one key, so it is never empty when added to mDispatchers.
         */
        public DispatcherEntry(Dispatcher dispatcher, T key) {
            this.dispatcher = dispatcher;
            CollectionUtils.add(keys, key);
        }

    }
}
