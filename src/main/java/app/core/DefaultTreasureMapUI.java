package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.treasuremapv2.api.ITreasureMapUI;
import com.duowan.kiwi.treasuremapv2.impl.effect.TreasureMapMarqueeView;

/**
 * 寻宝公告跑马灯：每次 createView 都用公告的文字片段和背景 json 新建一个 TreasureMapMarqueeView
 */
public class DefaultTreasureMapUI implements ITreasureMapUI {
    @Override
    public IMarqueeItem createMarquee(final ItemList itemList, final String template) {
        return new IMarqueeItem() {
            @Override
            public IMarqueeItemView createView(Context context) {
                return new TreasureMapMarqueeView(context).setupData(itemList, template);
            }
        };
    }
}
