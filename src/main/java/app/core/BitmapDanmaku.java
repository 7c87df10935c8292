/*
 * Drawable danmaku data holding a bitmap, with its rectangle and level kept by the base class.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapDanmaku extends CanvasDrawerData {
    public Bitmap bitmap;

    public BitmapDanmaku(RectF rectF, int level, Bitmap bitmap) {
        super(rectF, level);
        this.bitmap = bitmap;
    }
}
