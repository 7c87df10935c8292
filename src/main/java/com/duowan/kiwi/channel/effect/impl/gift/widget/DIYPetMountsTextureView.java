/*
 * Returns the effect path of the DIY pet mounts item carried by an EffectInfo, so the base texture
 * view can play it.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;

import app.core.DiyPetMountsInfo;

public class DIYPetMountsTextureView extends WebpTextureView<EffectInfo> {
    public DIYPetMountsTextureView(Context context) {
        super(context);
    }

    public DIYPetMountsTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFilePath(EffectInfo effectInfo) {
        // Expects every EffectInfo passed in to carry a DiyPetMountsInfo item; a null item yields
        // an empty path.
        DiyPetMountsInfo mountsInfo = (DiyPetMountsInfo) effectInfo.getItem();
        return mountsInfo != null ? mountsInfo.effectPath : "";
    }
}
