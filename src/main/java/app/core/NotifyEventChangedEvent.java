package app.core;

/**
 * Both fields are final and set once in the constructor.
 */
public class NotifyEventChangedEvent {
    public final long timestamp;
    public final int count;

    public NotifyEventChangedEvent(long timestamp, int count) {
        this.timestamp = timestamp;
        this.count = count;
    }
}
