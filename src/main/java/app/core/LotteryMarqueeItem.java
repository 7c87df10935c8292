/*
 * Marquee entry for a lottery notice. It holds one ItemList, and each createView call builds a new
 * LotteryNoticeItemView filled with that same list.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.lottery.impl.marquee.LotteryNoticeItemView;

public class LotteryMarqueeItem implements IMarqueeItem {
    public final ItemList lotteryNotice;

    public LotteryMarqueeItem(ItemList lotteryNotice) {
        this.lotteryNotice = lotteryNotice;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new LotteryNoticeItemView(context).setupData(lotteryNotice);
    }
}
