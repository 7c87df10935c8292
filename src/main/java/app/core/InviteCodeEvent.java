package app.core;

/**
 * An invite code whose text the room sends as the user's own barrage.
 */
public class InviteCodeEvent {
    public final String content;

    public InviteCodeEvent(String content) {
        this.content = content;
    }
}
