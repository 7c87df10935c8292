/*
 * Picks the file to play for a full-screen effect by its EffectInfo type. DIY pet mounts use the
 * item's own effect path, revenue activities ask the noble module for an animation path by
 * resource id, and every other type goes to getGiftFullPath. getGiftFullPath prefers a gift's
 * custom mp4; otherwise it builds a bit flag and lets the props module choose the mp4. Each lookup
 * also applies the stored scale type, which defaults to bottom crop.
 */
package com.duowan.kiwi.channel.effect.impl.gift.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.channel.effect.api.effect.EffectInfo;
import com.duowan.kiwi.channel.effect.api.effect.GiftItem;
import com.duowan.kiwi.channel.effect.api.effect.RevenueActivityItem;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.duowan.kiwi.props.api.component.IPropsComponent;

import app.core.DiyPetMountsInfo;
import app.core.ServiceCenter2;

public class GiftFullTextureView extends WebpTextureView<EffectInfo> {
    public ScaleType mScaleType = ScaleType.TYPE_BOTTOM_CROP;

    public GiftFullTextureView(Context context) {
        super(context);
    }

    public GiftFullTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String getGiftFullPath(EffectInfo effectInfo) {
        Object item = effectInfo.getItem();
        if (item instanceof GiftItem) {
            //全屏礼物
            GiftItem giftItem = (GiftItem) item;
            if (TextUtils.isEmpty(giftItem.customMp4)) {
                // The bits combine: 1 for a super god sender and 2 for an anchor-pinned gift, so a
                // super god sending a pinned gift gives 3.
                int vipFlag = 0;
                if (ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod(giftItem.nobleLevel, giftItem.nobleAttrType)) {
                    vipFlag |= 1;
                }

                if (effectInfo.isTotalTreasure()) { //主播置顶礼物，传2
                    vipFlag |= 2;
                }
                String filePath = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getMp4Path(giftItem.itemType, vipFlag);

                GiftUtils.showFileToastIfLocalBuild(filePath);
                return filePath;
            } else {
                return giftItem.customMp4;
            }
        }
        // Items that are not a GiftItem yield null, while a missing mounts or activity item yields
        // an empty string.
        return null;

    }

    public void setEffectScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public String getFilePath(EffectInfo effectInfo) {
        // The scale type is applied on every path lookup, so a value set through
        // setEffectScaleType takes effect on the next play.
        setScaleType(mScaleType);//设置图片铺满的方式
        String path;
        if (EffectInfo.Type.DIY_PET_MOUNTS.equals(effectInfo.getType())) {
            DiyPetMountsInfo info = (DiyPetMountsInfo) effectInfo.getItem();
            path = info != null ? info.effectPath : "";
        } else if (EffectInfo.Type.REVENUE_ACTIVITY.equals(effectInfo.getType())) {
            RevenueActivityItem revenueActivityItem = (RevenueActivityItem) effectInfo.getItem();
            path = revenueActivityItem != null ? ServiceCenter2.getService(INobleComponent.class).getModule().getActivityAnimPath(revenueActivityItem.resourceId) : "";
        } else {
            path = getGiftFullPath(effectInfo);
        }
        KLog.info("GiftFullTextureView", "about to play %s", path);
        return path;
    }
}
