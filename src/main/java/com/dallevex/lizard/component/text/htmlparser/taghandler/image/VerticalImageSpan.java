/*
 * An ImageSpan that draws its drawable at a fixed width and height, vertically centred on the
 * text's ascent-to-descent band. getSize() reshapes the line's font metrics around that same
 * centre, so the line's height makes room for a taller image. draw() then positions the image with
 * the same arithmetic.
 */
package com.dallevex.lizard.component.text.htmlparser.taghandler.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * <img /> span mode,
 *             |ascender    ascent
 * top         |----------------
 * center=  (  |              )  (descent - ascent) / 2
 *             |----------------
 * bottom      |descender   descent
 * <p>
 */
public class VerticalImageSpan extends ImageSpan {

    public int mWidth;
    public int mHeight;

    /**
     * The size is kept separately and reapplied as bounds on every measure and draw, overriding
     * any bounds the drawable sets on itself.
     */
    public VerticalImageSpan(Drawable drawable, int width, int height) {
        super(drawable);
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, mWidth, mHeight);
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Offset of the image top from the baseline. With ascent -28, descent 8 and image height
        // 20, the text centre is 8 - 18 = -10, so the top sits at -20.
        int baselineY = fm.descent - (fm.descent - fm.ascent) / 2 - (drawable.getBounds().bottom - drawable.getBounds().top) / 2;
        canvas.translate(x, y + baselineY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, mWidth, mHeight);
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + fontHeight / 2;

            // Centres the span on the text. Same numbers give centerY -10, ascent and top -20, and
            // bottom and descent 0, so an image taller than the text enlarges the line.
            fontMetricsInt.ascent = centerY - drHeight / 2;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = centerY + drHeight / 2;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The advance width is the bounds' right edge, which equals mWidth.
        return rect.right;
    }
}
