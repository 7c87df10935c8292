/*
 * Tracks which keys still reference bundle files, and deletes queued files once nothing references
 * them. CACHE maps a key to a set of strings, and QUEUE holds file paths awaiting deletion. Both
 * are plain HashMap/HashSet instances, so each method that touches them first asserts it is on the
 * post thread. Each such method has an Async twin that posts the same call to
 * ThreadCenter.postHandler(). tryClearOnce deletes a queued path only when hasTracker finds it in
 * no CACHE set, and tryClear drops a whole CACHE entry before running that sweep.
 */
package com.dallevex.hybrid.react.exception;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ThreadCenter;
import com.dallevex.mtp.utils.FileUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.CollectionUtils;

public final class ReactExceptionHelper {
    /**
     * Keyed by the bridge's key (its toString); each value is the set of bundle file paths that
     * bridge uses. hasTracker scans these values.
     */
    public static final Map<String, Set<String>> CACHE = new HashMap<>();
    /**
     * File paths waiting to be deleted; a path stays here across sweeps until no CACHE set
     * contains it, and offering it again adds nothing.
     */
    public static final Set<String> QUEUE = new HashSet<>();
    public static final String TAG = "ReactNativeExceptionHandler";

    // need Post Thread
    public static void addTracker(final String bundlePath, final String busiKey) {
        ThreadCenter.assertOnPostThread();
        final Set<String> map;
        // Get-or-create: addTracker("a","k1") then addTracker("a","k2") leaves CACHE as
        // {a=[k1,k2]}, and repeating a pair changes nothing because the value is a Set.
        if ((map = MapUtils.getOrNull(CACHE, bundlePath)) != null) {
            CollectionUtils.add(map, busiKey);
        } else {
            final Set<String> set = new HashSet<>();
            CollectionUtils.add(set, busiKey);
            MapUtils.put(CACHE, bundlePath, set);
        }
    }


    public static void addTrackerAsync(final String bundlePath, final String busiKey) {
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                addTracker(bundlePath, busiKey);
            }
        });
    }

    // need Post Thread
    public static boolean hasTracker(final String path) {
        ThreadCenter.assertOnPostThread();
        if (CACHE.isEmpty()) {
            return false;
        }
        final Collection<Set<String>> collection;
        if ((collection = MapUtils.values(CACHE)) != null) {
            // Linear scan over every set, ignoring the keys: with CACHE {b=[p2]} this returns true
            // for p2 and false for p1.
            for (final Set<String> item : collection) {
                if (item != null) {
                    // The sets hold the bundle file paths, so the path is matched against them,
                    // not against the CACHE keys.
                    if (CollectionUtils.contains(item, path, false)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    // need Post Thread
    public static void offerQueue(final String path){
        ThreadCenter.assertOnPostThread();
        CollectionUtils.add(QUEUE, path);
    }

    public static void offerQueueAsync(final String path){
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                offerQueue(path);
            }
        });
    }

    // need Post Thread
    public static void removeTracker(final String bundlePath, final String busiKey) {
        ThreadCenter.assertOnPostThread();
        // Only the single value leaves the set; the key stays in CACHE even when its set becomes
        // empty, which hasTracker treats the same as an absent key.
        if (MapUtils.containsKey(CACHE, bundlePath, false)) {
            final Set<String> map;
            if ((map = MapUtils.getOrNull(CACHE, bundlePath)) != null) {
                CollectionUtils.remove(map, busiKey);
            }
        }
    }


    public static void removeTrackerAsync(final String bundlePath, final String busiKey) {
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                removeTracker(bundlePath, busiKey);
            }
        });
    }


    public static void tryClear(final String key) {
        ThreadCenter.assertOnPostThread();
        // Removing the entry drops every value in its set at once, so files those values held back
        // may be deleted by the sweep that follows.
        MapUtils.remove(CACHE, key);
        ReactLog.info(TAG, "[tryClear]CACHE=%s", CACHE);
        tryClearOnce();
    }

    public static void tryClearAsync(final String key) {
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                tryClear(key);
            }
        });
    }

    // need Post Thread
    public static void tryClearOnce() {
        ThreadCenter.assertOnPostThread();
        if (QUEUE.isEmpty()) return;
        ReactLog.info(TAG, "[tryClearOnce]CACHE=%s", CACHE);
        Iterator<String> iterator = CollectionUtils.iterator(QUEUE);
        while (iterator.hasNext()) {
            String path = iterator.next();
            if (path != null) {
                if (!hasTracker(path)) {
                    ReactLog.info(TAG, "tryClean %s", path);
                    // The path leaves QUEUE before the file is deleted and the result of
                    // removeFile is not checked, so a failed deletion is not retried by later
                    // sweeps. Example: QUEUE {p1,p2} with CACHE {b=[p2]} deletes p1 and keeps p2
                    // queued.
                    iterator.remove();
                    FileUtils.removeFile(path);
                }
            }
        }
    }

    public static void tryClearOnceAsync() {
        ThreadCenter.postHandler().post(new Runnable() {
            @Override
            public void run() {
                tryClearOnce();
            }
        });
    }

}
