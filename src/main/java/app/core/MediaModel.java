package app.core;

/**
 * One chat message of the live room's message board, as the mini-apps receive it: the sender
 * (uid, nick, avatar, gender ordinal, noble and fans level, badge) and the text.
 */
public class MediaModel {
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int gender;
    public int nobleLevel;
    public int fansLevel;
    public String badgeName;
    public String content;
    /** Text colour the sender asks for (ARGB), set on system tips. */
    public int color;
    /** Message id; -1 for a local system tip. */
    public long id;
    /** Display time the sender asks for (ms); the welcome tip sends -1. */
    public long showTime;
}
