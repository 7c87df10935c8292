/*
 * Keeps a many-to-many registry of dispatchers and keys, plus one optional extra per key.
 * mDispatchers holds one DispatcherEntry per dispatcher with its subscribed keys, and mKeys holds
 * each key that still has a subscriber together with its extra. subscribe fills both, and
 * unSubscribe removes the key from the caller's entry, then from mKeys once no other entry holds
 * it. The public methods share the container's lock; the two-argument subscribe takes it by
 * delegating.
 */
package com.dallevex.mtp.push.hychannellistener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 将Dispatcher和key的映射关系集中管理的类
 *
 * @param <Dispatcher> 上游传递dispatch所需要的类型
 * @param <T>          dispatcherKey 输入dispatch的类型
 * @param <Extra>      附加信息
 */
public class DispatcherContainer<Dispatcher, T, Extra> {

    /**
     * Pairs one dispatcher with the keys it subscribed to. It is created with its first key and
     * dropped by unSubscribe when the set becomes empty.
     */
    public class DispatcherEntry {
        public final Dispatcher dispatcher;
        public Set<T> dispatcherKeys = new HashSet<>();

        public DispatcherEntry(Dispatcher dispatcher, T t) {
            this.dispatcher = dispatcher;
            this.dispatcherKeys.add(t);
        }
    }

    public List<DispatcherEntry> mDispatchers = new ArrayList<>();
    public Map<T, Extra> mKeys = new HashMap<>();

    /**
     * Returns mKeys' live key view rather than a copy, so it changes as keys are added and
     * removed.
     */
    public synchronized Set<T> getAllKeys() {
        return mKeys.keySet();
    }

    /**
     * Hands back the entry's own set rather than a copy, and an unknown dispatcher gets a new
     * empty set. Entries are matched by identity here.
     */
    public synchronized Set<T> getDispatcherKeys(Dispatcher dispatcher) {
        Set<T> ret = null;
        for (DispatcherEntry entry : mDispatchers) {
            if (entry.dispatcher == dispatcher) {
                ret = entry.dispatcherKeys;
                break;
            }
        }
        if (ret == null) {
            ret = new HashSet<>();
        }
        return ret;
    }

    public synchronized List<Dispatcher> getDispatchers(T t) {
        List<Dispatcher> ret = new ArrayList<>();
        for (DispatcherEntry entry : mDispatchers) {
            if (entry.dispatcherKeys.contains(t)) {
                ret.add(entry.dispatcher);
            }
        }
        return ret;
    }

    public synchronized Extra getExtra(T t) {
        return mKeys.get(t);
    }

    /**
     * A new key is stored even with a null extra. A later non-null extra overwrites it for every
     * dispatcher of that key, while a later null leaves it alone. Example: subscribe(a, 5, X) then
     * subscribe(b, 5, null) keeps X; subscribe(c, 5, Y) then switches it to Y.
     */
    public synchronized void subscribe(Dispatcher dispatcher, T t, Extra extra) {
        if (!mKeys.keySet().contains(t)) {
            mKeys.put(t, extra);
        }

        if (extra != null) {
            mKeys.put(t, extra);
        }

        for (DispatcherEntry entry : mDispatchers) {
            if (entry.dispatcher.equals(dispatcher)) {
                if (!entry.dispatcherKeys.contains(t)) {
                    entry.dispatcherKeys.add(t);
                }
                return;
            }
        }
        DispatcherEntry entry = new DispatcherEntry(dispatcher, t);
        mDispatchers.add(entry);
    }

    public void subscribe(Dispatcher dispatcher, T t) {
        subscribe(dispatcher, t, null);
    }

    /**
     * Example: A and B both hold key 7. A's call removes 7 from A's entry and drops the entry if 7
     * was its last key. B still holds 7, so mKeys keeps 7 and its extra.
     */
    public synchronized void unSubscribe(Dispatcher watcher, T t) {
        if (!mKeys.keySet().contains(t)) {
            return;
        }
        boolean unregister = true;
        Iterator<DispatcherEntry> it = mDispatchers.iterator();
        while (it.hasNext()) {
            DispatcherEntry entry = it.next();
            if (entry.dispatcher == watcher && entry.dispatcherKeys.contains(t)) {
                entry.dispatcherKeys.remove(t);
                if (entry.dispatcherKeys.isEmpty()) {
                    it.remove();
                }
            } else {
                if (entry.dispatcherKeys.contains(t)) {
                    unregister = false;
                }
            }
        }
        if (unregister) {
            mKeys.remove(t);
        }

    }

}
