/*
 * Event with a show flag that stays false when built without arguments.
 */
package com.duowan.live.virtual.event;

public class VirtualEditEvent {
    public boolean show;

    public VirtualEditEvent() {
    }

    public VirtualEditEvent(boolean show) {
        this.show = show;
    }
}
