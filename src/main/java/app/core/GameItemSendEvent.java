package app.core;

/**
 * 礼物送出成功的事件
 */
public class GameItemSendEvent {
    public int gift;
    public int ssid;
    public int sid;
    public int num;
    public final int itemType;
    public final int itemCount;
    public final int itemGroup;
    public final boolean hasDisplayCd;
    public final int fromType;
    public final int payType;
    public final int amount;
    public final String payId;
    public final String sendFrom;

    public GameItemSendEvent(int itemType, int itemCount, int itemGroup, boolean hasDisplayCd, int fromType,
                             int payType, int amount, String payId, String sendFrom) {
        this.itemType = itemType;
        this.itemCount = itemCount;
        this.itemGroup = itemGroup;
        this.hasDisplayCd = hasDisplayCd;
        this.fromType = fromType;
        this.payType = payType;
        this.amount = amount;
        this.payId = payId;
        this.sendFrom = sendFrom;
    }
}
