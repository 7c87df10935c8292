/*
 * Draws a drawable inside text at a fixed width and height, centered on the text line. getSize
 * reports the fixed width and, when metrics are passed in, stretches the line around the font's
 * center to fit the image. draw then places the image with its center at that same font center.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class SizedImageSpan extends ImageSpan {
    public int spanHeight = 0;
    public int spanWidth = 0;

    public SizedImageSpan(Drawable drawable, int spanWidth, int spanHeight) {
        super(drawable);
        this.spanWidth = spanWidth;
        this.spanHeight = spanHeight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The bounds are set again on each draw, so the fixed size applies even if the drawable's
        // bounds were changed elsewhere.
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, this.spanWidth, this.spanHeight);
        canvas.save();
        FontMetricsInt fm = paint.getFontMetricsInt();
        // center the drawable vertically on the text line
        int transY = (((y + fm.descent) - ((fm.descent - fm.ascent) / 2)) - ((drawable.getBounds().bottom - drawable.getBounds().top) / 2));
        // Example: with baseline y 100, descent 5, ascent -20 (font height 25) and image height
        // 30, transY is 100 + 5 - 12 - 15 = 78.
        canvas.translate(x, (float) transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Example: ascent -20 and descent 5 give fontHeight 25 and centerY -8; a 30-pixel image sets
     * ascent and top to -23 and descent and bottom to 7.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        drawable.setBounds(0, 0, this.spanWidth, this.spanHeight);
        Rect rect = drawable.getBounds();
        if (fm != null) {
            FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = fmPaint.ascent + (fontHeight / 2);
            fm.ascent = centerY - (drHeight / 2);
            fm.top = fm.ascent;
            fm.bottom = (drHeight / 2) + centerY;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }
}
