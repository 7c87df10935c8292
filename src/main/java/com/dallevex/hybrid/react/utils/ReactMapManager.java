/*
 * Process-wide registry, reached through get(), that links React instance managers to their
 * bridges and to per-manager extra data, and also holds a one-shot store of fragments by frame id.
 * Bridges are kept twice: strongly under the manager's toString() and weakly in a WeakHashMap
 * keyed by the manager object, and getBridgeCompat reads the string map first and then the weak
 * one. Every instance method is synchronized on the single instance, but the public fields can
 * still be reached directly.
 */
package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;
import android.util.LongSparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import app.core.MapUtils;

@SuppressWarnings("unchecked")
public final class ReactMapManager {
    public LongSparseArray<Fragment> mFragmentSparseArray = new LongSparseArray<>();

    /**
     * Two levels: manager toString() maps to caller keys, and each caller key maps to a values
     * map; filled by putExtra and read by getExtra.
     */
    public Map<String, Map<String, Map<String, Object>>> mExtraMap = new HashMap<>(5);

    /**
     * Same shape as mExtraMap, used only by putExtExtra and getExtExtra.
     */
    public Map<String, Map<String, Map<String, Object>>> mExtExtraMap = new HashMap<>(5);

    // 用于存储reactInstanceManager与bridge之间的映射关系
    public final Map<String, HYRNBridge> mBridgeMap = new HashMap<>(5);

    /**
     * An entry disappears once its manager is no longer strongly reachable elsewhere, and the
     * WeakReference value lets the bridge be collected unless mBridgeMap still holds it.
     */
    public final Map<ReactInstanceManager, WeakReference<HYRNBridge>> mBridgeWeakMap = new WeakHashMap<>(5);

    public static ReactMapManager get() {
        return Holder.INSTANCE;
    }

    @Deprecated
    public synchronized HYRNBridge getBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return MapUtils.getOrNull(mBridgeMap, manager.toString());
    }

    public synchronized HYRNBridge getBridgeCompat(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }

        // A bridge dropped by removeBridge can still be found through this fallback while the weak
        // entry and its referent survive.
        HYRNBridge bridge = getBridge(manager);
        if (bridge == null) {
            WeakReference<HYRNBridge> ref = getBridgeRef(manager);
            bridge = ref == null ? null : ref.get();
        }

        return bridge;
    }

    @Deprecated
    public synchronized WeakReference<HYRNBridge> getBridgeRef(ReactInstanceManager manager) {
        if (manager == null) {
            return null;
        }
        return MapUtils.getOrNull(mBridgeWeakMap, manager);
    }

    public synchronized Map<String, Object> getExtExtra(@NonNull String key, ReactInstanceManager manager) {
        if (null == manager || TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, Map<String, Object>> managerExtra =
                MapUtils.getOrNull(mExtExtraMap, manager.toString());
        if (null != managerExtra) {
            return MapUtils.getOrNull(managerExtra, key);
        }
        return null;
    }

    public synchronized Map<String, Object> getExtra(String key, ReactInstanceManager manager) {
        if (null == manager || TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, Map<String, Object>> managerExtra =
                MapUtils.getOrNull(mExtraMap, manager.toString());
        if (null != managerExtra) {
            return MapUtils.getOrNull(managerExtra, key);
        }
        return null;
    }

    /**
     * Removes the entry as it returns it, so a second call with the same frameId gives null.
     */
    public synchronized Fragment getFragment(long frameId) {
        Fragment fragment = mFragmentSparseArray.get(frameId);
        mFragmentSparseArray.remove(frameId);
        return fragment;
    }

    public synchronized Set<ReactInstanceManager> getReactInstanceManagerSet() {
        return MapUtils.keySet(mBridgeWeakMap);
    }

    public synchronized void putBridge(ReactInstanceManager manager, HYRNBridge bridge) {
        if (manager == null || bridge == null) {
            return;
        }

        // Writes both maps together, whereas removeBridge clears only the string-keyed entry.
        MapUtils.put(mBridgeMap, manager.toString(), bridge);
        MapUtils.put(mBridgeWeakMap, manager, new WeakReference<>(bridge));
    }

    public synchronized void putExtExtra(String key, ReactInstanceManager manager, Map<String, Object> values) {
        if (null == manager || TextUtils.isEmpty(key) || null == values) {
            return;
        }
        Map<String, Map<String, Object>> extExtraMap =
                MapUtils.getOrNull(mExtExtraMap, manager.toString());
        // Creates the inner map on the first put for a manager; a later put with the same key
        // replaces the whole values map instead of merging into it.
        if (null == extExtraMap) {
            extExtraMap = new HashMap<>();
            MapUtils.put(mExtExtraMap, manager.toString(), extExtraMap);
        }
        MapUtils.put(extExtraMap, key, values);
    }

    public synchronized void putExtra(String key, ReactInstanceManager manager, Map<String, Object> values) {
        if (null == manager || TextUtils.isEmpty(key) || null == values) {
            return;
        }
        Map<String, Map<String, Object>> extraMap =
                MapUtils.getOrNull(mExtraMap, manager.toString());
        if (null == extraMap) {
            extraMap = new HashMap<>();
            MapUtils.put(mExtraMap, manager.toString(), extraMap);
        }
        MapUtils.put(extraMap, key, values);
    }

    public synchronized void putFragment(long frameId, Fragment fragment) {
        mFragmentSparseArray.put(frameId, fragment);
    }

    public synchronized void removeBridge(ReactInstanceManager manager) {
        if (manager == null) {
            return;
        }
        MapUtils.remove(mBridgeMap, manager.toString());
    }

    /**
     * The nested holder delays creating INSTANCE until get() first touches Holder, and JVM class
     * initialization ensures it is created only once.
     */
    public static class Holder {
        public static final ReactMapManager INSTANCE = new ReactMapManager();
    }
}
