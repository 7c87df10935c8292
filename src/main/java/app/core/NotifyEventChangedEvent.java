/*
 * Immutable pair of a long uid and an int type, both fixed at construction.
 */
package app.core;

public class NotifyEventChangedEvent {
    public final long uid;
    public final int type;

    public NotifyEventChangedEvent(long uid, int type) {
        this.uid = uid;
        this.type = type;
    }
}
