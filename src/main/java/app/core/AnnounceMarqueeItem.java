package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.lottery.impl.marquee.LotteryAnnounceItemView;

/**
 * Marquee entry of a lottery announcement; its view is a LotteryAnnounceItemView set up with it.
 */
public class AnnounceMarqueeItem implements IMarqueeItem {
    public final AnnounceInfo announceInfo;

    public AnnounceMarqueeItem(AnnounceInfo announceInfo) {
        this.announceInfo = announceInfo;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new LotteryAnnounceItemView(context).setupData(announceInfo);
    }
}
