package com.duowan.kiwi.noble.impl.barrage;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.List;

/**
 * Builds the animated suffix element at the decoration view's position, with the size worked out
 * in drawBitmap.
 */
public class SuffixElementGenerator extends BaseNobleBarrageItem.PowderElementSubmitter {

    private final int            width;
    private final int            height;
    private final String         url;
    private final NobleBarrageViewItemRTL owner;

    public SuffixElementGenerator(NobleBarrageViewItemRTL owner, List<PowderElement> dest, int width, int height, String url) {
        owner.super(dest);
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    /**
     * Reads the view position when called, not when constructed, so this must run after layout.
     * Coordinates are relative to the decoration view's parent.
     */
    @Override
    public PowderElement createElement() {
        WebpPowderElement webpElement = new WebpPowderElement("barrageSuffix",
                (int) NobleBarrageViewItemRTL.getBarrageDecorView(owner).getX(),
                (int) NobleBarrageViewItemRTL.getBarrageDecorView(owner).getY(), width, height,
                url, new WebpBitmapProvider("barrageSuffix", null), owner.getCloseableCleaner());
        webpElement.startDefault();
        return webpElement;
    }
}
