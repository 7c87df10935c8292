package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.livecommonbiz.api.GameCallback;
import com.duowan.kiwi.livecommonbiz.impl.marquee.AccompanyMarqueeItemView;

/**
 * Marquee entry for an accompany order notice; each createView builds a new item view on it.
 */
public class AccompanyMarqueeItem implements IMarqueeItem {
    public final GameCallback.AccompanyMarqueeNotice data;

    public AccompanyMarqueeItem(GameCallback.AccompanyMarqueeNotice data) {
        this.data = data;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new AccompanyMarqueeItemView(context).setupData(this.data);
    }
}
