/*
 * Wraps a DiyPetMountsInfo as a marquee entry; each createView call builds a new
 * DiyPetMountsMarqueeItemView for the given context and fills it with that same info.
 */
package app.core;

import android.content.Context;

import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem;
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView;
import com.duowan.kiwi.livecommonbiz.impl.marquee.DiyPetMountsMarqueeItemView;

public class PetMountsMarqueeItem implements IMarqueeItem {
    public final DiyPetMountsInfo data;

    public PetMountsMarqueeItem(DiyPetMountsInfo data) {
        this.data = data;
    }

    @Override
    public IMarqueeItemView createView(Context context) {
        return new DiyPetMountsMarqueeItemView(context).setupData(this.data);
    }
}
