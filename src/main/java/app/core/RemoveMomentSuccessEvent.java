package app.core;

/**
 * Sent by the moment module once a moment was removed.
 */
public class RemoveMomentSuccessEvent {
    public final long momId;
    public final long uid;

    public RemoveMomentSuccessEvent(long momId, long uid) {
        this.momId = momId;
        this.uid = uid;
    }
}
