package app.core;

/**
 * Asks the voice chat PK to stop, as the "more" panel's PK entry does with (0, false).
 */
public class VoiceChatPkStopEvent {
    public final int type;
    public final boolean force;

    public VoiceChatPkStopEvent(int type, boolean force) {
        this.type = type;
        this.force = force;
    }
}
