/*
 * Builds the animated avatar-decoration element that sits over the mWebpA image inside the owner's
 * webp avatar container. The constructor ties this submitter to one NobleBarrageViewItemTTB,
 * keeping the danmaku and the decoration bitmap. When createElement runs, it reads the owner's
 * current view positions to place the element, then starts it with the danmaku's
 * avatarDecorationUrl and the owner's closeable cleaner.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.List;

import app.core.DanmakuInfo;

public class AvatarDecoElementGenerator extends BaseNobleBarrageItem.PowderElementSubmitter {

    public final NobleBarrageViewItemTTB owner;
    public final DanmakuInfo danmaku;
    public final Bitmap extraBitmap;

    public AvatarDecoElementGenerator(NobleBarrageViewItemTTB owner, List<PowderElement> elements, DanmakuInfo danmaku, Bitmap extraBitmap) {
        // The qualified super call makes owner the enclosing instance of the inner
        // PowderElementSubmitter, so elements is handed to a submitter bound to that item.
        owner.super(elements);
        this.owner = owner;
        this.danmaku = danmaku;
        this.extraBitmap = extraBitmap;
    }

    /**
     * Worked example: container at x=10, mWebpA at x=4 with width 30 gives left 14 and right 44,
     * so the rectangle is mWebpA's own box shifted into the owner's coordinates.
     */
    @Override
    public PowderElement createElement() {
        // Left and top add the container offset to mWebpA's own offset. Right and bottom add
        // the same container offset as well. The rectangle depends on positions
        // from a completed layout.
        Rect rect = new Rect((int) (NobleBarrageViewItemTTB.getWebpAvatarContainer(owner).getX() + NobleBarrageViewItemTTB.getWebpA(owner).getX()),
                (int) (NobleBarrageViewItemTTB.getWebpAvatarContainer(owner).getY() + NobleBarrageViewItemTTB.getWebpA(owner).getY()),
                (int) (NobleBarrageViewItemTTB.getWebpAvatarContainer(owner).getX() + NobleBarrageViewItemTTB.getWebpA(owner).getWidth() + NobleBarrageViewItemTTB.getWebpA(owner).getX()),
                (int) (NobleBarrageViewItemTTB.getWebpAvatarContainer(owner).getY() + NobleBarrageViewItemTTB.getWebpA(owner).getY() + NobleBarrageViewItemTTB.getWebpA(owner).getHeight()));

        WebpPowderElement element = new WebpPowderElement("avatarDecoPowder", rect, danmaku.avatarDecorationUrl, extraBitmap, owner.getCloseableCleaner());
        element.startDefault();
        return element;
    }
}
