package app.core;

/**
 * Sent when a user's name or avatar is tapped in the live room, to open that user's card.
 */
public class UserClickEvent {

    public final long uid;
    public final String name;
    public final String avatar;
    public final int nobleLevel;
    /**
     * The message the tap was on, when there is one.
     */
    public final String message;

    public UserClickEvent(long uid, String name, String avatar, int nobleLevel) {
        this(uid, name, avatar, nobleLevel, null);
    }

    public UserClickEvent(long uid, String name, String avatar, int nobleLevel, String message) {
        this.uid = uid;
        this.name = name;
        this.avatar = avatar;
        this.nobleLevel = nobleLevel;
        this.message = message;
    }
}
