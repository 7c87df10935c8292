package app.core;

/**
 * Sent when the live ends; uuid names the extension that confirmed the end, null when the live
 * side itself ends it.
 */
public class EndLiveEvent {
    public String uuid;

    public EndLiveEvent() {
    }

    public EndLiveEvent(String uuid) {
        this.uuid = uuid;
    }
}
