package app.core;

/**
 * Sent by the moment module when a moment could not be removed.
 */
public class RemoveMomentFailEvent {
    public final long momId;
    public final long uid;
    public final String msg;

    public RemoveMomentFailEvent(long momId, long uid, String msg) {
        this.momId = momId;
        this.uid = uid;
        this.msg = msg;
    }
}
