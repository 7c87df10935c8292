/*
 * Builds the animated WebP element for a barrage's suffix decoration, anchored at the top-left of
 * the owner's decoration view with a caller-given size. Two constructors accept either an RTL or a
 * TTB item as the enclosing instance, and createElement picks the matching decoration view by
 * instanceof. The view position is read when createElement runs.
 */
package com.duowan.kiwi.noble.impl.barrage;

import android.widget.ImageView;

import com.duowan.kiwi.barrage.PowderElement;
import com.duowan.kiwi.base.emoticon.barrage.WebpBitmapProvider;
import com.duowan.kiwi.base.emoticon.barrage.WebpPowderElement;

import java.util.List;

public class SuffixElementGenerator extends BaseNobleBarrageItem.PowderElementSubmitter {

    private final int            width;
    private final int            height;
    private final String         url;
    private final BaseNobleBarrageItem owner;

    public SuffixElementGenerator(NobleBarrageViewItemRTL owner, List<PowderElement> dest, int width, int height, String url) {
        // The owner is passed explicitly as the enclosing instance of the inner superclass.
        owner.super(dest);
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public SuffixElementGenerator(NobleBarrageViewItemTTB owner, List<PowderElement> elements, int width, int height, String url) {
        owner.super(elements);
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.url = url;
    }

    @Override
    public PowderElement createElement() {
        // Any owner that is not a TTB item is cast to RTL; only these two constructors set the
        // owner.
        ImageView decorView = owner instanceof NobleBarrageViewItemTTB
                ? NobleBarrageViewItemTTB.getDecorView((NobleBarrageViewItemTTB) owner)
                : NobleBarrageViewItemRTL.getBarrageDecorView((NobleBarrageViewItemRTL) owner);
        // Width and height come from the caller, for example the aspect-scaled size computed in
        // drawBitmap; only x and y come from the view.
        WebpPowderElement webpElement = new WebpPowderElement("barrageSuffix",
                (int) decorView.getX(),
                (int) decorView.getY(), width, height,
                url, new WebpBitmapProvider("barrageSuffix", null), owner.getCloseableCleaner());
        webpElement.startDefault();
        return webpElement;
    }
}
