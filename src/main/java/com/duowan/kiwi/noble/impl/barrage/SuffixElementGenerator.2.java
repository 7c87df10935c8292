package com.duowan.kiwi.noble.impl.barrage;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.List;

/**
 * Builds the animated webp element for the barrage suffix decoration.
 */
public class SuffixElementGenerator extends BaseNobleBarrageItem.PowderElementSubmitter {

    public final NobleBarrageViewItemTTB owner;
    public final int width;
    public final int height;
    public final String url;

    public SuffixElementGenerator(NobleBarrageViewItemTTB owner, List<PowderElement> elements, int width, int height, String url) {
        owner.super(elements);
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    public PowderElement createElement() {
        WebpPowderElement element = new WebpPowderElement("barrageSuffix", (int) NobleBarrageViewItemTTB.getDecorView(owner).getX(),
                (int) NobleBarrageViewItemTTB.getDecorView(owner).getY(),
                width, height, url,
                new WebpBitmapProvider("barrageSuffix", null),
                owner.getCloseableCleaner());
        // The element is started before it is returned, so it already plays when submitted.
        element.startDefault();
        return element;
    }

}
