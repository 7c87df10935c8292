package app.core;

/**
 * One gift sent in the live room, as the live room's gift notice hands it on (SendGameItemSuccessEvent): the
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

    /**
     * What the live side's prop service adds from the room's gift notice: the kind (0: a gift),
     * the pay id, presenter, the sender's icon, the count by group and the group, the pid colour,
     * the green beans paid, the upgrade level, the DIY effect, the combo sequence and the effect's
     * show type and stream.
     */
    public int kind;
    public String payId;
    public long presenterUid;
    public int senderIcon;
    public int itemCountByGroup;
    public int itemGroup;
    public int pidColorType;
    public long totalGreen;
    public int upgradeLevel;
    public String diyResourceUrl;
    public long comboSeqId;
    public int showType;
    public int streamId;
}
