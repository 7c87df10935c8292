/*
 * Abstract Drawable that keeps a single fill Paint for subclasses to draw with. Color, alpha and
 * color filter changes all go to that paint, and opacity is always reported as translucent.
 */
package app.core;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A Drawable which hold only a color and draw it
 *
 */
public abstract class SolidColorDrawable extends Drawable {
    public Paint paint;

    public SolidColorDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Starts with a fixed color until setColor is called.
        paint.setColor(-5592406);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
