/*
 * Forwards native broadcast events to the extension's JavaScript as JS events, and drops them
 * while the processor is disabled. onReceiveNativeEvent turns a WebNativeEventEntity into an event
 * name and a params map, and emitEvent converts that map and dispatches it.
 */
package com.dallevex.live.hyext.module;

import androidx.lifecycle.LifecycleOwner;

import com.duowan.auk.signal.IASlot;
import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.live.hyext.common.base.BaseProcessor;
import com.dallevex.live.hyext.common.base.IProcessorInfoProvider;
import com.dallevex.live.hyext.common.event.WebNativeEventEntity;

import java.util.HashMap;
import java.util.Map;

import app.core.ReactHelper2;

public class HYExtDeviceProcessor extends BaseProcessor {

    public HYExtDeviceProcessor(ReactApplicationContext reactApplicationContext, LifecycleOwner lifecycleOwner, IProcessorInfoProvider infoProvider) {
        super(reactApplicationContext, lifecycleOwner, infoProvider);
    }

    public void emitEvent(String name, Map params) {
        if (!isEnable) {
            return;
        }
        dispatchJSEvent(name, ReactHelper2.fromMap(params));
    }

    @IASlot(executorID = 2)
    public void onReceiveNativeEvent(WebNativeEventEntity event) {
        String eventName = event.getName();
        Object message = event.getParams();
        Map<String, Object> params = new HashMap<>();
        // Only a String payload is kept, under the key "message"; any other payload, including
        // null, yields an empty params map.
        if (message instanceof String) {
            params.put("message", (String) message);
        }
        emitEvent(eventName, params);
    }
}
