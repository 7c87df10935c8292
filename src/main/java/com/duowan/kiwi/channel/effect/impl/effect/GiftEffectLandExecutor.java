/*
 * Landscape variant: it nudges the team's left margin and builds a GiftEffectLandContainer under
 * the landscape tag.
 */
package com.duowan.kiwi.channel.effect.impl.effect;

import android.view.ViewGroup;

import com.duowan.kiwi.channel.effect.impl.gift.view.GiftEffectContainer;
import com.duowan.kiwi.channel.effect.impl.gift.view.GiftEffectLandContainer;

public class GiftEffectLandExecutor extends GiftEffectExecutor<ViewGroup> {

    @Override
    public GiftEffectContainer createViewContainer(ViewGroup team) {
        ViewGroup.LayoutParams layoutParams = team.getLayoutParams();
        // The margin is changed only when the params support margins, but they are reapplied
        // either way, which requests a new layout of the team.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = -1;
        }
        team.setLayoutParams(layoutParams);
        GiftEffectContainer effectContainer = new GiftEffectLandContainer(team.getContext());
        // With clipping off, the container's children can draw outside its bounds.
        effectContainer.setClipChildren(false);
        return effectContainer;
    }

    @Override
    public String getTag() {
        return "LANDSCAPE_TAG_VIEW_GIFT_EFFECT";
    }
}
