/*
 * Plain data holder for one marquee notice: the sender and receiving presenter nicknames, three
 * ids, the item that was given (type, count, name) and the lottery item obtained (type, count,
 * name). All fields are public and mutable and are read and written directly, and toString renders
 * them for logging.
 */
package app.core;

public class LotteryMarqueeInfo {
    public String senderNick = "";      // 赠送者昵称
    public String pidNick = "";         // 被赠主播昵称
    public long tid = 0;
    public long sid = 0;
    public long pid = 0;
    public int itemType = 0;            // 道具类型
    public long itemCount = 0;          // 道具个数
    /**
     * No default is assigned, so this stays null until set and toString prints "null" for it.
     */
    public String itemName;             // 道具名称
    public int lotteryItemType = 0;            // 获取的抽奖道具类型
    public int lotteryItemCount = 0;           // 获取的抽奖道具数量
    public String lotteryItemName;             // 获取的抽奖道具名称
    /**
     * Not included in toString.
     */
    public int reserved;

    @Override
    public String toString() {
        // The labels carry prefixes such as "s", "l" and "i" that differ from the field names, so
        // search logs by these labels.
        return "LotteryMarqueeInfo{" +
                "sSenderNick='" + senderNick + '\'' +
                ", sPidNick='" + pidNick + '\'' +
                ", lTid=" + tid +
                ", lSid=" + sid +
                ", lPid=" + pid +
                ", iItemType=" + itemType +
                ", iItemCount=" + itemCount +
                ", itemName='" + itemName + '\'' +
                ", sLotteryItemType=" + lotteryItemType +
                ", iLotteryItemCount=" + lotteryItemCount +
                ", lotteryItemName='" + lotteryItemName + '\'' +
                '}';
    }
}
