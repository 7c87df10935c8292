package app.core;

/**
 * Asks the living page to open the room manage dialog for a user; extra is the room id.
 */
public class ShowRnPageEvent {
    public final long uid;
    public final String nick;
    public final String avatar;
    public final String extra;

    public ShowRnPageEvent(long uid, String nick, String avatar, String extra) {
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
        this.extra = extra;
    }
}
