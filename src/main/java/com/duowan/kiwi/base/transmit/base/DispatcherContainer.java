/*
 * Tracks which dispatchers are subscribed to which keys, and keeps an optional extra value per
 * key. mDispatchers holds one Subscription per dispatcher with its set of keys, and mKeys maps
 * each subscribed key to its extra. subscribe and unSubscribe keep the two in step, so a key
 * leaves mKeys only when no subscription holds it any longer. Every public method but the
 * two-argument subscribe is synchronized on the container, and that overload only delegates to the
 * synchronized one.
 */
package com.duowan.kiwi.base.transmit.base;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.ListUtils;
import app.core.MapUtils;
import app.core.CollectionUtils;

public class DispatcherContainer<Dispatcher, T, Extra> {
    /**
     * One entry per dispatcher; subscribe appends a new entry only when no existing one matches
     * the dispatcher by equals.
     */
    public List<Subscription> mDispatchers = new ArrayList();
    /**
     * Subscribed keys with their extra, which stays null for a key that was only ever subscribed
     * without one.
     */
    public Map<T, Extra> mKeys = new HashMap();

    /**
     * Binds one dispatcher to the set of keys it is subscribed to; it is created with its first
     * key.
     */
    public class Subscription {
        public final Dispatcher dispatcher;
        public Set<T> keys = new HashSet();

        public Subscription(Dispatcher dispatcher, T key) {
            this.dispatcher = dispatcher;
            CollectionUtils.add(this.keys, key);
        }
    }

    public synchronized Set<T> getAllKeys() {
        return MapUtils.keySet(this.mKeys);
    }

    /**
     * Matches the dispatcher by reference and returns a copy, so callers can change the result
     * without touching the subscription; an unknown dispatcher gives an empty set.
     */
    public synchronized Set<T> getDispatcherKeys(Dispatcher dispatcher) {
        for (Subscription subscription : this.mDispatchers) {
            if (subscription.dispatcher == dispatcher) {
                return new HashSet(subscription.keys);
            }
        }
        return new HashSet();
    }

    /**
     * Builds a fresh list of each dispatcher whose key set holds the key, in subscription order;
     * the list is empty when none do.
     */
    public synchronized List<Dispatcher> getDispatchers(T key) {
        ArrayList<Dispatcher> ret;
        ret = new ArrayList<>();
        for (Subscription sub : mDispatchers) {
            if (CollectionUtils.contains(sub.keys, key, false)) {
                ListUtils.add(ret, sub.dispatcher);
            }
        }
        return ret;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized Extra getExtra(T key) {
        return MapUtils.get(this.mKeys, key, null);
    }

    /**
     * Leaves early when the key is not in mKeys, then looks for a subscription equal to the
     * dispatcher that holds the key.
     */
    public synchronized boolean hasSubscribe(Dispatcher dispatcher, T key) {
        if (!CollectionUtils.contains(MapUtils.keySet(this.mKeys), key, false)) {
            return false;
        }
        for (Subscription subscription : this.mDispatchers) {
            if (subscription.dispatcher.equals(dispatcher) && CollectionUtils.contains(subscription.keys, key, false)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void subscribe(Dispatcher dispatcher, T key, Extra extra) {
        // A new key is always entered, even with a null extra, so that it shows up in mKeys; an
        // existing key's extra is replaced only by a non-null one. For example, subscribing with
        // extra A and then with null keeps A.
        if (!CollectionUtils.contains(MapUtils.keySet(this.mKeys), key, false)) {
            MapUtils.put(this.mKeys, key, extra);
        }
        if (extra != null) {
            MapUtils.put(this.mKeys, key, extra);
        }

        // A known dispatcher only gains the key and the method returns; otherwise a new
        // Subscription is appended.
        for (Subscription subscription : this.mDispatchers) {
            if (subscription.dispatcher.equals(dispatcher)) {
                if (!CollectionUtils.contains(subscription.keys, key, false)) {
                    CollectionUtils.add(subscription.keys, key);
                }
                return;
            }
        }
        ListUtils.add(this.mDispatchers, new Subscription(dispatcher, key));
    }

    public synchronized void unSubscribe(Dispatcher dispatcher, T key) {
        // Nothing happens for a key that is not in mKeys.
        if (CollectionUtils.contains(MapUtils.keySet(this.mKeys), key, false)) {
            // Becomes false when any other subscription still holds the key, in which case the key
            // and its extra stay in mKeys.
            boolean deleteKey = true;
            Iterator<Subscription> it = ListUtils.iterator(this.mDispatchers);
            while (it != null && it.hasNext()) {
                Subscription subscription = it.next();
                // Here the dispatcher is matched by reference. A subscription left with no keys is
                // removed through the iterator, so the list is not changed behind the loop.
                if (subscription.dispatcher == dispatcher && CollectionUtils.contains(subscription.keys, key, false)) {
                    CollectionUtils.remove(subscription.keys, key);
                    if (subscription.keys.isEmpty()) {
                        it.remove();
                    }
                } else if (CollectionUtils.contains(subscription.keys, key, false)) {
                    deleteKey = false;
                }
            }
            if (deleteKey) {
                MapUtils.remove(this.mKeys, key);
            }
        }
    }

    /**
     * Subscribes without an extra, so an extra already stored for the key is kept.
     */
    public void subscribe(Dispatcher dispatcher, T key) {
        subscribe(dispatcher, key, null);
    }
}
