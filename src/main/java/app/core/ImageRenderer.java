package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

// Draws one bitmap stretched to a given size at the canvas origin (the caller translates the
// canvas to place it), as PropWebpAnimRender does with the sender's avatar
public class ImageRenderer {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Rect dst = new Rect();
    public Bitmap bitmap;
    public int width;
    public int height;

    /**
     * Replaces the bitmap; it is drawn into a width x height box, whatever its own size.
     */
    public void setBitmap(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        dst.set(0, 0, width, height);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void draw(Canvas canvas) {
        Bitmap b = bitmap;
        if (b == null || b.isRecycled() || width <= 0 || height <= 0) {
            return;
        }
        canvas.drawBitmap(b, null, dst, paint);
    }
}
