/*
 * Singleton that maps each bridge to its view controllers, keyed by function name. register
 * creates a bridge's inner map on first use. unregister removes one entry and drops the bridge's
 * map once it is empty, so a bridge stays a key only while it holds at least one controller. Both
 * levels hold strong references, so bridges and controllers stay reachable until they are
 * unregistered.
 */
package com.dallevex.hybrid.react.controller;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.MapUtils;

public class ReactViewController {

    public static final String TAG = "ReactViewController";
    /**
     * The outer map is a ConcurrentHashMap, while each inner map is a plain HashMap.
     */
    public final Map<HYRNBridge, Map<String, ViewController>> sStrongRefMap = new ConcurrentHashMap<>();

    public static class Holder {
        public static final ReactViewController INSTANCE = new ReactViewController();
    }

    private ReactViewController() {
    }

    public static ReactViewController getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns null for a null bridge, an empty funcName, an unknown bridge, or an unknown
     * funcName.
     */
    public ViewController getViewController(@NonNull HYRNBridge bridge, String funcName) {
        if (bridge == null || TextUtils.isEmpty(funcName)) {
            return null;
        }
        Map<String, ViewController> controllerMap = MapUtils.getOrNull(sStrongRefMap, bridge);
        if (controllerMap != null) {
            return MapUtils.getOrNull(controllerMap, funcName);
        }
        return null;
    }

    /**
     * Registering again under the same funcName replaces that bridge's previous controller for the
     * name.
     */
    public void register(HYRNBridge bridge, @NonNull ViewController vc, String funcName) {
        if (bridge == null || vc == null || TextUtils.isEmpty(funcName)) {
            return;
        }
        Map<String, ViewController> controllerMap = MapUtils.getOrNull(sStrongRefMap, bridge);
        // First controller for this bridge, so its inner map is built and filled before it is
        // published in the outer map.
        if (controllerMap == null) {
            Map<String, ViewController> vcMap = new HashMap<>();
            MapUtils.put(vcMap, funcName, vc);
            MapUtils.put(sStrongRefMap, bridge, vcMap);
        } else {
            MapUtils.put(controllerMap, funcName, vc);
            ViewController controller = MapUtils.getOrNull(controllerMap, funcName);
            if (controller != null) {
                if (controller != vc) {
                    ReactLog.error(TAG, "bridge has been registered");
                }
            }
        }
    }

    /**
     * The funcName entry is removed even when it maps to a controller other than vc; a mismatch is
     * only logged.
     */
    public void unregister(HYRNBridge bridge, @NonNull ViewController vc, String funcName) {
        if (bridge == null || vc == null || TextUtils.isEmpty(funcName)) {
            return;
        }
        Map<String, ViewController> controllerMap = MapUtils.getOrNull(sStrongRefMap, bridge);
        if (controllerMap != null) {
            ViewController controller = MapUtils.remove(controllerMap, funcName);
            if (controller != vc) {
                ReactLog.error(TAG, "bridge has not been registered with this controller");
            }
            // Example: a bridge holding only "a" → vc1 is passed to unregister with "a". That
            // leaves the inner map empty, so the bridge key is removed and the bridge is no longer
            // held here.
            if (controllerMap.size() == 0) {
                MapUtils.remove(sStrongRefMap, bridge);
            }
        }
    }
}
