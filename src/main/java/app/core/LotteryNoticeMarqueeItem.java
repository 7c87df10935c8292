/*
 * Marquee item that wraps one lottery notice and builds the view that shows it.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.props.impl.marquee.LotteryNoticeMarqueeItemView;

public class LotteryNoticeMarqueeItem implements IMarqueeItem {

    public final LotteryMarqueeInfo notice;

    public LotteryNoticeMarqueeItem(LotteryMarqueeInfo notice) {
        this.notice = notice;
    }

    /**
     * Each call builds a new view bound to the notice fixed at construction, so every view from
     * this item shows the same data.
     */
    @Override
    public IMarqueeItemView createView(Context context) {
        return new LotteryNoticeMarqueeItemView(context).with(notice);
    }

}
