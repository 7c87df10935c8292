package app.core;

/**
 * A gift sent somewhere in the channel, as shown in the gift banner; filled from the send-item
 * broadcast packet.
 */
public class PropsNotify extends ListItemBase {
    public int itemType;
    public int itemCount;
    public long senderUid;
    public long senderSid;
    public String senderNick;
    public long presenterUid;
    public String presenterNick;
    public int itemCountByGroup;
    public int itemGroup;
    public String expand;
    public int nobleLevel;
    public int nobleAttrType;
    public long subSid;
    public long sid;
    public int templateType;
    public int gameId;
    public boolean canJumpToLiveRoom;
    public boolean canUpgrade;
    public boolean isUpgraded;
    public boolean jumpToRoom;
    public int giftId;

    /**
     * The same gift from the same sender to the same presenter.
     */
    public boolean isSame(PropsNotify other) {
        return other != null && senderUid == other.senderUid && presenterUid == other.presenterUid && itemType == other.itemType;
    }
}
