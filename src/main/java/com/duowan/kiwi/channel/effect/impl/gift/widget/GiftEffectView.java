/*
 * Resolves the webp animation path for a gift message. The noble component reports whether the
 * sender is a super god, which becomes a 0 or 1 flag. That flag and the item type select the path
 * from the props module. On local builds the path is shown as a toast before it is returned.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.webp.depreciate.AbsWebpView;

import app.core.GiftMessage2;
import app.core.ServiceCenter2;

@Deprecated
public class GiftEffectView extends AbsWebpView<GiftMessage2> {
    public GiftEffectView(Context context) {
        super(context);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String getFilePath(GiftMessage2 giftMessage) {
        int superGodFlag = ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(giftMessage.nobleLevel, giftMessage.nobleAttrType) ? 1 : 0;
        String filePath = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getWebpPath(giftMessage.itemType, superGodFlag);

        GiftUtils.showFileToastIfLocalBuild(filePath);
        return filePath;
    }
}
