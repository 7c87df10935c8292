package com.dallevex.kiwi.hyext.impl;

import com.facebook.react.bridge.ReadableMap;

/**
 * Bus events of the mini app modules.
 */
public class Event_MiniApp {

    /**
     * A filter option a mini app posted; eventType is the hash code of the React context it came
     * from, so each event module only takes those of its own mini app.
     */
    public static class EventPayload {
        public final String eventName;
        public final int eventType;
        public final ReadableMap params;

        public EventPayload(String eventName, int eventType, ReadableMap params) {
            this.eventName = eventName;
            this.eventType = eventType;
            this.params = params;
        }
    }
}
