/*
 * Pairs a drawn bitmap with its powder element list, and is what attachCommonDeco in
 * AbsBarrageObserver returns from a decoration layout.
 */
package com.duowan.kiwi.barrage.api.item;

import android.graphics.Bitmap;

import com.duowan.kiwi.barrage.PowderElement;

import java.util.List;

public class BitmapWithElement {
    public Bitmap mBitmap;
    public List<PowderElement> mElementList;

    public BitmapWithElement(Bitmap bitmap, List<PowderElement> list) {
        this.mBitmap = bitmap;
        this.mElementList = list;
    }
}
