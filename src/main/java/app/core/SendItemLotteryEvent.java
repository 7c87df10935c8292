package app.core;

/**
 * 抽奖礼物送出后的连击展示：礼物面板的连击按钮据此刷新数字，needAnimation 时再播放飞出动画。
 */
public class SendItemLotteryEvent {
    public final int itemType;
    public final int itemCount;
    public final int itemGroup;
    public final boolean needAnimation;

    public SendItemLotteryEvent(int itemType, int itemCount, int itemGroup, boolean needAnimation) {
        this.itemType = itemType;
        this.itemCount = itemCount;
        this.itemGroup = itemGroup;
        this.needAnimation = needAnimation;
    }
}
