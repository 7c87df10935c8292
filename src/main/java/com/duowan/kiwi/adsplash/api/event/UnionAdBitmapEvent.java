/*
 * Event that pairs a Bitmap with an lk1 item; the constructor stores both references unchecked.
 */
package com.duowan.kiwi.adsplash.api.event;

import android.graphics.Bitmap;

import ryxq.lk1;

public class UnionAdBitmapEvent {

    public Bitmap bitmap;
    public lk1 item;

    public UnionAdBitmapEvent(Bitmap bitmap, lk1 item) {
        this.bitmap = bitmap;
        this.item = item;
    }
}
