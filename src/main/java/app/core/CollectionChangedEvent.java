package app.core;

/**
 * Sent by the moment module when an item was added to (state 1) or removed from (state 0) the user's collection.
 */
public class CollectionChangedEvent {
    public final String id;
    public final int type;
    public final int state;

    public CollectionChangedEvent(String id, int type, int state) {
        this.id = id;
        this.type = type;
        this.state = state;
    }
}
