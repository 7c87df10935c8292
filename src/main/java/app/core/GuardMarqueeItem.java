package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.livecommonbiz.impl.marquee.GuardMarqueeItemView;

/**
 * Marquee entry for a guard notice; each createView builds a new guard item view on the notice.
 */
public class GuardMarqueeItem implements IMarqueeItem {
    public final GuardNotice data;

    public GuardMarqueeItem(GuardNotice data) {
        this.data = data;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new GuardMarqueeItemView(context).setupData(this.data);
    }
}
