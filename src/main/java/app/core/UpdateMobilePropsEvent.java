package app.core;

/**
 * Asks for the mobile props (gift) list of a channel to be updated: presenter uid, channel sid and
 * sub sid, and the game (label) id.
 */
public class UpdateMobilePropsEvent {
    public final long presenterUid;
    public final long sid;
    public final long subSid;
    public final int gameId;

    public UpdateMobilePropsEvent(long presenterUid, long sid, long subSid, int gameId) {
        this.presenterUid = presenterUid;
        this.sid = sid;
        this.subSid = subSid;
        this.gameId = gameId;
    }
}
