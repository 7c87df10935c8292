/*
 * Process-wide caches keyed by appId. statusMap keeps the first InitStatus recorded for each app.
 * SettingsHolder hands out a SettingsStore per app, holding booleans and strings in one untyped
 * map. Both use synchronized maps.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StatusCache {
    public static final Map<String, InitStatus> statusMap = Collections.synchronizedMap(new HashMap());

    public static class InitStatus {
        /**
         * Defaults used by the no-argument constructor: new mode on, "playing", not solo,
         * "portrait", refiner off.
         */
        public boolean newMode = true;
        public String playMode = "playing";
        public boolean mediaSolo = false;

        public String direction = "portrait";

        public boolean refiner = false;

        public InitStatus() {
        }

        public InitStatus(boolean newMode, String playMode, boolean mediaSolo, String direction,boolean refiner) {
            this.newMode = newMode;
            this.playMode = playMode;
            this.mediaSolo = mediaSolo;
            this.direction = direction;
            this.refiner = refiner;
        }
    }


    /**
     * First write wins: later calls for an appId already present are ignored, and the class lock
     * makes the check and the put one step.
     */
    synchronized public static void cacheInitStatus(String appId , InitStatus initInfo){
        if(!MapUtils.containsKey(statusMap, appId, false)) {
            MapUtils.put(statusMap, appId, initInfo);

        }
    }

    @SuppressLint({"AvoidExMethodDefaultNull"})
    public static synchronized InitStatus getInitStatus(String appId){
        // Returns null when nothing has been cached for the appId.
        return  MapUtils.get(statusMap, appId, null);
    }



    /**
     * 设置缓存
     * */
    public static class SettingsHolder {

        public static final SettingsStore defaultStatus = new SettingsStore();

        public static class SettingsStore {

            public final Map<String, Object> values = Collections.synchronizedMap(new HashMap());


            public boolean contains(String key) {
                return MapUtils.containsKey(values, key, false);
            }

            public boolean getBoolean(String key, boolean defaultValue) {
                // Booleans and strings share one map, so a key must be read with the getter
                // matching how it was written, or the cast throws ClassCastException.
                Boolean result = (Boolean)MapUtils.get(values, key, defaultValue);
                return result;
            }

            public void putBoolean(String key, boolean defaultValue) {
                // Stores the given value, despite the parameter's name.
                MapUtils.put(values, key, defaultValue);
            }

            public void putString(String key, String defaultValue) {
                MapUtils.put(values, key, defaultValue);
            }


            public String getString(String key, String defaultValue) {
                String result = (String) MapUtils.get(values, key, defaultValue);
                return result;
            }
        }

        public final Map<String, Object> store = Collections.synchronizedMap(new HashMap());

        public void clear() {
            // After clearing, getOrCreate hands out fresh empty stores.
            MapUtils.clear(this.store);
        }

        /**
         * Returns the existing store for the appId, or creates an empty one and registers it so
         * later calls get the same store.
         */
        public SettingsStore getOrCreate(String appId) {
            if (MapUtils.containsKey(this.store, appId, false)) {
                return (SettingsStore)MapUtils.get(this.store, appId, defaultStatus);
            } else {
                SettingsStore settingsStore = new SettingsStore();
                MapUtils.put(this.store, appId, settingsStore);
                return settingsStore;
            }
        }
    }
}
