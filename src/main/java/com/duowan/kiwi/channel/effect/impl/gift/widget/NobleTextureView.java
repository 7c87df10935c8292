/*
 * A WebpTextureView for noble promotions; its file path is the noble module's promote URL for the
 * item's noble level and level attribute.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.noble.api.INobleComponent;

import app.core.ServiceCenter2;

public class NobleTextureView extends WebpTextureView<EffectInfo> {

    public NobleTextureView(Context context) {
        this(context, null);
    }

    public NobleTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public String getFilePath(EffectInfo item) {
        String path = ServiceCenter2.getService(INobleComponent.class).getModule().getPromoteUrl(item.getNobleLevel(), item.getNobleLevelAttr());
        // The path is returned unchanged, with no file-URI conversion; an empty one makes the base
        // start() report "empty file path".
        GiftUtils.showFileToastIfLocalBuild(path);
        return path;
    }
}
