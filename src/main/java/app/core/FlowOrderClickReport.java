package app.core;

/**
 * 流光点击: the user shown on a tapped flow light banner, in the room it was tapped in, for the
 * user card; cardSource tells the card which banner opened it.
 */
public class FlowOrderClickReport {
    private final long sid;
    private final long subSid;
    private final long presenterUid;
    private final long uid;
    private final String avatarUrl;
    private final String nickName;
    private final int nobleLevel;
    private final int nobleAttrType;
    private final int cardSource;
    private String extraInfo;

    public FlowOrderClickReport(long sid, long subSid, long presenterUid, long uid, String avatarUrl, String nickName,
                                int nobleLevel, int nobleAttrType, int cardSource) {
        this.sid = sid;
        this.subSid = subSid;
        this.presenterUid = presenterUid;
        this.uid = uid;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.nobleLevel = nobleLevel;
        this.nobleAttrType = nobleAttrType;
        this.cardSource = cardSource;
    }

    public long getSid() {
        return sid;
    }

    public long getSubSid() {
        return subSid;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public long getUid() {
        return uid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    public int getNobleAttrType() {
        return nobleAttrType;
    }

    public int getCardSource() {
        return cardSource;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
