package app.core;

/**
 * Event posted when a gift lottery sub-notice arrives, carrying its info.
 */
public class ItemLotterySubNotice2 {
    public final LotterySubInfo notice;

    public ItemLotterySubNotice2(LotterySubInfo notice) {
        this.notice = notice;
    }
}
