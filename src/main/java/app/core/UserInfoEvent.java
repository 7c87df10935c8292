package app.core;

/**
 * A user's card as fetched for the message board: uid, nick, avatar and Huya id; sent when a
 * board message asks for the user's card so the card can be shown.
 */
public class UserInfoEvent {
    public final long uid;
    public final String nickName;
    public final String avatarUrl;
    public final String huyaId;

    public UserInfoEvent(long uid, String nickName, String avatarUrl, String huyaId) {
        this.uid = uid;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.huyaId = huyaId;
    }
}
