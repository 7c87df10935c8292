package app.core;

/**
 * 大额消费通知: an order paid in the room, shown with the effect of its item.
 */
public class LargeConsumeNotify {
    public String itemName;
    public int effectId;
    public long customerUid;
    public String customerNick;
    public String customerAvatar;
    public long recipientUid;
    public String recipientNick;
    public int itemCountByGroup;
    public int itemGroup;
}
