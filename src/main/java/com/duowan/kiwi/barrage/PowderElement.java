/*
 * Describes one named drawable item at an x,y point, taking its coordinates from Point and adding
 * a fixed width, height and a provider that supplies its bitmap.
 */
package com.duowan.kiwi.barrage;

import android.graphics.Bitmap;
import android.graphics.Point;

public class PowderElement extends Point {

    public final String name;
    public final int width;
    public final int height;
    public final BitmapProvider<Integer> bitmapProvider;

    public PowderElement(String name, int x, int y, int width, int height, BitmapProvider<Integer> bitmapProvider) {
        super(x, y);
        this.name = name;
        this.width = width;
        this.height = height;
        this.bitmapProvider = bitmapProvider;
    }

    @Override
    public String toString() {
        return "PowderElement{" +
                "name='" + name + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * Splits bitmap lookup into making a key of type KEY and fetching the Bitmap for a key;
     * PowderElement fixes KEY to Integer.
     */
    public interface BitmapProvider<KEY> {
        KEY createKey();
        Bitmap getBitmap(KEY key);
    }
}
