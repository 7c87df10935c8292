/*
 * Builds the portrait gift container inside a GiftEffectArea and ties it to the area's two styles
 * and its mode. The container asks getCurrentEffectStyle for a style per show style. Big,
 * hand-drawn, virtual-room and Unity styles get the area's full style, and every other style gets
 * its normal style. When the area lacks the matching style, the container's own choice is used.
 * Each show-style change runs the callback, which switches the area's mode.
 */
package com.duowan.kiwi.channel.effect.impl.effect;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.widget.GiftEffectArea;
import com.duowan.kiwi.channel.effect.api.widget.style.BaseEffectStyle;
import com.duowan.kiwi.channel.effect.impl.gift.view.GiftEffectContainer;
import com.duowan.kiwi.channel.effect.impl.gift.view.GiftEffectPortraitContainer;

public class GiftEffectPortraitExecutor extends GiftEffectExecutor<GiftEffectArea> {

    @Override
    public GiftEffectContainer createViewContainer(GiftEffectArea team) {
        ViewGroup.LayoutParams layoutParams = team.getLayoutParams();
        // As in landscape, the margin changes only for margin params, but the params are always
        // reapplied.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = -2;
        }
        team.setLayoutParams(layoutParams);
        // The style references are read once here, so replacing them on the area later does not
        // reach this container.
        final BaseEffectStyle fullStyle = team.getFullStyle();
        final BaseEffectStyle normalStyle = team.getNormalStyle();
        GiftEffectContainer  giftEffectPortraitContainer = new GiftEffectPortraitContainer(team.getContext()) {
            @Override
            @NonNull
            public BaseEffectStyle getCurrentEffectStyle(EffectInfo.Type type, GiftEffectContainer.ShowStyle style) {
                if (style == GiftEffectContainer.ShowStyle.GIFT_BIG
                    || style == GiftEffectContainer.ShowStyle.GIFT_HAND_DRAWN
                    || style == GiftEffectContainer.ShowStyle.GIFT_VIRTUAL_ROOM
                    || style == GiftEffectContainer.ShowStyle.GIFT_UNITY) {
                    // A big style with no full style falls through to super rather than to
                    // normalStyle; likewise a normal style with no normalStyle never gets
                    // fullStyle.
                    if (fullStyle != null) {
                        return fullStyle;
                    }
                } else if (normalStyle != null) {
                    return normalStyle;
                }
                return super.getCurrentEffectStyle(type, style);
            }
        };
        giftEffectPortraitContainer.setEffectCallback(new GiftEffectContainer.IEffectCallback() {
            @Override
            public void onShowStyleChanged(EffectInfo.Type type, GiftEffectContainer.ShowStyle showStyle) {
                // GIFT_VIRTUAL_ROOM picks the full style above but lands in this first branch, so
                // it gives mode 1; only big, hand-drawn and Unity give mode 2.
                if (showStyle != GiftEffectContainer.ShowStyle.GIFT_BIG
                    && showStyle != GiftEffectContainer.ShowStyle.GIFT_HAND_DRAWN
                    && showStyle != GiftEffectContainer.ShowStyle.GIFT_UNITY) {
                    team.changeMode(1);
                } else {
                    team.changeMode(2);
                }
            }
        });
        return giftEffectPortraitContainer;
    }

    @Override
    public String getTag() {
        return "PORTRAIT_TAG_VIEW_GIFT_EFFECT";
    }


}
