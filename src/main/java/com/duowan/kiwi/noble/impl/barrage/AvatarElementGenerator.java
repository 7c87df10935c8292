/*
 * Builds the animated WebP element that draws an avatar decoration over the avatar area of an RTL
 * noble barrage item. NobleBarrageViewItemRTL creates it in drawBitmap with its pending element
 * list, and delivers it from triggerSetElement. The element's bounds are read from the owner's
 * views only when createElement runs.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.List;

import app.core.DanmakuInfo;

public class AvatarElementGenerator extends BaseNobleBarrageItem.PowderElementSubmitter {

    private final DanmakuInfo   danmaku;
    private final NobleBarrageViewItemRTL owner;
    private final Bitmap        extraBitmap;

    public AvatarElementGenerator(NobleBarrageViewItemRTL owner, List<PowderElement> dest, DanmakuInfo danmaku,
            Bitmap extraBitmap) {
        // PowderElementSubmitter is an inner class of BaseNobleBarrageItem, so the owner is given
        // explicitly as the enclosing instance; dest is the list handed to the superclass.
        owner.super(dest);
        this.owner = owner;
        this.danmaku = danmaku;
        this.extraBitmap = extraBitmap;
    }

    @Override
    public PowderElement createElement() {
        // All edges add the container offset to the view's position; right and bottom also add the
        // view's size.
        Rect rect = new Rect(
                (int) (NobleBarrageViewItemRTL.getWebpAvatarContainer(owner).getX() + NobleBarrageViewItemRTL.getWebpA(owner).getX()),
                (int) (NobleBarrageViewItemRTL.getWebpAvatarContainer(owner).getY() + NobleBarrageViewItemRTL.getWebpA(owner).getY()),
                (int) (NobleBarrageViewItemRTL.getWebpAvatarContainer(owner).getX() + NobleBarrageViewItemRTL.getWebpA(owner).getWidth() + NobleBarrageViewItemRTL.getWebpA(owner).getX()),
                (int) (NobleBarrageViewItemRTL.getWebpAvatarContainer(owner).getY() + NobleBarrageViewItemRTL.getWebpA(owner).getY() + NobleBarrageViewItemRTL.getWebpA(owner).getHeight()));
        // The decoration URL comes from the danmaku, and extraBitmap plus the owner's cleaner go
        // to the element; startDefault is called before returning it.
        WebpPowderElement webpElement = new WebpPowderElement("avatarDecoPowder", rect, danmaku.avatarDecorationUrl, extraBitmap, owner.getCloseableCleaner());
        webpElement.startDefault();
        return webpElement;
    }
}
