/*
 * A BitmapDrawable that draws the bitmap last passed to setBitmap at the canvas origin, using its
 * own paint, and draws nothing while no bitmap is set.
 */
package com.dallevex.lizard.component.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;

/**
 * 直接绘制所持有 Bitmap 的 Drawable
 */
public class HtmlDrawableWrapper extends BitmapDrawable {

    public Bitmap mBitmap;

    @Override
    public void draw(Canvas canvas) {
        Bitmap bitmap = mBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, getPaint());
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
