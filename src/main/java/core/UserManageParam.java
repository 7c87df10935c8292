package core;

/**
 * The user the room manage sheet acts on and that user's current state there: uid, nick, avatar,
 * room (huya) id, the message that led to the action, where a mute comes from, the manager's role,
 * and whether the user is muted or blacklisted now.
 */
public class UserManageParam {
    private long uid;
    private String nick;
    private String avatarUrl;
    private String roomId;
    private String text;
    private int mutedFromType;
    private int role;
    private boolean muted;
    private boolean inBlackList;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setName(String nick) {
        this.nick = nick;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatar(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setHuyaId(String roomId) {
        this.roomId = roomId;
    }

    public String getText() {
        return text;
    }

    public void setMessage(String text) {
        this.text = text;
    }

    public int getMutedFromType() {
        return mutedFromType;
    }

    public void setSource(int mutedFromType) {
        this.mutedFromType = mutedFromType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMute(boolean muted) {
        this.muted = muted;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }
}
