/*
 * Pairs a Bitmap with a RectF shape that is handed up to the AnimData constructor.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapRectShape extends AnimData {
    public Bitmap bitmap;

    public BitmapRectShape(RectF rfShape, Bitmap bitmap) {
        super(rfShape);
        this.bitmap = bitmap;
    }
}
