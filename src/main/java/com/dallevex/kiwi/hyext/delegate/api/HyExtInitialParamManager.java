/*
 * Process-wide store of initial parameter maps, one per extension, keyed by extension UUID and
 * reached through a lazily created singleton. Every get, set and remove locks on the outer map, so
 * callers on different threads never touch it at the same time.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public class HyExtInitialParamManager {
    public static final String TAG = "HyExtInitialParamManager";
    public final Map<String, Map<String, String>> mExtParamsMap = new HashMap<>();

    /**
     * Double-checked locking. It depends on sInstance being volatile (declared at the bottom), so
     * another thread never sees a partly built instance.
     */
    public static HyExtInitialParamManager instance() {
        if (sInstance == null) {
            synchronized (HyExtInitialParamManager.class) {
                if (sInstance == null) {
                    sInstance = new HyExtInitialParamManager();
                }
            }
        }
        return sInstance;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public Map<String, String> getExtInitialParams(String extUuid) {
        synchronized (mExtParamsMap) {
            return MapUtils.get(mExtParamsMap, extUuid, null);
        }
    }

    public void removeExtInitialParams(String extUuid) {
        synchronized (mExtParamsMap) {
            MapUtils.remove(mExtParamsMap, extUuid);
        }
    }

    public void setExtInitialParams(String extUuid, Map<String, String> initialParams) {
        synchronized (mExtParamsMap) {
            MapUtils.put(mExtParamsMap, extUuid, initialParams);
        }
    }

    public static volatile HyExtInitialParamManager sInstance;
}
