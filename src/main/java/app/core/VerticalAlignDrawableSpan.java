package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * ImageSpan drawn at the bottom, baseline or centre of the line (verticalAlignment as in
 * DynamicDrawableSpan), with a margin kept on both sides of the image.
 */
public class VerticalAlignDrawableSpan extends ImageSpan {

    private final float mMargin;

    public VerticalAlignDrawableSpan(Drawable d, int verticalAlignment, float margin) {
        super(d, verticalAlignment);
        mMargin = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (super.getSize(paint, text, start, end, fm) + mMargin * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x + mMargin, top, y, bottom, paint);
    }
}
