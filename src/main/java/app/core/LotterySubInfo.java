package app.core;

/**
 * Plain holder. Numbers default to 0, strings to empty and flags to false, so unset fields are
 * never null.
 */
public class LotterySubInfo {
    public long senderUid = 0;
    public long presenterUid = 0;
    public String senderNick = "";
    public String presenterNick = "";
    public String senderAvatar = "";
    public int nobleLevel = 0;
    public int nobleAttrType = 0;
    public long channelTid = 0;
    public long channelSid = 0;
    public int itemType = 0;
    public int itemCount = 0;
    public int lotteryItemType = 0;
    public int lotteryItemCount = 0;
    public String orderId = "";
    public boolean isOwner = false;

    @Override
    public String toString() {
        return "LotterySubInfo{" +
                "senderUid=" + senderUid +
                ", presenterUid=" + presenterUid +
                ", senderNick='" + senderNick + '\'' +
                ", presenterNick='" + presenterNick + '\'' +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", nobleLevel=" + nobleLevel +
                ", nobleAttrType=" + nobleAttrType +
                ", channelTid=" + channelTid +
                ", channelSid=" + channelSid +
                ", itemType=" + itemType +
                ", itemCount=" + itemCount +
                ", lotteryItemType=" + lotteryItemType +
                ", lotteryItemCount=" + lotteryItemCount +
                ", orderId='" + orderId + '\'' +
                ", isOwner=" + isOwner +
                '}';
    }
}
