package app.core;

/**
 * Game Download extra info
 */
public class GameDownloadExtraInfo {
    /**
     * 游戏下载类型
     */
    @Deprecated
    public int downloadType;
    /**
     * 活动ID
     */
    public String actid = "other";
    /**
     * 主播ID
     */
    public String anchorUid;
    /**
     * 游戏ID
     */
    public String gid;
    /**
     * 来源ID
     */
    @Deprecated
    public String fromId;
    /**
     * 自动信息
     */
    public String autoInfo;
    /**
     * 游戏类型
     */
    public int gameType;
    /**
     * 游戏推荐的traceid
     */
    public String recommendTraceId;
    /**
     * 游戏分享的url
     */
    public String shareAssistUrl;
    /**
     * 分享描述
     */
    public String shareAssistDesc;
    /**
     * 分享按钮描述
     */
    public String shareAssistBtnDesc;
    /**
     * 区域
     */
    @Deprecated
    public int area;

    /**
     * Leaves actid as "other" and the other strings null.
     */
    public GameDownloadExtraInfo() {

    }

    public GameDownloadExtraInfo(String actid, String anchorUid) {
        // gid defaults to an empty string.
        this(actid, anchorUid, "");
    }

    public GameDownloadExtraInfo(String actid, String anchorUid, String gid) {
        this.actid = actid;
        this.anchorUid = anchorUid;
        this.gid = gid;
    }

    /**
     * Reads the deprecated area field, which no constructor sets.
     */
    public int getArea() {
        return area;
    }

    @Override
    public String toString() {
        return "GameDownloadExtraInfo{" + "area=" + area
                + ", downloadType=" + downloadType
                + ", actid='" + actid + '\''
                + ", anchoruid='" + anchorUid + '\''
                + ", fromId='" + fromId + '\''
                + ", gid='" + gid + '\''
                + ", autoInfo='" + autoInfo + '\''
                + ", gameType=" + gameType
                + ", recommendTraceId='" + recommendTraceId + '\''
                + ", shareAssistUrl='" + shareAssistUrl + '\''
                + ", shareAssistDesc='" + shareAssistDesc + '\''
                + ", shareAssistBtnDesc='" + shareAssistBtnDesc + '\'' + '}';
    }
}
