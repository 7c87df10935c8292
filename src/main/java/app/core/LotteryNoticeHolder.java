/*
 * Wraps one ItemLotterySubNotice in a mutable holder object.
 */
package app.core;

import com.duowan.HUYA.ItemLotterySubNotice;

public class LotteryNoticeHolder {
    public ItemLotterySubNotice notice;

    public LotteryNoticeHolder(ItemLotterySubNotice notice) {
        this.notice = notice;
    }
}
