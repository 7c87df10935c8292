/*
 * Contract for turning a parameter of type T into a background bitmap, either returned directly or
 * reported through OnBitmapListener. key() serves as a cache-key prefix.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.Bitmap;

public interface IBackgroundBitmap<T> {
    interface OnBitmapListener {
        void onLoadComplete(Bitmap obj);

        void onLoadFail(String msg);
    }

    String key();

    Bitmap onProduceBitmap(T param);

    void onProduceBitmapAsync(Context context, T param);
}
