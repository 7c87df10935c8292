/*
 * Event payload types for AI gestures, grouped as nested classes inside a marker interface.
 */
package com.dallevex.live.gesture.event;

public interface AiGestureEvent {

    class GestureInfoEvent {
        public GestureInfo info;

        public GestureInfoEvent(GestureInfo info) {
            this.info = info;
        }
    }

    /**
     * Describes one gesture by its name, a path and whether it is enabled.
     */
    class GestureInfo {
        public String name;
        public String path;
        public boolean enabled;

        public GestureInfo(String name, String path, boolean enabled) {
            this.name = name;
            this.path = path;
            this.enabled = enabled;
        }
    }

    /**
     * Has no fields, so a receiver can only react to the fact that the event was sent.
     */
    class TextEvent {
        public TextEvent() {

        }

        public TextEvent(String path) {

        }
    }
}
