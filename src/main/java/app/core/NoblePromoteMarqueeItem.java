/*
 * Wraps a noble promotion record as a marquee entry whose view is built on demand. createView
 * makes a NoblePromoteItemView for the given context and fills it with the stored record.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.livecommonbiz.impl.marquee.NoblePromoteItemView;

public class NoblePromoteMarqueeItem implements IMarqueeItem {
    public final NoblePromotionInfo noblePromote;

    public NoblePromoteMarqueeItem(NoblePromotionInfo v) {
        noblePromote = v;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new NoblePromoteItemView(context).setupData(noblePromote);
    }
}
