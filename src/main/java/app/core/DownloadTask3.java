package app.core;

/**
 * One gift sent in the live room, as the live room's gift notice hands it on (ProxyHolder): the
 * sender, the item and its count and combo, the sender's noble level, the room and what was paid.
 */
public class DownloadTask3 extends ConfigItem {
    public long senderUid;
    public String sendNick;
    public String senderAvatarUrl;
    public String receiverNick;
    public int itemId;
    public int sendItemCount;
    public int sendItemComboHits;
    public int nobleLevel;
    public int nobleAttrType;
    public long roomId;
    public long totalPay;
    public String customText;
}
