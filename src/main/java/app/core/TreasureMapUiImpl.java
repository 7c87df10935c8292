/*
 * Adapts treasure map data to the marquee API: createMarquee wraps the data in an item, and the
 * item builds a TreasureMapMarqueeView bound to that data only when createView is called, a new
 * view on each call.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.treasuremap.api.ITreasureMapUI;
import com.duowan.kiwi.treasuremap.impl.effect.TreasureMapMarqueeView;

public class TreasureMapUiImpl implements ITreasureMapUI {
    @Override
    public IMarqueeItem createMarquee(TreasureMapData data) {
        return new TreasureMarqueeItem(data);
    }

    public static class TreasureMarqueeItem implements IMarqueeItem {
        /**
         * Held unchanged so every view created from this item is set up from the same data.
         */
        public final TreasureMapData mapData;

        public TreasureMarqueeItem(TreasureMapData data) {
            mapData = data;
        }

        @Override
        public IMarqueeItemView createView(Context context) {
            return new TreasureMapMarqueeView(context).setupData(mapData);
        }
    }
}
