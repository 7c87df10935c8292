/*
 * Adapts a SendItemInfo into a marquee item whose view is a notice view bound to that item's data.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.props.impl.marquee.SendItemNoticeMarqueeItemView;

public class MarqueeItemImpl implements IMarqueeItem {

    public final SendItemInfo itemData;

    public MarqueeItemImpl(SendItemInfo itemData) {
        this.itemData = itemData;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        // Each call builds a new view, so a caller that creates views repeatedly gets separate
        // instances showing the same data.
        return new SendItemNoticeMarqueeItemView(context)
                .with(itemData);
    }
}
