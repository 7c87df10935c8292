package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Builds the native events of one isolate from the event classes its registry supplies.
 */
public final class ReactEventHelper {

    public static final String TAG = "ReactEventHelper";

    /**
     * Each class is built through its public (ReactApplicationContext) constructor; one that fails
     * is logged and left out. An isolate without a registry gets an empty list.
     */
    @NonNull
    public static List<BaseReactEvent> createEventList(ReactApplicationContext reactContext, int bridgeType, String busikey) {
        List<BaseReactEvent> events = new ArrayList<>();
        IReactEventRegistry eventRegistry = HYReactIsolation.getImpl(busikey).getEventRegistry();
        List<Class<? extends BaseReactEvent>> eventClazz = eventRegistry != null ? eventRegistry.events() : null;
        if (eventClazz == null) {
            return events;
        }
        for (Class<? extends BaseReactEvent> clz : eventClazz) {
            try {
                ListUtils.add(events, clz.getConstructor(ReactApplicationContext.class).newInstance(reactContext));
            } catch (Exception e) {
                ReactLog.error(TAG, "createEvent failed, bridgeType:%s busikey:%s %s", bridgeType, busikey, e);
            }
        }
        return events;
    }
}
