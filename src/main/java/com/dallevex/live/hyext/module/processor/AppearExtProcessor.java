/*
 * Tells an extension's JS side when it appears or disappears. An AppearEvent slot accepts events
 * whose uuid matches either the main extension or its sub-extension. An appear event goes to
 * process, which merges the params into ReactHelper2.cache under that uuid and emits "onAppear". A
 * disappear event emits "onDisappear" with an empty map. The cache written here is what
 * ActivatedExtProcessor replays when its own event carries no params.
 */
package com.dallevex.live.hyext.module.processor;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;

import java.util.HashMap;
import java.util.Map;

import app.core.AppearEvent;
import app.core.LogUtil3;
import app.core.MapUtils2;
import app.core.ReactHelper2;

public class AppearExtProcessor extends BaseProcessor {
    public boolean visible = true;

    public AppearExtProcessor(ReactApplicationContext reactContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider iProcessorInfoProvider) {
        super(reactContext, lifecycleOwner, iProcessorInfoProvider);
    }

    /**
     * Gated only by visible, not by isEnable, so a disabled processor still reports disappearance
     * while visible is true.
     */
    public void notifyDisappear() {
        if (!visible) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        LogUtil3.info("AppearExtProcessor", "process onDisapper");
        dispatchJSEvent("onDisappear", createMap);
    }

    @IASlot(executorID = 1)
    public void onAppearOrDisapperEvent(AppearEvent appearEvent) {
        if (getProcessExtInfo() == null) {
            return;
        }
        // The sub-extension uuid also matches, and process then caches under that sub uuid rather
        // than the main one.
        if (TextUtils.equals(appearEvent.extUuid, getProcessExtInfo().extUuid) || TextUtils.equals(appearEvent.extUuid, getProcessSubExtUUID())) {
            if (appearEvent.appear) {
                process(appearEvent.params, appearEvent.extUuid);
            } else {
                notifyDisappear();
            }
        }
    }

    /**
     * A null map still emits "onAppear" with an empty payload and leaves the cache untouched.
     * Otherwise each key is copied into the payload and merged into the cached map. Later values
     * overwrite earlier ones per key, and keys absent from this call keep their cached values.
     */
    public void process(Map<String, Object> map, String extUuid) {
        if (!isEnable) {
            return;
        }
        WritableMap createMap = Arguments.createMap();
        if (map != null) {
            if (ReactHelper2.cache.get(extUuid) == null) {
                MapUtils2.put(ReactHelper2.cache, extUuid, new HashMap<>());
            }
            Map m = ReactHelper2.cache.get(extUuid);
            if (m != null) {
                for (String key : MapUtils2.keySet(map)) {
                    ReactHelper2.putValue(createMap, key, MapUtils2.get(map, key, null));
                    MapUtils2.put(m, key, MapUtils2.get(map, key, null));
                }
            }
        }
        LogUtil3.info("AppearExtProcessor", "process onAppear");
        dispatchJSEvent("onAppear", createMap);
    }
}
