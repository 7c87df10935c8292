/*
 * Takes EventPayload objects from the event bus on the main thread and emits each one through
 * React Native's RCTDeviceEventEmitter. The payload's name becomes the JavaScript event name. Its
 * ReadableMap is copied into a new native map first. The subscription is active only between
 * register and unregister.
 */
package com.duowan.kiwi.hybrid.base.react;

import com.duowan.ark.ArkUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import app.core.ReactConvertHelper2;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

public class HYRNPostEventToNativeEvent extends BaseReactEvent {
    public HYRNPostEventToNativeEvent(ReactApplicationContext context) {
        super(context);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void postEventToJs(EventPayload payload) {
        // A payload with a null name or null params is dropped silently.
        if (payload.getEventName() == null || payload.getParams() == null) {
            return;
        }

        // The readable params are converted to a HashMap and then rebuilt as a new WritableMap
        // with ReactConvertHelper2. The emit call receives that new map.
        HashMap<String, Object> stringObjectHashMap = payload.getParams().toHashMap();

        try {
            WritableMap params = ReactConvertHelper2.makeNativeMap(stringObjectHashMap);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(payload.getEventName(), params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void register() {
        super.register();
        // Bus registration is what makes postEventToJs receive payloads.
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }

    /**
     * An immutable pair of a JavaScript event name and its parameters. Posting it on the event bus
     * has it emitted by a registered HYRNPostEventToNativeEvent.
     */
    public static class EventPayload {
        public final String eventName;
        public final ReadableMap params;

        public EventPayload(String eventName, ReadableMap params) {
            this.eventName = eventName;
            this.params = params;
        }

        public ReadableMap getParams() {
            return params;
        }

        public String getEventName() {
            return eventName;
        }
    }
}
