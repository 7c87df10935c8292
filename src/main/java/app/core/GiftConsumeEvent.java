package app.core;

/**
 * Bus event: the current user's own gift (item type) was consumed in the virtual room.
 */
public class GiftConsumeEvent {
    public int itemType;
    public long senderUid;

    public GiftConsumeEvent(int itemType, long senderUid) {
        this.itemType = itemType;
        this.senderUid = senderUid;
    }
}
