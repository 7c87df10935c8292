/*
 * Resolves the playable file for an effect for the KiwiWebpView base class. Noble promotions take
 * a URL from the noble module. Every other type builds a local path from the gift's item type and
 * a two-bit flag, then turns it into a file URI.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.ui.widget.webp.KiwiWebpView;

import java.io.File;

import app.core.ServiceCenter2;

public class GiftWebpView extends KiwiWebpView<EffectInfo> {

    public GiftWebpView(Context context) {
        super(context);
    }

    public GiftWebpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftWebpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public String getFilePath(EffectInfo item) {
        String path;
        switch (item.getType()) {
            case NOBLE_PROMOTE:
                path = ServiceCenter2.getService(INobleComponent.class).getModule().getWebpUrl(item.getNobleLevel(), item.getNobleLevelAttr());
                break;
            default:
                // Non-noble types require the item to be a GiftItem.
                GiftItem giftItem = (GiftItem) item.getItem();

                // Bit 0x01 is set when isSuperGod returns true and bit 0x02 for a total-treasure
                // effect. For example, both true gives 0x01 | 0x02 = 3; neither gives 0.
                int isBigAnim = 0;
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(giftItem.nobleLevel, giftItem.nobleAttrType)) {
                    isBigAnim = isBigAnim | 0x01;
                }
                if (item.isTotalTreasure()) {
                    isBigAnim = isBigAnim | 0x02;
                }

                path = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getWebpPath(giftItem.itemType, isBigAnim);
                if (!TextUtils.isEmpty(path)) {
                    GiftUtils.showFileToastIfLocalBuild(path);
                    path = Uri.fromFile(new File(path)).toString();
                } else {
                    path = null;
                }
        }
        KLog.info("GiftWebpView", "about to play %s", path);
        return path;
    }
}
