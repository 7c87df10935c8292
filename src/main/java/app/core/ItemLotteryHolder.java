package app.core;

import com.duowan.HUYA.ItemLotteryGameNotice;

/**
 * Wraps an item lottery notice so it can be sent as a single event.
 */
public class ItemLotteryHolder {

    public ItemLotteryGameNotice notice;

    public ItemLotteryHolder(ItemLotteryGameNotice notice) {
        this.notice = notice;
    }
}
